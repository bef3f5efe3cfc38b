/*
 * Checks, for one player, whether the nudilclothchancebox field picked by jobguikutupage holds the
 * value 6. The nested GlobalTrigger reacts to every player tick. It packs the player, its
 * position, world and event into a dependency map and passes that map to executeProcedure, which
 * reads only the entity. That method returns true only when at least one of avci, cifci, madenci,
 * mimar or oduncu is set, jobguikutupage is 1 to 7, and the matching box equals 6. Every other
 * case returns false. All state is read from the player's PLAYER_VARIABLES_CAPABILITY.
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

public class Nudilcloth6Procedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// A player tick event fires once per phase on each tick, so filtering on END runs the
			// check once per tick, after the player's own update.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The map carries x, y, z, world and event, but executeProcedure looks up only the
				// "entity" key.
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
		// A missing "entity" key logs a warning before returning false, while a key mapped to null
		// returns false silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Nudilcloth6!");
			return false;
		}
		// A value under "entity" that is not an Entity would throw ClassCastException here.
		Entity entity = (Entity) dependencies.get("entity");
		double clothlevel = 0;
		// Each getCapability call falls back to a fresh PlayerVariables when the entity lacks the
		// capability, so reads then see that object's initial values. The || chain stops at the
		// first true flag, and if none of the five is set the method returns false.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).avci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).cifci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).madenci == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).mimar == true
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).oduncu == true) {
			// This fixed level is the value that the selected chance box must equal.
			clothlevel = 6;
			// Page n reads nudilclothchancebox n. For example, page 3 with nudilclothchancebox3
			// equal to 6 returns true, and with 5 it returns false.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 1) {
				// The == compares against the double clothlevel after numeric widening, so a
				// stored 6 matches exactly.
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
				// Page 7 is the highest page handled, so page 8 or more gets no branch.
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox7 == (clothlevel)) {
					return true;
				} else {
					return false;
				}
			}
		}
		// Reached when no flag is set, or when jobguikutupage is outside 1 to 7, for example 0.
		return false;
	}
}
