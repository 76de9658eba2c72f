/*
 * Gives Mod Menu a factory that builds a ConfigScreen around the parent screen it is given.
 */
package net.dalvirel.projectilesbreakdripstone.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return ConfigScreen::new;
	}
	
}
