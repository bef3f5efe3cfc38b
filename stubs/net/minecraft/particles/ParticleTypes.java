// Stand-in for Minecraft's particle types that the mod names.
package net.minecraft.particles;

public class ParticleTypes {
	public static final BasicParticleType field_197632_y = new BasicParticleType("happy_villager");
}
