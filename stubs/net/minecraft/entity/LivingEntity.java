// Stand-in for Minecraft's living entity: held item and potion effects.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingEntity extends Entity {
	public final List<EffectInstance> effects = new ArrayList<>();

	public LivingEntity(World world, String name) {
		super(world, name);
	}

	public abstract ItemStack func_184614_ca();

	/**
	 * Always added here, whereas the game merges same-type effects and may refuse one.
	 */
	public boolean func_195064_c(EffectInstance effect) {
		effects.add(effect);
		return true;
	}
}
