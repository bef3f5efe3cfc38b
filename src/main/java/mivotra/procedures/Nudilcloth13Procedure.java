/*
 * Checks whether a player has one of five role flags set and, if so, whether the slot field for
 * the current jobguikutupage holds exactly 13. Forge calls the nested tick handler for each player
 * at the end of every tick. The handler packs the player, its world, its coordinates and the event
 * into a string-keyed map and passes that map to executeProcedure. Only the "entity" entry is read
 * there. Each capability read falls back to a new default PlayerVariables when the entity lacks
 * the capability.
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

public class Nudilcloth13Procedure {
	/**
	 * The annotation registers this class on the Forge event bus, so no explicit registration call
	 * is needed.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// PlayerTickEvent fires in both the START and END phases; filtering on END runs the
			// check once per tick.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The keys must match the strings executeProcedure looks up; if the "entity" key
				// is missing, it logs a warning and returns false.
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

	/**
	 * Returns true only when a role flag is set, jobguikutupage is 1 to 7, and that page's slot
	 * equals 13; every other path returns false.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null and an absent key both return false, but only the absent key logs a
		// warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Nudilcloth13!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double clothlevel = 0;
		// The OR short-circuits, so later flags are not read once one is true; if all five are
		// false, control drops to the final return false.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).avci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).cifci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).madenci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).mimar == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).oduncu == true) {
			clothlevel = 13;
			// The page picks which of the seven slot fields is compared; a page of 0 or 8 matches
			// no branch.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 1) {
				// The comparison is exact: on page 1, a slot value of 13 returns true, while 12 or
				// any other value returns false.
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox1 == clothlevel) {
					return true;
				}
				// A matched page returns here, so a 13 in the page 2 slot does not count while
				// jobguikutupage is 1.
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 2) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox2 == clothlevel) {
					return true;
				}
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 3) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox3 == clothlevel) {
					return true;
				}
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 4) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox4 == clothlevel) {
					return true;
				}
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 5) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox5 == clothlevel) {
					return true;
				}
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 6) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox6 == clothlevel) {
					return true;
				}
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 7) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox7 == clothlevel) {
					return true;
				}
				return false;
			}
		}
		// This is reached when no role flag is set or the page is outside 1 to 7.
		return false;
	}
}
