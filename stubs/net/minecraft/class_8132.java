// Stand-in for Minecraft's ThreePartsLayoutWidget (intermediary class_8132): a header, a body and a footer,
// one under the other, filling the screen.
package net.minecraft;

import java.util.function.Consumer;

/**
 * Holds a header, a body and a footer, and sizes the parts from the screen's width and height.
 */
public class class_8132 {
	private static final int HEADER_HEIGHT = 33;
	private static final int FOOTER_HEIGHT = 33;
	private final class_437 screen;
	private class_339 header;
	private class_339 body;
	private class_8667 footer;
	
	public class_8132(class_437 screen) {
		this.screen = screen;
	}
	
	/** addHeader: the text, centred. */
	public void method_57726(class_2561 text, class_327 renderer) {
		header = new class_339(0, 0, 0, HEADER_HEIGHT, text) {
			@Override
			protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
				context.method_27534(renderer, method_25369(), x + width / 2, y + (height - 9) / 2, 0xFFFFFF);
			}
		};
	}
	
	/** addBody */
	public <T extends class_339> T method_48999(T body) {
		this.body = body;
		return body;
	}
	
	/** addFooter */
	public class_8667 method_48996(class_8667 footer) {
		return this.footer = footer;
	}
	
	/** forEachChild */
	public void method_48206(Consumer<class_339> consumer) {
		if (header != null) consumer.accept(header);
		if (body != null) consumer.accept(body);
		if (footer != null) footer.children.forEach(consumer);
	}
	
	/** refreshPositions */
	public void method_48222() {
		// Minecraft's version also places the body between header and footer; this stub never
		// moves the body.
		if (header != null) header.width = screen.field_22789;
		if (footer != null) footer.position(screen.field_22789 / 2, screen.field_22790 - FOOTER_HEIGHT + (FOOTER_HEIGHT - 20) / 2);
	}
	
	/** getContentHeight */
	public int method_57727() {
		return screen.field_22790 - HEADER_HEIGHT - FOOTER_HEIGHT;
	}
	
	/** getHeaderHeight */
	public int method_48998() {
		return HEADER_HEIGHT;
	}
}
