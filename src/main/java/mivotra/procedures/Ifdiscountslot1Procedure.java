/*
 * Computes one shop cell condition purely from the player's capability variables. The dependency
 * map yields the entity, the capability yields the page number and three discount fields, and the
 * boolean result leaves all of them unchanged.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * True when cell 1 of the shop is the discounted one on the page shown: discountslot on page 0,
 * discountslot1 on page 1 and discountslot2 on page 2. Any other page gives false.
 */
public class Ifdiscountslot1Procedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// Missing or null entity leads to false; the log line is written only when the key is
		// absent from the map.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Ifdiscountslot1!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Only the field tied to the current page counts: page 1 with discountslot1 at 1 is true,
		// but page 1 with discountslot at 1 and discountslot1 at 5 is false.
		if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 0.0)) {
			return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).discountslot == 1);
		} else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1.0)) {
			return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 1);
		} else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 2.0)) {
			return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 1);
		}
		return (false);
	}
}
