/*
 * Moves the shop screen back one page by lowering shopguipage in the player's capability and
 * syncing it. The page never drops below 0, so starting from 2 it goes 1, 0, then stays at 0.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class ShopguipagegeriProcedure {
	/**
	 * Moves the shop GUI page back by one, stopping at 0.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns silently; only an absent key is logged.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shopguipagegeri!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// A page of 0 or below is left untouched. A fractional page such as 0.5 still passes and
		// becomes -0.5.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage > 0) {
			{
				double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage - 1);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.shopguipage = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
