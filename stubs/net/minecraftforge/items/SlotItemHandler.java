// Stand-in for Forge's slot over an item handler.
package net.minecraftforge.items;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
	public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
		super(new IInventory() {
			@Override
			public int func_70302_i_() {
				return handler.getSlots();
			}

			@Override
			public ItemStack func_70301_a(int i) {
				return handler.getStackInSlot(i);
			}

			// Needs an ItemStackHandler, where Forge needs an IItemHandlerModifiable.
			@Override
			public void func_70299_a(int i, ItemStack stack) {
				((ItemStackHandler) handler).setStackInSlot(i, stack);
			}
		}, index, x, y);
	}
}
