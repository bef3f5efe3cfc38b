/*
 * Reports gifttakeable from the player's capability variables as a boolean, reading them and never
 * changing them.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * True when the periodic gift is ready to be claimed (gifttakeable).
 */
public class IffgifttakeableProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// No entity gives false, and without the capability the fresh PlayerVariables fallback
		// decides the value.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Iffgifttakeable!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).gifttakeable);
	}
}
