// Stand-in for Forge's item stack handler: a fixed row of stacks.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

import java.util.Arrays;

public class ItemStackHandler implements IItemHandler {
	protected final ItemStack[] stacks;

	public ItemStackHandler(int size) {
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.field_190927_a);
	}

	@Override
	public int getSlots() {
		return stacks.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks[slot];
	}

	/**
	 * No range check or onContentsChanged call, unlike Forge.
	 */
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks[slot] = stack;
	}
}
