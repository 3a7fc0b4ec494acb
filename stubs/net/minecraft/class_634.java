// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {

	public void method_49034(class_8143 packet) {
		// The game's own handling of an entity-damage packet is out of scope here.
	}
}
