// Stand-in for Minecraft's Style (intermediary class_2583): a colour and the formatting flags.
package net.minecraft;

/**
 * Only a colour and the five formatting flags are kept; Minecraft's Style also carries click and
 * hover events, an insertion and a font.
 */
public record class_2583(Integer color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
	/** EMPTY */
	public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);
	
	/** withColor */
	public class_2583 method_36139(int rgb) {
		return new class_2583(rgb, bold, italic, underlined, strikethrough, obfuscated);
	}
	
	/** withBold */
	public class_2583 method_10982(Boolean bold) {
		return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
	}
	
	/** withItalic */
	public class_2583 method_10978(Boolean italic) {
		return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
	}
	
	/** withUnderline */
	public class_2583 method_30938(Boolean underlined) {
		return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
	}
	
	/** withStrikethrough */
	public class_2583 method_36140(Boolean strikethrough) {
		return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
	}
	
	/** withObfuscated */
	public class_2583 method_36141(Boolean obfuscated) {
		return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
	}
}
