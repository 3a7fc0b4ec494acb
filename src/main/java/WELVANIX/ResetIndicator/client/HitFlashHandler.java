/*
 * Flashes a coloured vignette around the screen edges for a short time after trigger() is called.
 * trigger() sets a shared tick counter, a start-of-tick listener counts it down to zero, and the
 * HUD listener draws while it is positive. The counter is volatile because it is written by
 * trigger() and the tick listener and read during rendering. The flash fades as the counter drops
 * and takes its colour from ResetIndicatorConfig.INSTANCE on every frame.
 */
package WELVANIX.ResetIndicator.client;

import java.lang.reflect.Proxy;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class HitFlashHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger("reset-indicator");
	private static final int FLASH_DURATION_TICKS = 6;
	private static final float MAX_ALPHA = 0.6f;
	/**
	 * Sets how deep the vignette reaches, as a fraction of the shorter screen side. For example,
	 * on a 1920x1080 screen it reaches 1080 * 0.22 = 237.6 pixels in from each edge.
	 */
	private static final float VIGNETTE_FRACTION = 0.22f;
	private static final int VIGNETTE_STEPS = 20;

	private static volatile int flashTicksRemaining = 0;

	public static void register() {
		// Counts down once at the start of each client tick and stops at zero, so the counter
		// never goes negative.
		ClientTickEvents.START_CLIENT_TICK.register(client -> {
			if (flashTicksRemaining > 0) {
				flashTicksRemaining--;
			}
		});
		registerHudRenderCallback();
	}

	private static void registerHudRenderCallback() {
		// The listener is a proxy that renders whenever the callback's first argument is a draw context.
		HudRenderCallback listener = (HudRenderCallback) Proxy.newProxyInstance(
				HudRenderCallback.class.getClassLoader(),
				new Class[] { HudRenderCallback.class },
				(proxy, method, args) -> {
					// Calls with no arguments or with some other first argument draw nothing and
					// return null.
					if (args != null && args.length > 0 && args[0] instanceof class_332) {
						onHudRender((class_332) args[0]);
					}
					return null;
				}
		);
		HudRenderCallback.EVENT.register(listener);
	}

	public static void trigger() {
		// Retriggering restarts the full duration rather than adding to the time that is left.
		flashTicksRemaining = FLASH_DURATION_TICKS;
		LOGGER.info("Hit registered - flashing screen");
	}

	private static void onHudRender(class_332 drawContext) {
		if (flashTicksRemaining <= 0) {
			return;
		}
		// Runs from 6/6 = 1.0 just after a trigger down to 1/6, so each tick makes the whole
		// vignette fainter.
		float timeProgress = flashTicksRemaining / (float) FLASH_DURATION_TICKS;
		class_310 client = class_310.method_1551();
		int width = client.method_22683().method_4486();
		int height = client.method_22683().method_4502();
		float maxInset = Math.min(width, height) * VIGNETTE_FRACTION;
		for (int step = 0; step < VIGNETTE_STEPS; step++) {
			float t0 = step / (float) VIGNETTE_STEPS;
			float t1 = (step + 1) / (float) VIGNETTE_STEPS;
			// With maxInset 237.6, step 0 covers insets 0 to round(0.05 * 237.6) = 12.
			int insetStart = Math.round(t0 * maxInset);
			int insetEnd = Math.round(t1 * maxInset);
			// On small windows neighbouring bands can round to the same inset, and those empty
			// bands are skipped.
			if (insetEnd <= insetStart) {
				continue;
			}
			float bandT = (t0 + t1) * 0.5f;
			// Quadratic falloff makes the edge strongest: the outer band (bandT 0.025) gives about
			// 0.951, and the inner band (bandT 0.975) gives about 0.0006.
			float falloff = (1f - bandT) * (1f - bandT);
			// At full time the outer band gets 0.951 * 0.6 * 255, which truncates to 145. The
			// inner band truncates to 0 and is skipped below.
			int alpha = (int) (falloff * timeProgress * MAX_ALPHA * 255) & 0xFF;
			if (alpha <= 0) {
				continue;
			}
			// Puts the alpha in the top byte above the configured 24-bit RGB.
			int color = (alpha << 24) | ResetIndicatorConfig.INSTANCE.flashRgb();
			// The top and bottom strips span the full width, and the side strips only fill the gap
			// between them. This way the corners are never drawn twice, so they never get double
			// the alpha.
			drawContext.method_25294(insetStart, insetStart, width - insetStart, insetEnd, color);
			drawContext.method_25294(insetStart, height - insetEnd, width - insetStart, height - insetStart, color);
			drawContext.method_25294(insetStart, insetEnd, insetEnd, height - insetEnd, color);
			drawContext.method_25294(width - insetEnd, insetEnd, width - insetStart, height - insetEnd, color);
		}
	}
}
