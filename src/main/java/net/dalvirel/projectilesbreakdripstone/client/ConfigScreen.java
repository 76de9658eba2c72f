/*
 * Opens the mod's config screen. On the first init, it picks the config source: the global config
 * unless on a remote server, in which case the server's copy is used. It then builds either an
 * editable list or a message list, plus a footer with a close button and a Done button. The list
 * turns Done on and off through setDoneButtonActive. Done either sends the edited config to the
 * server or stores and saves it as the global config, then returns to the parent. Later init calls
 * reuse the same layout, keeping the list and its edits, and only re-add and reposition the
 * widgets.
 */
package net.dalvirel.projectilesbreakdripstone.client;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_8132;
import net.minecraft.class_8667;
import net.dalvirel.projectilesbreakdripstone.Config;
import net.dalvirel.projectilesbreakdripstone.client.networking.NetworkingClient;

import org.jetbrains.annotations.Nullable;

public class ConfigScreen extends class_437 {
	
	public static final class_2561 TITLE_TEXT = class_2561.method_43471("projectilesbreakdripstone.config.title");
	public static final class_2561 CONFIG_READ_PERMISSION_DENIED = class_2561.method_43471("projectilesbreakdripstone.config.read_permission_denied");
	public static final class_2561 MOD_UNSUPPORTED = class_2561.method_43471("projectilesbreakdripstone.config.unsupported");
	
	public static final int FOOTER_BUTTON_SPACING = 8;
	private final class_437 parent;
	
	public class_8132 layout;
	
	@Nullable
	private ConfigListWidget configListWidget;
	
	@Nullable
	private class_4185 doneButton;
	
	public ConfigScreen(class_437 parent) {
		super(TITLE_TEXT);
		this.parent = parent;
	}
	
	@Override
	protected void method_25426() {
		// The layout is built once; later calls skip straight to re-adding and repositioning the
		// existing widgets.
		if (this.layout == null) {
			this.layout = new class_8132(this);
			this.layout.method_57726(TITLE_TEXT, this.field_22793);
			
			Config config = !NetworkingClient.onRemoteServer(this.field_22787) ? Config.globalConfig : Config.serverConfig;
			if (config != null) {
				// Reading is refused only when on a server, the config disallows client reads, and
				// this client cannot modify it; otherwise an editable list is shown.
				if (NetworkingClient.onServer(this.field_22787) && !config.anyClientCanReadConfig.getValue() && !config.modifiableByClient(this.field_22787)) {
					this.configListWidget = this.layout.method_48999(new ConfigListWidget(this.field_22787, this, CONFIG_READ_PERMISSION_DENIED));
				} else {
					this.configListWidget = this.layout.method_48999(new ConfigListWidget(this.field_22787, this, config));
				}
			} else {
				// With no config available, the message depends on whether the server supports the
				// mod.
				if (NetworkingClient.serverSupportsMod(this.field_22787)) {
					this.configListWidget = this.layout.method_48999(new ConfigListWidget(this.field_22787, this, CONFIG_READ_PERMISSION_DENIED));
				} else {
					this.configListWidget = this.layout.method_48999(new ConfigListWidget(this.field_22787, this, MOD_UNSUPPORTED));
				}
			}
			
			class_8667 directionalLayoutWidget = this.layout.method_48996(class_8667.method_52742().method_52735(FOOTER_BUTTON_SPACING));
			this.doneButton = class_4185.method_46430(class_5244.field_24334, button -> {
				// getConfig is only reachable from editable lists, because message-only lists
				// never mark a row as modified and so never enable this button.
				if (NetworkingClient.onRemoteServer(this.field_22787))
					NetworkingClient.updateServerConfig(this.configListWidget.getConfig());
				else {
					Config.globalConfig = this.configListWidget.getConfig();
					Config.saveGlobalConfigToFile();
				}
				this.method_25419();
			}).method_46431();
			directionalLayoutWidget.method_52736(class_4185.method_46430(class_5244.field_24335, button -> {
				this.method_25419();
			}).method_46431());
			// Needed because the list's constructor ran update() while doneButton was still null,
			// so that call changed nothing.
			this.doneButton.field_22763 = false;
			directionalLayoutWidget.method_52736(this.doneButton);
		}
		
		// Runs on every init, so the layout's widgets are re-added each time.
		this.layout.method_48206(child -> {
			this.method_37063(child);
		});
		this.layout.method_48222();
		
		// Repositions the list to the current screen width and layout after the layout has been
		// arranged.
		if (this.configListWidget != null) this.configListWidget.method_57712(this.field_22789, this.layout);
	}
	
	public void method_25419() {
		this.field_22787.method_1507(this.parent);
	}
	
	public void setDoneButtonActive(boolean active) {
		// The null check covers calls from ConfigListWidget's constructor, which run before the
		// Done button is created.
		if (this.doneButton != null) this.doneButton.field_22763 = active;
	}
	
}
