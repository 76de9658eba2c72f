// Stand-in for Minecraft's DrawContext (intermediary class_332): records each text drawn, with its
// position and colour (the text's own colour where its style has one).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public record DrawnText(String text, int x, int y, int color) {
		@Override
		public String toString() {
			return String.format("%4d %4d #%06X %s", x, y, color & 0xFFFFFF, text);
		}
	}
	
	public final List<DrawnText> texts = new ArrayList<>();
	
	/** drawTextWithShadow */
	public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
		texts.add(new DrawnText(text.getString(), x, y, text.getStyle().color() != null ? text.getStyle().color() : color));
		return x;
	}
	
	/** drawCenteredTextWithShadow */
	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
		method_27535(renderer, text, centerX, y, color);
	}
}
