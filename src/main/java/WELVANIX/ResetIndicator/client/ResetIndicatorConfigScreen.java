/*
 * Settings screen with three 0–255 sliders for the flash colour, a swatch that previews it, and a
 * Done button. Each slider writes straight into the shared config instance, so HitFlashHandler
 * picks up changes at once. method_25419 saves the config and then switches back to the parent
 * screen, and Done calls that same method.
 */
package WELVANIX.ResetIndicator.client;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ResetIndicatorConfigScreen extends class_437 {

	private final class_437 parent;
	/**
	 * This is the shared instance, not a copy, so edits take effect before they are saved.
	 */
	private final ResetIndicatorConfig config = ResetIndicatorConfig.INSTANCE;

	private int previewX;
	private int previewY;
	private static final int PREVIEW_WIDTH = 60;
	private static final int PREVIEW_HEIGHT = 24;

	public ResetIndicatorConfigScreen(class_437 parent) {
		super(class_2561.method_43470("Reset Indicator"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		int sliderWidth = 200;
		// Centres the sliders; for example, a width of 400 gives x = 100.
		int x = this.field_22789 / 2 - sliderWidth / 2;
		int y = 50;

		this.method_37063(new ColorComponentSlider(x, y, sliderWidth, "Red", config.flashRed, value -> config.flashRed = value));
		this.method_37063(new ColorComponentSlider(x, y + 24, sliderWidth, "Green", config.flashGreen, value -> config.flashGreen = value));
		this.method_37063(new ColorComponentSlider(x, y + 48, sliderWidth, "Blue", config.flashBlue, value -> config.flashBlue = value));

		this.previewX = this.field_22789 / 2 - PREVIEW_WIDTH / 2;
		// Places the swatch 34 pixels below the last slider (50 + 48 + 34 = 132), with its label
		// 12 pixels above it.
		this.previewY = y + 48 + 34;

		this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> this.method_25419())
				.method_46434(this.field_22789 / 2 - 100, this.field_22790 - 28, 200, 20)
				.method_46431());
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
		context.method_27534(this.field_22793, class_2561.method_43470("Flash colour"), this.field_22789 / 2, this.previewY - 12, 0xA0A0A0);
		// Forces full opacity so the swatch shows the pure colour, unlike the translucent flash.
		int color = 0xFF000000 | config.flashRgb();
		// The white rectangle is one pixel larger on each side, and the colour is drawn over it
		// afterwards, which leaves a one-pixel outline.
		context.method_25294(this.previewX - 1, this.previewY - 1, this.previewX + PREVIEW_WIDTH + 1, this.previewY + PREVIEW_HEIGHT + 1, 0xFFFFFFFF);
		context.method_25294(this.previewX, this.previewY, this.previewX + PREVIEW_WIDTH, this.previewY + PREVIEW_HEIGHT, color);
	}

	@Override
	public void method_25419() {
		// Saves on every close, even if nothing changed.
		config.save();
		if (this.field_22787 != null) {
			this.field_22787.method_1507(this.parent);
		}
	}

	@Environment(EnvType.CLIENT)
	private static class ColorComponentSlider extends class_357 {

		private final String label;
		private final IntConsumer setter;

		ColorComponentSlider(int x, int y, int width, String label, int initialValue, IntConsumer setter) {
			// Maps the stored component onto the slider's 0–1 range; for example, 128 becomes
			// about 0.502.
			super(x, y, width, 20, class_2561.method_43473(), initialValue / 255.0);
			this.label = label;
			this.setter = setter;
			// Sets the label right away, so it shows the value before the slider is first moved.
			this.method_25346();
		}

		@Override
		protected void method_25346() {
			// Uses the same rounding as method_25344, so the label always matches the stored
			// value; for example, 0.502 * 255 rounds to "Red: 128".
			this.method_25355(class_2561.method_43470(this.label + ": " + Math.round(this.field_22753 * 255)));
		}

		@Override
		protected void method_25344() {
			this.setter.accept((int) Math.round(this.field_22753 * 255));
		}
	}
}
