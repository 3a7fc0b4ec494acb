// Stand-in for Minecraft's Text; a translatable one shows its key.
package net.minecraft;

public class class_2561 {

	final String string;

	private class_2561(String string) {
		this.string = string;
	}

	public static class_2561 method_43470(String literal) {
		return new class_2561(literal);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key);
	}

	public static class_2561 method_43473() {
		return new class_2561("");
	}
}
