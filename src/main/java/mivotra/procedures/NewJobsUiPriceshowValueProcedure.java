/*
 * Builds the price label for the currently selected job page. executeProcedure reads the player's
 * page number and picks the matching sell value from box1sell through box7sell. It formats that
 * value as a whole number and appends the translated currency text from the moneyunite key. A
 * subscriber also calls it at the end of every player tick, using the same dependency map layout
 * as the other tick procedures.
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

public class NewJobsUiPriceshowValueProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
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
	 * Returns an empty string when the entity entry is null, a formatted price for pages 1 to 7,
	 * and Err for any other page value.
	 */
	public static String executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// Only an absent key is logged; a key present with null returns silently.
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewJobsUiPriceshowValue!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each branch rereads the capability; when it is absent, a default PlayerVariables
		// supplies both the page and the price.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 1) {
			// The ## pattern prints no decimals and no grouping and rounds half-even, so 12.5
			// gives 12, 13.5 gives 14 and 1250.0 gives 1250. The empty string only forces string
			// joining.
			return ((new DecimalFormat("##")).format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box1sell) + ""
					+ (new TranslationTextComponent("moneyunite").getString()));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 2) {
			return ((new DecimalFormat("##")).format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box2sell) + ""
					+ (new TranslationTextComponent("moneyunite").getString()));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 3) {
			return ((new DecimalFormat("##")).format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box3sell) + ""
					+ (new TranslationTextComponent("moneyunite").getString()));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 4) {
			return ((new DecimalFormat("##")).format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box4sell) + ""
					+ (new TranslationTextComponent("moneyunite").getString()));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 5) {
			return ((new DecimalFormat("##")).format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box5sell) + ""
					+ (new TranslationTextComponent("moneyunite").getString()));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 6) {
			return ((new DecimalFormat("##")).format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box6sell) + ""
					+ (new TranslationTextComponent("moneyunite").getString()));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 7) {
			// Page 7 is the highest value JobkutupageileriProcedure advances to, so this is the
			// last case that procedure can lead to.
			return ((new DecimalFormat("##")).format((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box7sell) + ""
					+ (new TranslationTextComponent("moneyunite").getString()));
		}
		// Reached for page 0, negative pages, pages above 7 or fractional values such as 2.5,
		// since each branch tests exact equality.
		return "Err";
	}
}
