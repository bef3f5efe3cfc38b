/*
 * Handles a shop purchase whose item and price depend on the shop page stored in the player's
 * capability. Each of the three page branches checks that Money covers that page's price field. It
 * then gives the item to a player entity, subtracts the price from Money and syncs. Pages 0 and 1
 * hand over fixed items, while page 2 hands over a copy of what the open container holds under
 * slot key 9. The page is never changed here, so at most one branch runs per call.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.item.MiddleRandomTicketItem;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Buy button 10 of the shop screen. Pages 0, 1 and 2 each sell a different item at prices 10, 22
 * and 34 respectively.
 */
public class Shopbuybutton10Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns without a log line; only an absent key is warned about.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shopbuybutton10!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Money equal to the price still buys, so Money 22 against a price of 22 leaves 0. The
		// capability is fetched again for every read, and fresh defaults stand in when it is
		// absent.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 0
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice10) {
			// The money step below sits outside this check, so it also runs for an entity that is
			// not a player.
			if (entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(Items.field_151043_k);
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				// The price is read again after the item is given: Money 50 with a price of 12
				// stores 38.
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice10;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice22) {
			if (entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(MiddleRandomTicketItem.block);
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice22;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 2
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice34) {
			if (entity instanceof PlayerEntity) {
				// Looks in the player's open container. When the container is a Supplier whose
				// get() returns a Map, the Slot under the given key supplies the stack; otherwise
				// ItemStack.field_190927_a comes back. Key 9 is used here, one below the button
				// number. The result goes through func_77946_l before use.
				ItemStack stack = (new Object() {
					public ItemStack getItemStack(int sltid) {
						Entity ent = entity;
						if (ent instanceof PlayerEntity) {
							Container _current = ((PlayerEntity) ent).field_71070_bA;
							if (_current instanceof Supplier) {
								Object invobj = ((Supplier) _current).get();
								if (invobj instanceof Map)
									return ((Slot) ((Map) invobj).get(sltid)).func_75211_c();
							}
						}
						return ItemStack.field_190927_a;
					}
				}.getItemStack((int) (9))).func_77946_l();
				// When func_190926_b is true the method returns before the money step, so nothing
				// is charged for an empty slot.
				if (stack.func_190926_b())
					return;
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				// Reached only when the item step finished without returning, or when the entity
				// is not a player.
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice34;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
