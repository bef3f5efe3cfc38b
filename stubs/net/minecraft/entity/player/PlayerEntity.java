// Stand-in for Minecraft's player: inventory, its own container, the open container, food and
// the action-bar messages it was shown.
package net.minecraft.entity.player;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerEntity extends net.minecraft.entity.LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerContainer field_71069_bz;
	public Container field_71070_bA;
	private final FoodStats foodStats = new FoodStats();
	public final List<String> actionBar = new ArrayList<>();

	public PlayerEntity(World world, String name) {
		super(world, name);
		this.field_71069_bz = new PlayerContainer(field_71071_by);
		this.field_71070_bA = field_71069_bz;
	}

	@Override
	public ItemStack func_184614_ca() {
		return field_71071_by.func_70448_g();
	}

	public void func_71053_j() {
		this.field_71070_bA = this.field_71069_bz;
	}

	public void func_146105_b(ITextComponent message, boolean actionBar) {
		if (actionBar)
			this.actionBar.add(message.getString());
		else
			this.messages.add(message.getString());
	}

	public FoodStats func_71024_bL() {
		return foodStats;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// The side is ignored here and all 41 slots are offered, whereas the game's player gives
		// only the main slots for up or down, only armour and off hand for the sides, and nothing
		// once dead.
		if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return LazyOptional.of(() -> (IItemHandler) new IItemHandler() {
				public int getSlots() {
					return field_71071_by.func_70302_i_();
				}

				public ItemStack getStackInSlot(int slot) {
					return field_71071_by.func_70301_a(slot);
				}
			}).cast();
		return super.getCapability(cap, side);
	}

	public String getNameString() {
		return name;
	}
}
