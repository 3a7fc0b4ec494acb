// Stand-in for Minecraft's ButtonWidget, here its own builder.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {

	private final Consumer<class_4185> pressAction;

	private class_4185(class_2561 message, Consumer<class_4185> pressAction) {
		// Size stays zero until method_46434, whereas the game's builder defaults to 150 by 20.
		super(0, 0, 0, 0, message);
		this.pressAction = pressAction;
	}

	public static class_4185 method_46430(class_2561 message, Consumer<class_4185> pressAction) {
		return new class_4185(message, pressAction);
	}

	public class_4185 method_46434(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		return this;
	}

	public class_4185 method_46431() {
		return this;
	}

	@Override
	void onClick(double mouseX) {
		pressAction.accept(this);
	}
}
