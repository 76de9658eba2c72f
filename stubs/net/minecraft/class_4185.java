// Stand-in for Minecraft's ButtonWidget (intermediary class_4185): draws its message, white when active and
// gray when not, and runs its action when pressed while active.
package net.minecraft;

public class class_4185 extends class_339 {
	private final class_4241 onPress;
	
	private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}
	
	/** builder */
	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(message, onPress);
	}
	
	/** onPress */
	public void method_25306() {
		// Checks active here, unlike Minecraft's ButtonWidget, whose onPress runs the action
		// unconditionally and leaves the active check to mouse and key handling.
		if (field_22763) onPress.onPress(this);
	}
	
	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
		// Only the message is drawn; Minecraft also draws the button's background texture.
		context.method_27534(class_310.method_1551().field_1772, method_25369(), x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
	}
	
	/** PressAction */
	@FunctionalInterface
	public interface class_4241 {
		void onPress(class_4185 button);
	}
	
	/** Builder */
	public static class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;
		
		private class_7840(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}
		
		/** dimensions */
		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}
		
		/** build */
		public class_4185 method_46431() {
			return new class_4185(x, y, width, height, message, onPress);
		}
	}
}
