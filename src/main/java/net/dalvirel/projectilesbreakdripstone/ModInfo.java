/*
 * Config path is relative, so it resolves against the working directory.
 */
package net.dalvirel.projectilesbreakdripstone;

public final class ModInfo {
    public static final String MOD_ID = "projectilesbreakdripstone";
    public static final String CONFIG_FILEPATH = "config/" + MOD_ID + ".json";
}
