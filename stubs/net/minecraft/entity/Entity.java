// Stand-in for Minecraft's entity: position, world, capabilities and the messages it was sent.
package net.minecraft.entity;

import net.minecraft.command.CommandSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class Entity extends CapabilityProvider {
	public World field_70170_p;
	public float field_70177_z;
	public float field_70125_A;
	protected double posX, posY, posZ;
	protected final String name;
	public final List<String> messages = new ArrayList<>();

	public Entity(World world, String name) {
		this.field_70170_p = world;
		this.name = name;
	}

	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}

	public void func_70634_a(double x, double y, double z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	/**
	 * Returns a double here, whereas the game's version returns a float.
	 */
	public double func_70032_d(Entity other) {
		double dx = posX - other.posX, dy = posY - other.posY, dz = posZ - other.posZ;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public ITextComponent func_200200_C_() {
		return new StringTextComponent(name);
	}

	public ITextComponent func_145748_c_() {
		return func_200200_C_();
	}

	/**
	 * Recorded here, whereas the game's base entity drops messages and only players show them.
	 */
	public void func_145747_a(ITextComponent message, UUID sender) {
		messages.add(message.getString());
	}

	public CommandSource func_195051_bN() {
		return new CommandSource(this, 0, true);
	}
}
