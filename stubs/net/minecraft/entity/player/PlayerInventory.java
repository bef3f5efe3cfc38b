// Stand-in for Minecraft's player inventory: 36 main slots, 4 armour, 1 off hand, the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import java.util.Arrays;
import java.util.function.Predicate;

public class PlayerInventory implements IInventory {
	public final PlayerEntity field_70458_d;
	public final ItemStack[] stacks = new ItemStack[41];
	public int field_70461_c;
	private ItemStack cursor = ItemStack.field_190927_a;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
		Arrays.fill(stacks, ItemStack.field_190927_a);
	}

	@Override
	public int func_70302_i_() {
		return stacks.length;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return stacks[index];
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		stacks[index] = stack;
	}

	/**
	 * The selected index is not checked against the hotbar (0 to 8) here, whereas the game returns
	 * the empty stack for any other index.
	 */
	public ItemStack func_70448_g() {
		if (stacks[field_70461_c].func_190926_b())
			stacks[field_70461_c] = ItemStack.field_190927_a;
		return stacks[field_70461_c];
	}

	public boolean func_70431_c(ItemStack stack) {
		for (ItemStack s : stacks)
			if (!s.func_190926_b() && s.func_77969_a(stack))
				return true;
		return false;
	}

	/** Puts the stack into matching stacks, then into free main slots; what is left stays in it. */
	public boolean func_70441_a(ItemStack stack) {
		// Merges in slot order 0 to 35 here, whereas the game tries the selected slot and the off
		// hand before the main slots.
		for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
			ItemStack s = stacks[i];
			if (!s.func_190926_b() && s.func_77973_b() == stack.func_77973_b() && ItemStack.func_77970_a(s, stack) && s.func_190916_E() < s.func_77976_d()) {
				int move = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
				s.func_190917_f(move);
				stack.func_190918_g(move);
			}
		}
		for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
			if (stacks[i].func_190926_b()) {
				int move = Math.min(stack.func_190916_E(), stack.func_77976_d());
				ItemStack put = stack.func_77946_l();
				put.func_190920_e(move);
				stacks[i] = put;
				stack.func_190918_g(move);
			}
		}
		return stack.func_190926_b();
	}

	/** Removes up to count matching items from this inventory, the given grid and the cursor (all of them for a negative count, none for 0), and returns how many. */
	public int func_234564_a_(Predicate<ItemStack> predicate, int count, IInventory craftGrid) {
		int removed = 0;
		IInventory[] invs = {this, craftGrid};
		for (IInventory inv : invs) {
			for (int i = 0; i < inv.func_70302_i_(); i++) {
				ItemStack s = inv.func_70301_a(i);
				if (!s.func_190926_b() && predicate.test(s)) {
					int take = count < 0 ? s.func_190916_E() : Math.min(count - removed, s.func_190916_E());
					removed += take;
					if (count != 0) {
						s.func_190918_g(take);
						if (s.func_190926_b())
							inv.func_70299_a(i, ItemStack.field_190927_a);
					}
				}
				if (count > 0 && removed >= count)
					return removed;
			}
		}
		if (!cursor.func_190926_b() && predicate.test(cursor)) {
			int take = count < 0 ? cursor.func_190916_E() : Math.min(count - removed, cursor.func_190916_E());
			removed += take;
			if (count != 0)
				cursor.func_190918_g(take);
		}
		return removed;
	}
}
