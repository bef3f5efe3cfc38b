// Stand-in for Minecraft's block hit result.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult {
	public BlockRayTraceResult(BlockPos pos, Direction face) {
	}
}
