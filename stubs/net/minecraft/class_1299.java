// Stand-in for Minecraft's EntityType (intermediary class_1299): an entity type, known by its id.
package net.minecraft;

public class class_1299<T> {
	private final class_2960 id;
	
	public class_1299(String id) {
		this.id = class_2960.method_60655(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
	}
	
	/** isIn: whether the tag's files list this type. */
	public boolean method_20210(class_6862<class_1299<?>> tag) {
		return tag.values().contains(id.toString());
	}
	
	@Override
	public String toString() {
		return id.toString();
	}
}
