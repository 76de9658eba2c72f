// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id, one registry a direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class PayloadTypeRegistry {
	private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
	private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
	
	private final Map<class_2960, class_9139<? super class_2540, ?>> codecs = new HashMap<>();
	
	public static PayloadTypeRegistry playS2C() {
		return S2C;
	}
	
	public static PayloadTypeRegistry playC2S() {
		return C2S;
	}
	
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec) {
		if (codecs.putIfAbsent(id.id(), codec) != null) throw new IllegalArgumentException("Packet type " + id.id() + " is already registered");
	}
	
	public boolean has(class_2960 channel) {
		return codecs.containsKey(channel);
	}
	
	/** What arrives on the other side: the payload encoded into bytes with its codec, and decoded again. */
	@SuppressWarnings("unchecked")
	public <T extends class_8710> T cross(T payload) {
		class_9139<class_2540, T> codec = (class_9139<class_2540, T>) codecs.get(payload.method_56479().id());
		if (codec == null) throw new IllegalArgumentException("Packet type " + payload.method_56479().id() + " is not registered");
		class_2540 buf = new class_2540(Unpooled.buffer());
		codec.encode(buf, payload);
		return codec.decode(buf);
	}
}
