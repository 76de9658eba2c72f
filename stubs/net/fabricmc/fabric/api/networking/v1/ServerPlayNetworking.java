// Stand-in for Fabric API's ServerPlayNetworking: sends to a player's client and receives from it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
	
	public static boolean canSend(class_3222 player, class_2960 channel) {
		return player.client.canSend(channel);
	}
	
	public static void send(class_3222 player, class_8710 payload) {
		player.client.sendPacket(payload);
	}
	
	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id.id(), handler) == null;
	}
	
	/** Whether the server has a receiver for the channel, so a client may send on it. */
	public static boolean accepts(class_2960 channel) {
		return RECEIVERS.containsKey(channel);
	}
	
	/** A payload from the player's client: it crosses through its codec, then reaches the receiver. */
	@SuppressWarnings("unchecked")
	public static <T extends class_8710> void receive(class_3222 player, T payload) {
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
		if (handler != null) handler.receive(PayloadTypeRegistry.playC2S().cross(payload), new Context(player));
	}
	
	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}
	
	public record Context(class_3222 player) {
		public MinecraftServer server() {
			return player.server;
		}
	}
}
