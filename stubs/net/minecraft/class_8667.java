// Stand-in for Minecraft's DirectionalLayoutWidget (intermediary class_8667): widgets side by side.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_8667 {
	final List<class_339> children = new ArrayList<>();
	private int spacing;
	
	/** horizontal */
	public static class_8667 method_52742() {
		return new class_8667();
	}
	
	/** spacing */
	public class_8667 method_52735(int spacing) {
		this.spacing = spacing;
		return this;
	}
	
	/** add */
	public <T extends class_339> T method_52736(T widget) {
		children.add(widget);
		return widget;
	}
	
	/** Places the widgets in a row, centred on centerX. */
	void position(int centerX, int y) {
		int x = centerX - (children.stream().mapToInt(class_339::method_25368).sum() + spacing * (children.size() - 1)) / 2;
		for (class_339 child : children) {
			child.method_48229(x, y);
			x += child.method_25368() + spacing;
		}
	}
}
