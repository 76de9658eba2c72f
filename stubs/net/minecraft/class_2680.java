// Stand-in for Minecraft's BlockState (intermediary class_2680): which block stands somewhere.
package net.minecraft;

public record class_2680(String block) {
	public static final class_2680 AIR = new class_2680("minecraft:air");
	public static final class_2680 POINTED_DRIPSTONE = new class_2680("minecraft:pointed_dripstone");
}
