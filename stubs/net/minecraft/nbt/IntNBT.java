// Stand-in for Minecraft's int NBT tag.
package net.minecraft.nbt;

public class IntNBT extends NumberNBT {
	private IntNBT(int value) {
		super((byte) 3, value);
	}

	public static IntNBT func_229692_a_(int value) {
		return new IntNBT(value);
	}
}
