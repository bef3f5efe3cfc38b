/*
 * Rerolls a player's builder trade offers when a world-level reset flag is on, and stores the
 * results in the player's capability data. The dependency map supplies the world and the entity.
 * With the flag set, the method marks mimar and clears avci, cifci, madenci and oduncu. It then
 * fills seven offer slots, each with an ItemStack drawn from an item tag, a stack count, a display
 * name and a sell value scaled by the item's rarity, plus seven separate chance values. Every
 * field is written through the entity's PLAYER_VARIABLES_CAPABILITY and synced right after, and
 * later steps read back fields written earlier, so the steps must stay in order.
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
 * Holds only the static entry point and keeps no state of its own. All persistent results live in
 * the player capability and in the world's MapVariables.
 */
public class NewBuilderBoxChangeButtonProcedure {
	/**
	 * Expects "world" to hold an IWorld and "entity" an Entity; other keys in the map are ignored.
	 * The casts below throw ClassCastException if either key holds another type.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null makes the method return silently, while a
		// missing key is also logged. In both cases nothing is changed, not even missiontick.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure NewBuilderBoxChangeButton!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewBuilderBoxChangeButton!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The entity is used both as the capability holder and as the argument to every
		// syncPlayerVariables call, so all writes and syncs target this one entity.
		Entity entity = (Entity) dependencies.get("entity");
		// clothamount is assigned only inside the builder branch. Its value is the upper bound
		// passed to the seven chance rolls near the end.
		double clothamount = 0;
		// The flag is read from the world's MapVariables, not from the player, so it gates the
		// reroll for whoever triggers the procedure. When it is false, the method only resets
		// missiontick at the end.
		if (MivotraModVariables.MapVariables.get(world).meslekreset) {
			// Switch the player's profession to builder and clear the others
			{
				// Each block like this writes one field inside ifPresent. If the entity has no
				// player capability, the write is skipped without error, and every later read
				// falls back to a fresh PlayerVariables instance through orElse.
				boolean _setval = true;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.mimar = _setval;
					// syncPlayerVariables is called after every single field write, so a full
					// reroll issues one sync per field rather than a single sync at the end.
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// avci, cifci, madenci and oduncu are cleared one by one in the blocks below, so
				// that mimar is the only one of these five flags left true.
				boolean _setval = false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.avci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cifci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.madenci = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.oduncu = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// missiontick is zeroed here, before the offers are built. The block after the
				// outer if statement writes 0 to it again, whatever the flag was.
				double _setval = 0;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.missiontick = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Reads back the mimar value written a few blocks above. With the capability present
			// it is true, so the offers are rebuilt whenever the reset flag is on. Without the
			// capability, the check sees the default of a new PlayerVariables.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).mimar) {
				{
					// The anonymous class only hosts getRandomItem so it can be called as an
					// expression inside the ItemStack constructor; a new one is created for every
					// draw. It fetches the ITag<Item> named by the ResourceLocation. If the tag's
					// list is empty it returns Items.field_190931_a; otherwise it draws from the
					// tag with a fresh Random.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
					// box1i must be stored before box1 and box1sell are computed, because both of
					// those are read back from the capability rather than taken from this local
					// _setval.
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Stack count for slot one, drawn with bounds 1 and 64. It is stored as a
					// double and multiplied into the sell value below, so it has to be written
					// before the rarity checks run.
					double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The display name comes from the stored box1i through
					// func_200301_q().getString(), so it matches the item in slot one. If the tag
					// was empty, it is the name of the fallback item.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Sell price scales with the item's rarity
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.COMMON)) {
					{
						// Example: with box1s at 20 and a drawn multiplier of 3, box1sell becomes
						// 60. The multiplier is drawn fresh, so the same item and count can get a
						// different price on the next reroll.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), 1, 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box1sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// The four rarity checks are separate if statements, not an else chain, but only
				// one constant can equal the stack's rarity. If the rarity is none of the four,
				// box1sell keeps whatever value it had before this call.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.UNCOMMON)) {
					{
						// Uncommon multiplier bounds are 3 and 8. With box1s at 10 and a draw of
						// 8, box1sell becomes 80.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), 3, 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box1sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.RARE)) {
					{
						// Rare multiplier bounds are 12 and 17. For box1s of 64 and a draw of 12,
						// box1sell becomes 768.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), 12, 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box1sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.EPIC)) {
					{
						// Epic has the widest multiplier range. The product of the upper bounds,
						// 64 times 38, is 2432.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* MathHelper.func_76136_a(new Random(), 25, 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box1sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot two repeats the slot-one sequence against the same tag: item, count,
					// name, then sell value. Each draw uses its own Random, so two slots can land
					// on the same item.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// box2s is drawn independently of box1s, so the slots share no counts even
					// when they hold the same item.
					double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Read back from the capability like slot one, so it reflects box2i exactly as
					// it was just stored.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.COMMON)) {
					{
						// Example: box2s of 5 with a common multiplier of 4 gives a box2sell of
						// 20.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), 1, 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box2sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Only the branch that matches box2i's rarity writes box2sell; the other three
				// leave it untouched.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.UNCOMMON)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), 3, 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box2sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.RARE)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), 12, 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box2sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Epic example: box2s of 2 with a draw of 30 gives 60, which is below a common
				// stack of 64 with a draw of 5 (320). Stack count can therefore outweigh rarity in
				// the final price.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.EPIC)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* MathHelper.func_76136_a(new Random(), 25, 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box2sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot three is the last slot drawn only from forge:builder_trade_box. The
					// slots after it start from other tags and use this one only as a fallback.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Same count bounds as the earlier slots. The value is written before
					// box3sell, which multiplies it.
					double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// box3 is set from box3i's name. If the builder_trade_box tag is empty, slots
					// one to three all get the name of Items.field_190931_a.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.COMMON)) {
					{
						// Common example for slot three: box3s of 40 with a draw of 2 gives 80.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), 1, 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box3sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.UNCOMMON)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), 3, 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box3sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Rare example for slot three: box3s of 7 with a draw of 17 gives 119.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.RARE)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), 12, 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box3sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Epic check for slot three. It reads box3i again through the capability, so it
				// sees the same stored stack as the earlier checks.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.EPIC)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* MathHelper.func_76136_a(new Random(), 25, 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box3sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot four draws from forge:planks first. The result is stored immediately
					// and may be replaced by the check that follows.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:planks")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// An empty tag yields air; fall back to the builder trade box tag
				if ((new Object() {
					// The test makes its own draw from forge:planks, separate from the one already
					// stored in box4i, and compares that Item with the item form of
					// Blocks.field_150350_a. Only when they are equal is box4i overwritten with a
					// pick from forge:builder_trade_box.
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:planks"))) == (Blocks.field_150350_a).func_199767_j()) {
					{
						// The replacement runs before box4s, box4 and box4sell are set, so the
						// name and price below describe whichever item ends up in box4i.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box4i = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Drawn after the fallback step. The count does not depend on the item, but it
					// must be stored before box4sell multiplies it.
					double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Reads box4i after the possible replacement, so the name always belongs to
					// the final slot-four item.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Pricing uses box4i's rarity as finally stored, which may be the rarity of a
				// fallback item from the builder tag.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.COMMON)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), 1, 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box4sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.UNCOMMON)) {
					{
						// Example: box4s of 12 with an uncommon draw of 5 gives a box4sell of 60.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), 3, 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box4sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.RARE)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), 12, 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box4sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.EPIC)) {
					{
						// Epic example: box4s of 3 with a draw of 38 gives 114.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* MathHelper.func_76136_a(new Random(), 25, 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box4sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slots five to seven all start from forge:decorative_blocks and use the same
					// fallback test as slot four.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:decorative_blocks")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// As with slot four, this compares a second, separate draw from
				// forge:decorative_blocks. box5i is replaced only when that second draw yields the
				// Blocks.field_150350_a item.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:decorative_blocks"))) == (Blocks.field_150350_a).func_199767_j()) {
					{
						// Fallback pick from forge:builder_trade_box. If that tag is empty too,
						// box5i ends up holding Items.field_190931_a.
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box5i = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot-five count, drawn with the same bounds as every other slot and written
					// before box5sell reads it.
					double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The box5 name is read after any fallback, so it names the item that was
					// actually kept.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.COMMON)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), 1, 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box5sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.UNCOMMON)) {
					{
						// Uncommon example: box5s of 64 with a draw of 3 gives a box5sell of 192.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), 3, 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box5sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.RARE)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), 12, 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box5sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.EPIC)) {
					{
						// Epic example: box5s of 30 with a draw of 25 gives a box5sell of 750.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* MathHelper.func_76136_a(new Random(), 25, 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box5sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot six uses the same tag and fallback as slot five. The two draws are
					// independent, so both slots may hold the same item.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:decorative_blocks")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Another separate draw from forge:decorative_blocks. It decides whether box6i is
				// replaced and does not look at the value just stored.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:decorative_blocks"))) == (Blocks.field_150350_a).func_199767_j()) {
					{
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box6i = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// box6s must be set before the rarity checks, which multiply it into box6sell.
					double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Taken from the stored box6i, so a capability-less entity would get the name
					// from a default PlayerVariables instead.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.COMMON)) {
					{
						// Common example: box6s of 9 with a draw of 2 gives a box6sell of 18.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), 1, 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box6sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.UNCOMMON)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), 3, 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box6sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.RARE)) {
					{
						// Rare example: box6s of 4 with a draw of 15 gives a box6sell of 60.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), 12, 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box6sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.EPIC)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* MathHelper.func_76136_a(new Random(), 25, 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box6sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Slot seven is the last offer slot and follows the slot-five pattern step for
					// step.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:decorative_blocks")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Fallback test for slot seven, again based on its own draw from
				// forge:decorative_blocks.
				if ((new Object() {
					public Item getRandomItem(ResourceLocation name) {
						ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
						return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
					}
				}.getRandomItem(new ResourceLocation("forge:decorative_blocks"))) == (Blocks.field_150350_a).func_199767_j()) {
					{
						ItemStack _setval = new ItemStack(new Object() {
							public Item getRandomItem(ResourceLocation name) {
								ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
								return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
							}
						}.getRandomItem(new ResourceLocation("forge:builder_trade_box")));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box7i = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// Count for the last slot. After this, box7 and box7sell are the only slot
					// fields left to fill.
					double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.COMMON)) {
					{
						// Common example: box7s of 1 with a draw of 1 gives 1, the product of the
						// lowest bounds.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), 1, 5);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box7sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.UNCOMMON)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), 3, 8);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box7sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.RARE)) {
					{
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), 12, 17);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box7sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.EPIC)) {
					{
						// Epic example: box7s of 10 with a draw of 25 gives a box7sell of 250.
						double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* MathHelper.func_76136_a(new Random(), 25, 38);
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.box7sell = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// clothamount is fixed at 19 here and cast to int for each roll. Changing it moves
				// the upper bound of all seven chance values at once.
				clothamount = 19;
				{
					// Each chance field gets its own roll with bounds 0 and 19. The rolls are not
					// tied to the rarity, item or count of the matching box slot.
					double _setval = MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The fourth chance roll is independent of the first three; equal values
					// across slots come only from separate draws matching.
					double _setval = MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The seventh chance value is the last field written inside the builder
					// branch.
					double _setval = MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		{
			// Outside the flag check, so every call that passes the dependency checks ends with
			// missiontick at 0, whether or not the offers were rebuilt.
			double _setval = 0;
			// If the entity lacks the capability, this final reset is skipped silently as well.
			entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.missiontick = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
