// Stand-in for Minecraft's PointedDripstoneBlock (intermediary class_5689): vanilla's projectile hit,
// where only a fast trident breaks it.
package net.minecraft;

public class class_5689 {
	private static final class_1299<?> TRIDENT = new class_1299<>("minecraft:trident");
	
	/** onProjectileHit */
	public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
		class_2338 blockPos = hit.method_17777();
		if (!world.field_9236 && projectile.method_36971(world, blockPos) && TRIDENT.toString().equals(projectile.method_5864().toString()) && projectile.method_18798().method_1033() > 0.6) {
			world.method_22352(blockPos, true);
		}
	}
}
