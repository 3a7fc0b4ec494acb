// Stand-in for Minecraft's ClickableWidget.
package net.minecraft;

public abstract class class_339 {

	int x;
	int y;
	int width;
	int height;
	private class_2561 message;

	class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	void render(class_332 context) {
		context.method_25294(x, y, x + width, y + height, 0xFF606060);
		context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
	}

	abstract void onClick(double mouseX);
}
