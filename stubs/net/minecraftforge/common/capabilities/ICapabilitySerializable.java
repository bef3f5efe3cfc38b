// Stand-in for Forge's serializable capability provider.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;

public interface ICapabilitySerializable<N extends INBT> extends ICapabilityProvider {
	N serializeNBT();

	void deserializeNBT(N nbt);
}
