/*
 * Steps the player's job GUI page counter back by one through the player variables capability. The
 * one method reads the page, lowers it only while it is above 1, writes the result back and calls
 * syncPlayerVariables.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class JobkutupagegeriProcedure {
	/**
	 * Moves the job GUI page back by one, stopping at 1. If the entity has no capability, nothing is
	 * written.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Jobkutupagegeri!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage > 1) {
			{
				// The page is read again here rather than reused from the check. Page 3 becomes 2,
				// and a fractional page such as 1.5 passes the check and becomes 0.5.
				double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage - 1);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jobguikutupage = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
