/*
 * Defines the shared pieces of the shop screen: a container type registered under "new_shopgui",
 * the container with its twelve item slots, and the network message that carries button presses.
 * The constructor registers the message codec and handler and creates the container type. A
 * mod-bus listener adds that type to the registry when the registry event fires, and on the client
 * initElements later binds NewShopguiGuiWindow as its screen. handleButtonAction turns each button
 * id into one procedure call, given a map with the player and, for ids 0 to 3, the position.
 */
package mivotra.gui;

import mivotra.MivotraModElements;
import mivotra.procedures.NewcointransferguiopenProcedure;
import mivotra.procedures.NewjobsuiopenProcedure;
import mivotra.procedures.NewmaininfobookguiopenProcedure;
import mivotra.procedures.ProfileguiopenProcedure;
import mivotra.procedures.Shopbuybutton10Procedure;
import mivotra.procedures.Shopbuybutton11Procedure;
import mivotra.procedures.Shopbuybutton12Procedure;
import mivotra.procedures.Shopbuybutton1Procedure;
import mivotra.procedures.Shopbuybutton2Procedure;
import mivotra.procedures.Shopbuybutton3Procedure;
import mivotra.procedures.Shopbuybutton4Procedure;
import mivotra.procedures.Shopbuybutton5Procedure;
import mivotra.procedures.Shopbuybutton6Procedure;
import mivotra.procedures.Shopbuybutton7Procedure;
import mivotra.procedures.Shopbuybutton8Procedure;
import mivotra.procedures.Shopbuybutton9Procedure;
import mivotra.procedures.ShopguipagegeriProcedure;
import mivotra.procedures.ShopguipageileriProcedure;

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
import net.minecraftforge.items.SlotItemHandler;

/**
 * Container element of the shop screen. It holds twelve slots, ids 0 to 11, one per price cell (slot N belongs to
 * Shopbuybutton N+1); the shop has no player inventory slots.
 */
@MivotraModElements.ModElement.Tag
public class NewShopguiGui extends MivotraModElements.ModElement {
	/**
	 * Shared with NewShopguiGuiWindow, which stores its buttons here under "button:" plus the field name.
	 */
	public static HashMap guistate = new HashMap();
	/**
	 * Created in the constructor and read by the registry listener and by each container's super
	 * call, so the constructor must run before either; until then it is null.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public NewShopguiGui(MivotraModElements instance) {
		// The message is registered before the container type exists, and the listener is attached
		// here so it is already on the bus when the container registry event fires.
		super(instance, 687);
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new,
				ButtonPressedMessage::handler);
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	/**
	 * Registered as an instance, so its non-static subscriber method is found; it names the
	 * container type and adds it to the container registry.
	 */
	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("new_shopgui"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void initElements() {
		// Deferred through DeferredWorkQueue so the screen binding runs later on the main loading
		// thread rather than inside this call.
		DeferredWorkQueue.runLater(() -> ScreenManager.func_216911_a(containerType, NewShopguiGuiWindow::new));
	}

	/**
	 * The buffer it receives is handed straight to the container, which reads the position from
	 * it.
	 */
	public static class GuiContainerModFactory implements IContainerFactory {
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}

	/**
	 * Implements Supplier so callers can fetch the slot map by id through get().
	 */
	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		World world;
		PlayerEntity entity;
		int x, y, z;
		private IItemHandler internal;
		/**
		 * Keys are the slot ids 0 to 11, each also the index into the twelve-slot handler.
		 */
		private Map<Integer, Slot> customSlots = new HashMap<>();
		private boolean bound = false;

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Each container instance gets its own new handler, so the client and server
			// containers each hold separate contents.
			this.internal = new ItemStackHandler(12);
			BlockPos pos = null;
			// The opener writes the position into the buffer; without a buffer x, y and z stay 0.
			if (extraData != null) {
				pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
			// Slot N sits above the price label of cell N (4 columns x 3 rows). Shopbuybutton procedures
			// read these ids through get(), so all twelve must exist.
			this.customSlots.put(0, this.func_75146_a(new SlotItemHandler(internal, 0, 35, 57) {
			}));
			// Columns step by 36 pixels (35, 71, 107, 143) and rows sit at y 57, 103 and 148, so
			// slot n is at column n % 4, row n / 4: slot 6 is column 2, row 1, at (107, 103).
			this.customSlots.put(1, this.func_75146_a(new SlotItemHandler(internal, 1, 71, 57) {
			}));
			this.customSlots.put(2, this.func_75146_a(new SlotItemHandler(internal, 2, 107, 57) {
			}));
			this.customSlots.put(3, this.func_75146_a(new SlotItemHandler(internal, 3, 143, 57) {
			}));
			this.customSlots.put(4, this.func_75146_a(new SlotItemHandler(internal, 4, 35, 103) {
			}));
			this.customSlots.put(5, this.func_75146_a(new SlotItemHandler(internal, 5, 71, 103) {
			}));
			this.customSlots.put(6, this.func_75146_a(new SlotItemHandler(internal, 6, 107, 103) {
			}));
			this.customSlots.put(7, this.func_75146_a(new SlotItemHandler(internal, 7, 143, 103) {
			}));
			this.customSlots.put(8, this.func_75146_a(new SlotItemHandler(internal, 8, 35, 148) {
			}));
			this.customSlots.put(9, this.func_75146_a(new SlotItemHandler(internal, 9, 71, 148) {
			}));
			this.customSlots.put(10, this.func_75146_a(new SlotItemHandler(internal, 10, 107, 148) {
			}));
			this.customSlots.put(11, this.func_75146_a(new SlotItemHandler(internal, 11, 143, 148) {
			}));
		}

		/**
		 * Returns the live map, not a copy, so a caller that changes it changes the container's
		 * own slot lookup.
		 */
		public Map<Integer, Slot> get() {
			return customSlots;
		}

		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}

