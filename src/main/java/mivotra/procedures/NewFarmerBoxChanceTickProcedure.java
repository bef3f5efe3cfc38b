/*
 * Runs a per-player countdown and, when it runs out, rerolls seven trade boxes stored in the
 * player's MivotraModVariables capability. GlobalTrigger fires on each player tick, packs the
 * player and world into a dependency map and hands it to executeProcedure, which does nothing
 * unless the capability's cifci flag is true. The counter missiontick climbs by one per call until
 * it equals the BoxrefreshtickGameRule value. On that call it is zeroed, and each box N gets a
 * random item from an item tag (boxNi), a random amount (boxNs), that item's name (boxN) and a
 * sell value of amount times a rarity-dependent multiplier (boxNsell); seven nudilclothchancebox
 * rolls follow. Every field write goes through ifPresent and then syncPlayerVariables, and later
 * steps read earlier writes back from the capability, so the order of the blocks matters.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.world.BoxrefreshtickGameRule;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds no state of its own; all persistent values live in the player's capability, and the nested
 * GlobalTrigger is what drives executeProcedure each tick.
 */
public class NewFarmerBoxChanceTickProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * Receives every player tick event; only the END phase passes the check below, so the
		 * procedure runs at most once per player per tick.
		 */
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Acts only when the player's world reports field_72995_K as false; events from a
			// world with that flag set change nothing.
			if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// executeProcedure looks up "world" and "entity" by these exact key names, so
				// renaming a key here without changing the lookup makes the procedure warn and
				// return early.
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
	 * Runs one step of the countdown for the entity in the map. All state lives in the entity's
	 * capability, so calling it twice in one tick advances missiontick twice.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns silently, while a key that is absent altogether logs a
		// warning first; either way the procedure stops before touching the capability.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure NewFarmerBoxChanceTick!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewFarmerBoxChanceTick!");
			return;
		}
		// These casts throw ClassCastException if the map holds other types under these keys;
		// onPlayerTick supplies a World and the player entity.
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Upper bound for the cloth-chance rolls; it stays 0 until it is set to 19 just before
		// those rolls.
		double clothamount = 0;

		// Gate for the whole procedure: if cifci is false nothing changes, not even the counter.
		// When the entity lacks the capability, orElse supplies a fresh PlayerVariables to read
		// from and every ifPresent write below is skipped, so that entity never stores any change.
		if (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()).cifci == true) {
			// once the tick counter reaches the refresh game rule, all seven boxes are rerolled
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables()).missiontick) == (world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule))) {
				{
					// Zeroing the counter first means the increment check further down sees 0 in
					// this same call and raises it to 1 when the rule is above 0. With rule 3 the
					// counter runs 1, 2, 3, reroll, 1, 2, 3, reroll, so a reroll happens every
					// third call.
					double _setval = (double) 0;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.missiontick = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Box 1 item: a random member of the forge:farmer_trade_box item tag, wrapped
					// in a new ItemStack.
					ItemStack _setval = new ItemStack(new Object() {
						// Looks the tag up in the current item tag collection on each call; an
						// empty tag returns Items.field_190931_a, otherwise one element is picked
						// with a new Random instance.
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:farmer_trade_box")));
					// ifPresent writes only when the capability exists, and syncPlayerVariables
					// follows every single field write, so one reroll sends many syncs rather than
					// one at the end.
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box1i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Amount for box 1, drawn from 1 to 64 with MathHelper.func_76136_a; it is
					// stored as a separate double, and this code does not apply it to the size of
					// the box1i stack.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box1s = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Reads box1i back from the capability, so this block must stay after the item
					// write above; placed earlier, box1 would hold the name of the previous roll's
					// item. The text comes from func_200301_q().getString() on the stack.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_200301_q()
									.getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box1 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Sell value is box1s times a multiplier chosen by the stored item's rarity;
				// COMMON draws it from 1 to 5, so 10 items with a multiplier of 4 give 40. It
				// reads box1s back, so it has to follow the amount block.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				// UNCOMMON draws the multiplier from 3 to 8; e.g. 20 items times 5 give 100. The
				// four rarity checks are separate ifs, but the stack has one rarity, so at most
				// one of them writes box1sell.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				// RARE draws the multiplier from 12 to 17; e.g. 3 items times 12 give 36.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				// EPIC draws the multiplier from 25 to 38; e.g. 2 items times 30 give 60.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 2 draws from the same forge:farmer_trade_box tag with its own Random, so
					// it can land on the same item as box 1.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:farmer_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box2i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Box 2's amount, name and sell value follow the same steps and the same
					// ordering as box 1's.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box2s = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Must follow the box2i write for the same reason as box 1's name step.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_200301_q()
									.getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box2 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Same rarity table as box 1, applied to box2s; e.g. a COMMON item with 64 units
				// and multiplier 5 sells for 320.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				// EPIC at the top of both ranges gives 64 times 38, which is 2432, the largest
				// sell value any box can get here.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 3 starts from the forge:crops tag instead of the trade box tag, and may
					// be replaced by the check below.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:crops")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// an empty tag yields air; fall back to a farmer trade box item
				if (new Object() {
					// The condition makes its own fresh tag lookup instead of inspecting box3i, so
					// it is a second, independent draw from forge:crops whose result is compared
					// with Blocks.field_150350_a.func_199767_j().
					public Item getRandomItem(ResourceLocation itemTag) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:crops")) == Blocks.field_150350_a.func_199767_j()) {
					// When the check passes, box3i is overwritten with a trade box item before the
					// amount, name and sell steps, so those steps see the replacement rather than
					// the crop draw.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:farmer_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// The amount is drawn independently of the item; only the sell step below
					// combines the two.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3s = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Read after both the crop draw and the possible fallback, so box3 names
					// whichever item box3i ended up holding.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_200301_q()
									.getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Rarity pricing as for boxes 1 and 2, using box3s and the final box3i.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 4 draws from forge:seeds, followed by the same fallback pattern as box
					// 3.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:seeds")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Independent seeds lookup used only as the fallback test; box4i is replaced only
				// when this draw matches Blocks.field_150350_a.func_199767_j().
				if (new Object() {
					public Item getRandomItem(ResourceLocation itemTag) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:seeds")) == Blocks.field_150350_a.func_199767_j()) {
					// The replacement comes from forge:farmer_trade_box, as with box 3.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:farmer_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Set after any fallback, although the value itself does not depend on which
					// item was chosen.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4s = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Reads the final box4i, so it reflects the fallback when one happened.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_200301_q()
									.getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Same four rarity multipliers as the earlier boxes, applied to box4s.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 5 repeats the box 3 pattern: a forge:crops draw first, a trade box item
					// on fallback.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:crops")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Fresh crops lookup for the fallback test, independent of the item stored in
				// box5i just above.
				if (new Object() {
					public Item getRandomItem(ResourceLocation itemTag) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:crops")) == Blocks.field_150350_a.func_199767_j()) {
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:farmer_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Amount for box 5, 1 to 64, stored before the sell step reads it back.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5s = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Name taken from the final box5i after any fallback.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_200301_q()
									.getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Rarity pricing for box 5; e.g. a COMMON item with 8 units and multiplier 2 gives
				// 16.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 6 repeats the box 4 pattern with forge:seeds.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:seeds")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Fresh seeds lookup for the fallback test, not a check of box6i itself.
				if (new Object() {
					public Item getRandomItem(ResourceLocation itemTag) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:seeds")) == Blocks.field_150350_a.func_199767_j()) {
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:farmer_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Amount for box 6, read back by the sell step below.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6s = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Name from the final box6i.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_200301_q()
									.getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Rarity pricing for box 6, same multiplier ranges as every other box.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 7, the last box, repeats the crops-with-fallback pattern of boxes 3 and
					// 5.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:crops")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Fresh crops lookup used only to decide whether box7i is replaced.
				if (new Object() {
					public Item getRandomItem(ResourceLocation itemTag) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:crops")) == Blocks.field_150350_a.func_199767_j()) {
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation itemTag) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(itemTag);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:farmer_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7i = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Amount for box 7, 1 to 64.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7s = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Name from the final box7i after any fallback.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_200301_q()
									.getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				// Rarity pricing for box 7; the last sell write of the reroll.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				// EPIC for box 7; e.g. 10 units times 25 give 250.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability
											.syncPlayerVariables(entity);
								});
					}
				}
				// Fixed upper bound for the seven cloth-chance rolls below, cast to int for
				// MathHelper.func_76136_a.
				clothamount = 19;
				{
					// Each nudilclothchanceboxN gets its own draw from 0 to 19 with a new Random,
					// so the seven values are independent of each other and of the box items.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox1 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox2 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox3 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox4 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox5 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox6 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}

				{
					// Last write of the reroll; the counter checks that follow run whether or not
					// a reroll happened in this call.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox7 = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}
			}
			// Advances the counter by one per call while it is below the rule value. This runs
			// after the reroll block in the same call, so on a reroll tick the freshly zeroed
			// counter becomes 1 here when the rule is positive. With rule 0 the counter stays at
			// 0, matches on every call, and a reroll happens every tick.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick < (world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule))) {
				{
					// Reads the current value from the capability and adds 1; without the
					// capability it reads a fresh PlayerVariables and the write is skipped.
					double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).missiontick + 1;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.missiontick = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}
			}
			// Brings the counter back to 0 when it is above the rule value, e.g. after the rule is
			// lowered from 100 to 20 while the counter reads 50; counting then restarts and the
			// next reroll comes when it reaches 20. With a negative rule the counter is zeroed
			// here on every call, never equals the rule, and no reroll happens.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick > (world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule))) {
				{
					double _setval = (double) 0;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.missiontick = _setval;
								capability
										.syncPlayerVariables(entity);
							});
				}
			}
		}
	}
}
