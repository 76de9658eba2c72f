/*
 * Provides one shared SLF4J logger named after the mod id.
 */
package net.dalvirel.projectilesbreakdripstone;

import org.slf4j.LoggerFactory;

public class Logger {
    public static final org.slf4j.Logger LOGGER = LoggerFactory.getLogger(ModInfo.MOD_ID);
}
