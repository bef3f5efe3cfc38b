/*
 * Defines a block backed by a tile entity whose func_180656_a result is 15 or 0, depending on a
 * signaltick number in that tile entity's data. func_220082_b runs
 * MoneytoredstonesignalblockBlockAddedProcedure, the ITickableTileEntity method runs
 * MoneytoredstonesignalblockUpdateTickProcedure, and func_225533_a_ opens the Redstonesignalgui
 * container for the block's position. Whatever sets signaltick therefore decides the block's
 * output. Block and tile entity type share the id mivotra:moneytoredstonesignalblock.
 */
package mivotra.block;

import mivotra.MivotraModElements;
import mivotra.gui.RedstonesignalguiGui;
import mivotra.itemgroup.ETRItemGroup;
import mivotra.procedures.MoneytoredstonesignalblockBlockAddedProcedure;
import mivotra.procedures.MoneytoredstonesignalblockUpdateTickProcedure;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@MivotraModElements.ModElement.Tag
public class MoneytoredstonesignalblockBlock extends MivotraModElements.ModElement {
	@ObjectHolder("mivotra:moneytoredstonesignalblock")
	public static final Block block = null;
	/**
	 * Shares its id with block but is looked up in the tile entity type registry. It stays null
	 * until TileEntityRegisterHandler's registration has been applied.
	 */
	@ObjectHolder("mivotra:moneytoredstonesignalblock")
	public static final TileEntityType<CustomTileEntity> tileEntityType = null;

	public MoneytoredstonesignalblockBlock(MivotraModElements instance) {
		super(instance, 672);
		// Registering the handler here lets it receive the tile entity type registry event.
		// Without it, tileEntityType would stay null and CustomTileEntity could not be
		// constructed.
		FMLJavaModLoadingContext.get().getModEventBus().register(new TileEntityRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ETRItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	private static class TileEntityRegisterHandler {
		@SubscribeEvent
		public void registerTileEntity(RegistryEvent.Register<TileEntityType<?>> event) {
			// Binds CustomTileEntity::new to this block alone. The registry name must match the
			// tileEntityType ObjectHolder path.
			event.getRegistry().register(TileEntityType.Builder.func_223042_a(CustomTileEntity::new, block).func_206865_a(null).setRegistryName("moneytoredstonesignalblock"));
		}
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1f, 10f));
			setRegistryName("moneytoredstonesignalblock");
		}

		@Override
		public boolean func_149744_f(BlockState state) {
			return true;
		}

		@Override
		public int func_180656_a(BlockState blockstate, IBlockReader blockAccess, BlockPos pos, Direction side) {
			TileEntity tileEntity = blockAccess.func_175625_s(pos);
			// Returns 15 while the stored signaltick is above zero and 0 otherwise: 2.0 gives 15,
			// while 0.0 or -1.0 gives 0. A missing tile entity also gives 0, and the side argument
			// is ignored.
			if (tileEntity != null && tileEntity.getTileData().func_74769_h("signaltick") > 0)
				return 15;
			return 0;
		}

		@Override
		public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving) {
			// Calls super first, then hands the integer coordinates and the world to the procedure
			// in a fresh map under the keys x, y, z and world.
			super.func_220082_b(blockstate, world, pos, oldState, moving);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				MoneytoredstonesignalblockBlockAddedProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
			// The container opens only for a server player. Every call still returns SUCCESS, so
			// the interaction is reported as handled on both sides.
			super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			if (entity instanceof ServerPlayerEntity) {
				NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						return new StringTextComponent("Redstonesignalgui");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						// The container's extra data is a buffer holding just this block's
						// position.
						return new RedstonesignalguiGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(new BlockPos(x, y, z)));
					}
				}, new BlockPos(x, y, z));
			}
			return ActionResultType.SUCCESS;
		}

		@Override
		public boolean hasTileEntity(BlockState state) {
			return true;
		}

		@Override
		public TileEntity createTileEntity(BlockState state, IBlockReader world) {
			return new CustomTileEntity();
		}
	}

	public static class CustomTileEntity extends TileEntity implements ITickableTileEntity {
		protected CustomTileEntity() {
			super(tileEntityType);
		}

		@Override
		public void func_73660_a() {
			// Passes this tile entity's own position and world to the tick procedure, building a
			// new dependency map on each call.
			int x = this.field_174879_c.func_177958_n();
			int y = this.field_174879_c.func_177956_o();
			int z = this.field_174879_c.func_177952_p();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_145850_b);
				MoneytoredstonesignalblockUpdateTickProcedure.executeProcedure($_dependencies);
			}
		}
	}
}
