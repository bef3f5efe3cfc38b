/*
 * Chooses the recipient for the coin transfer screen. It stores the display name of the closest
 * other online player in sending_player_name and syncs it.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

public class MoneysendplayeraddProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure Moneysendplayeradd!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Moneysendplayeradd!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// the nearest online player other than this one becomes the recipient; the players are the
		// server's, so this runs on the server side only
		if (world instanceof ServerWorld) {
			ServerPlayerEntity nearest = null;
			for (ServerPlayerEntity player : ((ServerWorld) world).func_73046_m().func_184103_al().func_181057_v()) {
				// The strict < keeps the earlier player in the server's list when two players are
				// equally far.
				if (player != entity && (nearest == null || entity.func_70032_d(player) < entity.func_70032_d(nearest)))
					nearest = player;
			}
			// With no other player online, the stored name is left as it was.
			if (nearest != null) {
				// A display name is stored, and the previous and next procedures also match
				// against display names.
				String _setval = nearest.func_145748_c_().getString();
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.sending_player_name = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
