/*
 * Checks, for one player, whether the nudilclothchancebox field picked by jobguikutupage holds the
 * value 7. A nested listener fires on every player tick and builds a dependency map of the player,
 * its position, world and event. It hands that map to executeProcedure, which uses only the
 * entity. The method answers true only if one of avci, cifci, madenci, mimar or oduncu is set, the
 * page is 1 to 7, and that page's box equals 7. Otherwise it answers false. Every value comes from
 * the player's PLAYER_VARIABLES_CAPABILITY.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Nudilcloth7Procedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// The tick event arrives in both phases on each tick, and keeping only END makes the
			// check run once per tick, after the player updates.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// Only "entity" is read by executeProcedure, so the coordinates, world and event
				// in the map go unused there.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// With the key absent a warning is logged before returning false, but a key mapped to null
		// returns false with no log.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Nudilcloth7!");
			return false;
		}
		// A non-Entity stored under "entity" would make this cast throw ClassCastException.
		Entity entity = (Entity) dependencies.get("entity");
		double clothlevel = 0;
		// When the capability is absent, each orElse supplies a new PlayerVariables, so the flags
		// read its initial values. Evaluation stops at the first true flag, and with all five
		// unset control jumps to the final return false.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).avci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).cifci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).madenci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).mimar == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).oduncu == true) {
			// Level 7 is the target value that the selected chance box is compared with.
			clothlevel = 7;
			// The page number picks the box, so page n reads nudilclothchancebox n. For example,
			// page 5 with nudilclothchancebox5 equal to 7 gives true, and with 6 it gives false.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 1) {
				// The box value is widened and compared numerically with the double 7.
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox1 == (clothlevel)) {
					return true;
				} else {
					return false;
				}
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 2) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox2 == (clothlevel)) {
					return true;
				} else {
					return false;
				}
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 3) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox3 == (clothlevel)) {
					return true;
				} else {
					return false;
				}
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 4) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox4 == (clothlevel)) {
					return true;
				} else {
					return false;
				}
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 5) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox5 == (clothlevel)) {
					return true;
				} else {
					return false;
				}
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 6) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox6 == (clothlevel)) {
					return true;
				} else {
					return false;
				}
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 7) {
				// Page 7 is the final branch, so a higher page receives no comparison.
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox7 == (clothlevel)) {
					return true;
				} else {
					return false;
				}
			}
		}
		// Reached when none of the five flags is set, or when jobguikutupage is outside 1 to 7,
		// such as 0 or 8.
		return false;
	}
}
