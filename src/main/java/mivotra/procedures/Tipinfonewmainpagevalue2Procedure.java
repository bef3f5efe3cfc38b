/*
 * Returns the tail of the player's stored Tipinfotext from its 34th character on, the counterpart
 * to the procedure that returns the first 33 characters, so a long tip is split into two pieces.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class Tipinfonewmainpagevalue2Procedure {
	public static String executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Tipinfonewmainpagevalue2!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		// For a 40-character text this returns indices 33 to 39, seven characters. Ending at
		// length() keeps the substring within bounds.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Tipinfotext
				.length() > 33) {
			return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Tipinfotext.substring(33,
					(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Tipinfotext.length()));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Tipinfotext
				.length() <= 33) {
			// Text of 33 characters or fewer fits wholly in the first piece, so this piece is a
			// single space.
			return (" ");
		} else {
			return ("Err");
		}
	}
}
