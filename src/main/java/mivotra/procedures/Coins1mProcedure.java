/*
 * Lowers coinguimoneyamount by 1 when it is above 0, then syncs the new value on the same entity.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class Coins1mProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns silently, and only a key that is missing entirely logs the
		// warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Coins1m!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Example: 1 becomes 0, while 0 is left unchanged, so a whole-number amount cannot go
		// below zero here.
		if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount) > 0) {
			{
				double _setval = ((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
								.coinguimoneyamount)
						- 1;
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
