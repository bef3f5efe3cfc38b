/*
 * Drives a periodic refresh of a player's trade offers from one entry point fed by a dependencies
 * map. Each box gets an item drawn from the forge:hunter_trade_box item tag, a quantity, the
 * item's name text and a sell price scaled by the item's rarity, and each box also gets a random
 * cloth-chance number. Every value is written into the entity's player capability through
 * ifPresent and followed at once by syncPlayerVariables. Later steps read earlier results back
 * from the capability, so the order within each box matters. The three counter checks run one
 * after another on the freshly written counter, so a reroll and the following increment happen in
 * the same call.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.world.BoxrefreshtickGameRule;

import java.util.Map;
import java.util.Random;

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
 * Rerolls the seven trade boxes held in the player's capability whenever a per-player counter
 * reaches the value of the BoxrefreshtickGameRule game rule. Otherwise it advances the counter, or
 * resets it. All state lives in MivotraModVariables.PlayerVariables; this class keeps none of its
 * own.
 */
public class NewBoxItemChangeTickProcedure {
	/**
	 * Expects "world" to hold an IWorld and "entity" an Entity; a value of another type throws
	 * ClassCastException at the casts below. With game rule value G, the counter climbs 0, 1, ...,
	 * G. The call that finds it equal to G rerolls the boxes, sets the counter to 0, and the next
	 * check in the same call bumps it to 1. Example with G = 3: calls take the counter 0→1, 1→2,
	 * 2→3, then the call at 3 rerolls and leaves 1. From then on, a reroll comes every third call,
	 * and in general every G calls for G of 1 or more.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null world ends the call. The warning is logged only when the key is
		// absent, so a key mapped to null returns without any log line.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure NewBoxItemChangeTick!");
			return;
		}
		// Same rule for the entity: an absent key logs and returns, while a null value just
		// returns.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewBoxItemChangeTick!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Assigned and read only inside the reroll branch, where it becomes the upper bound of the
		// seven cloth-chance rolls.
		double clothamount = 0;
		// All work is gated on avci; while it is false, neither the counter nor any box changes.
		// If the entity has no such capability, orElse hands back a fresh PlayerVariables, and the
		// test reads that object's avci instead.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).avci == true) {
			// The reroll fires only on exact equality with the game rule's integer value. Because
			// the counter only moves in whole steps of one from 0 here, it reaches G exactly when
			// it starts at or below G. A counter already above G never matches and is handled by
			// the last check.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick == world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule)) {
				{
					// The reset happens first so that the increment check further down sees 0 and
					// moves the counter to 1 in this same call.
					final double newMissionTick = 0;
					// Each capability write is followed by its own syncPlayerVariables call. A
					// full pass can therefore issue up to 37 syncs: one reset, up to four per box,
					// seven cloth chances and one increment. When the capability is absent,
					// ifPresent skips the write without error.
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.missiontick = newMissionTick;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Draws one item at random from the forge:hunter_trade_box item tag. The
					// anonymous helper looks the tag up by name. If the tag's element list is
					// empty, it returns the fallback Items.field_190931_a; otherwise it returns a
					// random element using a new Random. The stack is built from the item alone,
					// so its count is 1, and the rolled quantity is kept separately in box1s.
					final ItemStack newBox1i = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:hunter_trade_box"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box1i = newBox1i;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// MathHelper.func_76136_a returns an integer between its two bounds inclusive,
					// so box1s is one of 64 values from 1 to 64, stored as a double.
					final double newBox1s = MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box1s = newBox1s;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Takes the name text from box1i as read back from the capability, not from
					// newBox1i. This step must therefore stay after the box1i write above, or it
					// would store the name of the previous reroll's item.
					final String newBox1 = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box1 = newBox1;
								capability.syncPlayerVariables(entity);
							});
				}
				// Price is quantity times a random multiplier whose range depends on rarity:
				// COMMON 1–5, UNCOMMON 3–8, RARE 12–17, EPIC 25–38. The four tests are separate
				// ifs, but a stack has one rarity, so at most one writes box1sell. A rarity
				// matching none of them leaves box1sell at its earlier value. These tests rely on
				// box1i and box1s already being written.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.COMMON))) {
					{
						// Example: box1s = 40 and a multiplier roll of 3 give 120. Across all
						// rolls, a COMMON price spans 1 to 320.
						final double newBox1sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = newBox1sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.UNCOMMON))) {
					{
						// UNCOMMON: box1s = 10 with a multiplier of 8 gives 80, and the full range
						// is 3 to 512.
						final double newBox1sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = newBox1sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.RARE))) {
					{
						// RARE: 12 to 17 per unit, so the range is 12 to 1088, with 64 units at 17
						// reaching the top.
						final double newBox1sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = newBox1sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.EPIC))) {
					{
						// EPIC: 25 to 38 per unit. Sixty-four units at 38 give 2432, the largest
						// price any box can receive.
						final double newBox1sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = newBox1sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 2 runs the same four steps as box 1 on the box2 fields and draws from
					// the same tag with its own new Random. Two boxes can therefore hold the same
					// item.
					final ItemStack newBox2i = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:hunter_trade_box"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box2i = newBox2i;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Independent quantity roll, 1 to 64 inclusive; it does not depend on box 1's
					// roll.
					final double newBox2s = MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box2s = newBox2s;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Reads box2i back from the capability, so it must remain after the box2i
					// write.
					final String newBox2 = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box2 = newBox2;
								capability.syncPlayerVariables(entity);
							});
				}
				// Same rarity table as box 1. For example, 64 COMMON units at a multiplier of 5
				// give 320. An unmatched rarity leaves box2sell unchanged.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.COMMON))) {
					{
						final double newBox2sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = newBox2sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.UNCOMMON))) {
					{
						final double newBox2sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = newBox2sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.RARE))) {
					{
						final double newBox2sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = newBox2sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.EPIC))) {
					{
						final double newBox2sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = newBox2sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 3 uses the same tag, quantity range and price table. If the tag is
					// empty, every box gets the fallback item, and that item's rarity then picks
					// the multiplier range.
					final ItemStack newBox3i = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:hunter_trade_box"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3i = newBox3i;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Quantity for box 3, again 1 to 64 inclusive.
					final double newBox3s = MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3s = newBox3s;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Placed after the box3i write on purpose; moving it earlier would record the
					// name of the item from the previous reroll.
					final String newBox3 = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3 = newBox3;
								capability.syncPlayerVariables(entity);
							});
				}
				// Box 3 price. For example, 20 units of a RARE item at a multiplier of 15 give
				// 300.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.COMMON))) {
					{
						final double newBox3sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = newBox3sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.UNCOMMON))) {
					{
						final double newBox3sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = newBox3sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.RARE))) {
					{
						final double newBox3sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = newBox3sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.EPIC))) {
					{
						final double newBox3sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = newBox3sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 4 writes box4i, box4s, box4 and box4sell in that order, matching the
					// earlier boxes' dependency chain.
					final ItemStack newBox4i = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:hunter_trade_box"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4i = newBox4i;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Quantity for box 4, 1 to 64 inclusive.
					final double newBox4s = MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4s = newBox4s;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Name text of the box 4 item, read back after box4i is set.
					final String newBox4 = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4 = newBox4;
								capability.syncPlayerVariables(entity);
							});
				}
				// Separate ifs with no else. A rarity outside the four listed keeps whatever
				// box4sell held from the previous reroll.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.COMMON))) {
					{
						final double newBox4sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = newBox4sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// UNCOMMON price for box 4. For example, 7 units at a multiplier of 5 give 35.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.UNCOMMON))) {
					{
						final double newBox4sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = newBox4sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.RARE))) {
					{
						final double newBox4sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = newBox4sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.EPIC))) {
					{
						final double newBox4sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = newBox4sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 5 repeats the pattern with fresh random draws for item, quantity and
					// multiplier.
					final ItemStack newBox5i = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:hunter_trade_box"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5i = newBox5i;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Quantity for box 5, 1 to 64 inclusive.
					final double newBox5s = MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5s = newBox5s;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Name text for box 5, read back from the capability after box5i is written.
					final String newBox5 = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5 = newBox5;
								capability.syncPlayerVariables(entity);
							});
				}
				// Box 5 price. With 1 COMMON unit, the price ranges from 1 to 5.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.COMMON))) {
					{
						final double newBox5sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = newBox5sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.UNCOMMON))) {
					{
						final double newBox5sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = newBox5sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// RARE price for box 5. For example, 3 units at a multiplier of 12 give 36.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.RARE))) {
					{
						final double newBox5sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = newBox5sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.EPIC))) {
					{
						final double newBox5sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = newBox5sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 6 uses the same tag lookup; an empty tag again yields the fallback item.
					final ItemStack newBox6i = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:hunter_trade_box"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6i = newBox6i;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Quantity for box 6, 1 to 64 inclusive.
					final double newBox6s = MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6s = newBox6s;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Must follow the box6i write above, because the name is read back from the
					// capability.
					final String newBox6 = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6 = newBox6;
								capability.syncPlayerVariables(entity);
							});
				}
				// Box 6 price, using the same four rarity bands as the other boxes.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.COMMON))) {
					{
						final double newBox6sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = newBox6sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.UNCOMMON))) {
					{
						final double newBox6sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = newBox6sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.RARE))) {
					{
						final double newBox6sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = newBox6sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// EPIC price for box 6. For example, 2 units at a multiplier of 30 give 60.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.EPIC))) {
					{
						final double newBox6sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = newBox6sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 7 is the last box; the cloth-chance rolls follow it.
					final ItemStack newBox7i = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:hunter_trade_box"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7i = newBox7i;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Quantity for box 7, 1 to 64 inclusive.
					final double newBox7s = MathHelper.func_76136_a(new Random(), (int) 1, (int) 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7s = newBox7s;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Name text for box 7, taken after box7i is stored.
					final String newBox7 = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7 = newBox7;
								capability.syncPlayerVariables(entity);
							});
				}
				// Box 7 price. The bands are the same, so a box7sell value depends only on box7s
				// and the rolled multiplier.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.COMMON))) {
					{
						final double newBox7sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = newBox7sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.UNCOMMON))) {
					{
						final double newBox7sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = newBox7sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.RARE))) {
					{
						final double newBox7sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = newBox7sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// EPIC price for box 7. The lowest value is 25, for 1 unit at a multiplier of 25.
				if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.EPIC))) {
					{
						final double newBox7sell = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
								null).orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = newBox7sell;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// The bound is set once to 19 and shared by all seven rolls. Each roll is an
					// integer from 0 to 19 inclusive, giving 20 possible values, so changing this
					// one assignment changes every box's range.
					clothamount = (double) 19;
					final double newNudilclothchancebox1 = MathHelper.func_76136_a(new Random(), (int) 0,
							(int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox1 = newNudilclothchancebox1;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Second cloth chance, drawn independently with the same 0–19 bound.
					final double newNudilclothchancebox2 = MathHelper.func_76136_a(new Random(), (int) 0,
							(int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox2 = newNudilclothchancebox2;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Third cloth chance, same bound and independent draw.
					final double newNudilclothchancebox3 = MathHelper.func_76136_a(new Random(), (int) 0,
							(int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox3 = newNudilclothchancebox3;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Fourth cloth chance, 0 to 19 inclusive.
					final double newNudilclothchancebox4 = MathHelper.func_76136_a(new Random(), (int) 0,
							(int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox4 = newNudilclothchancebox4;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Fifth cloth chance, 0 to 19 inclusive.
					final double newNudilclothchancebox5 = MathHelper.func_76136_a(new Random(), (int) 0,
							(int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox5 = newNudilclothchancebox5;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Sixth cloth chance, 0 to 19 inclusive.
					final double newNudilclothchancebox6 = MathHelper.func_76136_a(new Random(), (int) 0,
							(int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox6 = newNudilclothchancebox6;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Last cloth chance; after this write, the reroll branch ends and the counter
					// checks continue.
					final double newNudilclothchancebox7 = MathHelper.func_76136_a(new Random(), (int) 0,
							(int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.nudilclothchancebox7 = newNudilclothchancebox7;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// Evaluated after the reroll branch, against the counter as it now stands. Just after
			// a reroll the counter is 0, so with G above 0 it becomes 1 here. With G = 0, neither
			// this check nor the next fires, the counter stays 0, and every call rerolls.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick < world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule)) {
				{
					// Reads the current counter and writes it plus one. Each call adds exactly
					// one, which is what makes the counter land exactly on G.
					final double newMissionTick = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new MivotraModVariables.PlayerVariables())).missiontick + 1;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.missiontick = newMissionTick;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// Handles a counter above G, for example when the game rule drops from 100 to 20 while
			// the counter sits at 50. The counter is set to 0 without a reroll and climbs again
			// from the next call. With a negative G, this check sets the counter to 0 on every
			// call, and no reroll ever happens.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick > world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule)) {
				{
					final double newMissionTick = 0;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.missiontick = newMissionTick;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
	}
}
