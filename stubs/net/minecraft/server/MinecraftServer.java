// Stand-in for Minecraft's MinecraftServer: a world, a player manager and a task queue that runs at once.
// A dedicated server runs the mod's server entrypoints as it starts, as Fabric Loader has it do.
package net.minecraft.server;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1937;
import net.minecraft.class_3324;

public class MinecraftServer {
	private final class_3324 playerManager = new class_3324(this);
	private final class_1937 world = new class_1937();
	protected boolean remote;
	
	public MinecraftServer(boolean remote) {
		this.remote = remote;
	}
	
	public static MinecraftServer startDedicated() {
		ModLoader.getEntrypoints("server", DedicatedServerModInitializer.class).forEach(DedicatedServerModInitializer::onInitializeServer);
		return new MinecraftServer(true);
	}
	
	/** isRemote: a dedicated server, or an integrated one opened to LAN. */
	public boolean method_3860() {
		return remote;
	}
	
	/** getPlayerManager */
	public class_3324 method_3760() {
		return playerManager;
	}
	
	/** getOverworld */
	public class_1937 method_30002() {
		return world;
	}
	
	public void execute(Runnable task) {
		task.run();
	}
}
