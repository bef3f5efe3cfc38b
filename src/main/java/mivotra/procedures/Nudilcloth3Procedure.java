/*
 * Decides, at the end of every player tick, whether the player's per-player capability data
 * matches cloth level 3, and also exposes that check as a standalone boolean procedure. The nested
 * tick handler packs the player and its surroundings into a dependency map and hands it to
 * executeProcedure. executeProcedure reads only the entity. It first requires at least one of five
 * boolean flags to be set. It then uses the numeric jobguikutupage value, from 1.0 to 7.0, to pick
 * one of seven nudilclothchancebox fields and compares that field with 3.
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

public class Nudilcloth3Procedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// PlayerTickEvent fires in both a START and an END phase. Filtering on END makes the
			// procedure run once per player per tick instead of twice.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// A fresh map is built on every tick. The world and the three position values are
				// stored under the keys "world", "x", "y" and "z" next to the entity and the
				// event.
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
	 * Returns true only when the page-selected chance box equals the cloth level. It returns false
	 * on a missing entity, when none of the flags is set, or when the page value is outside 1.0 to
	 * 7.0.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// The warning is logged only when the key is absent. A key that is present but mapped
			// to null returns false without logging.
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER
						.warn("Failed to load dependency entity for procedure Nudilcloth3!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double clothlevel = 0;
		// Each lookup falls back to a newly built PlayerVariables when the entity lacks the
		// capability, so such entities are judged on that object's initial field values. The ||
		// chain stops at the first flag found true.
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
			// Both comparisons below are exact double equality. A box holding 3.0 matches, while
			// 2.999 or 4.0 does not.
			clothlevel = 3;
			// Only an exact page value selects a box. For example, page 2.0 with
			// nudilclothchancebox2 = 3.0 returns true at the second branch, and page 2.0 with
			// nudilclothchancebox2 = 4.0 returns false there.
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
		// Reached when all five flags are false, or when the page value is not an exact whole
		// number from 1.0 to 7.0, for example 0.0, 8.0 or 2.5.
		return false;
	}
}
