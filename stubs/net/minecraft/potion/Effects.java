// Stand-in for Minecraft's potion effects that the mod names.
package net.minecraft.potion;

public class Effects {
	public static final Effect field_76421_d = new Effect("slowness");
	public static final Effect field_188423_x = new Effect("glowing");
}
