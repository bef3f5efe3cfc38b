/*
 * Formats the votes variable from the player's capability for display. It returns an empty string
 * when the entity dependency is missing or null.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.text.DecimalFormat;
import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * The player's vote count (votes) as a whole number.
 */
public class MyvotesProcedure {
	public static String executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Myvotes!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The "##" pattern rounds half to even, so 4.5 shows as 4 and 5.5 as 6.
		return (new DecimalFormat("##").format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).votes));
	}
}
