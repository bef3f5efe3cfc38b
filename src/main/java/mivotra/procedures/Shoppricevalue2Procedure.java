/*
 * Builds the price label for shop slot 2 from the player's capability. It picks a price field by
 * the stored page, formats it with DecimalFormat("##") and appends the translated moneyunite text.
 * A page not equal to 0, 1 or 2 yields Err plus the unit.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.text.DecimalFormat;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Price slot 2 text for the shop screen. Each page adds 12 to the field index, so pages 0, 1 and 2
 * read prices 2, 14 and 26.
 */
public class Shoppricevalue2Procedure {
	public static String executeProcedure(Map<String, Object> dependencies) {
		// When entity is null the label is empty; the log line is written only for a missing key.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shoppricevalue2!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each test compares the page exactly, so a page of 2.5 reaches the Err branch.
		if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 0.0)) {
			// The price is rounded half-even to a whole number with no grouping: 14.5 shows as 14
			// and 15.5 as 16.
			return (new DecimalFormat("##")
					.format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguiprice2) + ""
					+ new TranslationTextComponent("moneyunite").getString());
		} else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1.0)) {
			return (new DecimalFormat("##")
					.format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguiprice14) + ""
					+ new TranslationTextComponent("moneyunite").getString());
		} else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 2.0)) {
			return (new DecimalFormat("##")
					.format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguiprice26) + ""
					+ new TranslationTextComponent("moneyunite").getString());
		} else {
			// Taken for any page value other than exactly 0, 1 or 2.
			return ("Err" + new TranslationTextComponent("moneyunite").getString());
		}
	}
}
