/*
 * Sells an item for the second shop button, choosing it by the shop page the entity has open. The
 * entity comes from the dependency map. Its player-variables capability supplies the open page,
 * the balance and the prices, and it is read again for every test. Each of the three branches
 * checks one page number and whether the balance covers that page's price, hands over one item,
 * then subtracts the price and syncs the capability. No branch assigns shopguipage, so at most one
 * branch runs per call.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.block.MoneytoredstonesignalblockBlock;
import mivotra.block.SandeddioritebrickBlock;
import mivotra.item.ElectronizeddiamondItem;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class Shopbuybutton2Procedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing "entity" key is logged, but a key present with a null value returns silently;
		// in both cases nothing is bought.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shopbuybutton2!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Page 0 charges shopguiprice2. If the capability is absent, orElse supplies default
		// variables for the comparison. The test uses >=, so an exact balance still buys: Money 30
		// against price 30 leaves 0, while Money 20 skips the branch.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 0
				&& ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice2)) {
			// Only a PlayerEntity receives the item; giveItemToPlayer puts it in the inventory and
			// drops what does not fit near the player.
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(ElectronizeddiamondItem.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			{
				// The new balance is computed before ifPresent because the lambda can only capture
				// an effectively final local; Money 50 minus price 30 stores 20.
				final double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
						- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice2;
				// The write and syncPlayerVariables call happen only when the capability is
				// present.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Page 1 follows the same steps with shopguiprice14, which is 12 above this button's
		// page-0 index.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1
				&& ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice14)) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(MoneytoredstonesignalblockBlock.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			{
				final double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
						- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice14;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Page 2 uses shopguiprice26; any page value other than 0, 1 or 2 leaves both balance and
		// inventory unchanged.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 2
				&& ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice26)) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(SandeddioritebrickBlock.block);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			{
				final double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
						- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice26;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Money = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
