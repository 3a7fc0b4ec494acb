// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {

	private static class_310 instance;

	private final class_1041 window;
	public class_746 field_1724;
	public final class_634 networkHandler = new class_634();
	public class_437 screen;

	public class_310(int width, int height) {
		this.window = new class_1041(width, height);
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	public void method_1507(class_437 screen) {
		// The old screen gets no removed() call here, unlike the game's setScreen.
		this.screen = screen;
		if (screen != null) {
			screen.method_25423(this, window.method_4486(), window.method_4502());
		}
	}
}
