package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * True while the periodic gift is not ready yet (not gifttakeable); the voting screen then shows the
 * sleeping icons.
 */
public class IffgiftuntakeableProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Iffgiftuntakeable!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		return (!(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).gifttakeable);
	}
}
