// Stand-in for Minecraft's DrawContext, drawing onto an image.
package net.minecraft;

import java.awt.*;
import java.awt.image.BufferedImage;

public class class_332 {

	public final BufferedImage image;
	private final Graphics2D graphics;

	public class_332(int width, int height) {
		this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		this.graphics = image.createGraphics();
		graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 9));
	}

	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		graphics.setColor(new Color(argb, true));
		// Reversed corners fill nothing here, where the game swaps them.
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int rgb) {
		graphics.setColor(new Color(rgb));
		int width = graphics.getFontMetrics().stringWidth(text.string);
		// Drawn without a shadow.
		graphics.drawString(text.string, centerX - width / 2, y + graphics.getFontMetrics().getAscent());
	}
}
