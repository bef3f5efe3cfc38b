/*
 * Rerolls a player's miner trade offers when the world-level meslekreset flag is on. The player is
 * made madenci and the other four profession flags are cleared. Then seven offer slots are each
 * filled with a random item drawn from an item tag, a random amount, the item's text and a sell
 * value scaled by the item's rarity, followed by seven random chance values. All of this state
 * lives in the player's capability: each write goes through getCapability(...).ifPresent and calls
 * syncPlayerVariables, and later steps read earlier writes back through orElse, so the order of
 * steps matters. missiontick is set to 0 at the end on every call that gets past the dependency
 * checks.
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
 * Holds only the static entry point and keeps no state of its own; everything it changes lives in
 * the world map variables and the entity's player capability.
 */
public class NewMinerBoxChangeButtonProcedure {
	/**
	 * Expects "world" to map to an IWorld and "entity" to an Entity; the casts below throw
	 * ClassCastException for other types. Nothing is returned, and every effect is a capability
	 * field write.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value for "world" always stops the procedure, but the warning is logged only when
		// the key is absent, so a key that is present but mapped to null returns without any log
		// line.
		if (dependencies.get("world") == null) {
			// containsKey tells an absent key from a null value, which is why this check sits
			// inside the null test instead of replacing it.
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure NewMinerBoxChangeButton!");
			return;
		}
		// Same rule for "entity": a missing key warns and returns, and a key mapped to null
		// returns silently. Either way missiontick is not touched.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewMinerBoxChangeButton!");
			return;
		}
		// Both values are known to be non-null at this point, so the casts can only fail on a
		// wrong type, not on null.
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Used only as the upper bound for the seven chance draws near the end; it stays 0 until
		// it is set to 19 just before those draws.
		double clothamount = 0;
		// Reads the world-level map variables. When meslekreset is false, the whole reroll is
		// skipped and only the final missiontick reset runs.
		if ((MivotraModVariables.MapVariables.get(world).meslekreset)) {
			{
				// Sets the madenci flag. Each field write here gets its own ifPresent lambda and
				// its own syncPlayerVariables call, so the sync runs once for every field written,
				// not once per procedure.
				boolean _setval = true;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.madenci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Clears avci. Together with the next three blocks, this leaves madenci as the
				// only one of the five profession flags that is true.
				boolean _setval = (false);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.avci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Clears cifci. Like the other writes, it is skipped without error when the entity
				// has no such capability.
				boolean _setval = (false);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cifci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Clears mimar. _setval is a fresh effectively-final local in each block so the
				// lambda can capture it.
				boolean _setval = (false);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.mimar = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Clears oduncu, the last of the profession flags reset here.
				boolean _setval = (false);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.oduncu = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Resets missiontick inside the reroll branch. The block after the branch sets it
				// to 0 again, so on this path it is written twice.
				double _setval = (0);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.missiontick = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Reads madenci back from the capability. When the capability is present, it was just
			// set to true above, so this branch runs. When it is absent, the writes above did
			// nothing and the outcome rests on the default of a new PlayerVariables.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).madenci) {
				{
					// The anonymous helper looks the tag up by name, returns Items.field_190931_a
					// when the tag has no elements, and otherwise returns a random element chosen
					// with a new Random. The chosen item is wrapped in a new ItemStack for slot 1.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							// The tag collection is looked up afresh on every call, so a tag whose
							// contents change between calls is seen as it stands at the moment of
							// the draw.
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:miner_trade_box")));
					// box1i must be stored before the text and rarity steps below, because those
					// steps read it back from the capability and do not use _setval.
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The amount for slot 1 is a random integer drawn between the bounds 1 and 64
					// and stored as a double. Every draw in this procedure uses a new Random
					// instance.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (1), (int) (64))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The string form of the stack just stored in box1i becomes box1. If the item
					// was swapped, the text follows it, because the value is read back and not
					// cached.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_200301_q()
									.getString());
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Sell price tiers follow the stack's rarity. There are four separate if
				// statements rather than an else chain, but a stack has a single rarity, so at
				// most one of them matches. If none matches, box1sell keeps whatever value it held
				// before.
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i
								.func_77953_t() == (Rarity.COMMON)) == (true)) {
					{
						// COMMON tier: box1s multiplied by a random factor drawn from 1 to 5. For
						// example, an amount of 20 with a factor of 3 gives box1sell = 60.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), (int) (1), (int) (5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// UNCOMMON tier, with a factor drawn from 3 to 8.
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i
								.func_77953_t() == (Rarity.UNCOMMON)) == (true)) {
					{
						// box1s is read back from the capability, so the factor applies to the
						// amount just drawn. For example, an amount of 10 with a factor of 4 gives
						// 40.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), (int) (3), (int) (8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// RARE tier, with a factor drawn from 12 to 17.
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i
								.func_77953_t() == (Rarity.RARE)) == (true)) {
					{
						// For example, an amount of 2 with a factor of 15 gives box1sell = 30.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), (int) (12), (int) (17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// EPIC tier, with the largest factor range, 25 to 38.
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == (Rarity.EPIC)) == (true)) {
					{
						// For example, a full amount of 64 with a factor of 30 gives box1sell =
						// 1920. The product is computed in int and then cast to double.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), (int) (25), (int) (38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot 2 repeats the slot 1 steps with its own draw from the same trade box
					// tag, so slots 1 to 4 can end up holding the same item.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:miner_trade_box")));
					// box2i is written before box2 and the box2 rarity checks, which read it back.
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// This amount is independent of box1s, because each slot makes its own draw
					// between 1 and 64.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (1), (int) (64))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The text for slot 2 is taken from the stored box2i.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_200301_q()
									.getString());
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Slot 2 uses the same four rarity tiers and factor ranges as slot 1. An unmatched
				// rarity leaves box2sell unchanged.
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i
								.func_77953_t() == (Rarity.COMMON)) == (true)) {
					{
						// For example, an amount of 5 with a COMMON factor of 2 gives box2sell =
						// 10.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), (int) (1), (int) (5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i
								.func_77953_t() == (Rarity.UNCOMMON)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), (int) (3), (int) (8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i
								.func_77953_t() == (Rarity.RARE)) == (true)) {
					{
						// For example, an amount of 3 with a RARE factor of 12 gives box2sell =
						// 36.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), (int) (12), (int) (17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == (Rarity.EPIC)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), (int) (25), (int) (38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot 3 also draws from the trade box tag; an empty tag gives the
					// Items.field_190931_a stack here as well.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:miner_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The amount for slot 3 is drawn between 1 and 64, like the earlier slots.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (1), (int) (64))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// This read depends on box3i having been stored just above.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_200301_q()
									.getString());
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The slot 3 price tiers reuse the same factor ranges: 1 to 5, 3 to 8, 12 to 17
				// and 25 to 38.
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i
								.func_77953_t() == (Rarity.COMMON)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), (int) (1), (int) (5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i
								.func_77953_t() == (Rarity.UNCOMMON)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), (int) (3), (int) (8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == (Rarity.RARE)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), (int) (12), (int) (17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == (Rarity.EPIC)) == (true)) {
					{
						// For example, an EPIC item with an amount of 1 and a factor of 25 gives
						// box3sell = 25.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), (int) (25), (int) (38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot 4 is the last slot drawn only from the trade box tag; slots 5 to 7
					// start from other tags.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:miner_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The amount for slot 4 is drawn between 1 and 64.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (1), (int) (64))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The text for slot 4 is read back from box4i.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_200301_q()
									.getString());
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Slot 4 price tiers. As in the other slots, each check rereads box4i through
				// orElse instead of holding it in a local.
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i
								.func_77953_t() == (Rarity.COMMON)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), (int) (1), (int) (5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i
								.func_77953_t() == (Rarity.UNCOMMON)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), (int) (3), (int) (8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == (Rarity.RARE)) == (true)) {
					{
						// For example, an amount of 6 with a RARE factor of 17 gives box4sell =
						// 102.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), (int) (12), (int) (17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == (Rarity.EPIC)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), (int) (25), (int) (38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot 5 first draws from the forge:ores tag rather than the trade box tag.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:ores")));
					// This is the first write of box5i; the block below may overwrite it.
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// a fresh draw from the tag that yields air falls back to the trade box tag
				if ((new Object() {
					// The condition builds its own helper and makes its own draw from forge:ores,
					// so it compares that new result, not the stack already held in box5i.
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
						return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:ores")) == (Blocks.field_150350_a.func_199767_j()))) {
					{
						// Runs when the separate draw above equals the item of
						// Blocks.field_150350_a. box5i is then replaced by a draw from the trade
						// box tag, which discards the ores stack stored above.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
								return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:miner_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// The amount is drawn after the possible replacement, so it and everything
					// below apply to whichever stack ended up in box5i.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (1), (int) (64))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The text reflects the replaced stack, because box5i is read back only after
					// both writes.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_200301_q()
									.getString());
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The slot 5 price tiers use the same factor ranges as the trade box slots,
				// whichever tag the item came from.
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i
								.func_77953_t() == (Rarity.COMMON)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), (int) (1), (int) (5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i
								.func_77953_t() == (Rarity.UNCOMMON)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), (int) (3), (int) (8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i
								.func_77953_t() == (Rarity.RARE)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), (int) (12), (int) (17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == (Rarity.EPIC)) == (true)) {
					{
						// For example, an amount of 12 with an EPIC factor of 38 gives box5sell =
						// 456.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), (int) (25), (int) (38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot 6 first draws from the forge:ingots tag, with the same replace-on-check
					// pattern as slot 5.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:ingots")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// This is another independent draw from forge:ingots, used only for the
				// comparison; its result is not stored.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
						return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:ingots")) == (Blocks.field_150350_a.func_199767_j()))) {
					{
						// When the check matches, box6i is overwritten with a trade box item
						// before the amount, text and price are derived.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
								return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:miner_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// The amount for slot 6 is drawn between 1 and 64, after box6i is settled.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (1), (int) (64))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The text for slot 6 is read back from the final box6i.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_200301_q()
									.getString());
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Slot 6 price tiers: the same four ranges, and box6sell is left as it was for any
				// other rarity.
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i
								.func_77953_t() == (Rarity.COMMON)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), (int) (1), (int) (5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i
								.func_77953_t() == (Rarity.UNCOMMON)) == (true)) {
					{
						// For example, an amount of 7 with an UNCOMMON factor of 6 gives box6sell
						// = 42.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), (int) (3), (int) (8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i
								.func_77953_t() == (Rarity.RARE)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), (int) (12), (int) (17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == (Rarity.EPIC)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), (int) (25), (int) (38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot 7 first draws from the forge:gems tag.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:gems")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// As with slots 5 and 6, the comparison makes its own draw from forge:gems and
				// does not inspect box7i.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
						return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
								: tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:gems")) == (Blocks.field_150350_a.func_199767_j()))) {
					{
						// On a match, box7i is replaced by a draw from the trade box tag.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
								return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:miner_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// The final amount, drawn between 1 and 64.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (1), (int) (64))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The text for slot 7 comes from box7i as finally stored.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_200301_q()
									.getString());
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Slot 7 price tiers close out the seven offer slots.
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i
								.func_77953_t() == (Rarity.COMMON)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), (int) (1), (int) (5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i
								.func_77953_t() == (Rarity.UNCOMMON)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), (int) (3), (int) (8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i
								.func_77953_t() == (Rarity.RARE)) == (true)) {
					{
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), (int) (12), (int) (17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity
						.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == (Rarity.EPIC)) == (true)) {
					{
						// For example, an amount of 4 with an EPIC factor of 33 gives box7sell =
						// 132.
						double _setval = (double) ((entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), (int) (25), (int) (38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// Sets the shared upper bound for the seven chance draws below. Changing it here
				// changes all seven ranges at once.
				clothamount = 19;
				{
					// Each chance value is a random integer drawn between 0 and clothamount, so
					// between 0 and 19. The (int) cast of 19.0 is exact.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (0), (int) (clothamount))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// This draw is independent of the one above, so two slots can share a value.
					// The chance fields are numbered to match slots 1 to 7.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (0), (int) (clothamount))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Chance value for slot 3, drawn over the same 0 to 19 range.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (0), (int) (clothamount))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Chance value for slot 4, drawn over the same range.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (0), (int) (clothamount))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Chance value for slot 5. It is drawn regardless of which tag the slot 5 item
					// came from.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (0), (int) (clothamount))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Chance value for slot 6.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (0), (int) (clothamount))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Chance value for slot 7, the last write inside the reroll branch.
					double _setval = (double) ((MathHelper.func_76136_a(new Random(), (int) (0), (int) (clothamount))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		{
			// Runs on every call that passes the dependency checks, whether or not meslekreset or
			// madenci held. missiontick therefore ends at 0 even when no offers were rerolled.
			double _setval = (0);
			entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.missiontick = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
