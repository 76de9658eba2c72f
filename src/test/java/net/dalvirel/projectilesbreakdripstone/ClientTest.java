/*
 * Tests the client side of the mod against one client that start creates once. That client starts
 * after the config file is written, so its start-up settings come from that file. Before each
 * test, reset leaves any world and installs fresh default settings, because tests share
 * Config.globalConfig and Config.serverConfig. open, draw, footer and row build the Mod Menu
 * config screen the way the menu does and then reach its widgets by position or label. This lets
 * each test press buttons and check the labels, the file and both configs that result.
 */
package net.dalvirel.projectilesbreakdripstone;

import static net.dalvirel.projectilesbreakdripstone.ConfigFileTest.FILE;
import static net.dalvirel.projectilesbreakdripstone.ConfigFileTest.assertConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.dalvirel.projectilesbreakdripstone.client.ConfigListWidget;
import net.fabricmc.loader.ModLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
	/**
	 * One shared parent instance lets the tests use assertSame to check that Done and Cancel
	 * return to it.
	 */
	static final class_437 PARENT = new class_437(class_2561.method_43470("Mods")) {};
	static class_310 client;
	static Config started;
	class_437 screen;
	
	@BeforeAll
	static void start() throws IOException {
		// Written before the client starts, and with a value that differs from the default, so
		// that started only shows enabled false if start read the file.
		Files.writeString(FILE, "{\"enabled\": false}");
		client = class_310.start();
		started = Config.globalConfig;
	}
	
	@BeforeEach
	void reset() {
		// Disconnecting first means each test begins with no world and no server config.
		client.disconnect();
		Config.globalConfig = new Config();
	}
	
	/** Opens the config screen as Mod Menu does, and returns the texts it draws with the mouse at (x, y). */
	List<String> open(int x, int y) {
		screen = ModLoader.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(PARENT);
		client.method_1507(screen);
		return draw(x, y);
	}
	
	List<String> draw(int x, int y) {
		class_332 context = new class_332();
		screen.method_25394(context, x, y, 0);
		// Keeps only the text of each drawn item and drops its position and colour.
		return context.texts.stream().map(class_332.DrawnText::text).toList();
	}
	
	class_4185 footer(String label) {
		// orElseThrow fails the test when no child of the screen has the label.
		return (class_4185) screen.method_25396().stream().filter(child -> child.method_25369().getString().equals(label)).findFirst().orElseThrow();
	}
	
	/** The row's buttons: its value, then Reset. */
	class_4185 row(int row, int button) {
		// Child 1 of the screen must be the ConfigListWidget, or the cast throws. Each row's
		// children are its value button (0) and then Reset (1).
		ConfigListWidget list = (ConfigListWidget) screen.method_25396().get(1);
		return (class_4185) list.method_25396().get(row).method_25396().get(button);
	}
	
	@Test
	void startReadsTheFile() {
		assertFalse(started.enabled.getValue());
	}
	
	@Test
	void joinSetsTheServerConfig() {
		MinecraftServer server = new MinecraftServer(true);
		client.joinRemote(server);
		// The client joined without being added through method_14582, and no config was set for
		// it.
		assertNull(Config.serverConfig);
		client.disconnect();
		server.method_3760().method_14582(client.profile);
		Config.serverConfig = new Config();
		client.joinRemote(server);
		// The client now holds the server's settings, which are the defaults that reset installed.
		assertConfig(true, Config.CustomizerClient.OP, false, Config.serverConfig);
		client.disconnect();
		// Disconnecting clears the server config again.
		assertNull(Config.serverConfig);
	}
	
	@Test
	void singleplayerScreenEditsTheFile() throws IOException {
		client.openWorld();
		List<String> texts = open(100, 45);
		// In singleplayer only the Enabled row is shown. The last three texts are the tooltip
		// drawn because the mouse at (100, 45) is over that row.
		assertEquals(List.of("Projectiles Break Dripstone", "Enabled", "Reset", "Yes", "Cancel", "Done", "Enabled", "Whether projectiles break pointed dripstone", "Default: Yes"), texts);
		// field_22763 on Done is false until a value changes, and becomes true after the toggle
		// below.
		assertFalse(footer("Done").field_22763);
		row(0, 0).method_25306();
		assertTrue(footer("Done").field_22763);
		assertEquals("No", row(0, 0).method_25369().getString());
		footer("Done").method_25306();
		// Done returns to the parent screen and saves enabled false both to the file and to the
		// global config.
		assertSame(PARENT, client.field_1755);
		assertTrue(Files.readString(FILE).contains("\"enabled\": false"));
		assertFalse(Config.globalConfig.enabled.getValue());
	}
	
	@Test
	void cancelAndReset() throws IOException {
		Config.globalConfig.enabled.setValue(false);
		// The global value (false) and the file ({}) now differ, so the check at the end can tell
		// that Cancel wrote neither.
		Files.writeString(FILE, "{}");
		client.openWorld();
		open(0, 0);
		// Reset is active because the row shows No, which differs from the default Yes. Once
		// pressed, it turns the row back to Yes and becomes inactive itself.
		assertTrue(row(0, 1).field_22763);
		row(0, 1).method_25306();
		assertEquals("Yes", row(0, 0).method_25369().getString());
		assertFalse(row(0, 1).field_22763);
		// Done is active because the screen's value (Yes) differs from the current global value
		// (false).
		assertTrue(footer("Done").field_22763);
		footer("Cancel").method_25306();
		assertSame(PARENT, client.field_1755);
		// Cancel keeps neither change: the global value stays false and the file stays {}.
		assertFalse(Config.globalConfig.enabled.getValue());
		assertEquals("{}", Files.readString(FILE));
	}
	
	@Test
	void remoteEditReachesTheServerAndComesBack() {
		MinecraftServer server = new MinecraftServer(true);
		server.method_3760().method_14582(client.profile);
		client.joinRemote(server);
		Config received = Config.serverConfig;
		// An operator on a remote server with the mod gets all three rows, starting at Yes, Op and
		// No.
		assertEquals(List.of("Projectiles Break Dripstone", "Enabled", "Reset", "Yes", "Customizer client", "Reset", "Op", "Any client can read config", "Reset", "No", "Cancel", "Done"), open(0, 0));
		// Each press moves the customizer value forward: the first press goes from Op to None, and
		// the second goes from None to Any.
		row(1, 0).method_25306();
		assertEquals("None", row(1, 0).method_25369().getString());
		row(1, 0).method_25306();
		row(0, 0).method_25306();
		footer("Done").method_25306();
		// Done sends the edit to the server. The server runs in the same JVM and applies it to
		// Config.globalConfig.
		assertConfig(false, Config.CustomizerClient.ANY, false, Config.globalConfig);
		// The server sends its updated config back, and the client stores it as a new object in
		// place of the one it received on joining.
		assertNotSame(received, Config.serverConfig);
		assertConfig(false, Config.CustomizerClient.ANY, false, Config.serverConfig);
	}
	
	@Test
	void messageRowsWhenTheConfigCannotBeShown() {
		client.joinRemote(new MinecraftServer(true));
		// This client was not added through method_14582, so the screen shows a message row
		// instead of settings, and Done stays inactive.
		assertTrue(open(0, 0).contains("You may not read this server's config"));
		assertFalse(footer("Done").field_22763);
		client.disconnect();
		// Joining null stands for a server without the mod, which gives a different message row.
		client.joinRemote(null);
		assertTrue(open(0, 0).contains("This server does not have the mod"));
		assertFalse(footer("Done").field_22763);
	}
}
