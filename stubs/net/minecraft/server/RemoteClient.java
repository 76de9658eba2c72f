// Stand-in for a game client on another machine, connected to this server. With the mod it accepts the
// mod's channels, keeps what it decoded, and can send to the server; a vanilla one accepts none.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public class RemoteClient implements PacketSender {
	private final boolean modded;
	public final List<class_8710> received = new ArrayList<>();
	public final GameProfile profile;
	private class_3222 player;
	
	public RemoteClient(String name, boolean modded) {
		this.profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
		this.modded = modded;
	}
	
	public class_3222 join(MinecraftServer server) {
		return player = server.method_3760().connect(profile, this);
	}
	
	@Override
	public boolean canSend(class_2960 channel) {
		return modded && PayloadTypeRegistry.playS2C().has(channel);
	}
	
	@Override
	public void sendPacket(class_8710 payload) {
		if (canSend(payload.method_56479().id())) received.add(PayloadTypeRegistry.playS2C().cross(payload));
	}
	
	/** Sends a payload to the server. */
	public void send(class_8710 payload) {
		if (modded) ServerPlayNetworking.receive(player, payload);
	}
}
