/*
 * Server side of the config sync. initializeServer registers the payload types, sends joining
 * players the config, and accepts replacement configs only from players for whom
 * modifiableByClient is true, then saves the file and resends to every listed player.
 * sendServerConfig picks, per player, between the full config and the empty private payload.
 */
package net.dalvirel.projectilesbreakdripstone.networking;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.dalvirel.projectilesbreakdripstone.Config;
import net.dalvirel.projectilesbreakdripstone.Logger;

public class Networking {
	public static boolean clientSupportsMod(class_3222 client) {
		return ServerPlayNetworking.canSend(client, Constants.SERVER_CONFIG);
	}
	
	public static void sendServerConfig(class_3222 player) {
		// Players whose client cannot receive SERVER_CONFIG get nothing, so clients without the
		// mod are never sent its payloads.
		if (player == null || !clientSupportsMod(player)) {
			return;
		}
		
		ServerPlayNetworking.send(
				// Either anyone may read it, or this player may modify it
				player, Config.globalConfig.anyClientCanReadConfig.getValue() || Config.globalConfig.modifiableByClient(player)
						? new ServerConfigPayload(Config.globalConfig)
						// Neither? Then they shouldn't know about the config
						: new PrivateServerConfigPayload()
		);
	}
	
	/**
	 * Payload types must be registered before any send or receiver uses them, which is why
	 * initializeServer calls this first.
	 */
	public static void initializeNetworking() {
		PayloadTypeRegistry.playS2C().register(ServerConfigPayload.ID, ServerConfigPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(PrivateServerConfigPayload.ID, PrivateServerConfigPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(UpdateServerConfigPayload.ID, UpdateServerConfigPayload.CODEC);
	}
	
	public static void initializeServer() {
		initializeNetworking();
		
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			if (!server.method_3860() && server.method_3760().method_14574() == 0) {
				return;
			}
			
			sendServerConfig(handler.field_14140);
		});
		
		ServerPlayNetworking.registerGlobalReceiver(UpdateServerConfigPayload.ID, (payload, context) -> {
			// The handler body runs through the server's execute, so the permission check, swap,
			// save and resend run as one task there.
			context.server().execute(() -> {
				if (Config.globalConfig.modifiableByClient(context.player())) {
					Logger.LOGGER.info("{} updated the config", context.player().method_5477().method_54160());
					
					Config.globalConfig = payload.config();
					Config.saveGlobalConfigToFile();
					
					for (class_3222 player : context.server().method_3760().method_14571()) {
						sendServerConfig(player);
					}
				}
			});
		});
	}
}
