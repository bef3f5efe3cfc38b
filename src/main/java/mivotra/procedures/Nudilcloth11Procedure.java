/*
 * On every player tick, tests whether the player has any of the flags avci, cifci, madenci, mimar
 * or oduncu. It also tests whether the chance box chosen by jobguikutupage equals exactly 11. The
 * nested subscriber gathers the ticking player into a dependency map and passes it to
 * executeProcedure. That method reads the player's variables capability without changing it and
 * returns true or false.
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

public class Nudilcloth11Procedure {
	/**
	 * Forge finds this class through the annotation and calls its static handler on each player
	 * tick.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Restricting to the END phase keeps the check from running a second time in the START
			// phase of the same tick.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// The map mirrors the entries the other procedures expect, though only the entity
				// is consulted here.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", i);
				dependencies.put("y", j);
				dependencies.put("z", k);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				Nudilcloth11Procedure.executeProcedure(dependencies);
			}
		}
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A key that is absent logs a warning, but a key mapped to null returns false quietly.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Nudilcloth11!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double clothlevel = 0;
		// The capability is looked up again on every access, and a fresh default PlayerVariables
		// stands in when it is missing. In that case the default field values decide the result.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).avci
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).cifci
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).madenci
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).mimar
				|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).oduncu) {
			// 11 is the one value matched by this class. The check below compares against it only
			// after a flag has been found.
			clothlevel = 11;
			// The page number selects the box, with page n reading nudilclothchancebox n for n
			// from 1 to 7. For example, page 7 with nudilclothchancebox7 equal to 11 returns true,
			// but 11.0001 returns false, because equality is exact.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 1) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox1 == clothlevel)
					return true;
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 2) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox2 == clothlevel)
					return true;
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 3) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox3 == clothlevel)
					return true;
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 4) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox4 == clothlevel)
					return true;
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 5) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox5 == clothlevel)
					return true;
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 6) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox6 == clothlevel)
					return true;
				return false;
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 7) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox7 == clothlevel)
					return true;
				return false;
			}
		}
		// This is returned when none of the flags is set, or when jobguikutupage is not one of 1
		// to 7, for example 0 or 8.
		return false;
	}
}
