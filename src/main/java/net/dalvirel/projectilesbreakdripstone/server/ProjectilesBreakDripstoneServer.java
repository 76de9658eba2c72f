/*
 * On dedicated server startup, the global config is loaded from its file first, and then the
 * server-side networking is set up.
 */
package net.dalvirel.projectilesbreakdripstone.server;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.dalvirel.projectilesbreakdripstone.Config;
import net.dalvirel.projectilesbreakdripstone.networking.Networking;

public class ProjectilesBreakDripstoneServer implements DedicatedServerModInitializer {
    @Override
    public void onInitializeServer() {
        Config.loadGlobalConfigFromFile();
        Networking.initializeServer();
    }
}
