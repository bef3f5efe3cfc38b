// Stand-in for Minecraft's ticking tile entity.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
	void func_73660_a();
}
