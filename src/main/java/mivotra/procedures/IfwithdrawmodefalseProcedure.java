package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * True while the coin transfer screen is in send mode, that is while Coinguiwithdrawmode is false.
 */
public class IfwithdrawmodefalseProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Ifwithdrawmodefalse!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		return (!(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Coinguiwithdrawmode);
	}
}
