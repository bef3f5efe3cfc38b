/*
 * Returns the votedplayer text from the entity's capability variables, or the empty string when
 * the entity dependency is null or absent. Without the capability, a default PlayerVariables
 * supplies the value.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * The name of the player this player voted for (votedplayer).
 */
public class VotedplayerProcedure {
	public static String executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Votedplayer!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).votedplayer);
	}
}
