/*
 * Server-to-client payload carrying the full Config; its codec reuses Config.PACKET_CODEC with the
 * record accessor and constructor, so the wire form is just the encoded config, which the client
 * stores as its server config.
 */
package net.dalvirel.projectilesbreakdripstone.networking;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.dalvirel.projectilesbreakdripstone.Config;

public record ServerConfigPayload(Config config) implements class_8710 {
	
	public static final class_9154<ServerConfigPayload> ID = new class_9154<>(Constants.SERVER_CONFIG);
	
	public static final class_9139<class_2540, ServerConfigPayload> CODEC = class_9139.method_56434(
			Config.PACKET_CODEC,
			ServerConfigPayload::config,
			ServerConfigPayload::new
	);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
