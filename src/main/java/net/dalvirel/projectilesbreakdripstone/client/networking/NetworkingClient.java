/*
 * Client side of the config sync: it registers the shared payload types and server hooks, clears
 * the cached server config on every join and disconnect, and fills or clears it when the server
 * sends a full or private config payload. Callers can check serverSupportsMod before
 * updateServerConfig, which sends a whole replacement Config for the server to check and apply.
 */
package net.dalvirel.projectilesbreakdripstone.client.networking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.dalvirel.projectilesbreakdripstone.Config;
import net.dalvirel.projectilesbreakdripstone.networking.Constants;
import net.dalvirel.projectilesbreakdripstone.networking.Networking;
import net.dalvirel.projectilesbreakdripstone.networking.PrivateServerConfigPayload;
import net.dalvirel.projectilesbreakdripstone.networking.ServerConfigPayload;
import net.dalvirel.projectilesbreakdripstone.networking.UpdateServerConfigPayload;

public class NetworkingClient {
	/**
	 * Returns true whenever onServer is false, so only a connection that onServer reports is
	 * checked for the update channel.
	 */
	public static boolean serverSupportsMod(class_310 client) {
		if (!onServer(client)) {
			return true;
		}
		
		return ClientPlayNetworking.canSend(Constants.UPDATE_CONFIG);
	}
	
	public static void updateServerConfig(Config newServerConfig) {
		if (newServerConfig == null) {
			return;
		}
		
		ClientPlayNetworking.send(new UpdateServerConfigPayload(newServerConfig));
	}
	
	public static boolean onServer(class_310 client) {
		return client.method_1576() != null && client.method_1576().method_3860() ||
				client.method_1558() != null;
	}
	
	public static boolean onRemoteServer(class_310 client) {
		return client.method_1576() == null && client.method_1558() != null;
	}
	
	public static void initializeClient() {
		Networking.initializeServer();
		
		// Clearing on both join and disconnect keeps a config from an earlier server from showing
		// until this server sends its own.
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
			Config.serverConfig = null;
		});
		
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
			Config.serverConfig = null;
		});
		
		ClientPlayNetworking.registerGlobalReceiver(ServerConfigPayload.ID, (payload, context) -> {
			context.client().execute(() -> {
				Config.serverConfig = payload.config();
			});
		});
		
		ClientPlayNetworking.registerGlobalReceiver(PrivateServerConfigPayload.ID, (payload, context) -> {
			context.client().execute(() -> {
				Config.serverConfig = null;
			});
		});
	}
}
