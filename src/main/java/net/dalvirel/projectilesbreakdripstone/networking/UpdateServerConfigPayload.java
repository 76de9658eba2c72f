/*
 * Client-to-server payload holding a proposed replacement Config, encoded with the same
 * Config.PACKET_CODEC; the server applies it only for players that modifiableByClient accepts.
 */
package net.dalvirel.projectilesbreakdripstone.networking;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.dalvirel.projectilesbreakdripstone.Config;

public record UpdateServerConfigPayload(Config config) implements class_8710 {
	public static final class_9154<UpdateServerConfigPayload> ID = new class_9154<>(Constants.UPDATE_CONFIG);
	
	public static final class_9139<class_2540, UpdateServerConfigPayload> CODEC = class_9139.method_56434(
			Config.PACKET_CODEC,
			UpdateServerConfigPayload::config,
			UpdateServerConfigPayload::new
	);
	
	@Override
	public class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
