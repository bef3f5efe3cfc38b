/*
 * Moves a player's job GUI page one step forward, capped at 7, and syncs the new value through the
 * capability.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class JobkutupageileriProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// Only an absent key is logged; a key present with a null value returns quietly.
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Jobkutupageileri!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Example: page 6 becomes 7, and page 7 is left alone. Without the capability, defaults
		// are read and ifPresent writes nothing.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage < 7) {
			{
				double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage + 1);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jobguikutupage = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
