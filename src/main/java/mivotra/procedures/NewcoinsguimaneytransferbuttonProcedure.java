/*
 * Handles the confirm button of the coin transfer screen on the server, using the player's
 * variables capability. In send mode it runs `money send` with the entered amount, recipient name
 * and message, and in withdraw mode it runs `withdraw money` with the amount. Either command needs
 * an amount above zero and no larger than Money. Afterwards the player's screen is closed, and an
 * anonymous listener on the Forge bus waits six server ticks, zeroes the entered amount, syncs it
 * and reopens the transfer GUI at the given coordinates.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;
import mivotra.gui.NewCointransferguiGui;

import com.mojang.brigadier.StringReader;

import io.netty.buffer.Unpooled;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.network.NetworkHooks;

public class NewcoinsguimaneytransferbuttonProcedure {
	/**
	 * Reports whether the text would be read as one unquoted Brigadier argument, so the recipient
	 * name cannot split `money send` into extra tokens. Null and empty text fail; otherwise every
	 * character must pass StringReader.isAllowedInUnquotedString, so "Player_1" passes while "a b"
	 * fails at the space.
	 */
	private static boolean isSingleArgument(String value) {
		if (value == null || value.isEmpty())
			return false;
		for (int i = 0; i < value.length(); i++) {
			if (!StringReader.isAllowedInUnquotedString(value.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * Expects world, x, y, z and entity in the map. A key that is absent logs a warning and
	 * returns, while a key present with a null value returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure Newcoinsguimaneytransferbutton!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				MivotraMod.LOGGER.warn("Failed to load dependency x for procedure Newcoinsguimaneytransferbutton!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				MivotraMod.LOGGER.warn("Failed to load dependency y for procedure Newcoinsguimaneytransferbutton!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				MivotraMod.LOGGER.warn("Failed to load dependency z for procedure Newcoinsguimaneytransferbutton!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Newcoinsguimaneytransferbutton!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Coordinates may arrive boxed as Integer or Double; an Integer is unboxed and widened,
		// and anything else is cast to double.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// Each read goes through the capability again and falls back to a new PlayerVariables when
		// it is absent, so such a player is judged on that instance's initial values. A false
		// Coinguiwithdrawmode selects the send branch.
		if (!(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).Coinguiwithdrawmode) {
			// The amount must lie in (0, Money]: with Money 50, an amount of 20 passes, while 0 or
			// 60 skips the whole block, leaving the screen open and the amount unchanged.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount <= (entity
							.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).Money
					&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount > 0
					&& world instanceof ServerWorld) {
				IWorld _worldorig = world;
				// Looks up the overworld from the server. If it is null, the command, the screen
				// close and the delayed reopen are all skipped.
				world = ((ServerWorld) world).func_73046_m().func_71218_a(World.field_234918_g_);
				if (world != null) {
					Entity _ent = entity;
					// The command runs only on the logical server, with a non-null server and a
					// recipient name that passes isSingleArgument. It is issued from the player's
					// command source with feedback suppressed and permission level 4, as `money
					// send <amount> <name> <message>`.
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null
							&& isSingleArgument((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).sending_player_name))
						_ent.field_70170_p.func_73046_m().func_195571_aL()
								.func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4),
										"money send " + (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount
												+ " " + (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MivotraModVariables.PlayerVariables())).sending_player_name
												+ " " + (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new MivotraModVariables.PlayerVariables())).sending_message);
					// Closing the screen does not depend on the command having run, so a rejected
					// name still closes and later reopens the GUI.
					if (entity instanceof PlayerEntity)
						((PlayerEntity) entity).func_71053_j();
					// after a short delay, clear the entered amount and reopen the transfer GUI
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
								// With waitTicks 6, the sixth END-phase server tick after
								// registration reaches the threshold and calls run.
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						// Runs once per listener, because it ends by unregistering itself from the
						// bus, so later ticks no longer reach it.
						private void run() {

							final double _setval = 0;
							// Zeroes coinguimoneyamount and syncs it to the client; when the
							// capability is absent, ifPresent skips both.
							entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coinguimoneyamount = _setval;
								capability.syncPlayerVariables(entity);
							});
							Entity _ent = entity;
							if (_ent instanceof ServerPlayerEntity) {
								// The double coordinates are floored to a block, so x 10.7 becomes
								// block 10.
								BlockPos _bpos = new BlockPos(x, y, z);
								// Only server-side players get the screen. The block position is
								// passed to openGui and is also written into the buffer handed to
								// the server-side container.
								NetworkHooks.openGui((ServerPlayerEntity) _ent, new INamedContainerProvider() {
									@Override
									public ITextComponent func_145748_c_() {
										return new StringTextComponent("NewCointransfergui");
									}

									@Override
									public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
										return new NewCointransferguiGui.GuiContainerMod(id, inventory,
												new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
									}
								}, _bpos);
							}
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, (int) 6);
				}
				world = _worldorig;
			}
		} else {
			// Withdraw mode applies the same (0, Money] amount check and ServerWorld requirement
			// as the send branch, but no recipient name is checked.
			if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MivotraModVariables.PlayerVariables()))
					.Coinguiwithdrawmode
					&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount <= (entity
									.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MivotraModVariables.PlayerVariables())).Money
					&& (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount > 0
					&& world instanceof ServerWorld) {
				IWorld _worldorig = world;
				world = ((ServerWorld) world).func_73046_m().func_71218_a(World.field_234918_g_);
				if (world != null) {
					Entity _ent = entity;
					// Issues `withdraw money <amount>` from the player's command source, on the
					// logical server only, at permission level 4 with feedback suppressed.
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null)
						_ent.field_70170_p.func_73046_m().func_195571_aL()
								.func_197059_a(
										_ent.func_195051_bN().func_197031_a().func_197033_a(4),
										"withdraw money " + (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).coinguimoneyamount);
					// As in send mode, the screen is closed, and the task below resets the amount
					// and reopens the same GUI six ticks later.
					if (entity instanceof PlayerEntity)
						((PlayerEntity) entity).func_71053_j();
					// after a short delay, clear the entered amount and reopen the transfer GUI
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

						private void run() {

							final double _setval = 0;
							entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coinguimoneyamount = _setval;
								capability.syncPlayerVariables(entity);
							});
							Entity _ent = entity;
							if (_ent instanceof ServerPlayerEntity) {
								BlockPos _bpos = new BlockPos(x, y, z);
								NetworkHooks.openGui((ServerPlayerEntity) _ent, new INamedContainerProvider() {
									@Override
									public ITextComponent func_145748_c_() {
										return new StringTextComponent("NewCointransfergui");
									}

									@Override
									public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
										return new NewCointransferguiGui.GuiContainerMod(id, inventory,
												new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
									}
								}, _bpos);
							}
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, (int) 6);
				}
				// Puts the caller's world back in the local after the overworld lookup, mirroring
				// the send branch.
				world = _worldorig;
			}
		}
	}
}
