// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): wraps a netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
	private final ByteBuf parent;
	
	public class_2540(ByteBuf parent) {
		this.parent = parent;
	}
	
	public boolean readBoolean() {
		return parent.readBoolean();
	}
	
	public int readInt() {
		return parent.readInt();
	}
	
	/** writeBoolean */
	public class_2540 method_52964(boolean value) {
		parent.writeBoolean(value);
		return this;
	}
	
	/** writeInt */
	public class_2540 method_53002(int value) {
		parent.writeInt(value);
		return this;
	}
	
	/** clear */
	public class_2540 method_52931() {
		parent.clear();
		return this;
	}
}
