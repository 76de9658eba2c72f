/*
 * Injects at the return of two player-manager methods that take a GameProfile, looks up the player
 * with that profile's id and resends the config, so the payload chosen through modifiableByClient
 * follows the change.
 */
package net.dalvirel.projectilesbreakdripstone.mixin;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_3324;
import net.dalvirel.projectilesbreakdripstone.networking.Networking;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3324.class)
public class PlayerManagerMixin {
	@Inject(at = @At("RETURN"), method = "method_14582")
	public void onAddToOperators(GameProfile profile, CallbackInfo info) {
		// A null lookup result makes sendServerConfig return early, so no payload is sent.
		Networking.sendServerConfig(((class_3324) (Object) this).method_14602(profile.getId()));
	}
	
	@Inject(at = @At("RETURN"), method = "method_14604")
	public void onRemoveFromOperators(GameProfile profile, CallbackInfo info) {
		Networking.sendServerConfig(((class_3324) (Object) this).method_14602(profile.getId()));
	}
}
