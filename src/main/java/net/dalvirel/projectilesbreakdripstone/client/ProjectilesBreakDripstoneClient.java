/*
 * On client start, loads the global config from file first and then initializes client networking.
 */
package net.dalvirel.projectilesbreakdripstone.client;

import net.fabricmc.api.ClientModInitializer;
import net.dalvirel.projectilesbreakdripstone.Config;
import net.dalvirel.projectilesbreakdripstone.client.networking.NetworkingClient;

public class ProjectilesBreakDripstoneClient implements ClientModInitializer {
	
	@Override
	public void onInitializeClient() {
	
		Config.loadGlobalConfigFromFile();
		NetworkingClient.initializeClient();
	}
}
