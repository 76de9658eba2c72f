/*
 * Identifiers in the mod's namespace for the three payload types; the client also checks
 * UPDATE_CONFIG to tell whether the server accepts config updates.
 */
package net.dalvirel.projectilesbreakdripstone.networking;

import net.minecraft.class_2960;

public class Constants {
	public static final class_2960 SERVER_CONFIG = class_2960.method_60655("projectilesbreakdripstone", "server_config");
	public static final class_2960 UPDATE_CONFIG = class_2960.method_60655("projectilesbreakdripstone", "update_config");
	public static final class_2960 PRIVATE_CONFIG = class_2960.method_60655("projectilesbreakdripstone", "private_config");
}
