// Stand-in for Minecraft's tile entity: Forge's persistent tile data, NBT, capabilities.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class TileEntity extends CapabilityProvider {
	protected World field_145850_b;
	protected BlockPos field_174879_c;
	protected boolean field_145846_f;
	private CompoundNBT customTileData;

	/**
	 * The type is ignored here, while Minecraft keeps it.
	 */
	public TileEntity(TileEntityType<?> type) {
	}

	public CompoundNBT getTileData() {
		if (customTileData == null)
			customTileData = new CompoundNBT();
		return customTileData;
	}

	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		if (nbt.func_74764_b("ForgeData"))
			customTileData = nbt.func_74775_l("ForgeData");
	}

	/**
	 * Only ForgeData is written, while Minecraft also adds the id and coordinates.
	 */
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		if (customTileData != null)
			nbt.func_218657_a("ForgeData", customTileData.func_74737_b());
		return nbt;
	}

	public void func_226984_a_(World world, BlockPos pos) {
		this.field_145850_b = world;
		this.field_174879_c = pos;
	}

	public BlockState func_195044_w() {
		return field_145850_b.func_180495_p(field_174879_c);
	}

	public void func_70296_d() {
	}
}
