/*
 * Handles a command whose first parameter must be exactly money. When the requested amount is
 * positive and within the player's Money, it is deducted from Money, synced, and paid out as coin
 * items.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.item.CoinItem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class WithdrawmoneycommandProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Withdrawmoneycommand!");
			return;
		}
		if (dependencies.get("cmdparams") == null) {
			if (!dependencies.containsKey("cmdparams"))
				MivotraMod.LOGGER.warn("Failed to load dependency cmdparams for procedure Withdrawmoneycommand!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		HashMap cmdparams = (HashMap) dependencies.get("cmdparams");
		// withdraw money AMOUNT: the amount arrives as a decimal, as in "40.0", and its whole part becomes that many coins
		if ((new Object() {
			public String getText() {
				// cmdparams is keyed by position as the strings "0" and "1"; a missing entry reads
				// as the empty string.
				String param = (String) cmdparams.get("0");
				if (param != null) {
					return param;
				}
				return "";
			}
		}.getText()).equals("money")) {
			double amount = Math.floor(new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					// Text that does not parse, including the empty string, converts to 0, which
					// the amount > 0 test then rejects.
					return 0;
				}
			}.convert(new Object() {
				public String getText() {
					String param = (String) cmdparams.get("1");
					if (param != null) {
						return param;
					}
					return "";
				}
			}.getText()));
			// Amount 12 with Money 12 passes. Amounts of 13, 0 or -5 leave everything unchanged.
			if (amount <= (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).Money && amount > 0) {
				{
					double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).Money - amount);
					// The balance is only written when the capability exists, and it is synced
					// right after the write.
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Money = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(CoinItem.block);
					// The coin count is the floored amount cast to int. A non-player entity loses
					// the Money but receives no coins.
					_setstack.func_190920_e((int) amount);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			}
		}
	}
}
