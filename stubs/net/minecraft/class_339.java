// Stand-in for Minecraft's ClickableWidget (intermediary class_339): a widget with a position, a size and a message.
package net.minecraft;

public abstract class class_339 implements class_364, class_6379 {
	/** active */
	public boolean field_22763 = true;
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	private class_2561 message;
	
	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}
	
	/** getX */
	public int method_46426() {
		return x;
	}
	
	/** getWidth */
	public int method_25368() {
		return width;
	}
	
	/** setPosition */
	public void method_48229(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	/** setMessage */
	public void method_25355(class_2561 message) {
		this.message = message;
	}
	
	/** getMessage */
	public class_2561 method_25369() {
		return message;
	}
	
	/** isMouseOver */
	public boolean method_25405(double mouseX, double mouseY) {
		// Tests the bounds alone, whereas Minecraft's widget also answers false while it is
		// inactive or hidden.
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}
	
	/** render */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_48579(context, mouseX, mouseY, delta);
	}
	
	/** renderWidget */
	protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);
}
