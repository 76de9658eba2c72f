// Stand-in for Minecraft's Vec3d (intermediary class_243).
package net.minecraft;

public record class_243(double x, double y, double z) {
	/** length */
	public double method_1033() {
		return Math.sqrt(x * x + y * y + z * z);
	}
}
