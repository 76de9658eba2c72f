/*
 * Tests what happens when a projectile hits a pointed dripstone through class_5689.method_19286: a
 * true result means the block has become AIR. breaks puts a fresh dripstone at POS before each
 * hit, so the calls within a test do not affect one another. setUp builds a new world and default
 * settings for each test, so rule changes made within a test stay in force only until that test
 * ends.
 */
package net.dalvirel.projectilesbreakdripstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_5689;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DripstoneTest {
	static final class_2338 POS = new class_2338(4, 64, -2);
	class_1937 world;
	
	/** Whether the projectile, hitting a pointed dripstone at POS, breaks it. */
	boolean breaks(String type, double speed, class_1297 owner) {
		world.method_8501(POS, class_2680.POINTED_DRIPSTONE);
		new class_5689().method_19286(world, class_2680.POINTED_DRIPSTONE, new class_3965(POS), new class_1676(new class_1299<>(type), speed, owner));
		return world.method_8320(POS).equals(class_2680.AIR);
	}
	
	@BeforeEach
	void setUp() {
		world = new class_1937();
		Config.globalConfig = new Config();
	}
	
	@Test
	void projectilesInTheTagBreakDripstone() {
		assertTrue(breaks("minecraft:trident", 1.0, null));
		assertTrue(breaks("minecraft:arrow", 1.0, null));
		// AIR is left at POS after an arrow hit.
		assertEquals(class_2680.AIR, world.method_8320(POS));
	}
	
	@Test
	void eachRuleCanLeaveIt() {
		// An arrow at speed 0.6 does not break the dripstone, though the same arrow at 1.0 does.
		assertFalse(breaks("minecraft:arrow", 0.6, null));
		assertFalse(breaks("minecraft:fishing_bobber", 1.0, null));
		// With field_19388 set false, an arrow owned by a skeleton leaves the block.
		world.method_8450().set(class_1928.field_19388, false);
		assertFalse(breaks("minecraft:arrow", 1.0, new class_1297(new class_1299<>("minecraft:skeleton"))));
		// Once field_46796 is also false, even an arrow with no owner leaves the block.
		world.method_8450().set(class_1928.field_46796, false);
		assertFalse(breaks("minecraft:arrow", 1.0, null));
		assertEquals(class_2680.POINTED_DRIPSTONE, world.method_8320(POS));
	}
	
	@Test
	void disabledLeavesVanillaHandling() {
		Config.globalConfig.enabled.setValue(false);
		// With the mod disabled, the trident still breaks the dripstone but the arrow does not.
		assertTrue(breaks("minecraft:trident", 1.0, null));
		assertFalse(breaks("minecraft:arrow", 1.0, null));
	}
}
