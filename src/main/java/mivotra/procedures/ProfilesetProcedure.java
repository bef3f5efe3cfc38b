/*
 * Keeps each player's profile background inside the set of known names. At the end of every player
 * tick, a handler builds a dependency map and passes it to executeProcedure. On a ServerWorld,
 * that method checks the stored Profilebackground against thirteen names. Any other value is reset
 * to "defult" and synced. This guards the value that the cycling and description procedures both
 * depend on.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ProfilesetProcedure {
	/**
	 * This annotation registers the nested class's static SubscribeEvent methods on the Forge
	 * event bus, so the check runs without being called explicitly.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Player tick events fire in both a START and an END phase. Filtering on END makes the
			// check run once per tick instead of twice.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				// The world is taken from the player and passed along, so on a server tick
				// executeProcedure sees a ServerWorld and on a client tick it returns early.
				World world = entity.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// The keys use the same names that executeProcedure looks up, so "world" and
				// "entity" must be spelled exactly as they are here.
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
	 * This method is called once per player per tick, so everything in it runs at tick frequency.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A map built by the tick handler always carries both keys, so these guards only matter
		// for other callers.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure Profileset!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Profileset!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Client-side ticks stop here, and only the server resets the value.
		if (world instanceof ServerWorld) {
			IWorld _worldorig = world;
			// As in the cycling procedure, the lookup result is only null-checked before the
			// capability work, and the original world is put back afterward.
			world = ((ServerWorld) world).func_73046_m().func_71218_a(World.field_234918_g_);
			if (world != null) {
				// This condition is true only when the stored value equals none of the thirteen
				// names. The comparison is case-sensitive, so for example "creeper" is kept while
				// "Creeper" is reset. A name added to the cycle but not to this list would be
				// reset every tick, right after each click.
				if (((!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("Blocky"))) && (!((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).Profilebackground
						.equals("oldbook"))) && (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("astronomy")))
						&& (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("defult")))
						&& (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("BlueCall")))
						&& (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("enderman")))
						&& (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("creeper")))
						&& (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("lastapplestanding")))
						&& (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("MoneyMoneyMoreMoney")))
						&& (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("magmatic")))
						&& (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("turkeys republic day")))
						&& (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("footlover")))
						&& (!((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("diamondway"))))) {
					{
						// Resetting to "defult" puts the value back at the start of the cycle. It
						// also maps to the trans1 description.
						String _setval = "defult";
						// The value is written and synced only when the capability exists. A fully
						// matching value causes no write at all, so no sync is sent on ticks where
						// nothing changes.
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// The caller's world is restored before returning.
			world = _worldorig;
		}
	}
}
