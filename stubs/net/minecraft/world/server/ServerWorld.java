// Stand-in for Minecraft's server world: changes to blocks and their tile data are sent on to
// the client's world, as the game's block update packets do.
package net.minecraft.world.server;

import net.minecraft.block.BlockState;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;

import java.util.ArrayList;
import java.util.List;

public class ServerWorld extends World {
	private final MinecraftServer server;
	private final DimensionSavedDataManager savedData = new DimensionSavedDataManager();
	public final List<String> particles = new ArrayList<>();

	public ServerWorld(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer func_73046_m() {
		return server;
	}

	public DimensionSavedDataManager func_217481_x() {
		return savedData;
	}

	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		super.func_180501_a(pos, state, flags);
		standin.Game.sendBlockToClient(this, pos);
		return true;
	}

	@Override
	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		standin.Game.sendBlockToClient(this, pos);
	}

	public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(count + " " + type + " at " + x + " " + y + " " + z);
		// Returns the count asked for, while Minecraft returns how many players were sent the
		// particles.
		return count;
	}
}
