/*
 * Client entry point that registers the hit flash's tick and HUD listeners once at startup.
 */
package WELVANIX.ResetIndicator.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MainClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		HitFlashHandler.register();
	}
}
