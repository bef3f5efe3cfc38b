// Stand-in for Minecraft's world: blocks, their tile entities, game rules; items that did not fit
// in an inventory are kept in dropped.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.IWorldInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class World implements IWorld {
	public static final RegistryKey<World> field_234918_g_ = new RegistryKey<>(new ResourceLocation("overworld"));
	public final boolean field_72995_K;
	private final GameRules gameRules = new GameRules();
	private final IWorldInfo worldInfo = () -> gameRules;
	protected final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
	protected final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
	public final List<ItemStack> dropped = new ArrayList<>();

	protected World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	@Override
	public boolean func_201670_d() {
		return field_72995_K;
	}

	@Override
	public IWorldInfo func_72912_H() {
		return worldInfo;
	}

	public MinecraftServer func_73046_m() {
		return null;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos);
	}

	public boolean func_175656_a(BlockPos pos, BlockState state) {
		return func_180501_a(pos, state, 3);
	}

	/**
	 * The flags are ignored and true comes back even when nothing changes, while Minecraft returns
	 * false for an unchanged state or a position outside the world.
	 */
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		BlockState old = func_180495_p(pos);
		// Unlike Minecraft, the tile entity is removed even when only the state of the same block
		// changes, and the old block's onRemove is never called.
		tileEntities.remove(pos);
		if (state.func_177230_c() == Blocks.field_150350_a)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (state.hasTileEntity()) {
			TileEntity te = state.func_177230_c().createTileEntity(state, this);
			if (te != null) {
				te.func_226984_a_(this, pos);
				standin.Game.attachCapabilities(te);
				tileEntities.put(pos, te);
			}
		}
		// the game tells a block that it was placed on the server side only
		if (!field_72995_K)
			state.func_177230_c().func_220082_b(state, this, pos, old, false);
		return true;
	}

	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public boolean func_175667_e(BlockPos pos) {
		// Every position counts as loaded here.
		return true;
	}

	public int func_175676_y(BlockPos pos) {
		BlockState state = func_180495_p(pos);
		return state.func_177230_c().func_180656_a(state, this, pos, net.minecraft.util.Direction.UP);
	}

	public void tickTileEntities() {
		for (TileEntity te : new ArrayList<>(tileEntities.values()))
			if (te instanceof ITickableTileEntity && tileEntities.containsValue(te))
				((ITickableTileEntity) te).func_73660_a();
	}
}
