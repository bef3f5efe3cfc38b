/*
 * Lowers coinguimoneyamount by 10 when it is above 9, then syncs the new value on the same entity.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class Coins10mProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns silently, and only a key that is missing entirely logs the
		// warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Coins10m!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Example: 25 becomes 15, while 9 is left unchanged, so a whole-number amount cannot go
		// below zero here.
		if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount) > 9) {
			{
				double _setval = ((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
								.coinguimoneyamount)
						- 10;
				// The sync runs inside the same lambda, so it is called only when the capability
				// is present and the write actually happened.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coinguimoneyamount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
