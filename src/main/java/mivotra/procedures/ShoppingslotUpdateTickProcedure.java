/*
 * Runs a per-player countdown and, when it reaches the value of a game rule, draws three new
 * discount picks and rewrites the player's shop price fields. The nested GlobalTrigger handler
 * fires on player ticks, packs the player and its world into a dependency map, and hands the map
 * to executeProcedure. executeProcedure checks the map and then works only through the player's
 * PLAYER_VARIABLES_CAPABILITY. Reads fall back to a fresh PlayerVariables when the capability is
 * absent, while every write goes through ifPresent and is followed by syncPlayerVariables. Each
 * price is either its base or floor(base - base * percentage / 100), with the base taken from a
 * constant or, for two fields, from the world's map variables.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.world.DiscountrefreshtickGameRule;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds no state of its own. The counter, the three discount picks and every price live in the
 * player capability, so each player has an independent refresh cycle and discount set.
 */
public class ShoppingslotUpdateTickProcedure {
	/**
	 * The annotation lets Forge register the static onPlayerTick method on its event bus. That
	 * registration is how executeProcedure gets called every tick with no other wiring.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * Forge calls this for both phases of each player tick, so the test below decides which
		 * single pass does any work.
		 */
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Only the END phase proceeds, and only when the player world's field_72995_K flag is
			// false. This makes the counter advance once per player tick rather than once per
			// phase.
			if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K) {
				// The player is passed on as a plain Entity, because executeProcedure needs
				// nothing beyond capability access and the world.
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// The map is the procedure's only input. executeProcedure looks entries up by
				// these exact string keys, so a renamed key is treated as missing.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", i);
				dependencies.put("y", j);
				dependencies.put("z", k);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				// Runs the whole countdown step, or the full refresh, synchronously inside this
				// tick event. Nothing is deferred to a later tick.
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Expects an IWorld under the key world and an Entity under the key entity. Every result is
	 * written into that entity's capability fields, and nothing is returned to the caller.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning and aborts. A key that is present but mapped to null aborts
		// silently, because containsKey is true in that case.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure ShoppingslotUpdateTick!");
			// Returning before any capability access means a bad map leaves the player's counter,
			// picks and prices untouched.
			return;
		}
		// Same rule for entity, but checked only after world passed. A map missing both keys
		// therefore logs only the world warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure ShoppingslotUpdateTick!");
			return;
		}
		// Both casts throw ClassCastException if a caller stores a value of another type under
		// these keys, and nothing here catches it.
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Once the refresh tick is reached, reroll the discounted slots and recompute all shop prices
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).discounttick == world.func_72912_H().func_82574_x().func_223592_c(DiscountrefreshtickGameRule.gamerule)) {
			{
				// First pick: discountslot chooses which field of the first price group is
				// discounted, drawn with bounds 0 and 9. The int result is stored as a double, so
				// the later == comparisons against whole numbers are exact.
				double _setval = (double) MathHelper.func_76136_a(new Random(), 0, 9);
				// Because of ifPresent, the write is skipped entirely when the player has no
				// capability. syncPlayerVariables is called once per field written, so one refresh
				// makes dozens of sync calls.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.discountslot = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// discountamount is the percentage used by the first group's formula, drawn with
				// bounds 5 and 45. For example, 20 turns a base of 350 into 350 - 70 = 280.
				double _setval = (double) MathHelper.func_76136_a(new Random(), 5, 45);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.discountamount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Second pick, drawn with bounds 0 and 11, selects among the blocks that write
				// shopguiprice13 to shopguiprice24.
				double _setval = (double) MathHelper.func_76136_a(new Random(), 0, 11);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.discountslot1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Percentage for the second group, paired with discountslot1. It is drawn
				// separately from discountamount, so two groups can get different rates in the
				// same refresh.
				double _setval = (double) MathHelper.func_76136_a(new Random(), 5, 45);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.discountamount1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Third pick, drawn with bounds 0 and 3, is compared by the blocks that write
				// shopguiprice25 to shopguiprice36.
				double _setval = (double) MathHelper.func_76136_a(new Random(), 0, 3);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.discountslot2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Percentage for the third group, read only by the discountslot2 blocks below.
				double _setval = (double) MathHelper.func_76136_a(new Random(), 5, 45);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.discountamount2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The price blocks run after all six draws, so each comparison sees this refresh's
			// picks rather than the previous ones. Each block writes one field: the discounted
			// price when the slot equals the block's index, otherwise the plain base, which clears
			// a discount left from the last refresh.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 0) {
				{
					// Computes floor(55 - 55 * discountamount / 100). With discountamount 33 that
					// is 55 - 18.15 = 36.85, floored to 36, so the stored price stays a whole
					// number.
					double _setval = (double) Math
							.floor((55 - 55 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				// This inner test is the exact negation of the outer one, so the else path always
				// writes the base.
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 0) {
					{
						// 55 is the undiscounted base for shopguiprice1 and must match the
						// constant in the formula above. Change both together, or the discounted
						// price could end up higher than the plain price.
						double _setval = (double) 55;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 1) {
				{
					// Slot 1 discounts shopguiprice2 from a base of 350. With discountamount 45,
					// 350 - 157.5 = 192.5, floored to 192.
					double _setval = (double) Math
							.floor((350 - 350 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 1) {
					{
						// Base 350 is restored whenever slot 1 was not picked this refresh.
						double _setval = (double) 350;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 2) {
				{
					// Slot 2 discounts shopguiprice3, also from 350. With discountamount 10, 350 -
					// 35 = 315.
					double _setval = (double) Math
							.floor((350 - 350 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 2) {
					{
						// shopguiprice2 and shopguiprice3 share a base but are separate fields.
						// Since both compare against the single discountslot value, at most one of
						// them is discounted per refresh.
						double _setval = (double) 350;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice3 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 3) {
				{
					// Slot 3 discounts shopguiprice4 from 140. With discountamount 25, 140 - 35 =
					// 105.
					double _setval = (double) Math
							.floor((140 - 140 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 3) {
					{
						// Base 140 is restored when slot 3 was not picked.
						double _setval = (double) 140;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice4 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 4) {
				{
					// Slot 4 discounts shopguiprice5 from 300. With discountamount 15, 300 - 45 =
					// 255.
					double _setval = (double) Math
							.floor((300 - 300 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 4) {
					{
						// Base 300 when slot 4 was not picked.
						double _setval = (double) 300;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice5 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 5) {
				{
					// Slot 5 discounts shopguiprice6 from 10, where flooring cuts proportionally
					// more. With discountamount 5, 10 - 0.5 = 9.5, floored to 9.
					double _setval = (double) Math
							.floor((10 - 10 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 5) {
					{
						// Base 10 when slot 5 was not picked.
						double _setval = (double) 10;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice6 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 6) {
				{
					// Slot 6 discounts shopguiprice7 from 400. With discountamount 30, 400 - 120 =
					// 280.
					double _setval = (double) Math
							.floor((400 - 400 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 6) {
					{
						// Base 400 when slot 6 was not picked.
						double _setval = (double) 400;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice7 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 7) {
				{
					// Slot 7 discounts shopguiprice8 from 100. Because the percentage is a whole
					// number, the result is simply 100 minus it; 37, for example, gives 63.
					double _setval = (double) Math
							.floor((100 - 100 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice8 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 7) {
					{
						// Base 100 when slot 7 was not picked.
						double _setval = (double) 100;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice8 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 10) {
				{
					// Slot 10 targets shopguiprice11 with a base of 0. This formula yields 0
					// whatever the percentage, and the fallback below writes 0 too.
					double _setval = (double) Math
							.floor((0 - 0 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice11 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 9) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice11 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 11) {
				{
					// Slot 11 targets shopguiprice12, also with base 0, so either path stores 0.
					double _setval = (double) Math
							.floor((0 - 0 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice12 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 9) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice12 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// The second group starts here: discountslot1 and discountamount1 pick and size one
			// discount among shopguiprice13 to shopguiprice24. Slot 0 uses base 390, so
			// discountamount1 20 gives 390 - 78 = 312.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 0) {
				{
					double _setval = (double) Math
							.floor((390 - 390 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice13 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 0) {
					{
						// Base 390 when slot 0 of the second group was not picked.
						double _setval = (double) 390;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice13 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 1) {
				{
					// Slot 1 discounts shopguiprice14 from 300. With discountamount1 45, 300 - 135
					// = 165.
					double _setval = (double) Math
							.floor((300 - 300 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice14 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 1) {
					{
						double _setval = (double) 300;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice14 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 2) {
				{
					// Slot 2 discounts shopguiprice15 from 350. With 12 percent, 350 - 42 = 308.
					double _setval = (double) Math
							.floor((350 - 350 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice15 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 2) {
					{
						double _setval = (double) 350;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice15 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 3) {
				{
					// Slot 3 discounts shopguiprice16 from 300, the same base as shopguiprice14
					// but a separate field with its own fallback.
					double _setval = (double) Math
							.floor((300 - 300 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice16 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 3) {
					{
						double _setval = (double) 300;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice16 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 4) {
				{
					// Slot 4 discounts shopguiprice17 from 400. With 8 percent, 400 - 32 = 368.
					double _setval = (double) Math
							.floor((400 - 400 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice17 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 4) {
					{
						double _setval = (double) 400;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice17 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 5) {
				{
					// Slot 5 discounts shopguiprice18 from 380. With 7 percent, 380 - 26.6 =
					// 353.4, floored to 353.
					double _setval = (double) Math
							.floor((380 - 380 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice18 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 5) {
					{
						double _setval = (double) 380;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice18 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 6) {
				{
					// Slot 6 discounts shopguiprice19, with base 400 like slot 4.
					double _setval = (double) Math
							.floor((400 - 400 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice19 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 6) {
					{
						double _setval = (double) 400;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice19 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 7) {
				{
					// Slot 7 discounts shopguiprice20 from 70. With 15 percent, 70 - 10.5 = 59.5,
					// floored to 59.
					double _setval = (double) Math
							.floor((70 - 70 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice20 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 7) {
					{
						double _setval = (double) 70;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice20 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 8) {
				{
					// Slot 8 discounts shopguiprice21 from 385. With 40 percent, 385 - 154 = 231.
					double _setval = (double) Math
							.floor((385 - 385 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice21 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 8) {
					{
						double _setval = (double) 385;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice21 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 9) {
				{
					// Slot 9 discounts shopguiprice22 from 190. With 33 percent, 190 - 62.7 =
					// 127.3, floored to 127.
					double _setval = (double) Math
							.floor((190 - 190 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice22 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 9) {
					{
						double _setval = (double) 190;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice22 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 10) {
				{
					// Slot 10 discounts shopguiprice23 from 320. With 25 percent, 320 - 80 = 240.
					double _setval = (double) Math
							.floor((320 - 320 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice23 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 10) {
					{
						double _setval = (double) 320;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice23 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 == 11) {
				{
					// Slot 11 discounts shopguiprice24 from 345. With 5 percent, 345 - 17.25 =
					// 327.75, floored to 327.
					double _setval = (double) Math
							.floor((345 - 345 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount1 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice24 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot1 != 11) {
					{
						// Base 345 when slot 11 was not picked. This is the last field the second
						// group writes.
						double _setval = (double) 345;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice24 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Third group: discountslot2 and discountamount2 control shopguiprice25 to
			// shopguiprice36. Slot 0 uses base 210, so 30 percent gives 210 - 63 = 147.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 0) {
				{
					double _setval = (double) Math
							.floor((210 - 210 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice25 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 0) {
					{
						double _setval = (double) 210;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice25 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 1) {
				{
					// Slots 1 to 3 of this group all use base 10. With 45 percent, 10 - 4.5 = 5.5,
					// floored to 5.
					double _setval = (double) Math
							.floor((10 - 10 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice26 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 1) {
					{
						double _setval = (double) 10;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice26 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 2) {
				{
					double _setval = (double) Math
							.floor((10 - 10 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice27 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 2) {
					{
						double _setval = (double) 10;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice27 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 3) {
				{
					double _setval = (double) Math
							.floor((10 - 10 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice28 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 3) {
					{
						double _setval = (double) 10;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice28 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 4) {
				{
					// From slot 4 on, this group's base is 0, so shopguiprice29 to shopguiprice36
					// are 0 on both the discount path and the fallback.
					double _setval = (double) Math
							.floor((0 - 0 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice29 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 4) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice29 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 5) {
				{
					double _setval = (double) Math
							.floor((0 - 0 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice30 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 5) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice30 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 6) {
				{
					double _setval = (double) Math
							.floor((0 - 0 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice31 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 6) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice31 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 7) {
				{
					double _setval = (double) Math
							.floor((0 - 0 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice32 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 7) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice32 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 8) {
				{
					double _setval = (double) Math
							.floor((0 - 0 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice33 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 8) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice33 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 9) {
				{
					double _setval = (double) Math
							.floor((0 - 0 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice34 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 9) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice34 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 10) {
				{
					double _setval = (double) Math
							.floor((0 - 0 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice35 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 10) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice35 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 == 11) {
				{
					double _setval = (double) Math
							.floor((0 - 0 * (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).discountamount2 / 100));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice36 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot2 != 11) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice36 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// These two blocks take their base from the world's MapVariables rather than a
			// constant, so the price reflects whatever altinfiyat holds at refresh time. This
			// procedure writes it only on a refresh. Slot 9 discounts shopguiprice10; with
			// altinfiyat 200 and discountamount 30, 200 - 60 = 140.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 9) {
				{
					double _setval = (double) Math.floor((
							(MivotraModVariables.MapVariables.get(world).altinfiyat)
									- ((MivotraModVariables.MapVariables.get(world).altinfiyat)
											* (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice10 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 9) {
					{
						// The fallback copies altinfiyat as it is, with no floor, whereas the
						// discounted path floors.
						double _setval = (double) (MivotraModVariables.MapVariables.get(world).altinfiyat);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice10 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Slot 8 discounts shopguiprice9 from potion_money in the same way. With potion_money
			// 50 and discountamount 25, 50 - 12.5 = 37.5, floored to 37.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discountslot == 8) {
				{
					double _setval = (double) Math.floor((
							(MivotraModVariables.MapVariables.get(world).potion_money)
									- ((MivotraModVariables.MapVariables.get(world).potion_money)
											* (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MivotraModVariables.PlayerVariables())).discountamount / 100)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopguiprice9 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discountslot != 8) {
					{
						// The fallback copies potion_money from the world's map variables,
						// unfloored.
						double _setval = (double) (MivotraModVariables.MapVariables.get(world).potion_money);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shopguiprice9 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			{
				// Resetting the counter last restarts the cycle. On the next call 0 is below any
				// positive threshold, so counting resumes; with a threshold of 0, 0 equals it
				// again and a refresh fires on every call.
				double _setval = (double) 0;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.discounttick = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// Counting branch. With a threshold of 3, the counter goes 0, 1, 2, 3 over three calls
			// and the fourth call refreshes, so a refresh happens once every threshold + 1 calls.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).discounttick < world.func_72912_H()
							.func_82574_x().func_223592_c(DiscountrefreshtickGameRule.gamerule)) {
				{
					// The new value is derived from the counter read just before the write, so it
					// moves by exactly one per call. Without the capability, the read gives a
					// fresh PlayerVariables while ifPresent skips the write, so the counter never
					// moves.
					double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).discounttick + 1);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.discounttick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				// Reached only when the counter exceeds the threshold, for example after the game
				// rule is lowered from 100 to 20 while the counter is at 50. The counter drops to
				// 0 without a refresh and counts up again; with a negative threshold, 0 is already
				// greater, so the counter resets every call and no refresh happens.
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).discounttick > world.func_72912_H()
								.func_82574_x().func_223592_c(DiscountrefreshtickGameRule.gamerule)) {
					{
						double _setval = (double) 0;
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.discounttick = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		}
	}
}
