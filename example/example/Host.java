// The example: does the host's part (Minecraft with Fabric Loader) through the stand-ins, as a dedicated
// server or as a client, and prints what the mod does. Run: mvn -q compile exec:java -Dexec.args=server
package example;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.dalvirel.projectilesbreakdripstone.Config;
import net.dalvirel.projectilesbreakdripstone.ModInfo;
import net.dalvirel.projectilesbreakdripstone.client.ConfigListWidget;
import net.dalvirel.projectilesbreakdripstone.networking.ServerConfigPayload;
import net.dalvirel.projectilesbreakdripstone.networking.UpdateServerConfigPayload;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.RemoteClient;

public class Host {
	/**
	 * Loads Host a second time through the class loader that ModLoader.boot() returns, then
	 * invokes the static method named by the first argument, or server when no argument is given.
	 * Only the copy loaded there has the classes it names resolved in that loader. A name with no
	 * matching method fails with NoSuchMethodException.
	 */
	public static void main(String[] args) throws Exception {
		// The game runs in the loader's class loader, where the mixins are applied.
		Class.forName(Host.class.getName(), true, ModLoader.boot()).getMethod(args.length > 0 ? args[0] : "server").invoke(null);
	}
	
	static String describe(Config config) {
		// Gives one line with the three settings of the given config. The customizer setting is
		// written in its file form, through toInternalName.
		return "enabled=" + config.enabled.getValue() + " customizer_client=" + config.customizerClient.getValue().toInternalName() + " any_client_can_read_config=" + config.anyClientCanReadConfig.getValue();
	}
	
	static void received(List<RemoteClient> clients) {
		for (RemoteClient client : clients) {
			// Each payload a client got is shown as its settings when it is a ServerConfigPayload,
			// and as private otherwise.
			String got = client.received.stream().map(payload -> payload instanceof ServerConfigPayload full ? describe(full.config()) : "private").toList().toString();
			System.out.println("  " + client.profile.getName() + " received: " + (client.received.isEmpty() ? "nothing" : got));
			// Clearing here makes each call print only what arrived since the previous call.
			client.received.clear();
		}
	}
	
	public static void server() throws Exception {
		// startDedicated runs before anyone connects, so the config it reads from the file is in
		// place when each client joins.
		MinecraftServer server = MinecraftServer.startDedicated();
		// The second argument separates clients with the mod (true) from the vanilla client carol
		// (false), as the printed line below describes.
		RemoteClient alice = new RemoteClient("alice", true), bob = new RemoteClient("bob", true), carol = new RemoteClient("carol", false);
		List<RemoteClient> clients = List.of(alice, bob, carol);
		// This is applied to alice before anyone joins, so her join is handled with it already in
		// place.
		server.method_3760().method_14582(alice.profile);
		System.out.println("alice (operator, with the mod), bob (with the mod) and carol (vanilla) connect:");
		clients.forEach(client -> client.join(server));
		received(clients);
		System.out.println("bob is made operator:");
		server.method_3760().method_14582(bob.profile);
		received(clients);
		System.out.println("alice sends an update with any_client_can_read_config true:");
		Config update = new Config();
		update.anyClientCanReadConfig.setValue(true);
		alice.send(new UpdateServerConfigPayload(update));
		// Prints the config file on one line, with its newlines removed, or not written if the
		// update produced no file.
		System.out.println("  " + ModInfo.CONFIG_FILEPATH + ": " + (Files.exists(Path.of(ModInfo.CONFIG_FILEPATH)) ? Files.readString(Path.of(ModInfo.CONFIG_FILEPATH)).replace("\n", "") : "not written"));
		received(clients);
		System.out.println("projectiles hit pointed dripstones:");
		for (Object[] shot : new Object[][] {{"minecraft:trident", 1.0}, {"minecraft:arrow", 0.5}, {"minecraft:snowball", 1.0}}) {
			// The z coordinate is the shot's index in the list, so the trident, arrow and snowball
			// hit separate blocks at z = 0, 1 and 2.
			class_2338 pos = new class_2338(0, 64, List.of("minecraft:trident", "minecraft:arrow", "minecraft:snowball").indexOf(shot[0]));
			// A fresh pointed dripstone is placed before each hit, so one shot's result cannot
			// affect the next.
			server.method_30002().method_8501(pos, class_2680.POINTED_DRIPSTONE);
			// The projectile has no owner (null), so no owner-based rule applies to these shots.
			new class_5689().method_19286(server.method_30002(), class_2680.POINTED_DRIPSTONE, new class_3965(pos), new class_1676(new class_1299<>((String) shot[0]), (double) shot[1], null));
			// The block counts as broken only when it has become AIR.
			System.out.println("  " + shot[0] + " at speed " + shot[1] + ": " + (server.method_30002().method_8320(pos).equals(class_2680.AIR) ? "broke it" : "left it"));
		}
	}
	
	static void print(class_437 screen) {
		class_332 context = new class_332();
		// The mouse is at (100, 45), which the client method's printed text places on the first
		// row. Each entry is printed whole: x, y, colour and text.
		screen.method_25394(context, 100, 45, 0);
		context.texts.forEach(text -> System.out.println("  " + text));
	}
	
	public static void client() throws Exception {
		class_310 client = class_310.start();
		client.openWorld();
		// Config.serverConfig stays null when this player may not read the config, which is
		// printed as private.
		System.out.println("singleplayer world opened; the player received: " + (Config.serverConfig != null ? describe(Config.serverConfig) : "private"));
		// Uses the first modmenu entrypoint, which must exist or get(0) throws. Its factory gets a
		// parent screen titled Mods.
		class_437 screen = ModLoader.getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(new class_437(class_2561.method_43470("Mods")) {});
		client.method_1507(screen);
		System.out.println("the config screen from Mod Menu (x, y, colour, text; the mouse on the first row):");
		print(screen);
		System.out.println("after pressing the \"enabled\" toggle:");
		((class_4185) ((ConfigListWidget) screen.method_25396().get(1)).method_25396().get(0).method_25396().get(0)).method_25306();
		print(screen);
		// Presses every child of the screen labelled Done. Afterwards the config file is read back
		// to show what was saved.
		screen.method_25396().stream().filter(child -> child.method_25369().getString().equals("Done")).forEach(done -> ((class_4185) done).method_25306());
		System.out.println("after pressing Done, " + ModInfo.CONFIG_FILEPATH + ":\n" + Files.readString(Path.of(ModInfo.CONFIG_FILEPATH)));
	}
}
