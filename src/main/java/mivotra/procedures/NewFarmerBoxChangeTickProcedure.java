/*
 * Rerolls a player's trade offers when the world-wide meslekreset flag is on. It sets cifci to
 * true and avci, madenci, mimar and oduncu to false, then fills seven box slots. Each slot gets an
 * item drawn from an item tag, a count, the item's display name as text, and a sell value scaled
 * by the item's Rarity. It also rolls seven nudilclothchance values. Every value lives in the
 * entity's PLAYER_VARIABLES_CAPABILITY and is synced right after it is written. Any call that
 * passes the dependency checks ends by zeroing missiontick, whether or not a reroll took place.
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
 * Holds no state of its own: every input comes from the dependency map and the world's
 * MapVariables, and every output is a field of the entity's player-variables capability.
 */
public class NewFarmerBoxChangeTickProcedure {

	/**
	 * Expects "world" to hold an IWorld and "entity" to hold an Entity; a value of another type
	 * makes the casts below throw ClassCastException. The method returns nothing, and all of its
	 * effects are capability writes on the entity.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A "world" key that is present but mapped to null returns silently; only a missing key
		// logs the warning. In both cases nothing is written, not even the missiontick reset at
		// the end.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure NewFarmerBoxChangeTick!");
			return;
		}
		// Checked only after world, so a map lacking both keys logs just the world warning before
		// returning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewFarmerBoxChangeTick!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Stays 0 unless the cifci branch runs, where it becomes 19 and serves as the upper bound
		// for the seven nudilclothchance rolls.
		double clothamount = 0;
		// When meslekreset is false, the whole reroll below is skipped and the only write made is
		// the missiontick reset at the end of the method.
		if (MivotraModVariables.MapVariables.get(world).meslekreset) {
			{
				// Each of these flag writes goes through ifPresent, so an entity without the
				// capability silently receives none of them.
				boolean _setval = (boolean) (true);
				// syncPlayerVariables runs after every single field write, not once at the end, so
				// one full reroll sends dozens of syncs for the same entity.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cifci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// avci is cleared next; together with the writes below, this leaves cifci as the
				// only one of the five flags set to true.
				boolean _setval = (boolean) (false);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.avci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = (boolean) (false);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.madenci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = (boolean) (false);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.mimar = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = (boolean) (false);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.oduncu = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// missiontick is zeroed here inside the reroll and again unconditionally at the
				// end of the method, so its final value is 0 on both paths.
				double _setval = (double) (0);
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.missiontick = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Reads cifci back through orElse. When the capability is present, this is the true
			// written just above, so the branch runs. When it is absent, the value comes from a
			// fresh PlayerVariables instead.
			if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).cifci)) {
				{
					// The anonymous helper turns a tag name into one item; new ItemStack wraps
					// that item, and the resulting stack becomes box1i.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							// Resolves the ResourceLocation to an item tag through
							// ItemTags.func_199903_a().func_241834_b before sampling it.
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							// An empty tag yields Items.field_190931_a instead of a sampled
							// element; otherwise tag.func_205596_a picks one element using a fresh
							// Random created for this draw alone.
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:farmer_trade_box"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Count for slot 1, drawn between 1 and 64; it is the base that the rarity
					// multiplier below scales into box1sell.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 1, (int) 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Must come after box1i is stored, because it reads the stack back from the
					// capability and stores its func_200301_q() text as the plain string box1.
					// Without the capability, the string comes from a default PlayerVariables.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box1i)
									.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The four Rarity checks are separate ifs, not an else-chain; each reads box1i
				// again. If the stack's rarity matches none of them, box1sell keeps whatever value
				// it held before this call.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.COMMON) {
					{
						// box1sell = box1s times a random factor from 1 to 5; for example, box1s
						// 20 with a factor of 3 gives 60.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box1s)
												* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box1sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// UNCOMMON stacks use a factor from 3 to 8; box1s 10 with a factor of 8 gives
				// 80.0.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.UNCOMMON) {
					{
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box1s)
												* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box1sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// RARE stacks use a factor from 12 to 17; box1s 20 with a factor of 15 gives
				// 300.0.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.RARE) {
					{
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box1s)
												* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box1sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// EPIC stacks use the widest factor, 25 to 38; a full count of 64 times 38 gives
				// the largest possible sell value, 2432.0.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.EPIC) {
					{
						// getValue rereads box1s from the capability rather than the local draw,
						// so it depends on the box1s write above having landed.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box1s)
												* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box1sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot 2 repeats slot 1 exactly: the item comes from forge:farmer_trade_box
					// with no fallback step, followed by count, name and sell value.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:farmer_trade_box"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Count for slot 2, again between 1 and 64, drawn independently of slot 1's
					// count.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 1, (int) 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// box2 is taken from the stored box2i, so it always names the item in slot 2
					// as read back from the capability.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box2i)
									.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Same four independent Rarity checks as slot 1, now applied to box2i and writing
				// box2sell.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.COMMON) {
					{
						// COMMON factor 1 to 5: box2s 7 with a factor of 5 gives 35.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box2s)
												* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box2sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.UNCOMMON) {
					{
						// UNCOMMON factor 3 to 8: box2s 40 with a factor of 4 gives 160.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box2s)
												* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box2sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.RARE) {
					{
						// RARE factor 12 to 17: box2s 2 with a factor of 12 gives 24.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box2s)
												* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box2sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.EPIC) {
					{
						// EPIC factor 25 to 38: box2s 1 with a factor of 25 gives 25.0, the
						// smallest EPIC value.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box2s)
												* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box2sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot 3 draws its first candidate from forge:crops instead of the farmer
					// trade tag.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:crops"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Makes a second, independent draw from forge:crops and compares it with the item
				// of Blocks.field_150350_a. It does not inspect the box3i stored just above, so
				// the outcome depends only on this new draw.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
						return tag.func_230236_b_().isEmpty() ? Items.field_190931_a : tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation(("forge:crops"))) == Blocks.field_150350_a.func_199767_j())) {
					{
						// When that comparison holds, box3i is overwritten with a draw from
						// forge:farmer_trade_box, which then drives the count, name and sell value
						// below.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
								return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation(("forge:farmer_trade_box"))));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Count for slot 3 is drawn after any replacement, so it pairs with whichever
					// stack box3i finally holds.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 1, (int) 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Reads box3i after the optional replacement, so box3 names the final stack,
					// not the first crops draw.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box3i)
									.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Rarity is judged on the final box3i; a stack from either tag goes through the
				// same four factor ranges.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.COMMON) {
					{
						// COMMON: box3s 12 with a factor of 2 gives 24.0 for box3sell.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box3s)
												* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box3sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.UNCOMMON) {
					{
						// UNCOMMON: box3s 30 with a factor of 6 gives 180.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box3s)
												* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box3sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.RARE) {
					{
						// RARE: box3s 5 with a factor of 17 gives 85.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box3s)
												* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box3sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.EPIC) {
					{
						// EPIC: box3s 3 with a factor of 30 gives 90.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box3s)
												* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box3sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot 4 draws its first candidate from forge:seeds.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:seeds"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// A separate forge:seeds draw is compared with the item of Blocks.field_150350_a.
				// Only when they match is box4i replaced from forge:farmer_trade_box.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
						return tag.func_230236_b_().isEmpty() ? Items.field_190931_a : tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation(("forge:seeds"))) == Blocks.field_150350_a.func_199767_j())) {
					{
						// The replacement stack goes through the same tag sampling, so an empty
						// forge:farmer_trade_box tag would also give a Items.field_190931_a stack
						// here.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
								return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation(("forge:farmer_trade_box"))));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot 4 count, between 1 and 64, drawn after the stack is settled.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 1, (int) 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// box4 gets the display text of the final box4i.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box4i)
									.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Each sell-value branch below writes box4sell only when its Rarity matches.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.COMMON) {
					{
						// COMMON: box4s 64 with a factor of 5 gives 320.0, the largest COMMON
						// value.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box4s)
												* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box4sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.UNCOMMON) {
					{
						// UNCOMMON: box4s 9 with a factor of 3 gives 27.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box4s)
												* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box4sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.RARE) {
					{
						// RARE: box4s 11 with a factor of 13 gives 143.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box4s)
												* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box4sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.EPIC) {
					{
						// EPIC: box4s 8 with a factor of 38 gives 304.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box4s)
												* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box4sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot 5 repeats slot 3's pattern: a forge:crops draw, with possible
					// replacement from forge:farmer_trade_box.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:crops"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// This check makes its own forge:crops draw, independent of both the box5i draw
				// and slot 3's draws.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
						return tag.func_230236_b_().isEmpty() ? Items.field_190931_a : tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation(("forge:crops"))) == Blocks.field_150350_a.func_199767_j())) {
					{
						// Runs only on a match above, overwriting box5i before its count and name
						// are set.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
								return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation(("forge:farmer_trade_box"))));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot 5 count, between 1 and 64.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 1, (int) 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// box5 is read from the stored box5i, after any replacement.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box5i)
									.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The sell-value branches below scale box5s by rarity into box5sell.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.COMMON) {
					{
						// COMMON: box5s 25 with a factor of 4 gives 100.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box5s)
												* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box5sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.UNCOMMON) {
					{
						// UNCOMMON: box5s 14 with a factor of 7 gives 98.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box5s)
												* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box5sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.RARE) {
					{
						// RARE: box5s 6 with a factor of 16 gives 96.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box5s)
												* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box5sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.EPIC) {
					{
						// EPIC: box5s 2 with a factor of 33 gives 66.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box5s)
												* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box5sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot 6 repeats slot 4's pattern: a forge:seeds draw, with possible
					// replacement from forge:farmer_trade_box.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:seeds"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The replacement depends on a fresh forge:seeds draw matching the item of
				// Blocks.field_150350_a, not on the stack already in box6i.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
						return tag.func_230236_b_().isEmpty() ? Items.field_190931_a : tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation(("forge:seeds"))) == Blocks.field_150350_a.func_199767_j())) {
					{
						// On a match, box6i is replaced before any of the slot's derived values
						// are computed.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
								return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation(("forge:farmer_trade_box"))));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot 6 count, between 1 and 64.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 1, (int) 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// box6 holds the display text of the final box6i.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box6i)
									.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The sell-value branches below write box6sell from box6s and the stack's rarity.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.COMMON) {
					{
						// COMMON: box6s 50 with a factor of 1 gives 50.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box6s)
												* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box6sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.UNCOMMON) {
					{
						// UNCOMMON: box6s 64 with a factor of 8 gives 512.0, the largest UNCOMMON
						// value.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box6s)
												* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box6sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.RARE) {
					{
						// RARE: box6s 64 with a factor of 17 gives 1088.0, the largest RARE value.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box6s)
												* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box6sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.EPIC) {
					{
						// EPIC: box6s 4 with a factor of 26 gives 104.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box6s)
												* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box6sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot 7, the last, follows the crops pattern of slots 3 and 5.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
							return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation(("forge:crops"))));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Another independent forge:crops draw decides whether box7i is replaced.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
						return tag.func_230236_b_().isEmpty() ? Items.field_190931_a : tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation(("forge:crops"))) == Blocks.field_150350_a.func_199767_j())) {
					{
						// On a match, box7i is replaced from forge:farmer_trade_box.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> tag = ItemTags.func_199903_a().func_241834_b(name);
								return tag.func_230236_b_().isEmpty() ? Items.field_190931_a
										: tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation(("forge:farmer_trade_box"))));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7i = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Slot 7 count, between 1 and 64.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 1, (int) 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// box7 is the display text of the final box7i.
					String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box7i)
									.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The last rarity dispatch; after it, all seven sell values have been recomputed
				// for every stack whose rarity is one of the four checked.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.COMMON) {
					{
						// COMMON: box7s 1 with a factor of 1 gives 1.0, the smallest possible sell
						// value.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box7s)
												* MathHelper.func_76136_a(new Random(), (int) 1, (int) 5);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box7sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.UNCOMMON) {
					{
						// UNCOMMON: box7s 16 with a factor of 5 gives 80.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box7s)
												* MathHelper.func_76136_a(new Random(), (int) 3, (int) 8);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box7sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.RARE) {
					{
						// RARE: box7s 32 with a factor of 14 gives 448.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box7s)
												* MathHelper.func_76136_a(new Random(), (int) 12, (int) 17);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box7sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.EPIC) {
					{
						// EPIC: box7s 10 with a factor of 37 gives 370.0.
						double _setval = (double) ((new Object() {
							public double getValue() {
								return ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box7s)
												* MathHelper.func_76136_a(new Random(), (int) 25, (int) 38);
							}
						}.getValue()));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box7sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Sets the shared upper bound for the seven rolls below; changing this one value
				// changes the range of all of them.
				clothamount = 19;
				{
					// Each nudilclothchancebox value is an independent whole number from 0 to
					// clothamount, here 0 to 19, stored as a double.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Box 2's chance roll uses a fresh Random, so it is independent of box 1's
					// roll.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The seventh and last chance roll closes the cifci branch; nothing after this
					// point depends on the reroll.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), (int) 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		{
			// Runs on every call that passed the dependency checks, whether or not meslekreset was
			// set. It leaves missiontick at 0 as long as the entity has the capability.
			double _setval = (double) (0);
			entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.missiontick = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
