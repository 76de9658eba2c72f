// Stand-in for Minecraft's Text (intermediary class_2561): literal or translatable text, resolved through
// the assets/<namespace>/lang/en_us.json files on the classpath.
package net.minecraft;

public interface class_2561 {
	/** translatable */
	static class_5250 method_43471(String key) {
		return new class_5250(null, key, new Object[0]);
	}
	
	/** translatable, with arguments */
	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(null, key, args);
	}
	
	/** literal */
	static class_5250 method_43470(String string) {
		return new class_5250(string, null, null);
	}
	
	/** copy */
	class_5250 method_27661();
	
	/** getLiteralString: the string of a plain literal, else null. */
	String method_54160();
	
	/** The resolved string, siblings included. */
	String getString();
	
	class_2583 getStyle();
}
