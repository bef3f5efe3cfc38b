/*
 * Builds a price label from the player's variables, picking the price field by shop page and
 * appending the translated money unit. A nested listener calls executeProcedure after every player
 * tick with a dependency map holding the player and related values, and it discards the result.
 * Pages 0, 1 and 2 map to shopguiprice6, shopguiprice18 and shopguiprice30 respectively, each
 * twelve apart.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Shoppricevalue6Procedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Player ticks fire in a START and an END phase; filtering on END avoids running twice
			// per tick.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				// The entity is the only entry executeProcedure needs, and it fetches it by this
				// exact key.
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	public static String executeProcedure(Map<String, Object> dependencies) {
		// A null value under "entity" returns an empty string silently; only an absent key writes
		// the warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shoppricevalue6!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each branch re-reads the capability, and orElse builds a new default PlayerVariables
		// whenever it is missing. The exact double equality means a page like 1.5 falls through to
		// the final branch.
		if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 0.0)) {
			// "##" drops fraction digits with half-even rounding, so 6.5 becomes "6" and 7.5
			// becomes "8"; no thousands separator is added.
			return (new DecimalFormat("##")
					.format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguiprice6) + ""
					+ new TranslationTextComponent("moneyunite").getString());
		} else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1.0)) {
			return (new DecimalFormat("##")
					.format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguiprice18) + ""
					+ new TranslationTextComponent("moneyunite").getString());
		} else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 2.0)) {
			return (new DecimalFormat("##")
					.format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).shopguiprice30) + ""
					+ new TranslationTextComponent("moneyunite").getString());
		} else {
			// Reached for any page other than 0, 1 or 2, giving "Err" plus the money unit.
			return ("Err" + new TranslationTextComponent("moneyunite").getString());
		}
	}
}
