// Stand-in for Minecraft's PlayerManager (intermediary class_3324): the connected players and the operators.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
	private final MinecraftServer server;
	private final List<class_3222> players = new ArrayList<>();
	private final Set<UUID> operators = new HashSet<>();
	
	public class_3324(MinecraftServer server) {
		this.server = server;
	}
	
	/** A player connects through the given client: they join the player list, then JOIN fires. */
	public class_3222 connect(GameProfile profile, PacketSender client) {
		class_3222 player = new class_3222(server, profile, client);
		players.add(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), client, server);
		return player;
	}
	
	public void disconnect(class_3222 player) {
		// Only drops the player from the list: no DISCONNECT event fires here, unlike a Fabric
		// server, which fires ServerPlayConnectionEvents.DISCONNECT when a player leaves.
		players.remove(player);
	}
	
	/** getPlayer */
	public class_3222 method_14602(UUID id) {
		return players.stream().filter(player -> player.profile.getId().equals(id)).findFirst().orElse(null);
	}
	
	/** getPlayerList */
	public List<class_3222> method_14571() {
		return players;
	}
	
	/** getCurrentPlayerCount */
	public int method_14574() {
		return players.size();
	}
	
	/** addToOperators */
	public void method_14582(GameProfile profile) {
		operators.add(profile.getId());
	}
	
	/** removeFromOperators */
	public void method_14604(GameProfile profile) {
		operators.remove(profile.getId());
	}
	
	/** isOperator */
	public boolean method_14569(GameProfile profile) {
		return operators.contains(profile.getId());
	}
}
