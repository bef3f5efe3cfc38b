/*
 * Picks a random tip for the player and stores its translated text. A number from
 * MathHelper.func_76136_a with bounds 1 and 14 is saved to tipselect. It is then read back to
 * build a translation key, and the translated text is saved to Tipinfotext, which the procedures
 * splitting at 33 characters read.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TranslationTextComponent;

public class TipinfoselectProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Tipinfoselect!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			// Held in a local so the lambda can capture it; if the player lacks the capability,
			// nothing is stored or synced.
			double _setval = MathHelper.func_76136_a(new Random(), 1, 14);
			entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.tipselect = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Reads tipselect back through the capability, so it sees the value just stored. "##"
		// drops the fraction, so 7.0 becomes key "tip7". Without the capability, the default
		// PlayerVariables value is used.
		String result = new TranslationTextComponent("tip" + (new DecimalFormat("##")
				.format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).tipselect))).getString();
		// The text is computed before this lambda, which only assigns it and syncs a second time.
		entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Tipinfotext = result;
			capability.syncPlayerVariables(entity);
		});
	}
}
