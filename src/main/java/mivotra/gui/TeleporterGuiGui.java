/*
 * Sets up a slotless screen container tied to one block position and turns the screen's five
 * buttons into procedure calls. The constructor registers ButtonPressedMessage with the network,
 * builds the container type and subscribes a handler that registers it as "teleporter_gui". On the
 * client, initElements pairs that type with TeleporterGuiGuiWindow. Each GuiContainerMod takes its
 * position from the buffer sent when it opens. A press is sent as an id plus position, and
 * handleButtonAction picks the matching procedure, passing the world, the position and, for ids 0
 * and 3, the player.
 */
package mivotra.gui;

import mivotra.MivotraModElements;
import mivotra.procedures.MachinemoneycollectProcedure;
import mivotra.procedures.TeleporterticketbuyProcedure;
import mivotra.procedures.TicketpriceminusProcedure;
import mivotra.procedures.TicketpriceplusProcedure;
import mivotra.procedures.YonsetchangeProcedure;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Container element of the teleporter screen, bound to the block at x, y, z.
 */
@MivotraModElements.ModElement.Tag
public class TeleporterGuiGui extends MivotraModElements.ModElement {
	/**
	 * Shared with TeleporterGuiGuiWindow, which stores its buttons here under "button:" plus the field name.
	 */
	public static HashMap guistate = new HashMap();
	/**
	 * Set in the constructor and shared by the registry handler, the factory and every container,
	 * so it must exist before the registry event or any container is opened.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public TeleporterGuiGui(MivotraModElements instance) {
		super(instance, 478);
		// Encoder, decoder and handler of the button packet; buffer and the PacketBuffer
		// constructor have to agree on the field order.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		containerType = new ContainerType<>(new GuiContainerModFactory());
		// containerType is assigned just before this because the handler reads it when the
		// container registry event fires.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("teleporter_gui"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Runs later on the setup work queue; from then on, each opened container of this type
		// gets a TeleporterGuiGuiWindow as its screen.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, TeleporterGuiGuiWindow::new));
	}

	public static class GuiContainerModFactory implements IContainerFactory {
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}

	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		World world;
		PlayerEntity entity;
		int x, y, z;
		private IItemHandler internal;
		private Map<Integer, Slot> customSlots = new HashMap<>();
		private boolean bound = false;

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Zero slots, so no stack can be held through this handler.
			this.internal = new ItemStackHandler(0);
			BlockPos pos = null;
			// The opener writes the position into the buffer; without a buffer x, y and z stay 0.
			if (extraData != null) {
				pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}

		/**
		 * Hands out the live map itself, so later changes through it reach the container.
		 */
		public Map<Integer, Slot> get() {
			return customSlots;
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}

	public static class ButtonPressedMessage {
		int buttonID, x, y, z;

		/**
		 * Reads id, x, y and z in the order buffer writes them; id 4 at (0, 70, 12) is sent and
		 * read back as 4, 0, 70, 12.
		 */
		public ButtonPressedMessage(PacketBuffer buffer) {
			this.buttonID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work is queued for the game thread instead of running on the network thread; the
			// sender is the player who pressed the button.
			context.enqueueWork(() -> {
				PlayerEntity entity = context.getSender();
				int buttonID = message.buttonID;
				int x = message.x;
				int y = message.y;
				int z = message.z;
				handleButtonAction(entity, buttonID, x, y, z);
			});
			// Set before the queued work runs.
			context.setPacketHandled(true);
		}
	}

	/**
	 * Runs on both sides: on the server from ButtonPressedMessage and on the client from the window
	 * itself. Ids follow the order in which TeleporterGuiGuiWindow creates its buttons.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// The branches are independent and each id matches at most one; ids 0 and 3 also receive
		// the player, and any id outside 0 to 4 runs nothing.
		if (buttonID == 0) {
			// Entries are gathered into a mutable HashMap keyed by name, the shape
			// executeProcedure expects.
			TeleporterticketbuyProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z), new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 1) {
			TicketpriceminusProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 2) {
			TicketpriceplusProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 3) {
			MachinemoneycollectProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z), new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 4) {
			// Example: id 4 for the block at (0, 70, 12) calls YonsetchangeProcedure with world,
			// x=0, y=70, z=12 and no entity.
			YonsetchangeProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
	}
}
