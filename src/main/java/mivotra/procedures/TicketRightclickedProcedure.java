/*
 * Handles a right-click with a teleport ticket whose tag holds a linked teleporter position
 * (testx/testy/testz) and a destination (blockx/blocky/blockz). When the player is not already
 * mid-use, the linked block is not cooling, is still a TeleporterBlock and stores at least 500
 * energy, the procedure marks the player and the block as busy and asks for 300 energy. It then
 * consumes one ticket and starts three self-unregistering server-tick timers that show a countdown
 * with particles and then teleport the entity. If the linked block is no longer a teleporter, the
 * used ticket is swapped for a new one. State is shared through the player-variables capability,
 * the block's tile data and locals captured by the timers.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.block.TeleporterBlock;
import mivotra.item.TicketItem;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Holds one static entry point and no fields of its own; all state lives in the player capability,
 * the teleporter's tile data and the locals the timer objects capture.
 */
public class TicketRightclickedProcedure {
	/**
	 * The dependencies map supplies the world and the acting entity; both must be non-null, or the
	 * method returns before changing anything.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but mapped to null returns silently; only an absent key is logged.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure TicketRightclicked!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure TicketRightclicked!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Go on only when the player's rightclicking flag is false and the tile data at the linked
		// position has no true "cooling" flag. The position is built from doubles in the held
		// stack's tag, and BlockPos floors each one, so a testx of -3.5 gives block x -4.
		if (!(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).rightclicking
				&& !new Object() {
					// Returns false when there is no tile entity at pos, so a position with no
					// tile entity counts as not cooling.
					public boolean getValue(IWorld world, BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74767_n(tag);
						return false;
					}
				}.getValue(world, new BlockPos(
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
								.func_196082_o().func_74769_h("testx"),
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
								.func_196082_o().func_74769_h("testy"),
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
								.func_196082_o().func_74769_h("testz")),
						"cooling")) {
			// Full activation needs the block at the linked position to still be a TeleporterBlock
			// holding at least 500 energy. A teleporter with less energy matches neither this
			// branch nor the else-if below, so the click does nothing.
			if (world.func_180495_p(new BlockPos(
					(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
							.func_196082_o().func_74769_h("testx"),
					(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
							.func_196082_o().func_74769_h("testy"),
					(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
							.func_196082_o().func_74769_h("testz")))
					.func_177230_c() == TeleporterBlock.block && new Object() {
						// The AtomicInteger lets the capability lambda hand back a result; 0 is
						// returned when there is no tile entity or no energy capability, which
						// fails the 500 check.
						public int getEnergyStored(IWorld world, BlockPos pos) {
							AtomicInteger _retval = new AtomicInteger(0);
							TileEntity _ent = world.func_175625_s(pos);
							if (_ent != null)
								_ent.getCapability(CapabilityEnergy.ENERGY, null)
										.ifPresent(capability -> _retval.set(capability.getEnergyStored()));
							return _retval.get();
						}
					}.getEnergyStored(world,
							new BlockPos(
									(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
											.func_196082_o().func_74769_h("testx"),
									(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
											.func_196082_o().func_74769_h("testy"),
									(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
											.func_196082_o().func_74769_h("testz"))) >= 500) {
				{
					// Marks the player as mid-use, so the gate above rejects further clicks while
					// this flag stays true. This value and the rightclicktick value below are each
					// synced to the client right after being set.
					boolean _setval = (boolean) true;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.rightclicking = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					double _setval = (double) 75;
					entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.rightclicktick = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				// Tile data is written only when the world is not client-side. Block-update flags
				// 3 notify neighbours and send the change to clients, and the same state is passed
				// as old and new because only tile data changed.
				if (!world.func_201670_d()) {
					BlockPos _bp = new BlockPos(
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
									.func_196082_o().func_74769_h("testx"),
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
									.func_196082_o().func_74769_h("testy"),
							(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
									.func_196082_o().func_74769_h("testz"));
					TileEntity _tileEntity = world.func_175625_s(_bp);
					BlockState _bs = world.func_180495_p(_bp);
					if (_tileEntity != null)
						_tileEntity.getTileData().func_74757_a("cooling", (true));
					if (world instanceof World)
						((World) world).func_184138_a(_bp, _bs, _bs, 3);
				}
				// Applies two effects for 120 ticks at amplifier 1 (level II), with the ambient
				// and show-particles flags both false.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, (int) 120, (int) 1, (false), (false)));
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_188423_x, (int) 120, (int) 1, (false), (false)));
				// The tile entity is looked up again at the linked position, and 300 energy is
				// requested with simulate false, so the drain is real. If the storage yields all
				// 300, a teleporter holding exactly 500 is left with 200.
				TileEntity _te = world.func_175625_s(new BlockPos(
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
								.func_196082_o().func_74769_h("testx"),
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
								.func_196082_o().func_74769_h("testy"),
						(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
								.func_196082_o().func_74769_h("testz")));
				int _extractAmount = 300;
				if (_te != null)
					_te.getCapability(CapabilityEnergy.ENERGY, null)
							.ifPresent(capability -> capability.extractEnergy(_extractAmount, false));
				// The destination is taken from the ticket before it is used up: the last ticket
				// leaves the hand empty, and the timers below run after that.
				double blockx = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_196082_o().func_74769_h("blockx");
				double blocky = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_196082_o().func_74769_h("blocky");
				double blockz = (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_196082_o().func_74769_h("blockz");
				(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_190920_e((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
								.func_190916_E() - 1);
				// Shows the tp1 translation as an action-bar message (second argument true), sent
				// only from the server side.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent((new TranslationTextComponent("tp1")).getString()),
							(true));
				// Countdown "3...", "2...", "1..." with particles at the stored block position, then teleport
				new Object() {
					// Counts server ticks since this timer was registered; it is compared against
					// waitTicks, which is held as a float.
					private int ticks = 0;
					private float waitTicks;
					private IWorld world;

					// Registering on the Forge event bus makes tick run every server tick. All
					// three timers start in the same call with delays 5, 25 and 45, which spaces
					// the countdown steps 20 ticks apart.
					public void start(IWorld world, int waitTicks) {
						this.waitTicks = waitTicks;
						MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						// ServerTickEvent fires in both the START and END phases; counting only
						// END advances ticks by one per server tick.
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= this.waitTicks)
								run();
						}
					}

					// Shows "3..." and spawns particles at the destination: 20 loop passes of
					// three bursts of 7, so 420 particles, with spread 0.2 on each axis and speed
					// 0. This step does not move the entity.
					private void run() {
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
							((PlayerEntity) entity).func_146105_b(new StringTextComponent((new StringTextComponent("\u00A7a3...")).getString()),
									(true));
						for (int index0 = 0; index0 < (int) (20); index0++) {
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
						}
						// Unregistering at the end of run makes the timer fire once; without it,
						// run would repeat on every later tick.
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, 5);
				// Same timer pattern, firing 25 ticks after start.
				new Object() {
					private int ticks = 0;
					private float waitTicks;
					private IWorld world;

					public void start(IWorld world, int waitTicks) {
						this.waitTicks = waitTicks;
						MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= this.waitTicks)
								run();
						}
					}

					// Shows "2..." and adds a second particle layer 0.5 above the destination, so
					// 20 × 6 × 7 = 840 particles.
					private void run() {
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
							((PlayerEntity) entity).func_146105_b(new StringTextComponent((new StringTextComponent("\u00A7a2...")).getString()),
									(true));
						for (int index1 = 0; index1 < (int) (20); index1++) {
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky + (double) 0.5, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky + (double) 0.5, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky + (double) 0.5, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
						}
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, 25);
				// Last timer, firing 45 ticks after start; it alone performs the teleport.
				new Object() {
					private int ticks = 0;
					private float waitTicks;
					private IWorld world;

					public void start(IWorld world, int waitTicks) {
						this.waitTicks = waitTicks;
						MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= this.waitTicks)
								run();
						}
					}

					// Shows "1..." with three layers at +0, +0.5 and +1, so 20 × 9 × 7 = 1260
					// particles, before moving the entity.
					private void run() {
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
							((PlayerEntity) entity).func_146105_b(new StringTextComponent((new StringTextComponent("\u00A7a1...")).getString()),
									(true));
						for (int index2 = 0; index2 < (int) (20); index2++) {
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky + (double) 0.5, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky + (double) 0.5, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky + (double) 0.5, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky + (double) 1, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky + (double) 1, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197632_y, blockx, blocky + (double) 1, blockz, (int) 7, (double) 0.2, (double) 0.2, (double) 0.2, (double) 0);
						}
						// Moves the entity to the destination captured before the ticket was
						// consumed. A server player also has its position sent over its connection
						// with its current yaw and pitch, and the empty set marks none of the
						// values as relative.
						entity.func_70634_a(blockx, blocky, blockz);
						if (entity instanceof ServerPlayerEntity)
							((ServerPlayerEntity) entity).field_71135_a
									.func_175089_a(blockx, blocky, blockz, entity.field_70177_z, entity.field_70125_A, Collections.emptySet());
						// Costs food: the food level minus 0.5 is cast to int, which truncates
						// toward zero, so 20 becomes 19 and 0 stays 0.
						if (entity instanceof PlayerEntity)
							((PlayerEntity) entity).func_71024_bL().func_75114_a((int) (((entity instanceof PlayerEntity
									? ((PlayerEntity) entity).func_71024_bL().func_75116_a()
									: 0)) - 0.5));
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, 45);
			} else if (world.func_180495_p(new BlockPos(
					(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
							.func_196082_o().func_74769_h("testx"),
					(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
							.func_196082_o().func_74769_h("testy"),
					(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
							.func_196082_o().func_74769_h("testz")))
					.func_177230_c() != TeleporterBlock.block) {
				// The linked teleporter is gone: replace the held ticket with a fresh one
				(entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_190920_e((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
								.func_190916_E() - 1);
				// Only players receive the replacement; for any other entity the held stack is
				// just reduced by one. The new stack is built from the item alone with count 1, so
				// no linked position or destination is copied onto it, and giveItemToPlayer places
				// it in the player's inventory or drops it if there is no room.
				if (entity instanceof PlayerEntity) {
					ItemStack _setstack = new ItemStack(TicketItem.block);
					_setstack.func_190920_e(1);
					ItemHandlerHelper.giveItemToPlayer((PlayerEntity) entity, _setstack);
				}
			}
		}
	}
}
