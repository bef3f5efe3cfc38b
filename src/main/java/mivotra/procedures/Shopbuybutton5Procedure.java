/*
 * Runs the buy action for the fifth shop slot. It reads the entity's player-variables capability
 * and picks the offer for the current shopguipage (0, 1 or 2). When Money is at least that page's
 * price, it gives the player one item and writes back Money minus the price, then syncs. Pages 0
 * and 1 hand out a fixed registered item or block, while page 2 hands out the stack found in slot
 * 4 of the container the player has open. Every read falls back to a fresh PlayerVariables, so a
 * missing capability yields default values and no write.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.block.UpgradedSafeVaultLockedBlock;
import mivotra.item.EnderWalletItem;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class Shopbuybutton5Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null entity ends the procedure. The warning is logged only when the key is absent, not
		// when the key is present with a null value.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shopbuybutton5!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The page test and the affordability test share one condition, and Money equal to the
		// price passes: Money 20 with shopguiprice5 20 buys and leaves 0.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 0
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice5) {
			if (entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(EnderWalletItem.block);
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				// The new balance is computed before the lambda because a lambda can only capture
				// effectively final locals. For example, Money 50 and price 12 gives 38.
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice5;
				// ifPresent writes only when the capability exists. syncPlayerVariables runs after
				// the field is set, so the value it sends is the reduced one.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Each page is tested with its own if rather than else-if. Page 1 charges shopguiprice17
		// for this button, not shopguiprice5.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice17) {
			if (entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(UpgradedSafeVaultLockedBlock.block);
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice17;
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
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice29) {
			if (entity instanceof PlayerEntity) {
				// The anonymous helper reads the player's open container. If that container is a
				// Supplier whose result is a Map, it returns the stack held by the Slot stored
				// under the given id. Any other shape falls back to ItemStack.field_190927_a.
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
				}.getItemStack((int) (4))).func_77946_l();
				// Returning here leaves the method before the deduction block, so when this check
				// is true the player is not charged.
				if (stack.func_190926_b())
					return;
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				// Page 2 charges shopguiprice29. The balance is read again here, after the item
				// was handed out.
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice29;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
