/*
 * Tests the server side: the config it reads at start, the config payloads it sends to joining
 * clients, and updates sent back by clients. The server is started once, after the config file is
 * written. Before each test, join installs default settings, clears method_14571's collection,
 * applies method_14604 to bob and method_14582 to alice, and connects both. After that, alice is
 * sent the full config and bob a private payload. The tests read what each RemoteClient has
 * collected in its received list.
 */
package net.dalvirel.projectilesbreakdripstone;

import static net.dalvirel.projectilesbreakdripstone.ConfigFileTest.FILE;
import static net.dalvirel.projectilesbreakdripstone.ConfigFileTest.assertConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import net.dalvirel.projectilesbreakdripstone.networking.PrivateServerConfigPayload;
import net.dalvirel.projectilesbreakdripstone.networking.ServerConfigPayload;
import net.dalvirel.projectilesbreakdripstone.networking.UpdateServerConfigPayload;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.RemoteClient;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServerTest {
	static MinecraftServer server;
	static Config started;
	/**
	 * JUnit makes a new test instance for each test, so every test gets new alice and bob objects
	 * with empty received lists.
	 */
	RemoteClient alice = new RemoteClient("alice", true);
	RemoteClient bob = new RemoteClient("bob", true);
	
	@BeforeAll
	static void start() throws IOException {
		// Enabled false differs from the default, so started shows the file was read.
		Files.writeString(FILE, "{\"enabled\": false, \"customizer_client\": \"op\", \"any_client_can_read_config\": false}");
		server = MinecraftServer.startDedicated();
		started = Config.globalConfig;
	}
	
	@BeforeEach
	void join() {
		Config.globalConfig = new Config();
		server.method_3760().method_14571().clear();
		server.method_3760().method_14604(bob.profile);
		server.method_3760().method_14582(alice.profile);
		alice.join(server);
		bob.join(server);
	}
	
	static Config received(RemoteClient client) {
		// Uses the last payload received and throws if none has arrived. It returns null when that
		// payload is not a full config.
		class_8710 last = client.received.get(client.received.size() - 1);
		return last instanceof ServerConfigPayload full ? full.config() : null;
	}
	
	@Test
	void startReadsTheFile() {
		assertConfig(false, Config.CustomizerClient.OP, false, started);
	}
	
	@Test
	void joinSendsTheConfigByPermission() {
		RemoteClient carol = new RemoteClient("carol", false);
		carol.join(server);
		// Alice gets the defaults, because join reset the settings just before she connected.
		assertConfig(true, Config.CustomizerClient.OP, false, received(alice));
		assertInstanceOf(PrivateServerConfigPayload.class, bob.received.get(0));
		// Carol, the client without the mod, receives no payload.
		assertTrue(carol.received.isEmpty());
		// This change affects only joins after it, so dave, a non-operator, receives the full
		// config.
		Config.globalConfig.anyClientCanReadConfig.setValue(true);
		RemoteClient dave = new RemoteClient("dave", true);
		dave.join(server);
		assertConfig(true, Config.CustomizerClient.OP, true, received(dave));
	}
	
	@Test
	void opAndDeopResendTheConfig() {
		server.method_3760().method_14582(bob.profile);
		// Bob's payloads are now the private one from joining, followed by the full config.
		assertConfig(true, Config.CustomizerClient.OP, false, received(bob));
		server.method_3760().method_14604(bob.profile);
		assertInstanceOf(PrivateServerConfigPayload.class, bob.received.get(2));
		// Each change sent exactly one payload: the private one from joining, the full config, and
		// the new private one at index 2.
		assertEquals(3, bob.received.size());
	}
	
	@Test
	void updatesApplyOnlyFromPlayersWhoMayModify() throws IOException {
		Config update = new Config();
		update.anyClientCanReadConfig.setValue(true);
		// The file is set to {} so that any write made by the update can be detected.
		Files.writeString(FILE, "{}");
		bob.send(new UpdateServerConfigPayload(update));
		assertEquals("{}", Files.readString(FILE));
		assertFalse(Config.globalConfig.anyClientCanReadConfig.getValue());
		// Bob may not modify the config, so the update changes nothing and bob receives no reply
		// beyond his join payload.
		assertEquals(1, bob.received.size());
		
		String log = ConfigFileTest.logOf(() -> alice.send(new UpdateServerConfigPayload(update)));
		assertTrue(log.contains("alice updated the config"), log);
		assertTrue(Files.readString(FILE).contains("\"any_client_can_read_config\": true"));
		assertConfig(true, Config.CustomizerClient.OP, true, received(alice));
		// Bob now receives the full config as well, because the update made
		// any_client_can_read_config true.
		assertConfig(true, Config.CustomizerClient.OP, true, received(bob));
	}
}
