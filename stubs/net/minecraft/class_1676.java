// Stand-in for Minecraft's ProjectileEntity (intermediary class_1676): a projectile with a velocity and
// the entity that shot it (null, a player or a mob).
package net.minecraft;

public class class_1676 extends class_1297 {
	private final class_1297 owner;
	
	public class_1676(class_1299<?> type, double speed, class_1297 owner) {
		super(type);
		this.velocity = new class_243(speed, 0, 0);
		this.owner = owner;
	}
	
	/** canModifyAt: a projectile shot by a mob may modify the world only while mobGriefing is on. */
	public boolean method_36971(class_1937 world, class_2338 pos) {
		return owner == null || owner instanceof class_3222 || world.method_8450().method_8355(class_1928.field_19388);
	}
}
