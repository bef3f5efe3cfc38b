/*
 * Handles shop button 1, giving a different fixed item on each of pages 0, 1 and 2. Every branch
 * tests the stored page and whether Money is at least that page's price field. It gives the item
 * to a player entity, then writes Money minus the price back and syncs. The three checks are
 * separate ifs, but none of them changes the page, so one call buys at most one item.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.block.OtomatBlock;
import mivotra.item.BasicrandomticketItem;
import mivotra.item.GoldmachinegearItem;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Buy button 1 of the shop screen. Pages 0, 1 and 2 each sell a different item at prices 1, 13 and
 * 25 respectively.
 */
public class Shopbuybutton1Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Only a missing key produces the warning; a key mapped to null returns quietly.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shopbuybutton1!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Money equal to the price passes the check, so Money 1 against a price of 1 leaves 0.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 0
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice1) {
			// Non-player entities get no item, but the deduction below still runs for them.
			if (entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(BasicrandomticketItem.block);
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				// Example: Money 10 with a price of 3 stores 7. The value is read before
				// ifPresent, and an entity without the capability keeps nothing.
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice1;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Page 1 branch, using the second price field of this slot.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice13) {
			if (entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(OtomatBlock.block);
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice13;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Page 2 branch, using the third price field. Like the others, it gives a fixed item, so
		// it has no empty-slot return.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 2
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice25) {
			if (entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(GoldmachinegearItem.block);
				stack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			{
				// The deduction follows the item step in the same call; Money 30 with a price of
				// 25 stores 5.
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
								- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice25;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
