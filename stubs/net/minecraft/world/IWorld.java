// Stand-in for Minecraft's world interface.
package net.minecraft.world;

import net.minecraft.world.storage.IWorldInfo;

public interface IWorld extends IBlockReader {
	IWorldInfo func_72912_H();

	boolean func_201670_d();
}
