/*
 * Handles the send subcommand of a money command. It moves Money from the executing entity to an
 * online player and tells the recipient. Arguments come in cmdparams keyed by position as strings:
 * "0" is the subcommand, "1" the amount, "2" the player name, and "3" onward the message words.
 * Nothing happens unless the subcommand is send and the world is a server world.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

public class MoneysendcommandProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure Moneysendcommand!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Moneysendcommand!");
			return;
		}
		if (dependencies.get("cmdparams") == null) {
			if (!dependencies.containsKey("cmdparams"))
				MivotraMod.LOGGER.warn("Failed to load dependency cmdparams for procedure Moneysendcommand!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		HashMap cmdparams = (HashMap) dependencies.get("cmdparams");
		// money send AMOUNT PLAYER [MESSAGE...]: the amount arrives as a decimal, as in "25.0"
		if ((new Object() {
			public String getText() {
				String param = (String) cmdparams.get("0");
				if (param != null) {
					return param;
				}
				return "";
			}
		}.getText()).equals("send") && world instanceof ServerWorld) {
			double amount = new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					// Text that does not parse, such as "ten", becomes 0, which the amount > 0
					// check below rejects.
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
			}.getText());
			// The name is looked up among online players. An offline or unknown name gives null,
			// and the transfer is skipped.
			ServerPlayerEntity receiver = ((ServerWorld) world).func_73046_m().func_184103_al().func_152612_a(new Object() {
				public String getText() {
					String param = (String) cmdparams.get("2");
					if (param != null) {
						return param;
					}
					return "";
				}
			}.getText());
			String message = "";
			// Each word is prefixed with a space, and gathering stops at the first missing index.
			// Words "hi" and "there" give " hi there".
			for (int index = 3; cmdparams.get(Integer.toString(index)) != null; index++)
				message = message + " " + cmdparams.get(Integer.toString(index));
			// The amount must be positive and no more than the sender's Money. With Money 100, an
			// amount of 100 passes and 100.5 is refused.
			if (amount <= (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).Money && amount > 0 && receiver != null) {
				{
					double _setval = ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).Money - amount);
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Money = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// This is read after the sender's write, so sending to oneself nets out: Money
					// 100 sending 30 becomes 70, then 100 again.
					double _setval = ((receiver.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).Money + amount);
					receiver.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Money = _setval;
						capability.syncPlayerVariables(receiver);
					});
				}
				// The "##" pattern shows the amount as a whole number rounded half to even. An
				// amount of 2.5 is moved in full but shown as 2.
				receiver.func_145747_a(new StringTextComponent(entity.func_145748_c_().getString() + " sent you " + new DecimalFormat("##").format(amount)
						+ new TranslationTextComponent("moneyunite").getString() + (message.isEmpty() ? "" : ":" + message)), Util.field_240973_b_);
			}
		}
	}
}
