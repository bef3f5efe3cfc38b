/*
 * Defines a teleporter block backed by a tile entity that holds a Forge energy buffer.
 * func_220082_b runs TeleporterBlockAddedProcedure, the ITickableTileEntity method runs
 * TeleporterUpdateTickProcedure, and func_225533_a_ opens the TeleporterGui container for the
 * block's position. The buffer is exposed through the energy capability and is written to and read
 * from NBT under the key energyStorage. Block and tile entity type share the id mivotra:teleporter
 * and are filled in by Forge after registration.
 */
package mivotra.block;

import mivotra.MivotraModElements;
import mivotra.gui.TeleporterGuiGui;
import mivotra.itemgroup.ETRItemGroup;
import mivotra.procedures.TeleporterBlockAddedProcedure;
import mivotra.procedures.TeleporterUpdateTickProcedure;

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
import net.minecraft.nbt.CompoundNBT;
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
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ObjectHolder;

@MivotraModElements.ModElement.Tag
public class TeleporterBlock extends MivotraModElements.ModElement {
	@ObjectHolder("mivotra:teleporter")
	public static final Block block = null;
	@ObjectHolder("mivotra:teleporter")
	public static final TileEntityType<CustomTileEntity> tileEntityType = null;

	public TeleporterBlock(MivotraModElements instance) {
		super(instance, 683);
		// Without this handler the tile entity type is never registered, so tileEntityType stays
		// null and CustomTileEntity cannot be built.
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
			// The registry name must equal the tileEntityType ObjectHolder path. The type is tied
			// to this block alone.
			event.getRegistry().register(TileEntityType.Builder.func_223042_a(CustomTileEntity::new, block).func_206865_a(null).setRegistryName("teleporter"));
		}
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1f, 10f));
			setRegistryName("teleporter");
		}

		@Override
		public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving) {
			// Calls super first, then passes the integer coordinates and the world to the
			// procedure in a fresh map.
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
				TeleporterBlockAddedProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
			super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			// Only a server player gets the container. The method returns SUCCESS regardless, so
			// the click counts as handled on both sides.
			if (entity instanceof ServerPlayerEntity) {
				NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						return new StringTextComponent("TeleporterGui");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						// The container's extra data is a buffer holding just this block's
						// position.
						return new TeleporterGuiGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(new BlockPos(x, y, z)));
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
		public void func_230337_a_(BlockState blockState, CompoundNBT compound) {
			super.func_230337_a_(blockState, compound);
			// The tag is read only if it is present, so a compound without it leaves the buffer at
			// its starting value of 0.
			if (compound.func_74781_a("energyStorage") != null)
				CapabilityEnergy.ENERGY.readNBT(energyStorage, null, compound.func_74781_a("energyStorage"));
		}

		@Override
		public CompoundNBT func_189515_b(CompoundNBT compound) {
			super.func_189515_b(compound);
			// Written on every save so the stored energy survives a reload. The key must match the
			// one read in func_230337_a_.
			compound.func_218657_a("energyStorage", CapabilityEnergy.ENERGY.writeNBT(energyStorage, null));
			return compound;
		}

		@Override
		public void func_73660_a() {
			// Hands this tile entity's position and world to the tick procedure. The energy buffer
			// itself is not put in the map.
			int x = this.field_174879_c.func_177958_n();
			int y = this.field_174879_c.func_177956_o();
			int z = this.field_174879_c.func_177952_p();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_145850_b);
				TeleporterUpdateTickProcedure.executeProcedure($_dependencies);
			}
		}

		/**
		 * Capacity is 10000, with at most 1000 received and 1000 extracted per call, starting at
		 * 0. For example, with 9500 stored, receiveEnergy(1500, false) accepts min(10000 - 9500,
		 * min(1000, 1500)) = 500.
		 */
		private final EnergyStorage energyStorage = new EnergyStorage(10000, 1000, 1000, 0) {
			@Override
			public int receiveEnergy(int maxReceive, boolean simulate) {
				int retval = super.receiveEnergy(maxReceive, simulate);
				// Only a real transfer calls func_70296_d and func_184138_a, passing the current
				// state as both old and new with flag 2. Simulated calls leave the world
				// untouched.
				if (!simulate) {
					func_70296_d();
					field_145850_b.func_184138_a(field_174879_c, func_195044_w(), func_195044_w(), 2);
				}
				return retval;
			}

			@Override
			public int extractEnergy(int maxExtract, boolean simulate) {
				int retval = super.extractEnergy(maxExtract, simulate);
				// As in receiveEnergy, the side effects follow any non-simulated call, even one
				// that moved 0 units.
				if (!simulate) {
					func_70296_d();
					field_145850_b.func_184138_a(field_174879_c, func_195044_w(), func_195044_w(), 2);
				}
				return retval;
			}
		};

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
			// The energy capability is returned for every facing, including null, while
			// field_145846_f is false. Any other capability goes to super, and each call wraps the
			// same storage in a new LazyOptional.
			if (!this.field_145846_f && capability == CapabilityEnergy.ENERGY)
				return LazyOptional.of(() -> energyStorage).cast();
			return super.getCapability(capability, facing);
		}
	}
}
