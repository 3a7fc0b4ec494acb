// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 {

	private final int id;

	public class_746(int id) {
		this.id = id;
	}

	public int method_5628() {
		return id;
	}
}
