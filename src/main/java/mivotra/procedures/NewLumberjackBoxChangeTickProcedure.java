/*
 * Rerolls seven trade slots stored in a player's capability each time a per-player counter reaches
 * the value of the BoxrefreshtickGameRule game rule. GlobalTrigger hands each player to
 * executeProcedure at the end of a tick, through a string-keyed dependency map. For players whose
 * oduncu flag is true, executeProcedure compares missiontick with the rule value. On a match it
 * resets the counter and gives each slot an item from an item tag, a count, a display string and a
 * rarity-scaled sell value, then draws seven nudilclothchancebox values. Then the counter is
 * advanced by one or reset, so the capability fields carry all state between ticks.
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
 * Holds no state of its own: everything read or written lives in the player's
 * PLAYER_VARIABLES_CAPABILITY instance, so two calls for the same player share data only through
 * that capability.
 */
public class NewLumberjackBoxChangeTickProcedure {

  // Runs the procedure at the end of every player tick.
  @Mod.EventBusSubscriber
  private static class GlobalTrigger {
    /**
     * PlayerTickEvent is posted on both logical sides. Only the server side rolls; the client gets
     * the result through the sync.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
      // The phase test keeps the procedure to one run per player per tick, because PlayerTickEvent
      // is posted for both the START and END phases and the counter would otherwise advance twice
      // per tick.
      if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K) {
        Entity entity = event.player;
        World world = entity.field_70170_p;
        double i = entity.func_226277_ct_();
        double j = entity.func_226278_cu_();
        double k = entity.func_226281_cx_();
        // A fresh map is built on every tick, and its keys must match the literal names
        // executeProcedure looks up ("world" and "entity"); a misspelt key would make the
        // procedure log a warning and do nothing.
        Map<String, Object> dependencies = new HashMap<>();
        dependencies.put("x", i);
        dependencies.put("y", j);
        dependencies.put("z", k);
        dependencies.put("world", world);
        dependencies.put("entity", entity);
        dependencies.put("event", event);
        // Called synchronously inside the event handler, so the whole reroll, including every sync
        // call, finishes within the same player tick.
        NewLumberjackBoxChangeTickProcedure.executeProcedure(dependencies);
      }
    }
  }

  /**
   * Entry point that takes its inputs from the map instead of parameters. It needs non-null
   * "world" and "entity" entries and otherwise returns at once. All results are written into the
   * entity's capability; nothing is returned.
   */
  public static void executeProcedure(Map<String, Object> dependencies) {
    // A key that is present but mapped to null returns silently, while a key that is missing
    // altogether also logs a warning before returning; in both cases no capability field is
    // touched.
    if (dependencies.get("world") == null) {
      if (!dependencies.containsKey("world"))
        MivotraMod.LOGGER.warn("Failed to load dependency world for procedure NewLumberjackBoxChangeTick!");
      return;
    }
    if (dependencies.get("entity") == null) {
      if (!dependencies.containsKey("entity"))
        MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewLumberjackBoxChangeTick!");
      return;
    }
    // The casts assume the map holds an IWorld and an Entity under these keys; a value of another
    // type fails here with a ClassCastException before any field changes.
    IWorld world = (IWorld) dependencies.get("world");
    Entity entity = (Entity) dependencies.get("entity");
    // Stays 0 unless the refresh branch runs, where it is set to 19 just before it is used as the
    // upper bound of the seven cloth rolls.
    double clothamount = 0;
    // Each capability read falls back to a freshly built PlayerVariables when the entity has no
    // capability, so such an entity is judged by that default object's oduncu value, while every
    // ifPresent write below is skipped for it.
    if (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
        .orElse(new MivotraModVariables.PlayerVariables()).oduncu == true) {
      // The refresh fires only on exact equality between the double counter and the rule value.
      // With a rule of 100, the counter climbs 1, 2, … 100, and the call that sees 100 rerolls, so
      // slots change once every 100 ticks. With a rule of 0 the counter stays 0 and a reroll
      // happens on every tick.
      if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
          .orElse(new MivotraModVariables.PlayerVariables())).missiontick == world.func_72912_H().func_82574_x()
              .func_223592_c(BoxrefreshtickGameRule.gamerule)) {
        {
          // The counter is zeroed before the slots are rolled; the increment check further down
          // then runs in the same call and moves it from 0 to 1.
          double _setval = 0;
          // Every write in this method goes through ifPresent followed by syncPlayerVariables, so
          // each assigned field triggers its own sync and the client can see the slots change
          // field by field within one tick.
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.missiontick = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        {
          // The anonymous helper returns Items.field_190931_a when the tag's element list is
          // empty, and otherwise a random element picked with a new Random. The stack is built
          // from the item alone, and the count drawn next is kept in a separate field.
          ItemStack _setval = new ItemStack(new Object() {
            public Item getRandomItem(ResourceLocation _rl) {
              // The tag is looked up by its ResourceLocation each time, so the result reflects
              // whatever items the tag holds when the reroll happens.
              ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
              return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                  : _tag.func_205596_a(new Random());
            }
          }.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
          // If the capability is absent nothing is stored, and the reads that follow see the
          // default object's box1i instead of this new stack.
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box1i = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        {
          // The count for slot 1 is drawn with bounds 1 and 64. It is kept as a double in box1s
          // and multiplied into box1sell below.
          double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box1s = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        {
          // box1 is derived by reading box1i back from the capability, so it must come after the
          // box1i write above. It stores getString() of what func_200301_q returns for the new
          // stack, keeping a plain string of the item beside the stack.
          String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
              .orElse(new MivotraModVariables.PlayerVariables())).box1i.func_200301_q().getString();
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box1 = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        // Slot 1's price is chosen by four independent rarity checks on the stack's func_77953_t
        // result, and at most one of them can match a single value. If none matches, box1sell
        // keeps whatever it held from the previous refresh.
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.COMMON) == true) {
          {
            // Sell value is the count times a factor drawn with bounds 1 and 5; for example, a
            // count of 32 and a factor of 3 give 96. The count must already be written, since it
            // is read back from the capability here.
            double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new MivotraModVariables.PlayerVariables())).box1s
                * MathHelper.func_76136_a(new Random(), 1, 5);
            entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.box1sell = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
        }
        // UNCOMMON items use a higher factor range than COMMON ones, so the same count sells for
        // more.
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.UNCOMMON) == true) {
          {
            // Factor bounds 3 and 8; for example, a count of 20 times a factor of 5 gives 100.
            double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new MivotraModVariables.PlayerVariables())).box1s
                * MathHelper.func_76136_a(new Random(), 3, 8);
            entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.box1sell = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
        }
        // RARE items get the third factor band, which does not overlap the lower bands.
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.RARE) == true) {
          {
            // Factor bounds 12 and 17; for example, a count of 4 times a factor of 15 gives 60.
            double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new MivotraModVariables.PlayerVariables())).box1s
                * MathHelper.func_76136_a(new Random(), 12, 17);
            entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.box1sell = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
        }
        // EPIC items get the largest factor band of the four checks.
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box1i.func_77953_t() == Rarity.EPIC) == true) {
          {
            // Factor bounds 25 and 38; for example, a count of 10 times a factor of 30 gives 300,
            // so a high count of an EPIC item gives the largest sell values of any slot.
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
          // Slot 2 repeats slot 1's steps in the same order (item, count, name, sell value),
          // drawing from the same tag with its own Random, so nothing prevents two slots from
          // receiving the same item.
          ItemStack _setval = new ItemStack(new Object() {
            public Item getRandomItem(ResourceLocation _rl) {
              ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
              return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                  : _tag.func_205596_a(new Random());
            }
          }.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box2i = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        {
          // Slot 2's count is independent of slot 1's, even when both slots end up with the same
          // item.
          double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box2s = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        {
          // Read back after box2i is written, so box2 matches the stack that was just stored.
          String _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
              .orElse(new MivotraModVariables.PlayerVariables())).box2i.func_200301_q().getString();
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box2 = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        // The four rarity branches for slot 2 mirror slot 1 exactly. Changing a factor range means
        // editing each slot's copy, because no shared helper holds these ranges.
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.COMMON) == true) {
          {
            double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new MivotraModVariables.PlayerVariables())).box2s
                * MathHelper.func_76136_a(new Random(), 1, 5);
            entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.box2sell = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
        }
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.UNCOMMON) == true) {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.RARE) == true) {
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
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box2i.func_77953_t() == Rarity.EPIC) == true) {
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
          // Slot 3 follows the same sequence with the same trade-box tag; its fields box3i, box3s,
          // box3, box3sell are written in that order so each derived value sees the one before it.
          ItemStack _setval = new ItemStack(new Object() {
            public Item getRandomItem(ResourceLocation _rl) {
              ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
              return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                  : _tag.func_205596_a(new Random());
            }
          }.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box3i = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        {
          double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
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
        // As in the other slots, an item whose rarity matches none of the four checks leaves
        // box3sell unchanged from the last refresh.
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.COMMON) == true) {
          {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.UNCOMMON) == true) {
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
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.RARE) == true) {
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
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box3i.func_77953_t() == Rarity.EPIC) == true) {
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
          // Slot 4 is the last slot filled purely from the trade-box tag; slots 5 to 7 start from
          // other tags.
          ItemStack _setval = new ItemStack(new Object() {
            public Item getRandomItem(ResourceLocation _rl) {
              ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
              return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                  : _tag.func_205596_a(new Random());
            }
          }.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box4i = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        {
          double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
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
        // Slot 4's price uses the same four rarity bands as the earlier slots.
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.COMMON) == true) {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.UNCOMMON) == true) {
          {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.RARE) == true) {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box4i.func_77953_t() == Rarity.EPIC) == true) {
          {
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
          // Slot 5 first draws from forge:logs instead of the trade-box tag, and that stack is
          // written to box5i before the fallback check runs.
          ItemStack _setval = new ItemStack(new Object() {
            public Item getRandomItem(ResourceLocation _rl) {
              ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
              return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                  : _tag.func_205596_a(new Random());
            }
          }.getRandomItem(new ResourceLocation("forge:logs")));
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box5i = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        // This check makes a second, separate draw from forge:logs and compares that item with the
        // item of Blocks.field_150350_a. The item already stored in box5i is not consulted.
        if ((new Object() {
          public Item getRandomItem(ResourceLocation _rl) {
            ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
            return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                : _tag.func_205596_a(new Random());
          }
        }.getRandomItem(new ResourceLocation("forge:logs")) == Blocks.field_150350_a.func_199767_j()) == true) {
          {
            // When the check matches, box5i is overwritten with a draw from the trade-box tag, so
            // the count, name and price below are computed for whichever stack was written last.
            ItemStack _setval = new ItemStack(new Object() {
              public Item getRandomItem(ResourceLocation _rl) {
                ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
                return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                    : _tag.func_205596_a(new Random());
              }
            }.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
            entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.box5i = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
        }
        {
          // The count is drawn after any fallback, and it is independent of which tag supplied
          // box5i.
          double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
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
        // Rarity is read from box5i as it stands after the fallback step, so a replaced stack is
        // priced by its own rarity.
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.COMMON) == true) {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.UNCOMMON) == true) {
          {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.RARE) == true) {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box5i.func_77953_t() == Rarity.EPIC) == true) {
          {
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
          // Slot 6 starts from forge:leaves and uses the same write-then-check pattern as slot 5.
          ItemStack _setval = new ItemStack(new Object() {
            public Item getRandomItem(ResourceLocation _rl) {
              ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
              return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                  : _tag.func_205596_a(new Random());
            }
          }.getRandomItem(new ResourceLocation("forge:leaves")));
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box6i = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        // Again a new draw from forge:leaves is compared with the item of Blocks.field_150350_a;
        // only a match leads to the trade-box replacement.
        if ((new Object() {
          public Item getRandomItem(ResourceLocation _rl) {
            ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
            return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                : _tag.func_205596_a(new Random());
          }
        }.getRandomItem(new ResourceLocation("forge:leaves")) == Blocks.field_150350_a.func_199767_j()) == true) {
          {
            // Replacement for slot 6 comes from the same trade-box tag used by slots 1 to 4.
            ItemStack _setval = new ItemStack(new Object() {
              public Item getRandomItem(ResourceLocation _rl) {
                ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
                return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                    : _tag.func_205596_a(new Random());
              }
            }.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
            entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.box6i = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
        }
        {
          // Slot 6's count, name and sell value follow the usual order, reading box6i back from
          // the capability.
          double _setval = MathHelper.func_76136_a(new Random(), 1, 64);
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
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.COMMON) == true) {
          {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.UNCOMMON) == true) {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.RARE) == true) {
          {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box6i.func_77953_t() == Rarity.EPIC) == true) {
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
          // Slot 7 starts from forge:saplings and follows the same write-then-check pattern as
          // slots 5 and 6.
          ItemStack _setval = new ItemStack(new Object() {
            public Item getRandomItem(ResourceLocation _rl) {
              ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
              return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                  : _tag.func_205596_a(new Random());
            }
          }.getRandomItem(new ResourceLocation("forge:saplings")));
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.box7i = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
        // A separate draw from forge:saplings decides whether box7i is replaced, as in the two
        // slots before it.
        if ((new Object() {
          public Item getRandomItem(ResourceLocation _rl) {
            ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
            return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                : _tag.func_205596_a(new Random());
          }
        }.getRandomItem(new ResourceLocation("forge:saplings")) == Blocks.field_150350_a.func_199767_j()) == true) {
          {
            // Only a matching check writes this trade-box stack over the saplings stack already in
            // box7i.
            ItemStack _setval = new ItemStack(new Object() {
              public Item getRandomItem(ResourceLocation _rl) {
                ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(_rl);
                return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a
                    : _tag.func_205596_a(new Random());
              }
            }.getRandomItem(new ResourceLocation("forge:lumberjack_trade_box")));
            entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.box7i = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
        }
        {
          // Slot 7's count is drawn with bounds 1 and 64, like every other slot.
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
        // After slot 7's price is set, all seven slots have been refreshed, and the cloth rolls
        // follow.
        if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.COMMON) == true) {
          {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.UNCOMMON) == true) {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.RARE) == true) {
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
            .orElse(new MivotraModVariables.PlayerVariables())).box7i.func_77953_t() == Rarity.EPIC) == true) {
          {
            double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new MivotraModVariables.PlayerVariables())).box7s
                * MathHelper.func_76136_a(new Random(), 25, 38);
            entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
              capability.box7sell = _setval;
              capability.syncPlayerVariables(entity);
            });
          }
        }
        // Sets the shared upper bound for the seven cloth rolls; the (int) casts below turn it
        // into the int bound that func_76136_a takes.
        clothamount = 19;
        {
          // Each cloth value is drawn with bounds 0 and 19 and its own Random, so the seven slots'
          // values do not depend on one another.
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
          // Same roll for slot 4's cloth value; the fields differ only by their box number suffix.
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
          // Last cloth roll; this ends the refresh branch, and the counter handling below runs
          // whether or not a refresh took place.
          double _setval = MathHelper.func_76136_a(new Random(), 0, (int) clothamount);
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.nudilclothchancebox7 = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
      }
      // Runs in the same call as a refresh, which is why a reset to 0 becomes 1 before the tick
      // ends. With a rule of 100 and a counter of 42, the counter becomes 43.
      if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
          .orElse(new MivotraModVariables.PlayerVariables())).missiontick < world.func_72912_H().func_82574_x()
              .func_223592_c(BoxrefreshtickGameRule.gamerule)) {
        {
          // The new value is computed from a fresh read of the capability, so it sees the 0
          // written by a refresh earlier in this call.
          double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
              .orElse(new MivotraModVariables.PlayerVariables())).missiontick + 1;
          entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.missiontick = _setval;
            capability.syncPlayerVariables(entity);
          });
        }
      }
      // Covers a counter above the rule value, which can happen when the game rule is lowered
      // while a player is counting. With a rule changed from 200 to 50 and a counter of 120, the
      // counter drops to 0 and climbs again, with no reroll on that tick. A negative rule value
      // keeps resetting the counter, so no reroll happens.
      if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
          .orElse(new MivotraModVariables.PlayerVariables())).missiontick > world.func_72912_H().func_82574_x()
              .func_223592_c(BoxrefreshtickGameRule.gamerule)) {
        {
          // Resetting instead of refreshing at once means the next reroll waits for the counter to
          // climb back to the rule value.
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
