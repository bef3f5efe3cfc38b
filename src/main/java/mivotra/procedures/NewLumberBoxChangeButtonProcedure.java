/*
 * Rerolls a player's lumberjack trade offers when the world-wide meslekreset flag is set. It first
 * switches the player's profession flags so that only oduncu stays true and clears missiontick. It
 * then fills seven trade slots: slot N gets a stack boxNi drawn from an item tag, an amount boxNs,
 * the stack's text in boxN, and a price boxNsell equal to the amount times a factor whose bounds
 * depend on the stack's rarity. Slots one to four draw from forge:lumberjack_trade_box, while
 * slots five, six and seven draw from forge:logs, forge:leaves and forge:saplings, each with a
 * conditional fallback to the trade box tag. Seven nudilclothchancebox values are drawn next, and
 * missiontick is zeroed again whether or not the reset ran. All of this state lives in the
 * entity's PLAYER_VARIABLES_CAPABILITY: it is written through ifPresent and read back through
 * orElse.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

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

/**
 * Holds one static entry point and no fields, so each call works only on the map it is given, the
 * world's map variables and the entity's capability.
 */
public class NewLumberBoxChangeButtonProcedure {
	/**
	 * Expects an IWorld under the key world and an Entity under the key entity. A missing or null
	 * value for either ends the call before any state changes. A key that is present but mapped to
	 * null returns silently, while an absent key also logs a warning first.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			// containsKey separates an absent key from one explicitly mapped to null, and only the
			// absent case is logged.
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure NewLumberBoxChangeButton!");
			return;
		}
		// Checked after world, so when both are missing only the world warning is logged before
		// the return.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewLumberBoxChangeButton!");
			return;
		}
		// The null checks above do not check types, so a value of another class under either key
		// fails at these casts.
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Stays 0 unless the lumberjack branch runs, where it is set to 19 and then serves as the
		// upper bound for the cloth chance draws.
		double clothamount = 0;
		// The gate is a world-level value from MapVariables.get(world), not a per-player one. When
		// it is false, only the final missiontick reset at the end of the method runs.
		if ((MivotraModVariables.MapVariables.get(world).meslekreset) == true) {
			{
				// Each write sits in its own block so the name _setval can be reused while staying
				// effectively final, which the lambda passed to ifPresent requires.
				boolean _setval = (boolean) true;
				// ifPresent does nothing when the entity lacks the capability, so for such an
				// entity every write in this method is skipped without error. Each write is
				// followed by its own syncPlayerVariables call.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.oduncu = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Clearing avci, cifci, madenci and mimar leaves oduncu as the only one of these
				// five flags set to true after the reset.
				boolean _setval = (boolean) false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.avci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = (boolean) false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cifci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = (boolean) false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.madenci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = (boolean) false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.mimar = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// missiontick is zeroed here inside the reset and again unconditionally at the
				// end; both writes store 0.
				double _setval = 0;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.missiontick = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Reads back the flag written just above, so this branch is taken whenever the
			// capability is present. Without the capability, the read falls back to a freshly
			// built PlayerVariables, and the writes inside would be skipped anyway.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables()).oduncu) == true) {
				{
					// The anonymous object wraps a tag lookup. It fetches the item tag under the
					// given name and picks one member with a new Random, or returns
					// Items.field_190931_a when the tag has no members, so an empty or
					// unregistered tag still yields a stack here.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a((new Random()));
						}
					}.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The amount is an integer drawn with bounds 1 and 64 and stored as a double.
					// The price steps below read it back from the capability.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Must run after box1i is stored, because the text comes from the stack read
					// back out of the capability rather than from a local variable.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The four rarity checks are separate ifs, not an else chain, so at most one of
				// them compares equal. If the rarity matches none of them, box1sell keeps whatever
				// value it had before this call.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.COMMON)) == (true)) {
					{
						// The price is the amount times a factor drawn with bounds 1 and 5. For
						// example, a box1s of 12 with a factor of 3 gives a box1sell of 36.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), 1, 5));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.UNCOMMON)) == (true)) {
					{
						// Uncommon stacks use factor bounds 3 and 8, so an amount of 12 drawn with
						// a factor of 8 gives 96.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), 3, 8));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.RARE)) == (true)) {
					{
						// Rare stacks use factor bounds 12 and 17; an amount of 5 with a factor of
						// 12 gives 60.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), 12, 17));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.EPIC)) == (true)) {
					{
						// Epic stacks use the widest bounds, 25 and 38. An amount of 64 with a
						// factor of 38 gives 2432, which a double holds exactly.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), 25, 38));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot two repeats the slot-one sequence with the same tag. Each draw uses its
					// own new Random, so two slots can land on the same item.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a((new Random()));
						}
					}.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// box2s is drawn separately from box1s, so each slot gets its own amount even
					// when the items match.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// box2 is derived from box2i, so box2i must already hold the new stack when
					// this line reads it.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Comparison is by == on the Rarity constant reported for box2i. The amount
				// multiplied below is the box2s stored two steps earlier.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.COMMON)) == (true)) {
					{
						// With a box2s of 20 and a factor of 5, box2sell becomes 100.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), 1, 5));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.UNCOMMON)) == (true)) {
					{
						// Each price step re-reads both the stack and the amount from the
						// capability. Moving these steps ahead of the box2i or box2s writes would
						// therefore price the previous offer instead of the new one.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), 3, 8));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.RARE)) == (true)) {
					{
						// Rare example for this slot: a box2s of 7 times a factor of 17 gives 119.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), 12, 17));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.EPIC)) == (true)) {
					{
						// The smallest epic price is an amount of 1 times 25, which gives 25.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), 25, 38));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot three draws again from the lumberjack trade box tag, independently of
					// the first two slots.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a((new Random()));
						}
					}.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Same amount bounds as every other slot, 1 and 64, drawn with a fresh Random.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// When the tag was empty, box3i holds a stack of Items.field_190931_a, and
					// box3 receives that stack's text.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// box3sell is assigned only inside these rarity branches; nothing clears it
				// beforehand.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.COMMON)) == (true)) {
					{
						// A box3s of 40 with a common factor of 1 yields 40, the only case in
						// which the price can equal the amount.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), 1, 5));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.UNCOMMON)) == (true)) {
					{
						// Uncommon example: a box3s of 10 and a factor of 3 yields 30.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), 3, 8));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.RARE)) == (true)) {
					{
						// Rare example: a box3s of 3 and a factor of 15 yields 45.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), 12, 17));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.EPIC)) == (true)) {
					{
						// Epic example: a box3s of 2 and a factor of 30 yields 60.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), 25, 38));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot four is the last slot whose item comes only from
					// forge:lumberjack_trade_box.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a((new Random()));
						}
					}.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The upper bound of 64 is the same for every slot, so no slot offers larger
					// amounts than another.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Runs only after the box4i write so that the stored text and the stored stack
					// describe the same item.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The rarity read here is the one reported by the new box4i, so a reroll can
				// change the price band even when the amount stays the same.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.COMMON)) == (true)) {
					{
						// A common stack with a box4s of 64 and a factor of 5 reaches 320, the
						// common ceiling.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), 1, 5));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.UNCOMMON)) == (true)) {
					{
						// An uncommon box4s of 64 with a factor of 8 reaches 512, the uncommon
						// ceiling.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), 3, 8));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.RARE)) == (true)) {
					{
						// A rare box4s of 64 with a factor of 17 reaches 1088, the rare ceiling.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), 12, 17));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.EPIC)) == (true)) {
					{
						// An epic box4s of 1 with a factor of 38 gives 38, which is below several
						// rare prices, so the bands overlap.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), 25, 38));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot five first draws from forge:logs; if that tag has no members, the stack
					// is built from Items.field_190931_a.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a((new Random()));
						}
					}.getRandomItem(new ResourceLocation("forge:logs")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The condition makes its own draw from forge:logs and compares that item with the
				// item of Blocks.field_150350_a. Only when the two are equal is box5i replaced by
				// a draw from forge:lumberjack_trade_box.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: _tag.func_205596_a((new Random()));
					}
				}.getRandomItem(new ResourceLocation("forge:logs")) == Blocks.field_150350_a.func_199767_j())) {
					{
						// The replacement is written before box5, box5s and box5sell are computed,
						// so those values follow whichever stack box5i ends up holding.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: _tag.func_205596_a((new Random()));
							}
						}.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Drawn after the possible replacement, though the amount does not depend on
					// which stack was chosen.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The stored text follows box5i after the fallback step, not the first
					// forge:logs draw.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Stacks from forge:logs go through the same four rarity bands as trade box
				// stacks.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.COMMON)) == (true)) {
					{
						// Common example: a box5s of 16 times a factor of 2 gives 32.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), 1, 5));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.UNCOMMON)) == (true)) {
					{
						// Uncommon example: a box5s of 16 times a factor of 6 gives 96.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), 3, 8));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.RARE)) == (true)) {
					{
						// Rare example: a box5s of 16 times a factor of 13 gives 208.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), 12, 17));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.EPIC)) == (true)) {
					{
						// Epic example: a box5s of 16 times a factor of 25 gives 400.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), 25, 38));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot six uses forge:leaves as its source tag and the same fallback test as
					// slot five.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a((new Random()));
						}
					}.getRandomItem(new ResourceLocation("forge:leaves")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// This is a fresh draw from forge:leaves that decides the fallback; its item is
				// not stored.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: _tag.func_205596_a((new Random()));
					}
				}.getRandomItem(new ResourceLocation("forge:leaves")) == Blocks.field_150350_a.func_199767_j())) {
					{
						// When the condition holds, box6i is overwritten with a trade box item
						// before any of slot six's derived values are computed.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: _tag.func_205596_a((new Random()));
							}
						}.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// The amount for slot six is drawn only after box6i is settled.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Reads box6i back from the capability, so it sees the fallback stack when one
					// was written.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The four band checks start here for slot six; a rarity outside these four leaves
				// box6sell unchanged.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.COMMON)) == (true)) {
					{
						// Common example: a box6s of 30 times a factor of 4 gives 120.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), 1, 5));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.UNCOMMON)) == (true)) {
					{
						// Uncommon example: a box6s of 30 times a factor of 5 gives 150.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), 3, 8));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.RARE)) == (true)) {
					{
						// Rare example: a box6s of 30 times a factor of 14 gives 420.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), 12, 17));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.EPIC)) == (true)) {
					{
						// Epic example: a box6s of 30 times a factor of 33 gives 990.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), 25, 38));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot seven, the last slot, draws from forge:saplings.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a((new Random()));
						}
					}.getRandomItem(new ResourceLocation("forge:saplings")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// As in slots five and six, a separate draw from forge:saplings is compared with
				// the item of Blocks.field_150350_a to decide the fallback.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: _tag.func_205596_a((new Random()));
					}
				}.getRandomItem(new ResourceLocation("forge:saplings")) == Blocks.field_150350_a.func_199767_j())) {
					{
						// The fallback source is the same forge:lumberjack_trade_box tag used by
						// slots one to four.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: _tag.func_205596_a((new Random()));
							}
						}.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// This is the last of the seven amount draws, all sharing the bounds 1 and 64.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// box7 takes the text of whichever stack box7i holds after the fallback step.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The band checks for slot seven close the item section; the cloth chances follow.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.COMMON)) == (true)) {
					{
						// Common example: a box7s of 9 times a factor of 5 gives 45.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), 1, 5));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.UNCOMMON)) == (true)) {
					{
						// Uncommon example: a box7s of 9 times a factor of 4 gives 36.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), 3, 8));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.RARE)) == (true)) {
					{
						// Rare example: a box7s of 9 times a factor of 16 gives 144.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), 12, 17));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.EPIC)) == (true)) {
					{
						// Epic example: a box7s of 9 times a factor of 27 gives 243.
						double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), 25, 38));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// Setting 19 here fixes the upper bound for all seven cloth chance draws below; it
				// is cast to int where it is passed as a bound.
				clothamount = 19;
				{
					// Each cloth chance is drawn with bounds 0 and 19 from its own Random and
					// stored as a double.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Slot two's cloth chance is drawn independently of slot one's, so the two can
					// match or differ.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Changing clothamount above shifts the upper bound for all seven draws
					// together.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// This is the last cloth chance; it is written before the trailing missiontick
					// reset.
					double _setval = (double) MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		{
			// Runs on every call that passes the dependency checks, even when meslekreset is
			// false, so an entity with the capability always ends with a missiontick of 0.
			double _setval = 0;
			entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.missiontick = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
