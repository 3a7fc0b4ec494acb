// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {

	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected int field_22789;
	protected int field_22790;
	protected class_327 field_22793;
	private final List<class_339> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	protected void method_25426() {
	}

	protected <T extends class_339> T method_37063(T widget) {
		children.add(widget);
		return widget;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_339 child : children) {
			child.render(context);
		}
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = new class_327();
		this.field_22789 = width;
		this.field_22790 = height;
		children.clear();
		method_25426();
	}

	public void method_25402(double mouseX, double mouseY, int button) {
		for (class_339 child : children) {
			// The button argument is ignored here, while the game's widgets react only to a valid
			// click button.
			if (mouseX >= child.x && mouseX < child.x + child.width && mouseY >= child.y && mouseY < child.y + child.height) {
				child.onClick(mouseX);
				return;
			}
		}
	}
}
