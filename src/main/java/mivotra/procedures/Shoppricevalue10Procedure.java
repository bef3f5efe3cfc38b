/*
 * Builds the price label for a shop entry, chosen by shopguipage. The label is that page's price
 * (shopguiprice10, 22 or 34) formatted as a whole number, followed by the translated "moneyunite"
 * text. A nested event subscriber also calls it at the end of each player tick, passing a map of
 * position, world, entity and event and discarding the returned string.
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

public class Shoppricevalue10Procedure {

	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Only the END phase is handled, so the procedure runs once per player tick rather
			// than once per phase.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", i);
				dependencies.put("y", j);
				dependencies.put("z", k);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Returns an empty string when the entity value is null. The warning is logged only if the key
	 * is missing entirely.
	 */
	public static String executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shoppricevalue10!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 0.0) {
			// DecimalFormat("##") prints no fraction digits and rounds half-even by default: 12.5
			// becomes "12" and 13.5 becomes "14". The pattern sets no grouping, so 1500.0 prints
			// as "1500".
			return (new DecimalFormat("##")
							.format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice10)
					+ "" + new TranslationTextComponent("moneyunite").getString());
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1.0) {
			return (new DecimalFormat("##")
							.format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice22)
					+ "" + new TranslationTextComponent("moneyunite").getString());
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 2.0) {
			return (new DecimalFormat("##")
							.format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice34)
					+ "" + new TranslationTextComponent("moneyunite").getString());
		}
		// Any page other than 0, 1 or 2 yields "Err" followed by the unit text.
		return ("Err" + new TranslationTextComponent("moneyunite").getString());
	}
}
