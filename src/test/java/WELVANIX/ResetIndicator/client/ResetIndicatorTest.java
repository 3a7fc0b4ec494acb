/*
 * Drives one shared ExampleHost with text commands and checks the mod through rendered frames and
 * its saved config file. Frames are 320×240 ARGB pixel arrays read back from frame.png after the
 * draw command. Tests change the shared ResetIndicatorConfig.INSTANCE and
 * config/reset_indicator.json, so their effects carry over between tests.
 */
package WELVANIX.ResetIndicator.client;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleHost;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.*;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.*;

class ResetIndicatorTest {

	private static final int BLACK = 0xFF000000;
	/**
	 * Row 120, column 0: the middle of the left edge in a row-major array 320 pixels wide.
	 */
	private static final int EDGE = 120 * 320;
	private static ExampleHost host;
	private final ResetIndicatorConfig config = ResetIndicatorConfig.INSTANCE;

	@BeforeAll
	static void start() throws Exception {
		host = new ExampleHost();
	}

	private static int[] frame() throws Exception {
		host.run("draw frame.png");
		return ImageIO.read(new File("frame.png")).getRGB(0, 0, 320, 240, null, 0, 320);
	}

	private static ResetIndicatorConfig load() throws Exception {
		Method load = ResetIndicatorConfig.class.getDeclaredMethod("load");
		load.setAccessible(true);
		return (ResetIndicatorConfig) load.invoke(null);
	}

	@Test
	void hitFlash() throws Exception {
		config.flashRed = 0;
		config.flashGreen = 255;
		host.run("damage 7");
		// The host's player has id 1, so damage to entity 7 must leave the edge black.
		assertEquals(BLACK, frame()[EDGE]);
		host.run("damage 1");
		int[] hit = frame();
		assertEquals(0, hit[EDGE] & 0xFF00FF);
		// The flash fades inward: it is brightest at the edge, dimmer 30 pixels in and gone 160
		// pixels in.
		assertTrue(hit[EDGE] > hit[EDGE + 30] && hit[EDGE + 30] > BLACK && hit[EDGE + 160] == BLACK);
		for (int tick = 0; tick < 6; tick++) {
			host.run("tick");
		}
		assertEquals(BLACK, frame()[EDGE]);
	}

	@Test
	void flashColour() throws Exception {
		ResetIndicatorConfig saved = new ResetIndicatorConfig();
		saved.flashBlue = 77;
		saved.save();
		assertEquals(77, load().flashBlue);
		Files.writeString(Path.of("config/reset_indicator.json"), "{\"flashRed\": oops");
		assertEquals(0xFF0000, load().flashRgb());
		saved.flashRed = 300;
		saved.flashGreen = -5;
		// Out-of-range channels clamp: red 300 becomes 0xFF and green -5 becomes 0x00, while blue
		// stays 77, which is 0x4D.
		assertEquals(0xFF004D, saved.flashRgb());
	}

	@Test
	void configScreen() throws Exception {
		host.run("config");
		var parent = host.client.screen;
		host.run("config");
		host.run("click 160 84");
		assertEquals(128, config.flashGreen);
		int[] clicked = frame();
		host.client.method_1507(new ResetIndicatorConfigScreen(parent));
		assertArrayEquals(frame(), clicked);
		host.run("click 160 222");
		assertSame(parent, host.client.screen);
		assertEquals(128, load().flashGreen);
		host.client.method_1507(null);
	}

	@Test
	void dataGeneration() throws Exception {
		assertEquals("1 pack(s) made", host.run("datagen"));
	}
}
