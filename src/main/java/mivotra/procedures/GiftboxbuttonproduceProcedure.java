/*
 * Hands out a one-time gift when the entity's gifttakeable flag is true: it clears that flag,
 * resets kartopugiftticking to 0, and then gives one of twelve reward stacks. Each capability
 * change is synced on its own. A first random draw picks the reward, and a second draw with bounds
 * set per reward decides the stack size. When the flag is false, nothing changes and nothing is
 * given.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.item.BasicrandomticketItem;
import mivotra.item.CoinItem;
import mivotra.item.DiamondmachinegearItem;
import mivotra.item.ExtremeRandomticketItem;
import mivotra.item.GoldmachinegearItem;
import mivotra.item.MachineacceleratorItem;
import mivotra.item.MiddleRandomTicketItem;
import mivotra.item.PlankmachinegearItem;
import mivotra.item.ReinforcedcoalindustrialfuelItem;
import mivotra.item.TicketItem;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.items.ItemHandlerHelper;

public class GiftboxbuttonproduceProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns silently, and only a key that is missing entirely logs the
		// warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Giftboxbuttonproduce!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Holds the first draw. It is a double, but the branches below compare it only against the
		// whole numbers 1 to 12.
		double localchance = 0;
		// Without the capability this check reads a fresh default PlayerVariables, and the writes
		// below then do nothing.
		if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).gifttakeable) == true) {
			{
				// The flag is cleared before any reward is built, so calling again in the same
				// state finds it false and gives nothing more.
				boolean _setval = (boolean) false;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.gifttakeable = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// kartopugiftticking is zeroed together with the flag, with its own separate sync
				// call.
				double _setval = (double) 0;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.kartopugiftticking = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The draw is made with bounds 1 and 12, and a new Random is built for each draw. The
			// branches test the values 1 through 12, one each, so at most one branch matches.
			localchance = (double) MathHelper.func_76136_a(new Random(), (int) 1, (int) 12);
			// Every branch also requires a PlayerEntity, so for any other entity the capability
			// values are still reset but no item is given.
			if ((localchance) == 1 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(CoinItem.block);
				// The second draw's bounds change with each reward. For this branch they are 1 and
				// 17, and the result is passed to func_190920_e on the new stack.
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 17));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 2 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(ExtremeRandomticketItem.block);
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 3));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 3 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(BasicrandomticketItem.block);
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 5));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 4 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(ReinforcedcoalindustrialfuelItem.block);
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 9));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 5 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(MiddleRandomTicketItem.block);
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 4));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 6 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(TicketItem.block);
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 12));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 7 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(DiamondmachinegearItem.block);
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 3));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 8 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(PlankmachinegearItem.block);
				// This is the only reward whose lower bound is 2 rather than 1.
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 2, (int) 18));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 9 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(Items.field_196104_bb);
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 5));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 10 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(Blocks.field_150478_aa);
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 3));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 11 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(GoldmachinegearItem.block);
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 4));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
			if ((localchance) == 12 && entity instanceof PlayerEntity) {
				ItemStack stack = new ItemStack(MachineacceleratorItem.block);
				// This branch has the narrowest bounds, 1 and 2.
				stack.func_190920_e(MathHelper.func_76136_a(new Random(), (int) 1, (int) 2));
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), stack);
			}
		}
	}
}
