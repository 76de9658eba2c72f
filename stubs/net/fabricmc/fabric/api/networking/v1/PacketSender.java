// Stand-in for Fabric API's PacketSender: the other side of a play connection.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2960;
import net.minecraft.class_8710;

public interface PacketSender {
	/** Whether the other side has a receiver for the channel. */
	boolean canSend(class_2960 channel);
	
	/** Sends the payload, which crosses through the codec registered for its id. */
	void sendPacket(class_8710 payload);
}
