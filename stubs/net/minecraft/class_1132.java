// Stand-in for Minecraft's IntegratedServer (intermediary class_1132): a singleplayer world's server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
	public class_1132() {
		super(false);
	}
	
	/** What "Open to LAN" does. */
	public void openToLan() {
		remote = true;
	}
}
