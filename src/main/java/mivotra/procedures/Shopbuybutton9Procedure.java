/*
 * Runs another shop buy button with three offers chosen by shopguipage from the player-variables
 * capability. Page 0 sells an item that depends on a role flag. Page 1 sells
 * GoldsellernopowerBlock. Page 2 sells whatever the open container holds under slot key 8. Each
 * offer needs Money at least its price (shopguiprice9, 21 or 33). The item is then given, and the
 * reduced balance is stored through ifPresent and followed by syncPlayerVariables. Page 0 also
 * needs one of the flags avci, cifci, madenci, mimar or oduncu, and the first of these that is set
 * decides the item.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.block.GoldsellernopowerBlock;
import mivotra.item.Insaathakki10Item;
import mivotra.item.PotionOfFarmerItem;
import mivotra.item.PotionofHunterItem;
import mivotra.item.PotionofLumberjackItem;
import mivotra.item.PotionofMinerItem;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class Shopbuybutton9Procedure {

	/**
	 * Returns early on a null "entity" value. A warning is logged only when the key itself is
	 * missing.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Shopbuybutton9!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each capability read falls back to a fresh PlayerVariables when the capability is
		// absent. The page-0 offer is refused when none of the five flags is true, even with
		// enough Money. With a flag set and Money 50 against shopguiprice9 50, the check passes
		// and the charge later leaves 0.
		if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 0.0
				&& ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).avci
						|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).cifci
						|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).madenci
						|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).mimar
						|| (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).oduncu)
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice9)) {
			// The flags are tested in the fixed order avci, cifci, madenci, mimar, oduncu, and
			// only the first true one yields an item. A player with both cifci and oduncu set
			// receives only the item from PotionOfFarmerItem.block.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).avci) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = (new ItemStack(PotionofHunterItem.block));
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).cifci) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = (new ItemStack(PotionOfFarmerItem.block));
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).madenci) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = (new ItemStack(PotionofMinerItem.block));
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).mimar) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = (new ItemStack(Insaathakki10Item.block));
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).oduncu) {
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = (new ItemStack(PotionofLumberjackItem.block));
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
				}
			}
			{
				// The price is charged once after the chain, whichever flag matched. The guard
				// above requires at least one flag, so one branch has run by this point. Computing
				// _setval first keeps it effectively final for the lambda.
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
						- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice9;
				// Only an entity that has the capability gets the new balance stored and synced.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Money = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
		// Page 1 is a fixed-item sale priced by shopguiprice21, tested as its own if after page 0.
		if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 1.0
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice21)) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = (new ItemStack(GoldsellernopowerBlock.block));
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			{
				// For example, Money 80 with shopguiprice21 25 stores 55.
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
						- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice21;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Money = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
		if (((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).shopguipage == 2.0
				&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money >= (entity
								.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice33)) {
			if (entity instanceof PlayerEntity) {
				// This is the same container lookup used by the other buy button, here with slot
				// key 8. The open container must be a Supplier yielding a Map, else
				// ItemStack.field_190927_a is returned. A present Map must contain the key,
				// because its value is cast to Slot and dereferenced.
				ItemStack _setstack = new Object() {
					public ItemStack getItemStack(int sltid) {
						Entity _ent = entity;
						if (_ent instanceof PlayerEntity) {
							Container _current = ((PlayerEntity) _ent).field_71070_bA;
							if (_current instanceof Supplier) {
								Object invobj = ((Supplier) _current).get();
								if (invobj instanceof Map) {
									return ((Slot) ((Map) invobj).get(sltid)).func_75211_c();
								}
							}
						}
						return ItemStack.field_190927_a;
					}
				}.getItemStack((int) (8)).func_77946_l();
				// When func_190926_b() is true, the method returns here, so this case gives
				// nothing and charges nothing.
				if (_setstack.func_190926_b())
					return;
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
			{
				// For example, Money 120 against shopguiprice33 45 stores 75.
				double _setval = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Money
						- (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).shopguiprice33;
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.Money = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
