/*
 * Replaces the dripstone block's projectile-hit handling: when the global config is enabled, the
 * hit breaks the block only if the projectile passes every check below, and the vanilla code after
 * the injection point never runs.
 */
package net.dalvirel.projectilesbreakdripstone.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_5689;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.dalvirel.projectilesbreakdripstone.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5689.class)
public class PointedDripstoneBlockMixin {
	/**
	 * Entity-type tag in the mod's namespace; only projectile types listed in it can break the
	 * block.
	 */
	@Unique
	private static final class_6862<class_1299<?>> BREAK_DRIPSTONE_PROJECTILES = class_6862.method_40092(
			class_7924.field_41266,
			class_2960.method_60655("projectilesbreakdripstone", "break_dripstone_projectiles")
	);
	
	@Inject(method = "method_19286", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1676;method_36971(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;)Z", shift = At.Shift.BEFORE), cancellable = true)
	private void onProjectileHit(CallbackInfo ci, @Local(argsOnly = true) class_1937 world, @Local(argsOnly = true) class_2680 state, @Local(argsOnly = true) class_3965 hit, @Local(argsOnly = true) class_1676 projectile, @Local class_2338 blockPos) {
		// With the mod disabled the method returns without cancelling, so the vanilla handling
		// runs unchanged.
		if (!Config.globalConfig.enabled.getValue()) {
			return;
		}
		
		// All four conditions must hold; the last needs a value strictly above 0.6, so a value of
		// exactly 0.6 leaves the block in place.
		if (projectile.method_36971(world, blockPos)
				&& world.method_8450().method_8355(class_1928.field_46796)
				&& projectile.method_5864().method_20210(BREAK_DRIPSTONE_PROJECTILES)
				&& projectile.method_18798().method_1033() > 0.6) {
			world.method_22352(blockPos, true);
		}
		
		// Skip the vanilla handling entirely
		ci.cancel();
	}
}
