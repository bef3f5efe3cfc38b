/*
 * Returns at most the first 33 characters of the player's stored Tipinfotext, the piece shown
 * ahead of the tail that Tipinfonewmainpagevalue2Procedure returns from index 33 on. The text is
 * read from the player's capability, falling back to a default PlayerVariables when the capability
 * is absent.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class Tipu130nfoNewmainpageValueProcedure {
	public static String executeProcedure(Map<String, Object> dependencies) {
		// An absent key is logged and a null value is not; both return an empty string.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Tip\u0130nfoNewmainpageValue!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Length 50 gives indices 0 to 32. A text of exactly 33 characters goes to the next branch
		// and comes back whole.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Tipinfotext
				.length() > 33) {
			return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Tipinfotext.substring(0, 33));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Tipinfotext
				.length() <= 33) {
			// substring from 0 to the full length yields the whole text, so short tips, empty ones
			// included, are returned unchanged.
			return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Tipinfotext.substring(0,
					(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Tipinfotext.length()));
		} else {
			return ("Err");
		}
	}
}
