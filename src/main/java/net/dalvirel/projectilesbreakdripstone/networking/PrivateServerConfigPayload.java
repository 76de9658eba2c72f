/*
 * Empty payload that tells a client it may not see the server config; the client answers it by
 * clearing its cached copy.
 */
package net.dalvirel.projectilesbreakdripstone.networking;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PrivateServerConfigPayload() implements class_8710 {
	public static final class_8710.class_9154<PrivateServerConfigPayload> ID = new class_8710.class_9154<>(Constants.PRIVATE_CONFIG);
	
	/**
	 * Nothing is written, so decoding just builds a fresh instance without reading the buffer.
	 */
	public static final class_9139<class_2540, PrivateServerConfigPayload> CODEC = new class_9139<>() {
		@Override
		public PrivateServerConfigPayload decode(class_2540 buf) {
			return new PrivateServerConfigPayload();
		}
		
		@Override
		public void encode(class_2540 buf, PrivateServerConfigPayload value) {
		}
	};
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
