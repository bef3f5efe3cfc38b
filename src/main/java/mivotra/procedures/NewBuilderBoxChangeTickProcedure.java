/*
 * Hooked to player ticks, this code counts ticks per player and periodically rerolls seven trade
 * boxes stored in that player's PlayerVariables capability, but only while the player's mimar flag
 * is true. The nested tick listener packs the player and its world into a dependency map and hands
 * it to executeProcedure, which does all the work. When missiontick equals the limit read through
 * BoxrefreshtickGameRule.gamerule, each box gets a random item from a tag, an amount from 1 to 64,
 * a name string taken from that item, and a sell value of amount times a multiplier chosen by the
 * item's rarity, and seven nudilclothchancebox fields each get a number from 0 to 19. All state
 * lives in the capability, every write is followed by syncPlayerVariables, and later steps read
 * earlier writes back from the capability, so the order of steps within a box matters.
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
 * Holds no state of its own; every value it reads or writes lives in the player's capability or in
 * the world's rules, and the entry points are the nested tick listener and the public
 * executeProcedure.
 */
public class NewBuilderBoxChangeTickProcedure {
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * The parameter type alone selects PlayerTickEvent out of everything posted on the bus;
		 * the handler itself decides which phase and side to act on.
		 */
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// PlayerTickEvent is posted for both START and END phases. Filtering on END runs the
			// procedure once per tick per player, on the server side only; the client gets the
			// result through the sync.
			if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K) {
				// The player is stored under the entity key as a plain Entity because
				// executeProcedure casts that value to Entity, and the world is taken from the
				// player itself so the procedure works on the world the player is in.
				Entity entity = event.player;
				World world = entity.field_70170_p;
				// The three values read here go into the map under the keys x, y and z, boxed as
				// Double.
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();

				// The map is the only channel into executeProcedure. Its keys are plain strings,
				// so a misspelt key does not fail to compile; it shows up only at run time, as the
				// warning logged in executeProcedure, and the procedure then does nothing.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", i);
				dependencies.put("y", j);
				dependencies.put("z", k);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				// Called directly from the handler, so the whole procedure, including every
				// capability write and sync, finishes inside this one tick event.
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Reads its inputs from the map rather than from parameters, so any caller that can fill the
	 * world and entity keys can run it; those are the two keys read here. It returns without
	 * effect when either is missing or null.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but maps to null returns silently; only an absent key logs a
		// warning. Both cases skip the rest of the procedure.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure NewBuilderBoxChangeTick!");
			return;
		}
		// Checked after world, so when both keys are missing only the world warning is logged
		// before returning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewBuilderBoxChangeTick!");
			return;
		}
		// Neither value's type is checked before these casts, so a map holding some other type
		// under world or entity throws ClassCastException here.
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// clothamount only sets the upper bound of the nudilclothchancebox draws further down; it
		// is set to 19 before the first of them, so its starting 0 never reaches a draw.
		double clothamount = 0;
		// Nothing below runs unless mimar is true, so for other players the counter stays frozen
		// and the boxes keep their last values. When the capability is absent, orElse yields a
		// fresh PlayerVariables and mimar is read from that default object, while every ifPresent
		// write below does nothing.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).mimar == true) {
			// The reroll fires only on exact equality with the limit. In this procedure
			// missiontick is only ever set to 0 or raised by 1, so it stays a whole-number double
			// and the == test on doubles is exact. With a limit of 3 the counter runs 1, 2, 3 over
			// three calls and the fourth call rerolls.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick == (double) (world
							.func_72912_H().func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule))) {
				{
					// Resetting first means the increment check further down already sees 0 in
					// this same call and raises it to 1, so the next reroll comes exactly limit
					// calls later. With a limit of 0 the counter stays at 0 and every call
					// rerolls.
					double _setval = 0;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.missiontick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Each box's item comes from a throwaway anonymous object whose getRandomItem
					// picks one entry of a tag. The stack built from a bare Item holds a single
					// item; the box amount is kept separately in box1s, not in the stack.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation _tagLoc) {
							// The tag is looked up by its ResourceLocation among item tags each
							// time a box is rolled, so the same location is looked up again for
							// every box that uses it.
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
							// A tag with no entries yields Items.field_190931_a instead of a pick,
							// so the box still gets a stack. Otherwise a new Random is created for
							// this pick, so draws are independent of each other and not tied to
							// any world seed.
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The amount is a whole number from 1 to 64, both bounds included, so a box
					// never holds zero. It is stored as a double, like the other numeric
					// capability fields.
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The name string is read back from box1i in the capability, not from the
					// local stack, so this step must stay after box1i is written. When the
					// capability is absent the read comes from a default PlayerVariables instead
					// of the stack just drawn.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The four rarity checks are separate ifs, not an else-if chain; each one re-reads
				// box1i, and since a stack has one rarity at most one branch writes box1sell. A
				// rarity outside these four leaves box1sell at whatever value it held before this
				// reroll.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.COMMON) {
					{
						// The sell value is the amount times a multiplier drawn fresh on each
						// reroll. For COMMON the multiplier runs from 1 to 5, so an amount of 10
						// sells for between 10 and 50, and a full 64 for at most 320. It reads
						// box1s back from the capability, so the amount step must come first.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.UNCOMMON) {
					{
						// For UNCOMMON the multiplier runs from 3 to 8: an amount of 10 sells for
						// 30 to 80, and 64 items for at most 512.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (double) MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.RARE) {
					{
						// For RARE the multiplier runs from 12 to 17: an amount of 10 sells for
						// 120 to 170. Per item a rare box pays at least 12, while common and
						// uncommon boxes pay at most 8.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (double) MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.EPIC) {
					{
						// For EPIC the multiplier runs from 25 to 38: a full stack of 64 sells for
						// 1600 to 2432, the highest value any box can reach here.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (double) MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 2 repeats box 1 step for step with its own fields and the same
					// forge:builder_trade_box tag. Every pick is independent, so two boxes can
					// land on the same item.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation _tagLoc) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Drawn before box2sell reads it back below, the same order rule as for box 1.
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Like box1, this reads box2i back from the capability, so it must follow the
					// item write above.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Same price table as box 1: COMMON 1 to 5, UNCOMMON 3 to 8, RARE 12 to 17, EPIC
				// 25 to 38 per item.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (double) MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (double) MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (double) MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 3 is the last box drawn only from forge:builder_trade_box; boxes 4 to 7
					// start from other tags and turn to this one only through their fallback
					// checks.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation _tagLoc) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Each box's amount is its own draw, so box 3 can hold 64 while box 2 holds 1.
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (double) MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (double) MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (double) MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 4 first takes an item from forge:planks, with the same empty-tag
					// fallback as every other pick.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation _tagLoc) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:planks")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// This test makes a second, independent pick from forge:planks instead of
				// examining box4i. When that fresh pick compares equal to
				// Blocks.field_150350_a.func_199767_j(), box4i is replaced by an item from
				// forge:builder_trade_box; otherwise the planks item stored above stays.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation _tagLoc) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:planks"))) == Blocks.field_150350_a.func_199767_j()) {
					{
						// The replacement is written before box4s, box4 and box4sell, so the name
						// and sell value below always follow whichever item ends up in box4i.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation _tagLoc) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: _tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// The amount is drawn only after the item is settled, from the same 1 to 64
					// range as the other boxes.
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Reads box4i back after any replacement above, so the name matches the final
					// item, not the first planks pick.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The rarity here is that of the final box4i, so a replacement item from
				// forge:builder_trade_box is priced by its own rarity.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (double) MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (double) MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (double) MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Boxes 5, 6 and 7 all start from forge:decorative_blocks; apart from that
					// source tag they follow box 4's steps exactly, fallback included.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation _tagLoc) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:decorative_blocks")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Same second-pick fallback as box 4, here against forge:decorative_blocks; the
				// test looks at a fresh pick, not at box5i.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation _tagLoc) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:decorative_blocks"))) == Blocks.field_150350_a
						.func_199767_j()) {
					{
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation _tagLoc) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: _tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Drawn after box5i is final, so the amount, the name and the sell value all
					// belong to the same reroll.
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// box5sell is computed from box5s read back from the capability, so an amount of 7
				// with a RARE item gives 84 to 119.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (double) MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (double) MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (double) MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 6 draws from forge:decorative_blocks independently of box 5, so both can
					// hold the same item with different amounts and prices.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation _tagLoc) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:decorative_blocks")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Same fallback test again, with its own fresh pick; its result does not depend on
				// what box 5's test found.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation _tagLoc) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:decorative_blocks"))) == Blocks.field_150350_a
						.func_199767_j()) {
					{
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation _tagLoc) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: _tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// A separate draw from box5s, so two boxes with the same item can still differ
					// in amount and sell value.
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (double) MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (double) MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (double) MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 7 is the last box and follows box 6's steps with its own box7 fields.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation _tagLoc) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:decorative_blocks")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// As for boxes 4 to 6, only a fresh pick decides whether box7i is replaced from
				// forge:builder_trade_box.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation _tagLoc) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:decorative_blocks"))) == Blocks.field_150350_a
						.func_199767_j()) {
					{
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation _tagLoc) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_tagLoc);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: _tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Last price step of the reroll; once it ends, all seven boxes hold an item, an
				// amount, a name and, for the four rarities checked, a sell value.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.COMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (double) MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (double) MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.EPIC) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (double) MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// 19 becomes the inclusive upper bound through the int cast below, so each of the
				// seven fields gets a whole number from 0 to 19, twenty possible values.
				clothamount = 19.0;
				{
					// Each field gets its own draw with a fresh Random; unlike the box amounts the
					// lower bound here is 0, so 0 is a possible result.
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The seven draws are independent, so the same number can land in several of
					// these fields in one reroll.
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// This is the last write of the reroll; from here the counter steps below run
					// in this call as on any other tick.
					double _setval = (double) MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Runs after the reroll block on every call while mimar holds, raising the counter by
			// one while it is below the limit. It is read afresh here, so a reset made above in
			// this same call is already visible and the counter restarts at 1 at once.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick < (double) (world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule))) {
				{
					// The new value is read from the capability, raised by one and written back in
					// one call. With missiontick at 4 and a limit of 10 this stores 5; at 10 the
					// equality block rerolls and this step then sees 0.
					double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).missiontick + 1;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.missiontick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Covers a limit lowered below the current count, or a negative limit, where counting
			// up can never reach equality. With missiontick at 50 and the limit changed to 20,
			// this call stores 0 without a reroll, and the next reroll comes once the counter
			// reaches 20 again. With a negative limit the counter is set to 0 on every call and no
			// reroll ever fires.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick > (double) (world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule))) {
				{
					// No reroll happens on this path; only the counter is set back to 0, and the
					// boxes keep their last values until it next reaches the limit.
					double _setval = 0;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.missiontick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
