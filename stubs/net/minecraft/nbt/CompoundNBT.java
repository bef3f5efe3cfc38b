// Stand-in for Minecraft's compound NBT tag, with a binary form for packets.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
	/**
	 * Keys keep insertion order here, so toString and the written bytes follow it, whereas the
	 * game's compound uses a hash map.
	 */
	private final Map<String, INBT> tags = new LinkedHashMap<>();

	@Override
	public byte func_74732_a() {
		return 10;
	}

	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	public boolean func_82582_d() {
		return tags.isEmpty();
	}

	public INBT func_218657_a(String key, INBT value) {
		return tags.put(key, value);
	}

	public INBT func_74781_a(String key) {
		return tags.get(key);
	}

	public void func_74780_a(String key, double value) {
		tags.put(key, new NumberNBT((byte) 6, value));
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, new NumberNBT((byte) 3, value));
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, new StringNBT(value));
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, new NumberNBT((byte) 1, value ? 1 : 0));
	}

	private double number(String key) {
		INBT t = tags.get(key);
		return t instanceof NumberNBT ? ((NumberNBT) t).value : 0;
	}

	public double func_74769_h(String key) {
		return number(key);
	}

	public int func_74762_e(String key) {
		return (int) number(key);
	}

	public boolean func_74767_n(String key) {
		return number(key) != 0;
	}

	public String func_74779_i(String key) {
		INBT t = tags.get(key);
		return t instanceof StringNBT ? ((StringNBT) t).value : "";
	}

	public CompoundNBT func_74775_l(String key) {
		INBT t = tags.get(key);
		return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT();
	}

	@Override
	public void func_74734_a(DataOutput out) throws IOException {
		for (Map.Entry<String, INBT> e : tags.entrySet()) {
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().func_74734_a(out);
		}
		out.writeByte(0);
	}

	public static CompoundNBT read(DataInput in) throws IOException {
		CompoundNBT nbt = new CompoundNBT();
		for (byte type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			switch (type) {
				case 1:
					nbt.tags.put(key, new NumberNBT(type, in.readByte()));
					break;
				case 3:
					nbt.tags.put(key, new NumberNBT(type, in.readInt()));
					break;
				case 6:
					nbt.tags.put(key, new NumberNBT(type, in.readDouble()));
					break;
				case 8:
					nbt.tags.put(key, new StringNBT(in.readUTF()));
					break;
				// Any tag id other than 1, 3, 6 and 8 is read as a compound here, whereas the game
				// reads every NBT type by its own id, lists and arrays included.
				default:
					nbt.tags.put(key, read(in));
			}
		}
		return nbt;
	}

	@Override
	public CompoundNBT func_74737_b() {
		CompoundNBT copy = new CompoundNBT();
		tags.forEach((k, v) -> copy.tags.put(k, v.func_74737_b()));
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundNBT && ((CompoundNBT) o).toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("{");
		tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
		return b.append('}').toString();
	}
}
