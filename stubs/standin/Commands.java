// The launcher's commands that later parts of the stand-in add (screens, commands, energy).
package standin;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

import java.io.PrintStream;

class Commands {
	static boolean run(String[] a, String line, PrintStream out) {
		switch (a[0]) {
			case "energy":
				// another mod's generator pushing energy into the block
				BlockPos pos = Launcher.pos(a, 1);
				TileEntity te = Game.world().func_175625_s(pos);
				IEnergyStorage storage = te == null ? null : te.getCapability(CapabilityEnergy.ENERGY, null).orElse(null);
				if (storage == null)
					out.println("no energy storage at " + pos);
				else
					out.println("pushed " + storage.receiveEnergy(Integer.parseInt(a[4]), false) + " FE into " + pos + ", stored " + storage.getEnergyStored() + " FE");
				return true;
			default:
				return false;
		}
	}
}
