// Stand-in for Minecraft's EntryListWidget (intermediary class_350): rows itemHeight apart, centred, and the
// row under the mouse as the hovered entry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> extends class_339 {
	/** client */
	protected final class_310 field_22740;
	private final int itemHeight;
	private final List<E> children = new ArrayList<>();
	private E hoveredEntry;
	
	public class_350(class_310 client, int width, int height, int y, int itemHeight) {
		super(0, y, width, height, class_2561.method_43470(""));
		this.field_22740 = client;
		this.itemHeight = itemHeight;
	}
	
	/** addEntry */
	protected int method_25321(E entry) {
		children.add(entry);
		return children.size() - 1;
	}
	
	/** children */
	public List<E> method_25396() {
		return children;
	}
	
	/** getRowWidth */
	public int method_25322() {
		return 220;
	}
	
	/** getScrollbarX */
	protected int method_25329() {
		return x + width / 2 + method_25322() / 2 + 6;
	}
	
	/** getHoveredEntry */
	protected final E method_37019() {
		return hoveredEntry;
	}
	
	/** getFocused, typed; no row takes focus here. */
	public E method_25336() {
		return null;
	}
	
	/** getFocused */
	public class_364 method_25399() {
		return method_25336();
	}
	
	/** position: the content area between the layout's header and footer. */
	public void method_57712(int width, class_8132 layout) {
		this.x = 0;
		this.y = layout.method_48998();
		this.width = width;
		this.height = layout.method_57727();
	}
	
	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
		int rowLeft = x + width / 2 - method_25322() / 2 + 2;
		int row = Math.floorDiv(mouseY - y - 4, itemHeight);
		boolean inRow = method_25405(mouseX, mouseY) && mouseX >= rowLeft && mouseX < rowLeft + method_25322();
		hoveredEntry = inRow && row >= 0 && row < children.size() ? children.get(row) : null;
		for (int i = 0; i < children.size(); i++) {
			E entry = children.get(i);
			entry.method_25343(context, i, y + 4 + i * itemHeight, rowLeft, method_25322(), itemHeight - 4, mouseX, mouseY, entry == hoveredEntry, delta);
		}
	}
	
	/** Entry */
	public abstract static class class_351<E extends class_351<E>> implements class_364 {
		/** render */
		public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);
	}
}
