// Stand-in for Minecraft's Entity (intermediary class_1297): an entity of a type, with a velocity.
package net.minecraft;

public class class_1297 {
	private final class_1299<?> type;
	protected class_243 velocity = new class_243(0, 0, 0);
	
	public class_1297(class_1299<?> type) {
		this.type = type;
	}
	
	/** getType */
	public class_1299<?> method_5864() {
		return type;
	}
	
	/** getVelocity */
	public class_243 method_18798() {
		return velocity;
	}
	
	/** getName */
	public class_2561 method_5477() {
		return class_2561.method_43470(type.toString());
	}
	
	/** hasPermissionLevel: only players have one. */
	public boolean method_5687(int level) {
		return false;
	}
}
