/*
 * Runs a per-player gift timer once per player tick. The nested subscriber builds a dependency map
 * at the end of every player tick and passes it to executeProcedure. That method compares the
 * player's stored tick counter with the game rule value. Below the rule the counter grows by one,
 * at the rule the gift flag is set, and above it the counter drops back to 0; each write syncs the
 * player variables.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.world.KartopuGiftsTickGameRule;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class KartopugiftproduceProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns without logging; only a missing key warns.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure Kartopugiftproduce!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Kartopugiftproduce!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Counts ticks up to the game rule value; once reached, the gift becomes takeable
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).kartopugiftticking == world.func_72912_H()
				.func_82574_x().func_223592_c(KartopuGiftsTickGameRule.gamerule)) {
			{
				// The counter is not changed here, so while it equals the rule this branch runs
				// again each tick and re-sends true; this procedure never sets the flag back to
				// false.
				boolean _setval = (boolean) true;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.gifttakeable = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).kartopugiftticking < world
				.func_72912_H().func_82574_x().func_223592_c(KartopuGiftsTickGameRule.gamerule)) {
			{
				// Example with a rule of 100: a counter at 99 becomes 100 this tick, and the flag
				// is set on the next tick.
				double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).kartopugiftticking + 1);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.kartopugiftticking = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).kartopugiftticking > world.func_72912_H()
				.func_82574_x().func_223592_c(KartopuGiftsTickGameRule.gamerule)) {
			{
				// Reached when the counter is above the rule, for example a counter at 80 with a
				// rule of 50; counting then restarts from 0 and climbs again.
				double _setval = (double) 0;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.kartopugiftticking = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}

	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Only the END phase runs, so the procedure fires once per player tick instead of
			// twice.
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
}
