/*
 * Runs at the end of class_634.method_49034 and starts the hit flash when the packet's comp_1267
 * value equals the local player's method_5628 value.
 */
package WELVANIX.ResetIndicator.mixin.client;

import WELVANIX.ResetIndicator.client.HitFlashHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.class_8143;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {

	@Inject(method = "method_49034", at = @At("TAIL"))
	private void resetIndicator$onEntityDamage(
			class_8143 packet,
			CallbackInfo ci
	) {
		// The player is null-checked because field_1724 may be unset, and in that case the packet
		// is ignored.
		class_746 player = class_310.method_1551().field_1724;
		if (player != null && packet.comp_1267() == player.method_5628()) {
			HitFlashHandler.trigger();
		}
	}
}
