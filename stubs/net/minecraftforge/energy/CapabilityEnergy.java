// Stand-in for Forge's energy capability: its storage keeps the stored energy as an int tag.
package net.minecraftforge.energy;

import net.minecraft.nbt.INBT;
import net.minecraft.nbt.IntNBT;
import net.minecraft.nbt.NumberNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public class CapabilityEnergy {
	public static final Capability<IEnergyStorage> ENERGY = new Capability<>(IEnergyStorage.class.getName(), new Capability.IStorage<IEnergyStorage>() {
		@Override
		public INBT writeNBT(Capability<IEnergyStorage> capability, IEnergyStorage instance, Direction side) {
			return IntNBT.func_229692_a_(instance.getEnergyStored());
		}

		// Another IEnergyStorage gives ClassCastException here, where Forge throws
		// IllegalArgumentException.
		@Override
		public void readNBT(Capability<IEnergyStorage> capability, IEnergyStorage instance, Direction side, INBT nbt) {
			((EnergyStorage) instance).energy = ((NumberNBT) nbt).func_150287_d();
		}
	}, () -> new EnergyStorage(1000, 1000, 1000, 0));
}
