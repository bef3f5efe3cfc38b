/*
 * Rerolls a player's hunter trade offers and resets a mission counter, using a world and an entity
 * taken from a dependency map. When the world-level meslekreset flag is set, it sets the avci
 * profession flag, clears four other profession flags, and then fills seven boxes in order. Each
 * box gets an item drawn from the forge:hunter_trade_box item tag, a count from 1 to 64, a string
 * derived from that stack, and a sell price scaled by the item's rarity; seven cloth-chance values
 * from 0 to 19 follow. missiontick is set to 0 whether or not the flag is set. All per-player
 * state lives in the entity's PLAYER_VARIABLES_CAPABILITY: every write goes through ifPresent
 * followed by syncPlayerVariables, while reads fall back to a fresh PlayerVariables when the
 * capability is absent.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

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
 * Holds no state of its own; each call works only on the world variables and the capability
 * attached to the entity it is given.
 */
public class NewhunterboxchangebuttonProcedure {
	/**
	 * Expects the keys "world" (an IWorld) and "entity" (an Entity); any other keys in the map are
	 * ignored. The casts below throw ClassCastException if those values have other types.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value stops the procedure before anything is written, so missiontick is not reset
		// either.
		if (dependencies.get("world") == null) {
			// The warning is logged only when the key is absent from the map; a key that is
			// present but mapped to null returns silently.
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure Newhunterboxchangebutton!");
			return;
		}
		// Same rule as for world: an entity key that is absent logs a warning, while one mapped to
		// null returns without logging.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Newhunterboxchangebutton!");
			return;
		}
		// Both casts are safe to reach here only because the two null checks above have already
		// returned on a missing value.
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Stays 0 unless the reset branch runs, where it is set to 19 just before the cloth-chance
		// rolls and is used as their upper bound.
		double clothamount = 0;
		// Everything up to the final missiontick reset depends on this world-level flag; when it
		// is false, the boxes, prices and profession flags keep whatever values they already had.
		if ((MivotraModVariables.MapVariables.get(world).meslekreset) == true) {
			{
				// Each value goes into its own _setval local because the ifPresent lambda can only
				// capture effectively final variables.
				boolean _setval = (boolean) true;
				// The side argument is null, so the capability is requested without a side; if the
				// entity does not carry it, ifPresent skips the write and the sync.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.avci = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Together with the next three blocks this leaves avci as the only one of these
				// five profession flags set to true, with cifci, madenci, mimar and oduncu all
				// false.
				boolean _setval = (boolean) false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cifci = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				boolean _setval = (boolean) false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.madenci = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				boolean _setval = (boolean) false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.mimar = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				boolean _setval = (boolean) false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.oduncu = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// The anonymous object exists only to wrap a tag lookup in an expression; the
				// ItemStack is built from the chosen Item with the default count of 1, and the
				// offered quantity is stored separately in box1s.
				ItemStack _setval = new ItemStack(new Object() {
					public Item getRandomItem(ResourceLocation name) {
						// The tag is looked up by the resource location "forge:hunter_trade_box"
						// from the item tag collection each time a box is rolled.
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						// If the tag has no entries the box gets the fixed Items.field_190931_a
						// item instead of an error; otherwise one entry is drawn using a new
						// Random.
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
				// box1i has to be written before the next three steps, because the box1 string and
				// the sell-price checks both read it back from the capability.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box1i = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// The offered quantity is a random integer from 1 to 64 with both ends included,
				// stored as a double; for example a roll of 20 sets box1s to 20.0.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box1s = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Reads the stack back from the capability rather than using a local copy; if the
				// capability is missing, the read goes to a fresh PlayerVariables and the write
				// below is skipped anyway.
				String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
						.box1i
						.func_200301_q().getString());
				// box1 keeps a plain String taken from box1i via getString, so it holds text
				// rather than an ItemStack.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box1 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			// The sell price is the stack size times a multiplier that grows with the item's rarity
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box1i
					.func_77953_t()) == Rarity.COMMON))) {
				{
					// With box1s at 20 and a multiplier roll of 3, box1sell becomes 60.0; the
					// common range of 1 to 5 gives 20 to 100 for that count.
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box1s) * (MathHelper.func_76136_a(new Random(), 1, 5)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box1sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// The four rarity tests are separate ifs rather than else-ifs, but a stack has exactly
			// one rarity, so at most one of them assigns box1sell.
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box1i
					.func_77953_t()) == Rarity.UNCOMMON))) {
				{
					// The uncommon multiplier is drawn from 3 to 8, so a count of 20 sells for
					// between 60 and 160.
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box1s) * (MathHelper.func_76136_a(new Random(), 3, 8)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box1sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// Rare items use a multiplier from 12 to 17; with a count of 20 and a roll of 15,
			// box1sell is 300.0.
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box1i
					.func_77953_t()) == Rarity.RARE))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box1s) * (MathHelper.func_76136_a(new Random(), 12, 17)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box1sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// If the stack's rarity matches none of the four tests, box1sell is not written and
			// keeps its value from an earlier roll.
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box1i
					.func_77953_t()) == Rarity.EPIC))) {
				{
					// Epic is the highest tier: a multiplier from 25 to 38, so the largest
					// possible price is 64 × 38 = 2432.
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box1s) * (MathHelper.func_76136_a(new Random(), 25, 38)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box1sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			{
				// Box 2 repeats box 1's steps on the box2 fields; its draw is independent, so the
				// same item can appear in more than one box.
				ItemStack _setval = new ItemStack(new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box2i = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// As with box 1, the count is a fresh random integer from 1 to 64.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box2s = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Must come after the box2i write above, since it reads that stack back from the
				// capability.
				String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
						.box2i
						.func_200301_q().getString());
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box2 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			// The sell price depends on both box2s and box2i, so it is computed only after both
			// have been written.
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box2i
					.func_77953_t()) == Rarity.COMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box2s) * (MathHelper.func_76136_a(new Random(), 1, 5)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box2sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box2i
					.func_77953_t()) == Rarity.UNCOMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box2s) * (MathHelper.func_76136_a(new Random(), 3, 8)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box2sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box2i
					.func_77953_t()) == Rarity.RARE))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box2s) * (MathHelper.func_76136_a(new Random(), 12, 17)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box2sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// With box2s at 64 and an epic multiplier of 25, box2sell is 1600.0; a rarity outside
			// the four checks leaves box2sell unchanged.
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box2i
					.func_77953_t()) == Rarity.EPIC))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box2s) * (MathHelper.func_76136_a(new Random(), 25, 38)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box2sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			{
				// Box 3 uses the same tag, count range, string step and rarity table as boxes 1
				// and 2, written to the box3 fields.
				ItemStack _setval = new ItemStack(new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box3i = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// The count for box 3 is drawn independently of the other boxes, from 1 to 64.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box3s = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// The box3 string is taken from box3i after that stack has been stored.
				String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
						.box3i
						.func_200301_q().getString());
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box3 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box3i
					.func_77953_t()) == Rarity.COMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box3s) * (MathHelper.func_76136_a(new Random(), 1, 5)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box3i
					.func_77953_t()) == Rarity.UNCOMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box3s) * (MathHelper.func_76136_a(new Random(), 3, 8)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box3i
					.func_77953_t()) == Rarity.RARE))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box3s) * (MathHelper.func_76136_a(new Random(), 12, 17)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// Epic pricing for box 3: a count of 10 and a multiplier of 30 give box3sell = 300.0.
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box3i
					.func_77953_t()) == Rarity.EPIC))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box3s) * (MathHelper.func_76136_a(new Random(), 25, 38)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box3sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			{
				// Box 4 follows the same steps, targeting the box4 fields.
				ItemStack _setval = new ItemStack(new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box4i = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// A fresh Random is created for this draw, as for every other random value in this
				// method.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box4s = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Derived from box4i, so this block must stay after the box4i write.
				String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
						.box4i
						.func_200301_q().getString());
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box4 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box4i
					.func_77953_t()) == Rarity.COMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box4s) * (MathHelper.func_76136_a(new Random(), 1, 5)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box4i
					.func_77953_t()) == Rarity.UNCOMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box4s) * (MathHelper.func_76136_a(new Random(), 3, 8)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box4i
					.func_77953_t()) == Rarity.RARE))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box4s) * (MathHelper.func_76136_a(new Random(), 12, 17)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// Epic range for box 4 is 25 to 38; a count of 1 therefore sells for 25 to 38.
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box4i
					.func_77953_t()) == Rarity.EPIC))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box4s) * (MathHelper.func_76136_a(new Random(), 25, 38)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box4sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			{
				// Box 5 follows the same steps, targeting the box5 fields.
				ItemStack _setval = new ItemStack(new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box5i = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Count for box 5, drawn from 1 to 64.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box5s = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Reads box5i from the capability to fill the box5 string.
				String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
						.box5i
						.func_200301_q().getString());
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box5 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box5i
					.func_77953_t()) == Rarity.COMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box5s) * (MathHelper.func_76136_a(new Random(), 1, 5)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box5i
					.func_77953_t()) == Rarity.UNCOMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box5s) * (MathHelper.func_76136_a(new Random(), 3, 8)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box5i
					.func_77953_t()) == Rarity.RARE))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box5s) * (MathHelper.func_76136_a(new Random(), 12, 17)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// If the box5i rarity is not one of the four checked values, box5sell is left as it
			// was.
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box5i
					.func_77953_t()) == Rarity.EPIC))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box5s) * (MathHelper.func_76136_a(new Random(), 25, 38)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box5sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			{
				// Box 6 follows the same steps, targeting the box6 fields.
				ItemStack _setval = new ItemStack(new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box6i = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Count for box 6, drawn from 1 to 64.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box6s = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Reads box6i from the capability to fill the box6 string.
				String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
						.box6i
						.func_200301_q().getString());
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box6 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box6i
					.func_77953_t()) == Rarity.COMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box6s) * (MathHelper.func_76136_a(new Random(), 1, 5)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box6i
					.func_77953_t()) == Rarity.UNCOMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box6s) * (MathHelper.func_76136_a(new Random(), 3, 8)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box6i
					.func_77953_t()) == Rarity.RARE))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box6s) * (MathHelper.func_76136_a(new Random(), 12, 17)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// Epic pricing for box 6: a count of 32 with a multiplier of 38 gives 1216.0.
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box6i
					.func_77953_t()) == Rarity.EPIC))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box6s) * (MathHelper.func_76136_a(new Random(), 25, 38)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box6sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			{
				// Box 7 is the last of the seven trade boxes and follows the same steps on the
				// box7 fields.
				ItemStack _setval = new ItemStack(new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box7i = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Count for box 7, drawn from 1 to 64.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box7s = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Reads box7i from the capability to fill the box7 string.
				String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
						.box7i
						.func_200301_q().getString());
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.box7 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box7i
					.func_77953_t()) == Rarity.COMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box7s) * (MathHelper.func_76136_a(new Random(), 1, 5)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box7i
					.func_77953_t()) == Rarity.UNCOMMON))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box7s) * (MathHelper.func_76136_a(new Random(), 3, 8)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box7i
					.func_77953_t()) == Rarity.RARE))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box7s) * (MathHelper.func_76136_a(new Random(), 12, 17)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// Epic pricing for box 7, which completes the price step for all seven boxes.
			if (((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.box7i
					.func_77953_t()) == Rarity.EPIC))) {
				{
					double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
							.box7s) * (MathHelper.func_76136_a(new Random(), 25, 38)));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.box7sell = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			// Sets the upper bound shared by the seven cloth-chance rolls below; the (int) cast
			// turns 19.0 back into the integer bound 19.
			clothamount = 19;
			{
				// Each box gets its own roll from 0 to 19 with both ends included, so there are 20
				// possible values; for example a roll of 7 sets nudilclothchancebox1 to 7.0.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.nudilclothchancebox1 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Rolled independently of box 1's value, so two boxes can get the same number.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.nudilclothchancebox2 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.nudilclothchancebox3 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.nudilclothchancebox4 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.nudilclothchancebox5 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// Uses the same bound of 19 and a fresh Random, like every other cloth-chance
				// roll.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.nudilclothchancebox6 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// The seventh cloth-chance roll, matching the seven trade boxes filled above.
				double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.nudilclothchancebox7 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
		{
			// Runs outside the meslekreset branch, so missiontick is reset to 0 on every call that
			// passes the dependency checks, even when no trades are rerolled.
			double _setval = (double) 0;
			entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.missiontick = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
	}
}
