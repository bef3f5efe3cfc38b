/*
 * Checks, for one player, whether the nudilclothchancebox field picked by jobguikutupage holds the
 * value 8. GlobalTrigger runs on each player tick and collects the player, its coordinates, world
 * and event into a map. It passes that map to executeProcedure, which reads only the entity. The
 * result is true only when one of the flags avci, cifci, madenci, mimar or oduncu is set,
 * jobguikutupage is 1 to 7, and the matching box equals 8. All other inputs yield false. State is
 * read from the player's PLAYER_VARIABLES_CAPABILITY on every check.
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

public class Nudilcloth8Procedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Each tick delivers this event for START and END, so checking only END gives one run
			// per tick, after the player's update.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// executeProcedure uses only the "entity" key, so the other five entries are not
				// read there.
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
		// An absent "entity" key logs a warning, whereas a present key holding null returns false
		// without one.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Nudilcloth8!");
			return false;
		}
		// The value under "entity" must be an Entity, or this cast throws ClassCastException.
		Entity entity = (Entity) dependencies.get("entity");
		double clothlevel = 0;
		// Without the capability, orElse returns a new PlayerVariables each time, so the checks
		// see its initial field values. The first true flag ends the || chain, and with none set
		// the method falls to return false.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).avci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).cifci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).madenci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).mimar == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).oduncu == true) {
			// A selected box must equal 8 for the method to return true.
			clothlevel = 8;
			// nudilclothchancebox n is the box read for page n. For example, page 1 with
			// nudilclothchancebox1 equal to 8 returns true, and with 7 it returns false.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 1) {
				// Numeric widening lets the box compare directly against the double 8.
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
				// Page 7 closes the chain, so a page above 7 gets no comparison.
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox7 == (clothlevel)) {
					return true;
				} else {
					return false;
				}
			}
		}
		// Reached when every flag is unset, or when jobguikutupage lies outside 1 to 7, such as a
		// negative page.
		return false;
	}
}
