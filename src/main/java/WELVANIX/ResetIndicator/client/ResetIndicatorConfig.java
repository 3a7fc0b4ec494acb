/*
 * Stores the flash colour as pretty-printed JSON in reset_indicator.json inside the Fabric config
 * directory. The file is read once, when the class initializes, into INSTANCE. The settings screen
 * then edits the public fields of that instance, and save() writes them back. Read or parse
 * failures fall back to defaults, and write failures are only logged.
 */
package WELVANIX.ResetIndicator.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ResetIndicatorConfig {

	private static final Logger LOGGER = LoggerFactory.getLogger("reset-indicator");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("reset_indicator.json");

	/**
	 * Must come after GSON and FILE, because static fields initialize in textual order and load()
	 * needs both.
	 */
	public static final ResetIndicatorConfig INSTANCE = load();

	/**
	 * Gson builds objects through the no-argument constructor, so keys missing from the file keep
	 * these defaults.
	 */
	public int flashRed = 255;
	public int flashGreen = 0;
	public int flashBlue = 0;

	public int flashRgb() {
		// Out-of-range values are clamped rather than rejected; for example, flashRed 300 becomes
		// 255, giving 0xFF0000.
		return (clamp(flashRed) << 16) | (clamp(flashGreen) << 8) | clamp(flashBlue);
	}

	private static int clamp(int component) {
		return Math.max(0, Math.min(255, component));
	}

	public void save() {
		try {
			Files.createDirectories(FILE.getParent());
			try (Writer writer = Files.newBufferedWriter(FILE, StandardCharsets.UTF_8)) {
				GSON.toJson(this, writer);
			}
		} catch (IOException e) {
			// Any values already changed in memory stay in effect for this session even though
			// writing failed.
			LOGGER.error("Failed to save Reset Indicator config", e);
		}
	}

	private static ResetIndicatorConfig load() {
		if (Files.exists(FILE)) {
			try (Reader reader = Files.newBufferedReader(FILE, StandardCharsets.UTF_8)) {
				ResetIndicatorConfig loaded = GSON.fromJson(reader, ResetIndicatorConfig.class);
				// Gson returns null for an empty file, which falls through to defaults.
				if (loaded != null) {
					return loaded;
				}
			} catch (IOException | JsonParseException e) {
				// The broken file is left as it is until the next save() overwrites it.
				LOGGER.error("Failed to load Reset Indicator config, using defaults", e);
			}
		}
		return new ResetIndicatorConfig();
	}
}
