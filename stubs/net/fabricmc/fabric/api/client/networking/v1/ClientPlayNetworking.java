// Stand-in for Fabric API's ClientPlayNetworking: sends to the server the client is on and receives from it.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
	
	/** This client, as the server sees it. */
	public static final PacketSender CLIENT = new PacketSender() {
		@Override
		public boolean canSend(class_2960 channel) {
			return RECEIVERS.containsKey(channel);
		}
		
		@Override
		@SuppressWarnings("unchecked")
		public void sendPacket(class_8710 payload) {
			PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().id());
			if (handler != null) handler.receive(PayloadTypeRegistry.playS2C().cross(payload), new Context(class_310.method_1551()));
		}
	};
	
	/** The server, as this client sees it. */
	public static final PacketSender SERVER = new PacketSender() {
		@Override
		public boolean canSend(class_2960 channel) {
			return ClientPlayNetworking.canSend(channel);
		}
		
		@Override
		public void sendPacket(class_8710 payload) {
			send(payload);
		}
	};
	
	/** True only on a server with a receiver for the channel; a vanilla server has none. */
	public static boolean canSend(class_2960 channel) {
		return class_310.method_1551().serverPlayer != null && ServerPlayNetworking.accepts(channel);
	}
	
	public static void send(class_8710 payload) {
		if (class_310.method_1551().serverPlayer != null) ServerPlayNetworking.receive(class_310.method_1551().serverPlayer, payload);
	}
	
	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id.id(), handler) == null;
	}
	
	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}
	
	public record Context(class_310 client) {
	}
}
