/*
 * Checks, each time a player finishes a tick, whether that player's capability data matches cloth
 * level 4, and makes the same test callable as a boolean procedure. The tick handler gathers the
 * player, world, coordinates and event into a map and passes it to executeProcedure, which reads
 * only the entity. A match needs at least one of five flags set. The selected nudilclothchancebox
 * field must equal 4, and that box is numbered by the exact value of jobguikutupage, 1.0 through
 * 7.0.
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

public class Nudilcloth4Procedure {
	/**
	 * The annotation lets Forge discover this nested class and subscribe its static handler
	 * automatically.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Player ticks are posted twice, once for START and once for END. Checking for END
			// keeps the work to a single run per tick.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The map carries its values by string key. Each value must be cast back to its
				// type by the receiver, as executeProcedure does for "entity".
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
	 * The result is true only on a match at level 4. Every other path, including a null or missing
	 * entity, yields false.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// An absent key logs a warning before returning false. A key present with a null value
			// returns false quietly.
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER
						.warn("Failed to load dependency entity for procedure Nudilcloth4!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double clothlevel = 0;
		// When the capability is missing, orElse substitutes a new default PlayerVariables object,
		// and its fields are read instead. Any single true flag is enough to continue.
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
			// Each chance box is compared to this value with exact double equality, so 4.0 matches
			// but 3.5 or 5.0 does not.
			clothlevel = 4;
			// The page value chooses the box. For example, page 4.0 with nudilclothchancebox4 =
			// 4.0 returns true, and page 4.0 with nudilclothchancebox4 = 1.0 returns false without
			// examining other boxes.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 1.0) {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox1 == clothlevel) {
					return true;
				} else {
					return false;
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 2.0) {
					if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).nudilclothchancebox2 == clothlevel) {
						return true;
					} else {
						return false;
					}
				} else {
					if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 3.0) {
						if ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables()))
										.nudilclothchancebox3 == clothlevel) {
							return true;
						} else {
							return false;
						}
					} else {
						if ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables()))
										.jobguikutupage == 4.0) {
							if ((entity
									.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
											null)
									.orElse(new MivotraModVariables.PlayerVariables()))
											.nudilclothchancebox4 == clothlevel) {
								return true;
							} else {
								return false;
							}
						} else {
							if ((entity
									.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
											null)
									.orElse(new MivotraModVariables.PlayerVariables()))
											.jobguikutupage == 5.0) {
								if ((entity
										.getCapability(
												MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
												null)
										.orElse(new MivotraModVariables.PlayerVariables()))
												.nudilclothchancebox5 == clothlevel) {
									return true;
								} else {
									return false;
								}
							} else {
								if ((entity
										.getCapability(
												MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
												null)
										.orElse(new MivotraModVariables.PlayerVariables()))
												.jobguikutupage == 6.0) {
									if ((entity
											.getCapability(
													MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new MivotraModVariables.PlayerVariables()))
													.nudilclothchancebox6 == clothlevel) {
										return true;
									} else {
										return false;
									}
								} else {
									if ((entity
											.getCapability(
													MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
													null)
											.orElse(new MivotraModVariables.PlayerVariables()))
													.jobguikutupage == 7.0) {
										if ((entity
												.getCapability(
														MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new MivotraModVariables.PlayerVariables()))
														.nudilclothchancebox7 == clothlevel) {
											return true;
										} else {
											return false;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Returned when no flag is set, or when the page value matches none of 1.0 to 7.0, such as
		// 0.0 or 7.5.
		return false;
	}
}
