/*
 * Tests, on each player tick, whether the player's chance box for the current page equals 18. A
 * Forge handler packs the ticking player, its world, its position and the event into a
 * string-keyed map for executeProcedure, which reads only the entity. Player data comes from the
 * player variables capability, and a fresh PlayerVariables is used when the entity lacks it. A
 * true result needs one of five job flags set, a page value from 1 to 7, and the matching box
 * equal to 18.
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

public class Nudilcloth18Procedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * Forge fires this at both START and END of each player tick, so the phase check limits
		 * the work to one run per tick.
		 */
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// executeProcedure looks up only "entity" in this map, so the other five entries
				// go unread by it.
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
		// A null value and an absent key both return false, but only an absent key logs a warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Nudilcloth18!");
			return false;
		}
		// Any non-null value stored under "entity" must be an Entity, or this cast throws.
		Entity entity = (Entity) dependencies.get("entity");

		double clothlevel = 0;
// Each operand does its own capability lookup, and || stops at the first true flag; if all five
// flags are false, the method skips straight to return false.
if(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
		new MivotraModVariables.PlayerVariables())).avci)  || ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
					new MivotraModVariables.PlayerVariables())).cifci) || ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
                                               null).orElse(new MivotraModVariables.PlayerVariables())).madenci) 
			||  ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
						new MivotraModVariables.PlayerVariables())).mimar)
			 || ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(
						new MivotraModVariables.PlayerVariables())).oduncu)){
clothlevel = 18;
// Pages 1 to 7 are tested in order, and other values such as 0 or 8 match no branch. For example,
// with mimar set, page 3 and box 3 holding 18, the result is true.
if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).jobguikutupage == 1))
  
{

// The box is compared numerically with clothlevel, so only a value of exactly 18 gives true.
return (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).nudilclothchancebox1==clothlevel));

}
else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).jobguikutupage == 2))
{
return (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).nudilclothchancebox2==clothlevel));


}	
else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).jobguikutupage == 3))
{
return (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).nudilclothchancebox3==clothlevel));


}	else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).jobguikutupage == 4))
{
return (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).nudilclothchancebox4==clothlevel));


}	else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).jobguikutupage == 5))
{
return (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).nudilclothchancebox5==clothlevel));


}	
else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).jobguikutupage == 6))
{
return (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).nudilclothchancebox6==clothlevel));


}	else if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).jobguikutupage == 7))
{
return (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null) .orElse(
					new MivotraModVariables.PlayerVariables())).nudilclothchancebox7==clothlevel));


}	


}

// Reached when no job flag is set, or when the page lies outside 1 to 7.
return false;


	}
	
}
