/*
 * Steps the stored recipient backwards through the online players, skipping the executing player.
 * The chosen display name is written to sending_player_name and synced.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

public class MoneysendplayergeriProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure Moneysendplayergeri!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Moneysendplayergeri!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// the previous online player other than this one becomes the recipient
		// (before the first one, or from an unknown name, the last);
		// the players are the server's, so this runs on the server side only
		if (world instanceof ServerWorld) {
			// A copy is taken, so removing the executing player below leaves the server's own list
			// untouched.
			List<ServerPlayerEntity> players = new ArrayList<>(((ServerWorld) world).func_73046_m().func_184103_al().func_181057_v());
			players.remove(entity);
			// With no other player online, the stored name stays as it was.
			if (!players.isEmpty()) {
				int index = -1;
				for (int i = 0; i < players.size(); i++) {
					// Display names are compared with the stored name. If two players share a
					// name, the later index wins.
					if (players.get(i).func_145748_c_().getString().equals((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).sending_player_name))
						index = i;
				}
				{
					// With players A, B, C: stored B gives A, stored A gives C, and an unknown
					// name (index -1) also gives C.
					String _setval = players.get(index <= 0 ? players.size() - 1 : index - 1).func_145748_c_().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sending_player_name = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
