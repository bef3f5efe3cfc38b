/*
 * Tests, at the end of each player tick and on direct calls, whether the player's capability data
 * matches cloth level 5. The tick handler bundles the player with its world, coordinates and the
 * event into a dependency map, and executeProcedure takes only the entity from it. Passing
 * requires one of five boolean flags to be true. The nudilclothchancebox field picked by the exact
 * jobguikutupage value, 1.0 to 7.0, must then equal 5.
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

public class Nudilcloth5Procedure {
	/**
	 * Registered on the Forge event bus through this annotation, which scans the nested class for
	 * static subscriber methods.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Restricting the handler to the END phase avoids running the check a second time in
			// the START phase of the same tick.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// A new HashMap is allocated per player per tick. The entity goes in under
				// "entity", the key executeProcedure looks up.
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
	 * Gives true only when the selected box equals 5. Missing data, unset flags or an unrecognised
	 * page all give false.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// A warning appears only if "entity" was never put into the map. An explicit null
			// value leads to a silent false.
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER
						.warn("Failed to load dependency entity for procedure Nudilcloth5!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double clothlevel = 0;
		// A newly constructed PlayerVariables stands in whenever the entity has no such
		// capability, and its fields decide the result. The first true flag ends the ||
		// evaluation.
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
			// Exact double comparison against this value follows, so a box holding 5.0 matches
			// while 4.99 does not.
			clothlevel = 5;
			// Selection runs top to bottom on exact page values. For example, page 7.0 falls
			// through six checks and then compares nudilclothchancebox7, giving true if it is 5.0
			// and false if it is 6.0.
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
		// Also the result when the flags are all false or the page is any value other than 1.0 to
		// 7.0, for example 0.0 or 9.0.
		return false;
	}
}