	/**
	 * Sent from client to server. The four ints are written and read in the same order, buttonID,
	 * x, y, z, 16 bytes in all, so the encoder and the decoding constructor must keep that order.
	 */
	public static class ButtonPressedMessage {
		int buttonID, x, y, z;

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

		/**
		 * The action is queued to the game thread rather than run on the network thread, and the
		 * packet is marked handled at once, before that work runs; the sender is the player whose
		 * world is checked in handleButtonAction.
		 */
		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				PlayerEntity entity = context.getSender();
				int buttonID = message.buttonID;
				int x = message.x;
				int y = message.y;
				int z = message.z;
				handleButtonAction(entity, buttonID, x, y, z);
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Runs on both sides: on the server from ButtonPressedMessage and on the client from the window
	 * itself. Ids follow the order in which NewShopguiGuiWindow creates its buttons.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// Uses the acting player's world, so the load check and every procedure act on that
		// player's side.
		World world = entity.field_70170_p;
		// security measure to prevent arbitrary chunk generation
		if (!world.func_175667_e(new BlockPos(x, y, z)))
			return;
		// These are independent if blocks, but the ids are distinct, so at most one branch runs;
		// any id outside 0 to 18 does nothing.
		if (buttonID == 0) {
			// newjobsbutton tab: open the jobs screen
			NewjobsuiopenProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y),
					new AbstractMap.SimpleEntry<>("z", z))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 1) {
			// newprofilebutton185 tab: open the profile
			ProfileguiopenProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y),
					new AbstractMap.SimpleEntry<>("z", z))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 2) {
			// coinnewbutton185 tab: open the coin transfer screen
			NewcointransferguiopenProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y),
					new AbstractMap.SimpleEntry<>("z", z))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 3) {
			// mainpagebutton: open the main info book
			NewmaininfobookguiopenProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y),
					new AbstractMap.SimpleEntry<>("z", z))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		// From id 4 on, the procedures receive only the player; the position serves just for the
		// load check above.
		if (buttonID == 4) {
			// ileributton: next shop page
			ShopguipageileriProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 5) {
			// geributton: previous shop page
			ShopguipagegeriProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		// Ids 6 to 17 map to Shopbuybutton(id - 5): id 10 calls Shopbuybutton5, which belongs to
		// cell 4 and so to slot 4.
		if (buttonID == 6) {
			// plus: buy cell 0
			Shopbuybutton1Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 7) {
			// plus1: buy cell 1
			Shopbuybutton2Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 8) {
			// plus2: buy cell 2
			Shopbuybutton3Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 9) {
			// plus3: buy cell 3
			Shopbuybutton4Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 10) {
			// plus4: buy cell 4
			Shopbuybutton5Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 11) {
			// plus5: buy cell 5
			Shopbuybutton6Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 12) {
			// plus6: buy cell 6
			Shopbuybutton7Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 13) {
			// plus7: buy cell 7
			Shopbuybutton8Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 14) {
			// plus8: buy cell 8
			Shopbuybutton9Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 15) {
			// plus9: buy cell 9
			Shopbuybutton10Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 16) {
			// plus10: buy cell 10
			Shopbuybutton11Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		if (buttonID == 17) {
			// plus11: buy cell 11
			Shopbuybutton12Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
		// Calls the same procedure as id 2, so two different buttons lead to the same screen.
		if (buttonID == 18) {
			// coin icon beside the money readout: open the coin transfer screen
			NewcointransferguiopenProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y),
					new AbstractMap.SimpleEntry<>("z", z))
					.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		}
	}
}
