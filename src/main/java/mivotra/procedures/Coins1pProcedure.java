/*
 * Raises coinguimoneyamount by 1 only while the result stays within the entity's Money value, then
 * syncs it. Money is read but not changed.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class Coins1pProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns silently, and only a key that is missing entirely logs the
		// warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Coins1p!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Example: an amount of 7 with Money 8 gives 8, and with Money 7 the step is skipped.
		if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount) + 1) <= ((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Money)) {
			{
				// The new value is computed into a local first because the lambda can only capture
				// an effectively final variable.
				double _setval = ((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
								.coinguimoneyamount)
						+ 1;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coinguimoneyamount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
