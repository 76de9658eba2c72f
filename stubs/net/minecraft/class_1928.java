// Stand-in for Minecraft's GameRules (intermediary class_1928): boolean rules, each on by default.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
	/** projectilesCanBreakBlocks */
	public static final String field_46796 = "projectilesCanBreakBlocks";
	/** mobGriefing */
	public static final String field_19388 = "mobGriefing";
	
	private final Map<String, Boolean> rules = new HashMap<>();
	
	/** getBoolean */
	public boolean method_8355(String rule) {
		return rules.getOrDefault(rule, true);
	}
	
	/** What the /gamerule command does. */
	public void set(String rule, boolean value) {
		rules.put(rule, value);
	}
}
