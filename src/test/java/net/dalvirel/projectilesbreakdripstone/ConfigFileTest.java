/*
 * Tests how Config reads and writes the file at FILE. load writes the given JSON to the file and
 * runs the same loading step an entrypoint runs, capturing everything written to System.err during
 * it. Each test starts from default global settings, and every test goes through the one shared
 * file. The test classes for client and server reuse FILE, assertConfig and logOf.
 */
package net.dalvirel.projectilesbreakdripstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigFileTest {
	static final Path FILE = Path.of(ModInfo.CONFIG_FILEPATH);
	
	/** What the mod logs while the action runs. */
	static String logOf(Runnable action) {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The replacement stream flushes automatically, so everything written is in the buffer by
		// the time the action returns.
		System.setErr(new PrintStream(log, true));
		try {
			action.run();
		} finally {
			// The restore sits in finally, so System.err is put back even when the action throws.
			System.setErr(err);
		}
		return log.toString();
	}
	
	/** Loads the file holding the given JSON, as an entrypoint does, and returns what was logged. */
	static String load(String json) throws IOException {
		Files.writeString(FILE, json);
		return logOf(Config::loadGlobalConfigFromFile);
	}
	
	static void assertConfig(boolean enabled, Config.CustomizerClient customizer, boolean anyCanRead, Config config) {
		assertEquals(enabled, config.enabled.getValue());
		assertEquals(customizer, config.customizerClient.getValue());
		assertEquals(anyCanRead, config.anyClientCanReadConfig.getValue());
	}
	
	@BeforeEach
	void defaults() {
		Config.globalConfig = new Config();
	}
	
	@Test
	void fileWithAllKeysIsTaken() throws IOException {
		load("{\"enabled\": false, \"customizer_client\": \"any\", \"any_client_can_read_config\": true}");
		assertConfig(false, Config.CustomizerClient.ANY, true, Config.globalConfig);
	}
	
	@Test
	void badFileIsRefusedAndPreviousSettingsStay() throws IOException {
		// The first load succeeds and sets enabled false and customizer none. The two loads after
		// it are each refused as a whole.
		load("{\"enabled\": false, \"customizer_client\": \"none\"}");
		// Because of the unknown key, none of this file's values are applied. Enabled true and any
		// are ignored along with colour.
		String log = load("{\"enabled\": true, \"customizer_client\": \"any\", \"colour\": 1}");
		assertTrue(log.contains("WARN") && log.contains("unknown key \"colour\""), log);
		log = load("{\"customizer_client\": \"admins\"}");
		assertTrue(log.contains("invalid customizer_client value \"admins\""), log);
		// The settings are still those of the first load, with the third value at its default,
		// false.
		assertConfig(false, Config.CustomizerClient.NONE, false, Config.globalConfig);
	}
	
	@Test
	void missingKeyKeepsItsDefault() throws IOException {
		load("{\"any_client_can_read_config\": true}");
		// The two keys not in the file keep their defaults, enabled true and OP. Only the key that
		// is present changes.
		assertConfig(true, Config.CustomizerClient.OP, true, Config.globalConfig);
	}
	
	@Test
	void savedFileLoadsBack() throws IOException {
		Config.globalConfig.enabled.setValue(false);
		Config.globalConfig.customizerClient.setValue(Config.CustomizerClient.NONE);
		Config.saveGlobalConfigToFile();
		// The saved file puts each key on its own line with a two-space indent, in the order
		// enabled, customizer_client, any_client_can_read_config.
		assertEquals("{\n  \"enabled\": false,\n  \"customizer_client\": \"none\",\n  \"any_client_can_read_config\": false\n}", Files.readString(FILE));
		Config.globalConfig = new Config();
		Config.loadGlobalConfigFromFile();
		assertConfig(false, Config.CustomizerClient.NONE, false, Config.globalConfig);
	}
}
