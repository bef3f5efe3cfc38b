/*
 * Builds the amount text for the coin transfer screen from coinguimoneyamount in the player
 * variables. A missing or null entity yields an empty string.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.text.DecimalFormat;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * The amount entered on the coin transfer screen (coinguimoneyamount) as a whole number followed by the
 * money unit.
 */
public class MoneysendsendingValueProcedure {
	public static String executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure MoneysendsendingValue!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The "##" pattern rounds half to even, so 12.5 shows as 12 and 13.5 as 14. The translated
		// money unit follows directly, with no space.
		return (new DecimalFormat("##").format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount) + ""
				+ new TranslationTextComponent("moneyunite").getString());
	}
}
