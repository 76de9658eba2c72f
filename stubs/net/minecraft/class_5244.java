// Stand-in for Minecraft's ScreenTexts (intermediary class_5244).
package net.minecraft;

public class class_5244 {
	/** DONE */
	public static final class_2561 field_24334 = class_2561.method_43471("gui.done");
	/** CANCEL */
	public static final class_2561 field_24335 = class_2561.method_43471("gui.cancel");
	/** YES */
	public static final class_2561 field_24336 = class_2561.method_43471("gui.yes");
	/** NO */
	public static final class_2561 field_24337 = class_2561.method_43471("gui.no");
}
