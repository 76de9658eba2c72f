// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a connected player and their client.
// Operators have permission level 4, other players 0.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1297 {
	public final MinecraftServer server;
	public final GameProfile profile;
	public final PacketSender client;
	
	public class_3222(MinecraftServer server, GameProfile profile, PacketSender client) {
		super(new class_1299<>("minecraft:player"));
		this.server = server;
		this.profile = profile;
		this.client = client;
	}
	
	@Override
	public class_2561 method_5477() {
		return class_2561.method_43470(profile.getName());
	}
	
	@Override
	public boolean method_5687(int level) {
		return (server.method_3760().method_14569(profile) ? 4 : 0) >= level;
	}
}
