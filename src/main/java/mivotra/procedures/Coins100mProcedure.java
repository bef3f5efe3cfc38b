/*
 * Lowers the entity's coinguimoneyamount capability value by 100 when it is above 99, then syncs
 * it. The Coins procedures step this same value by 1, 10 or 100.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class Coins100mProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns silently, and only a key that is missing entirely logs the
		// warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Coins100m!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Example: 150 becomes 50, while 99 is left unchanged, so a whole-number amount cannot go
		// below zero here.
		if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount) > 99) {
			{
				double _setval = ((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
								.coinguimoneyamount)
						- 100;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coinguimoneyamount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
