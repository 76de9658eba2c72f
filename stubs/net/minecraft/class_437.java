// Stand-in for Minecraft's Screen (intermediary class_437): its widgets, drawn in order, then the tooltip that
// a widget set while drawing, one line under another at the mouse.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	/** client */
	protected class_310 field_22787;
	/** width */
	public int field_22789;
	/** height */
	public int field_22790;
	/** textRenderer */
	protected class_327 field_22793;
	private final List<class_339> children = new ArrayList<>();
	private class_2561 tooltip;
	
	protected class_437(class_2561 title) {
	}
	
	/** init(client, width, height) */
	public final void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
		children.clear();
		method_25426();
	}
	
	/** init */
	protected void method_25426() {
	}
	
	/** close */
	public void method_25419() {
		field_22787.method_1507(null);
	}
	
	/** addDrawableChild */
	protected <T extends class_339> T method_37063(T child) {
		children.add(child);
		return child;
	}
	
	/** children */
	public List<class_339> method_25396() {
		return children;
	}
	
	/** setTooltip */
	public void method_47415(class_2561 tooltip) {
		this.tooltip = tooltip;
	}
	
	/** render */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		tooltip = null;
		children.forEach(child -> child.method_25394(context, mouseX, mouseY, delta));
		if (tooltip == null) return;
		String[] lines = tooltip.getString().split("\n");
		for (int i = 0; i < lines.length; i++) context.method_27535(field_22793, class_2561.method_43470(lines[i]), mouseX + 12, mouseY - 12 + 10 * i, 0xFFFFFF);
	}
}
