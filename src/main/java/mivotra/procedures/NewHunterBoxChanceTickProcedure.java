/*
 * Runs a per-player timer that periodically rerolls seven hunter trade boxes kept in the player's
 * capability data. On every end-of-tick for a player, GlobalTrigger packs the player and its world
 * into a dependency map and hands it to executeProcedure. executeProcedure does nothing unless the
 * capability flag avci is true. It compares the counter missiontick with the
 * BoxrefreshtickGameRule.gamerule value read from the world. On a match it resets the counter,
 * fills each box with a random tagged item, a count, a display string, a rarity-scaled sell value
 * and a cloth chance, then advances or clamps the counter.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.world.BoxrefreshtickGameRule;

import java.util.HashMap;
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
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Holds no state of its own; every value it reads or writes lives in the player's
 * MivotraModVariables capability, so the timer and the boxes persist with the player rather than
 * with this class.
 */
public class NewHunterBoxChanceTickProcedure {
	/**
	 * Nested so the Forge event bus can find the static handler through the EventBusSubscriber
	 * annotation; Forge calls the handler for each player on each tick, twice per tick, once per
	 * phase.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * Filters the tick to one call per player per tick, so missiontick advances by exactly 1.0
		 * per tick and the equality test against the game rule can be hit.
		 */
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// The END check drops the START phase, which would otherwise double the counter's
			// speed. The field_72995_K test lets the work run only when that flag on the player's
			// world is false, so the client copy of a player does not run its own timer.
			if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double i = entity.func_226277_ct_();
				double j = entity.func_226278_cu_();
				double k = entity.func_226281_cx_();
				// The map carries x, y, z and the event as well, but executeProcedure only reads
				// the world and entity keys; the others are there for callers that use the same
				// map shape.
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", i);
				dependencies.put("y", j);
				dependencies.put("z", k);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				// Called synchronously, so all capability writes for this player finish before the
				// next player's tick event is handled.
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Entry point that also accepts maps from other callers. It needs non-null world and entity
	 * entries, and they must be castable to IWorld and Entity, or the casts below throw
	 * ClassCastException.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			// A key that is present but mapped to null returns silently; only a key missing from
			// the map entirely logs the warning, so a warning means the caller never supplied the
			// dependency.
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure NewHunterBoxChanceTick!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewHunterBoxChanceTick!");
			return;
		}
		// World implements IWorld, so the World put in by GlobalTrigger passes this cast.
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Stays 0 unless a reroll happens; it is set only to bound the cloth chance draws at the
		// end of the reroll.
		double clothamount = 0;
		// Gate for the whole timer: when avci is false nothing happens, including the counter
		// increment, so the countdown pauses. If the capability is missing, orElse yields a fresh
		// PlayerVariables and the gate reads that default instead.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).avci == (true)) {
			// When the counter reaches the refresh game rule, reroll all seven trade boxes
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick == world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule)) {
				{
					// Resetting first means the increment step after the reroll block sees 0 and
					// raises it to 1 in the same tick. With a rule value of 100, a reroll at tick
					// 101 leaves the counter at 1, and the next equality hits 100 ticks later, at
					// tick 201.
					double _setval = 0;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.missiontick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// An anonymous object wraps the tag lookup so it can be used inline as an
					// expression. The same helper is repeated for each of the seven boxes and
					// draws independently each time, so two boxes may get the same item.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							// The tag is looked up by its name each call. An empty or unknown tag
							// takes the fallback Items constant instead of picking from nothing,
							// so box1i is never built from an empty choice.
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
					// ifPresent writes only when the capability exists. Each field write is
					// followed by its own syncPlayerVariables call, so one reroll sends a sync for
					// every field it touches.
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The count is drawn with the bounds 1 and 64 and stored as a double in box1s;
					// it is the base that the rarity multiplier scales below.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Reads box1i back from the capability instead of reusing the local stack, so
					// this must run after the box1i write above. The text is turned into a plain
					// string and stored in box1 for display.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Picks the sell multiplier by the rarity of box1i. The four tests compare with
				// different constants, so at most one branch writes box1sell. A rarity that
				// matches none leaves box1sell holding the value from the previous reroll.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.COMMON) == (true)) {
					{
						// Sell value is the stored count times a fresh multiplier drawn with the
						// bounds 1 and 5. Example: box1s = 10 and a drawn multiplier of 3 give
						// box1sell = 30. It reads box1s back, so the count write must come first.
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// Uncommon items use the multiplier bounds 3 and 8; for box1s = 10 and a draw of
				// 8, box1sell becomes 80.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.UNCOMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// Rare items use the multiplier bounds 12 and 17; for box1s = 10 and a draw of 12,
				// box1sell becomes 120.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.RARE) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// Epic items use the multiplier bounds 25 and 38, the highest band; for box1s = 64
				// and a draw of 25, box1sell becomes 1600.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.EPIC) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box1sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 2 repeats box 1's steps in the same order: item, count, name, then sell
					// value from rarity. Each step reads the previous one back through the
					// capability, so the order cannot be shuffled.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Drawn from a new Random, independent of box 1's count.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Must follow the box2i write, since it reads the item back from the
					// capability.
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Same rarity bands as box 1, applied to box2i and box2s and written to box2sell.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.COMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.UNCOMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.RARE) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.EPIC) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box2sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 3 follows the same item, count, name and sell sequence, writing the box3
					// fields.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Rarity bands for box 3 match the other boxes; an unmatched rarity keeps the old
				// box3sell.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.COMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.UNCOMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.RARE) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.EPIC) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box3sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 4 follows the same sequence, writing the box4 fields.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Rarity bands for box 4, scaling box4s into box4sell.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.COMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.UNCOMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.RARE) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.EPIC) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box4sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 5 follows the same sequence, writing the box5 fields.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Rarity bands for box 5, scaling box5s into box5sell.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.COMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.UNCOMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.RARE) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.EPIC) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box5sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 6 follows the same sequence, writing the box6 fields.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6s = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_200301_q().getString();
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Rarity bands for box 6, scaling box6s into box6sell.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.COMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.UNCOMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.RARE) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.EPIC) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box6sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				{
					// Box 7 is the last trade box in the sequence; its fields are written after
					// the other six, before the cloth chances.
					ItemStack _setval = new ItemStack(new Object() {
						public Item getRandomItem(ResourceLocation name) {
							ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
							return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
									: _tag.func_205596_a(new Random());
						}
					}.getRandomItem(new ResourceLocation("forge:hunter_trade_box")));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.box7i = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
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
				// Rarity bands for box 7, scaling box7s into box7sell.
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.COMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (MathHelper.func_76136_a(new Random(), 1, 5)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.UNCOMMON) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (MathHelper.func_76136_a(new Random(), 3, 8)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.RARE) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (MathHelper.func_76136_a(new Random(), 12, 17)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.EPIC) == (true)) {
					{
						double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7s
								* (MathHelper.func_76136_a(new Random(), 25, 38)));
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.box7sell = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
				// Upper bound for the cloth chance draws below; set only inside the reroll, and
				// cast to int when passed to the draw.
				clothamount = 19;
				{
					// Each box gets its own cloth chance value drawn with the bounds 0 and 19,
					// stored as a double. The seven draws are independent, so boxes can share a
					// value.
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox1 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox3 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox4 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox5 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox6 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nudilclothchancebox7 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Runs on every gated tick, after any reroll. It compares a double with the int rule
			// value, so the int is widened. The counter climbs by 1.0 from 0 and stays a whole
			// number, which lets the equality test above match exactly. With a rule of 0, the
			// counter stays at 0 and a reroll happens every tick.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick < world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule)) {
				{
					double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).missiontick + 1.0D);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.missiontick = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Covers a counter left above the rule, for example after the rule is lowered from 200
			// to 50 while missiontick is 120. The counter drops to 0 without a reroll, and
			// counting restarts next tick. With a negative rule this runs every tick and the
			// reroll equality is never reached.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).missiontick > world.func_72912_H()
							.func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule)) {
				{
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
