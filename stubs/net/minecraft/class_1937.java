// Stand-in for Minecraft's World (intermediary class_1937): block states by position and the game rules.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
	/** isClient */
	public boolean field_9236;
	private final class_1928 gameRules = new class_1928();
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	
	/** getGameRules */
	public class_1928 method_8450() {
		return gameRules;
	}
	
	/** getBlockState */
	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2680.AIR);
	}
	
	/** setBlockState */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
		return true;
	}
	
	/** breakBlock: leaves air, and says whether a block was there. */
	public boolean method_22352(class_2338 pos, boolean drop) {
		class_2680 old = blocks.put(pos, class_2680.AIR);
		return old != null && !old.equals(class_2680.AIR);
	}
}
