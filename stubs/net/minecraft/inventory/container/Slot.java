// Stand-in for Minecraft's container slot over an inventory.
package net.minecraft.inventory.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
	private final IInventory inventory;
	private final int index;
	public int field_75222_d;
	public final int field_75223_e;
	public final int field_75221_f;

	public Slot(IInventory inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.index = index;
		this.field_75223_e = x;
		this.field_75221_f = y;
	}

	public ItemStack func_75211_c() {
		return inventory.func_70301_a(index);
	}

	/**
	 * Marks nothing dirty here, unlike the game's slot.
	 */
	public void func_75215_d(ItemStack stack) {
		inventory.func_70299_a(index, stack);
	}
}
