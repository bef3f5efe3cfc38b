// Stand-in for Minecraft's numeric NBT tags (byte, int, double).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NumberNBT implements INBT {
	final byte type;
	final double value;

	NumberNBT(byte type, double value) {
		this.type = type;
		this.value = value;
	}

	@Override
	public byte func_74732_a() {
		return type;
	}

	@Override
	public void func_74734_a(DataOutput out) throws IOException {
		if (type == 1)
			out.writeByte((int) value);
		else if (type == 3)
			out.writeInt((int) value);
		else
			out.writeDouble(value);
	}

	public int func_150287_d() {
		// Truncates toward zero, while Minecraft's double tag floors, so -1.5 gives -1 here but -2
		// there.
		return (int) value;
	}

	@Override
	public INBT func_74737_b() {
		return this;
	}

	@Override
	public String toString() {
		return type == 6 ? Double.toString(value) : Integer.toString((int) value);
	}
}
