/*
 * Handles a press of the third shop button by selling whichever item belongs to that slot on the
 * open shop page. The "entity" dependency is looked up first. Its player-variables capability is
 * then queried for the page number, the Money balance and the slot price. Pages 0, 1 and 2 each
 * get their own branch: if the balance is at least the price, one item is given and the price is
 * deducted, and the capability is synced. Price fields follow the slot number plus 12 per page: 3,
 * 15 and 27 here.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.block.RecyclerBlock;
import mivotra.block.SandedgranitebrickBlock;
import mivotra.item.MachineacceleratorItem;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class Shopbuybutton3Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// The check runs before the cast so a null value never reaches getCapability. Only an
		// absent key produces the warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shopbuybutton3!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Compares against shopguiprice3 for page 0. Each getCapability call is resolved
		// separately, and a missing capability falls back to a fresh default PlayerVariables.
		// Example: Money 100, price 40 passes; Money 39.5 does not.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 0
				&& ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice3)) {
			// The stack is created from the item, so it holds one unit. Non-player entities get no
			// item here.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(MachineacceleratorItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			{
				// The subtraction reads Money and the price again rather than reusing the values
				// from the condition; with Money 100 and price 40 the stored balance becomes 60.
				final double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
						- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice3;
				// ifPresent skips the update when the entity has no such capability; otherwise the
				// new balance is saved and syncPlayerVariables is called.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Second page, priced by shopguiprice15.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1
				&& ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice15)) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(RecyclerBlock.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			{
				final double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
						- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice15;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Third page, priced by shopguiprice27, giving SandedgranitebrickBlock.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 2
				&& ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice27)) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(SandedgranitebrickBlock.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			{
				final double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
						- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice27;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
