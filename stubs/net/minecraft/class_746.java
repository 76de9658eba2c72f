// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the client's player, whose
// permission level is the one its server gives it (0 on a vanilla server).
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_746 extends class_1297 {
	private final MinecraftServer server;
	private final GameProfile profile;
	
	public class_746(MinecraftServer server, GameProfile profile) {
		super(new class_1299<>("minecraft:player"));
		this.server = server;
		this.profile = profile;
	}
	
	@Override
	public boolean method_5687(int level) {
		return (server != null && server.method_3760().method_14569(profile) ? 4 : 0) >= level;
	}
}
