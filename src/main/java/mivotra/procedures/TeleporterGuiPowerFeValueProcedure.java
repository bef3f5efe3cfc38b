/*
 * Produces the label for a teleporter screen's power readout: the energy stored by the tile entity
 * at the given coordinates, followed by " FE". The energy is read through Forge's energy
 * capability. Any missing or null dependency makes it return the empty string instead.
 */
package mivotra.procedures;

import mivotra.MivotraMod;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.energy.CapabilityEnergy;

public class TeleporterGuiPowerFeValueProcedure {
	public static String executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure TeleporterGuiPowerFeValue!");
			return "";
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				MivotraMod.LOGGER.warn("Failed to load dependency x for procedure TeleporterGuiPowerFeValue!");
			return "";
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				MivotraMod.LOGGER.warn("Failed to load dependency y for procedure TeleporterGuiPowerFeValue!");
			return "";
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				MivotraMod.LOGGER.warn("Failed to load dependency z for procedure TeleporterGuiPowerFeValue!");
			return "";
		}
		IWorld world = (IWorld) dependencies.get("world");
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		return (new Object() {
			// The anonymous object only scopes this helper so that it can be called inline in the
			// return expression.
			public int getEnergyStored(IWorld world, BlockPos pos) {
				// An AtomicInteger holds the result because the lambda below cannot assign a local
				// variable. It starts at 0, which is what is shown when there is no tile entity or
				// the tile entity lacks the energy capability.
				AtomicInteger _retval = new AtomicInteger(0);
				TileEntity _ent = world.func_175625_s(pos);
				if (_ent != null)
					_ent.getCapability(CapabilityEnergy.ENERGY, null).ifPresent(capability -> _retval.set(capability.getEnergyStored()));
				return _retval.get();
			}
		}.getEnergyStored(world, new BlockPos((int) x, (int) y, (int) z)) + " FE");
	}
}
