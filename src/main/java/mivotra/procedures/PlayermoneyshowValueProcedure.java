package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.text.DecimalFormat;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * The player's Money as a whole number followed by the money unit, for example "120 $".
 */
public class PlayermoneyshowValueProcedure {
	public static String executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure PlayermoneyshowValue!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		// "##" prints a whole number with no grouping and half-even rounding.
		return (new DecimalFormat("##").format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Money) + ""
				+ new TranslationTextComponent("moneyunite").getString());
	}
}
