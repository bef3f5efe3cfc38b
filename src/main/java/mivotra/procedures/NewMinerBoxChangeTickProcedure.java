/*
 * Counts ticks for each player whose capability flag madenci is true and, each time the
 * missiontick counter equals the value of the BoxrefreshtickGameRule.gamerule game rule, rerolls
 * seven trade-box offers stored in that player's MivotraModVariables capability. GlobalTrigger's
 * tick handler packs the player and its world into a dependency map and hands it to
 * executeProcedure, which checks the map and then does all the work. For each box N it picks an
 * item (boxNi), a random quantity (boxNs), the item's name (boxN) and a sell value (boxNsell)
 * equal to the quantity times a multiplier whose range depends on the item's rarity. Boxes 1 to 4
 * draw from forge:miner_trade_box, while boxes 5, 6 and 7 draw from forge:ores, forge:ingots and
 * forge:gems and may be redrawn from forge:miner_trade_box. All state lives in the capability, and
 * every single field write is followed by its own syncPlayerVariables call.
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
 * Holds the tick handler and the procedure body; it has no fields, so the only state carried
 * between ticks is what is written into each player's capability.
 */
public class NewMinerBoxChangeTickProcedure {

    @Mod.EventBusSubscriber
    private static class GlobalTrigger {
        /**
         * Runs for every player tick event; it acts only in the END phase and only when the
         * player's world has its field_72995_K flag cleared, so each qualifying tick triggers
         * exactly one executeProcedure call for that player.
         */
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Both tests must pass: the phase check stops the procedure from running twice per
            // tick (once per phase), and the world flag check limits it to worlds where that flag
            // is false.
            if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K) {
                Entity entity = event.player;
                // The world is taken from the player entity itself, so the procedure always works
                // on the world the player is currently in.
                World world = entity.field_70170_p;
                // The three coordinates come from the entity's own accessors and are stored under
                // x, y and z; executeProcedure never reads them, nor the event entry.
                double i = entity.func_226277_ct_();
                double j = entity.func_226278_cu_();
                double k = entity.func_226281_cx_();
                // Builds a fresh string-keyed map for each call; executeProcedure looks values up
                // by the exact keys "world" and "entity", so renaming these keys would make it log
                // a warning and return.
                Map<String, Object> dependencies = new HashMap<>();
                dependencies.put("x", i);
                dependencies.put("y", j);
                dependencies.put("z", k);
                dependencies.put("world", world);
                dependencies.put("entity", entity);
                dependencies.put("event", event);
                // Hands off control synchronously; all capability updates for this player finish
                // before the handler returns.
                NewMinerBoxChangeTickProcedure.executeProcedure(dependencies);
            }
        }
    }

    /**
     * Reads world and entity from the map, and if the entity's madenci flag is true it rolls new
     * box offers when missiontick equals the refresh game rule, then advances or resets
     * missiontick. Any other map keys are ignored.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        // A null world ends the call; the warning is logged only when the key is absent, so a map
        // that holds "world" mapped to null returns silently.
        if (dependencies.get("world") == null) {
            // containsKey separates a missing key (warned) from a key present with a null value
            // (not warned); both return before any capability is touched.
            if (!dependencies.containsKey("world"))
                MivotraMod.LOGGER.warn("Failed to load dependency world for procedure NewMinerBoxChangeTick!");
            return;
        }
        // Same rule as the world check: absent key logs and returns, present-but-null key just
        // returns.
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewMinerBoxChangeTick!");
            return;
        }
        // The cast assumes the "world" value implements IWorld and the "entity" value is an
        // Entity; a value of another type would throw a ClassCastException here rather than be
        // skipped.
        IWorld world = (IWorld) dependencies.get("world");
        Entity entity = (Entity) dependencies.get("entity");
        // Only used inside the refresh branch, where it is set to 19 and serves as the upper bound
        // for the seven cloth chance rolls.
        double clothamount = 0;
        // Everything below, including the counter updates, sits inside this check, so the counter
        // does not move for a player whose madenci flag is false. When the capability is absent,
        // orElse yields a newly built PlayerVariables for the read, and every ifPresent write
        // below is skipped.
        if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).madenci == true) {
            // Once the counter reaches the refresh interval, roll new offers for every box
            if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).missiontick == (world.func_72912_H().func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule))) {
                {
                    // Resetting the counter first matters: the increment check further down runs
                    // in the same call, so with a game rule of 3 the counter goes 3 to 0 here and
                    // then to 1 below, and the next refresh comes 3 ticks later.
                    double _setval = (double) (0);
                    // ifPresent runs the lambda only when the player has the capability; the
                    // lambda writes one field and then calls syncPlayerVariables, the pattern
                    // every write in this method follows.
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.missiontick = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Box 1's item is drawn from the forge:miner_trade_box item tag and wrapped in
                    // an ItemStack built with the one-argument constructor; the quantity is kept
                    // separately in box1s rather than on the stack.
                    ItemStack _setval = new ItemStack((new Object() {
                        // Anonymous helper object created only to host getRandomItem; the same
                        // helper body is repeated for every draw in this method, each with its own
                        // new Random.
                        public Item getRandomItem(ResourceLocation name) {
                            // Looks up the tag named by the ResourceLocation through the ItemTags
                            // collection accessors; the lookup happens on every draw, so changes
                            // to tag contents are picked up on the next refresh.
                            ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                            // An empty tag yields Items.field_190931_a instead of a random
                            // element, so a tag with no entries produces a stack of that item
                            // rather than failing.
                            return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                        }
                    }.getRandomItem(new ResourceLocation("forge:miner_trade_box"))));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        // Stores the stack in box1i; the name and rarity steps below read it back
                        // through the capability, so they must stay after this write.
                        capability.box1i = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Quantity for box 1, drawn through MathHelper with the bounds 1 and 64 and
                    // stored as a double in box1s; the sell value below multiplies this number.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box1s = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Reads box1i back from the capability and stores the text of its
                    // func_200301_q() component as a plain String in box1; without the capability
                    // this reads the default PlayerVariables instead.
                    String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box1i.func_200301_q().getString());
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box1 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // The four rarity checks are separate ifs, but at most one matches a given stack;
                // a stack whose rarity is none of these four leaves box1sell at its value from the
                // previous refresh.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.COMMON)) {
                    {
                        // COMMON items sell for box1s times a random multiplier with bounds 1 and
                        // 5; for example box1s 20 and multiplier 3 give box1sell 60.
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box1s)
                                * MathHelper.func_76136_a(new Random(), 1, 5));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box1sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                // UNCOMMON uses the bounds 3 and 8; box1s 20 with multiplier 8 gives box1sell 160.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.UNCOMMON)) {
                    {
                        // The quantity is read back from the capability, so it is the box1s value
                        // written above in this same refresh.
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box1s)
                                * MathHelper.func_76136_a(new Random(), 3, 8));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box1sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                // RARE uses the bounds 12 and 17; box1s 10 with multiplier 12 gives box1sell 120.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.RARE)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box1s)
                                * MathHelper.func_76136_a(new Random(), 12, 17));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box1sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                // EPIC uses the bounds 25 and 38, the highest range; the largest product reachable
                // with quantity 64 is 64 times 38, which is 2432.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box1i).func_77953_t() == Rarity.EPIC)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box1s)
                                * MathHelper.func_76136_a(new Random(), 25, 38));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box1sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    // Box 2 repeats box 1's steps with its own fields: new item from
                    // forge:miner_trade_box, then quantity, name and rarity-scaled sell value.
                    ItemStack _setval = new ItemStack((new Object() {
                        public Item getRandomItem(ResourceLocation name) {
                            ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                            return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                        }
                    }.getRandomItem(new ResourceLocation("forge:miner_trade_box"))));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        // box2i must be written before box2 and box2sell are derived, since both
                        // read it back from the capability.
                        capability.box2i = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Independent quantity roll for box 2 with the same 1 and 64 bounds; it does
                    // not depend on box 1's roll.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box2s = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Name text of box 2's stack, taken from the value just stored in box2i.
                    String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box2i.func_200301_q().getString());
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box2 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // Same rarity ladder as box 1 applied to box2i; an unmatched rarity keeps the old
                // box2sell.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.COMMON)) {
                    {
                        // COMMON: box2s times a multiplier with bounds 1 and 5, for example 7
                        // times 5 giving 35.
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box2s)
                                * MathHelper.func_76136_a(new Random(), 1, 5));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box2sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.UNCOMMON)) {
                    {
                        // UNCOMMON: box2s times a multiplier with bounds 3 and 8.
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box2s)
                                * MathHelper.func_76136_a(new Random(), 3, 8));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box2sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.RARE)) {
                    {
                        // RARE: box2s times a multiplier with bounds 12 and 17.
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box2s)
                                * MathHelper.func_76136_a(new Random(), 12, 17));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box2sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box2i).func_77953_t() == Rarity.EPIC)) {
                    {
                        // EPIC: box2s times a multiplier with bounds 25 and 38.
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box2s)
                                * MathHelper.func_76136_a(new Random(), 25, 38));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box2sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    // Box 3 follows the same sequence as boxes 1 and 2, again drawing from
                    // forge:miner_trade_box.
                    ItemStack _setval = new ItemStack((new Object() {
                        public Item getRandomItem(ResourceLocation name) {
                            ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                            return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                        }
                    }.getRandomItem(new ResourceLocation("forge:miner_trade_box"))));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box3i = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Quantity for box 3, stored in box3s and used below as the base of box3sell.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box3s = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Name text read back from box3i into box3.
                    String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box3i.func_200301_q().getString());
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box3 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // Rarity ladder for box 3 with the same four multiplier ranges as the earlier
                // boxes.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.COMMON)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box3s)
                                * MathHelper.func_76136_a(new Random(), 1, 5));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box3sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.UNCOMMON)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box3s)
                                * MathHelper.func_76136_a(new Random(), 3, 8));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box3sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.RARE)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box3s)
                                * MathHelper.func_76136_a(new Random(), 12, 17));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box3sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box3i).func_77953_t() == Rarity.EPIC)) {
                    {
                        // EPIC: box3s times a multiplier with bounds 25 and 38; for example 2
                        // times 30 gives 60.
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box3s)
                                * MathHelper.func_76136_a(new Random(), 25, 38));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box3sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    // Box 4, the last box drawn directly from forge:miner_trade_box; the same
                    // item, quantity, name and sell steps follow.
                    ItemStack _setval = new ItemStack((new Object() {
                        public Item getRandomItem(ResourceLocation name) {
                            ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                            return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                        }
                    }.getRandomItem(new ResourceLocation("forge:miner_trade_box"))));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box4i = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Quantity for box 4, stored in box4s.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box4s = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Name text read back from box4i into box4.
                    String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box4i.func_200301_q().getString());
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box4 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // Rarity ladder for box 4; box4sell only changes when one of the four listed
                // rarities matches.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.COMMON)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box4s)
                                * MathHelper.func_76136_a(new Random(), 1, 5));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box4sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.UNCOMMON)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box4s)
                                * MathHelper.func_76136_a(new Random(), 3, 8));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box4sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.RARE)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box4s)
                                * MathHelper.func_76136_a(new Random(), 12, 17));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box4sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box4i).func_77953_t() == Rarity.EPIC)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box4s)
                                * MathHelper.func_76136_a(new Random(), 25, 38));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box4sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    // Box 5 first draws its item from the forge:ores tag; an empty tag gives a
                    // stack of Items.field_190931_a, as in the helper above.
                    ItemStack _setval = new ItemStack((new Object() {
                        public Item getRandomItem(ResourceLocation name) {
                            ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                            return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                        }
                    }.getRandomItem(new ResourceLocation("forge:ores"))));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        // This write can be overwritten by the check that follows, so box5i is
                        // final only after that check.
                        capability.box5i = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // This test draws a second, separate random item from forge:ores and compares it
                // by identity with the item obtained from Blocks.field_150350_a through
                // func_199767_j; it does not look at the stack stored in box5i.
                if ((new Object() {
                    public Item getRandomItem(ResourceLocation name) {
                        ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                        return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                    }
                }.getRandomItem(new ResourceLocation("forge:ores"))) == Blocks.field_150350_a.func_199767_j()) {
                    {
                        // When the test above holds, box5i is replaced by a draw from
                        // forge:miner_trade_box, so the name and rarity steps below then work on
                        // that replacement.
                        ItemStack _setval = new ItemStack((new Object() {
                            public Item getRandomItem(ResourceLocation name) {
                                ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                                return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                            }
                        }.getRandomItem(new ResourceLocation("forge:miner_trade_box"))));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box5i = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    // Quantity for box 5, rolled after the item is settled, with the same 1 and 64
                    // bounds.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box5s = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Reads box5i after any replacement, so box5 names whichever stack ended up
                    // stored.
                    String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box5i.func_200301_q().getString());
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box5 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // Rarity ladder for box 5; with box5s 12 and an UNCOMMON item rolling multiplier
                // 4, box5sell becomes 48.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.COMMON)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box5s)
                                * MathHelper.func_76136_a(new Random(), 1, 5));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box5sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.UNCOMMON)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box5s)
                                * MathHelper.func_76136_a(new Random(), 3, 8));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box5sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.RARE)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box5s)
                                * MathHelper.func_76136_a(new Random(), 12, 17));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box5sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box5i).func_77953_t() == Rarity.EPIC)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box5s)
                                * MathHelper.func_76136_a(new Random(), 25, 38));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box5sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    // Box 6 draws its first item from the forge:ingots tag and stores it in box6i.
                    ItemStack _setval = new ItemStack((new Object() {
                        public Item getRandomItem(ResourceLocation name) {
                            ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                            return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                        }
                    }.getRandomItem(new ResourceLocation("forge:ingots"))));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box6i = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // As with box 5, a fresh forge:ingots draw, not box6i, is compared with the
                // Blocks-derived item to decide whether to redraw.
                if ((new Object() {
                    public Item getRandomItem(ResourceLocation name) {
                        ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                        return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                    }
                }.getRandomItem(new ResourceLocation("forge:ingots"))) == Blocks.field_150350_a.func_199767_j()) {
                    {
                        // Redraw for box 6 from forge:miner_trade_box, overwriting the ingot stack
                        // written just before.
                        ItemStack _setval = new ItemStack((new Object() {
                            public Item getRandomItem(ResourceLocation name) {
                                ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                                return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                            }
                        }.getRandomItem(new ResourceLocation("forge:miner_trade_box"))));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box6i = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    // Quantity for box 6, stored in box6s.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box6s = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Name text of whichever stack box6i holds after the possible redraw.
                    String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box6i.func_200301_q().getString());
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box6 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // Rarity ladder for box 6, using the same four multiplier ranges.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.COMMON)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box6s)
                                * MathHelper.func_76136_a(new Random(), 1, 5));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box6sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.UNCOMMON)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box6s)
                                * MathHelper.func_76136_a(new Random(), 3, 8));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box6sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.RARE)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box6s)
                                * MathHelper.func_76136_a(new Random(), 12, 17));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box6sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box6i).func_77953_t() == Rarity.EPIC)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box6s)
                                * MathHelper.func_76136_a(new Random(), 25, 38));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box6sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    // Box 7 draws its first item from the forge:gems tag into box7i.
                    ItemStack _setval = new ItemStack((new Object() {
                        public Item getRandomItem(ResourceLocation name) {
                            ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                            return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                        }
                    }.getRandomItem(new ResourceLocation("forge:gems"))));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box7i = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // Fresh forge:gems draw compared with the Blocks-derived item; only on a match is
                // box7i redrawn.
                if ((new Object() {
                    public Item getRandomItem(ResourceLocation name) {
                        ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                        return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                    }
                }.getRandomItem(new ResourceLocation("forge:gems"))) == Blocks.field_150350_a.func_199767_j()) {
                    {
                        // Redraw for box 7 from forge:miner_trade_box.
                        ItemStack _setval = new ItemStack((new Object() {
                            public Item getRandomItem(ResourceLocation name) {
                                ITag<Item> _tag = ItemTags.func_199903_a().func_241834_b(name);
                                return _tag.func_230236_b_().isEmpty() ? Items.field_190931_a : _tag.func_205596_a(new Random());
                            }
                        }.getRandomItem(new ResourceLocation("forge:miner_trade_box"))));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box7i = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                {
                    // Quantity for box 7, stored in box7s.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 1, 64));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box7s = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Name text of box7i stored in box7.
                    String _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box7i.func_200301_q().getString());
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.box7 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // Rarity ladder for the last box; after this block every box field has been
                // rerolled for this refresh.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.COMMON)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box7s)
                                * MathHelper.func_76136_a(new Random(), 1, 5));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box7sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.UNCOMMON)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box7s)
                                * MathHelper.func_76136_a(new Random(), 3, 8));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box7sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.RARE)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box7s)
                                * MathHelper.func_76136_a(new Random(), 12, 17));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box7sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                // EPIC for box 7: box7s times a multiplier with bounds 25 and 38.
                if ((((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box7i).func_77953_t() == Rarity.EPIC)) {
                    {
                        double _setval = (double) (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).box7s)
                                * MathHelper.func_76136_a(new Random(), 25, 38));
                        entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                            capability.box7sell = _setval;
                            capability.syncPlayerVariables(entity);
                        });
                    }
                }
                // Sets the shared upper bound for the seven cloth rolls below; each roll casts it
                // to int, so 19 is passed as the bound.
                clothamount = 19;
                {
                    // Each box gets its own independent roll with bounds 0 and 19, stored as a
                    // double in nudilclothchancebox1; nothing in this method reads these values
                    // back.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.nudilclothchancebox1 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Independent roll for box 2, same bounds as box 1.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.nudilclothchancebox2 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Independent roll for box 3.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.nudilclothchancebox3 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Independent roll for box 4.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.nudilclothchancebox4 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Independent roll for box 5.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.nudilclothchancebox5 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Independent roll for box 6.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.nudilclothchancebox6 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Independent roll for box 7, the last field written in the refresh branch.
                    double _setval = (double) (MathHelper.func_76136_a(new Random(), 0, (int) clothamount));
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.nudilclothchancebox7 = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            }
            // Runs on every call for a qualifying player, including right after a refresh. With a
            // game rule of 0 the refresh branch matches each tick and this increment never runs,
            // so offers are rerolled every tick.
            if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).missiontick < (world.func_72912_H().func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule)))
                {
                    // Adds 1 to the stored counter; since the counter starts at 0 and moves in
                    // whole steps, it reaches the rule value exactly and the equality test above
                    // can match.
                    double _setval = (double) ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).missiontick + 1);
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.missiontick = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            // Catches a counter that is already above the rule value, for example after the rule
            // is lowered from 100 to 20 while the counter is at 50: the counter is reset to 0 and
            // counts up to 20 again. With a negative rule, the counter is reset to 0 on every tick
            // and the refresh never runs.
            if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables())).missiontick > (world.func_72912_H().func_82574_x().func_223592_c(BoxrefreshtickGameRule.gamerule)))
                {
                    // Resetting to 0 rather than to the rule value means no refresh happens on the
                    // tick the counter is clamped.
                    double _setval = (double) (0);
                    entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.missiontick = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
        }
    }
}
