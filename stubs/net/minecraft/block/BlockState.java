// Stand-in for Minecraft's block state (blocks here have no properties, so a state is its block).
package net.minecraft.block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block func_177230_c() {
		return block;
	}

	public boolean hasTileEntity() {
		return block.hasTileEntity(this);
	}
}
