// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the player, the screen, and the server
// the client is on: its own integrated server, or a remote one (a server in this JVM with the mod, or a
// vanilla one). The client runs the mod's client entrypoints as it starts, as Fabric Loader has it do.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.ModLoader;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static class_310 instance;
	
	/** player */
	public class_746 field_1724;
	/** textRenderer */
	public final class_327 field_1772 = new class_327();
	/** currentScreen */
	public class_437 field_1755;
	/** This client's player on the server it is on, when that server has the mod. */
	public class_3222 serverPlayer;
	public final GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("player".getBytes()), "player");
	private class_1132 server;
	private class_642 serverEntry;
	private class_634 handler;
	
	public static class_310 start() {
		instance = new class_310();
		ModLoader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		return instance;
	}
	
	/** getInstance */
	public static class_310 method_1551() {
		return instance;
	}
	
	/** getServer: the integrated server, or null. */
	public class_1132 method_1576() {
		return server;
	}
	
	/** getCurrentServerEntry: the remote server's entry, or null. */
	public class_642 method_1558() {
		return serverEntry;
	}
	
	/** setScreen */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.method_25423(this, 400, 240);
	}
	
	public void execute(Runnable task) {
		task.run();
	}
	
	/** Opens a singleplayer world: its integrated server starts and the player joins it. */
	public class_1132 openWorld() {
		server = new class_1132();
		// The host of a world with cheats on is an operator.
		server.method_3760().method_14582(profile);
		join(server);
		return server;
	}
	
	/** Joins a remote server: one with the mod, or a vanilla one (null). */
	public void joinRemote(MinecraftServer remote) {
		serverEntry = new class_642();
		join(remote);
	}
	
	private void join(MinecraftServer target) {
		field_1724 = new class_746(target, profile);
		handler = new class_634();
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, ClientPlayNetworking.SERVER, this);
		if (target != null) serverPlayer = target.method_3760().connect(profile, ClientPlayNetworking.CLIENT);
	}
	
	public void disconnect() {
		ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, this);
		if (serverPlayer != null) serverPlayer.server.method_3760().disconnect(serverPlayer);
		field_1724 = null;
		serverPlayer = null;
		server = null;
		serverEntry = null;
	}
}
