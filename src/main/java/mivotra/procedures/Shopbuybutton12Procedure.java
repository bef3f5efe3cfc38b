/*
 * Handles a shop purchase on pages 1 and 2; page 0 sells nothing through this button. A branch
 * runs only when the stored page matches and Money is at least that page's price field. It gives
 * the item to a player entity, then subtracts the price and syncs. Page 2 copies the stack held
 * under slot key 11 of the player's open container rather than creating a fixed item.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.item.ExtremeRandomticketItem;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Buy button 12 of the shop screen. Page 0 sells nothing here; pages 1 and 2 sell at prices 24 and
 * 36.
 */
public class Shopbuybutton12Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shopbuybutton12!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The check uses at least, so equal Money still buys. With no capability, fresh defaults
		// are compared and the write below is dropped by ifPresent.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice24) {
			// The money step is outside this check, so a non-player entity is charged without
			// receiving an item.
			if (entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(ExtremeRandomticketItem.block);
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice24;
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
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice36) {
			if (entity instanceof PlayerEntity) {
				// Slot key 11 is one below the button number. Any open container that is not a
				// Supplier returning a Map yields ItemStack.field_190927_a.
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
				}.getItemStack((int) (11))).func_77946_l();
				// When func_190926_b is true the whole method returns here, skipping the deduction
				// below.
				if (stack.func_190926_b())
					return;
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				// Example: Money 100 and a price of 36 store 64, then sync.
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice36;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
