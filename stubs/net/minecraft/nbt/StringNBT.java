// Stand-in for Minecraft's string NBT tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT {
	final String value;

	StringNBT(String value) {
		this.value = value;
	}

	@Override
	public byte func_74732_a() {
		return 8;
	}

	@Override
	public void func_74734_a(DataOutput out) throws IOException {
		out.writeUTF(value);
	}

	@Override
	public INBT func_74737_b() {
		return this;
	}

	@Override
	public String toString() {
		// Unlike Minecraft, quotes and backslashes inside the text are not escaped.
		return "\"" + value + "\"";
	}
}
