/*
 * Holds the mod's persistent state and mirrors it from server to clients. MapVariables is one
 * saved record per server, reached through a fixed world key; PlayerVariables is a capability
 * attached to each non-fake player and carried across clone events. Each kind has a network
 * message whose encoder and decoder reuse the NBT write and read code, so disk and wire share one
 * format. Pushes happen on login, respawn and dimension change and whenever syncData or
 * syncPlayerVariables is called; received messages are applied on the main thread, either by
 * replacing the client map record or by copying every player field into the existing capability.
 */
package mivotra;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class MivotraModVariables {
	/**
	 * Registers both message types with the element registry as an encoder, a decoding constructor
	 * and a handler. For each type, the decoder must read the buffer in the same order that its
	 * encoder writes it.
	 */
	public MivotraModVariables(MivotraModElements elements) {
		elements.addNetworkMessage(WorldSavedDataSyncMessage.class, WorldSavedDataSyncMessage::buffer, WorldSavedDataSyncMessage::new,
				WorldSavedDataSyncMessage::handler);
		elements.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
		// The capability is registered from a common-setup listener, so this constructor has to
		// run while the mod event bus still accepts listeners for that event.
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::init);
	}

	/**
	 * Binds PlayerVariables to PlayerVariablesStorage for its saved form and to
	 * PlayerVariables::new as the factory, which is what getDefaultInstance in the provider calls
	 * to build each player's record.
	 */
	private void init(FMLCommonSetupEvent event) {
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	/**
	 * Sends the current map record only to the player who joined, so that client starts from the
	 * values the server holds instead of the MapVariables field defaults.
	 */
	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (!event.getPlayer().field_70170_p.field_72995_K) {
			WorldSavedData mapdata = MapVariables.get(event.getPlayer().field_70170_p);
			// The null guard skips the send when no record comes back; type 0 is the only type the
			// receiving handler applies.
			if (mapdata != null)
				MivotraMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new WorldSavedDataSyncMessage(0, mapdata));
		}
	}

	/**
	 * Repeats the login push after a dimension change; because get resolves every ServerWorld to
	 * the same stored record, the player receives the same values whichever dimension they enter.
	 */
	@SubscribeEvent
	public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (!event.getPlayer().field_70170_p.field_72995_K) {
			WorldSavedData mapdata = MapVariables.get(event.getPlayer().field_70170_p);
			if (mapdata != null)
				MivotraMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new WorldSavedDataSyncMessage(0, mapdata));
		}
	}

	/**
	 * World-wide settings kept in one saved-data record named by DATA_NAME: one boolean and two
	 * doubles. The field initialisers are what a brand-new record holds, for example altinfiyat 40
	 * and potion_money 150, until a saved compound is read over them.
	 */
	public static class MapVariables extends WorldSavedData {
		public static final String DATA_NAME = "mivotra_mapvars";
		public boolean meslekreset = true;
		public double altinfiyat = 40;
		public double potion_money = 150;
		/**
		 * No-argument form, used as the supplier in get and by the message decoder; both need the
		 * DATA_NAME key.
		 */
		public MapVariables() {
			super(DATA_NAME);
		}

		/**
		 * Accepts any name, so a record built this way is stored under that name rather than
		 * DATA_NAME.
		 */
		public MapVariables(String s) {
			super(s);
		}

		/**
		 * Reads the same three keys that func_189551_b writes; a key renamed in one method but not
		 * in the other leaves that value unread.
		 */
		@Override
		public void func_76184_a(CompoundNBT nbt) {
			meslekreset = nbt.func_74767_n("meslekreset");
			altinfiyat = nbt.func_74769_h("altinfiyat");
			potion_money = nbt.func_74769_h("potion_money");
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt) {
			nbt.func_74757_a("meslekreset", meslekreset);
			nbt.func_74780_a("altinfiyat", altinfiyat);
			nbt.func_74780_a("potion_money", potion_money);
			return nbt;
		}

		/**
		 * Call this after changing a field. It first calls func_76185_a on the record, then
		 * broadcasts the whole record to every connected player through PacketDistributor.ALL, but
		 * only when the world is a World and func_201670_d() is false; for any other world, no one
		 * else's copy changes.
		 */
		public void syncData(IWorld world) {
			this.func_76185_a();
			if (world instanceof World && !world.func_201670_d())
				MivotraMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new WorldSavedDataSyncMessage(0, this));
		}

		/**
		 * The single client-side copy, replaced as a whole by WorldSavedDataSyncMessage.handler;
		 * until the first message arrives it holds the field defaults.
		 */
		static MapVariables clientSide = new MapVariables();
		/**
		 * A ServerWorld argument is used only to reach its server, and the lookup then uses the
		 * fixed key World.field_234918_g_ together with DATA_NAME, so all dimensions of one server
		 * share one record. MapVariables::new is the supplier that builds a record with the
		 * defaults. Any other IWorld gets clientSide.
		 */
		public static MapVariables get(IWorld world) {
			if (world instanceof ServerWorld) {
				return ((ServerWorld) world).func_73046_m().func_71218_a(World.field_234918_g_).func_217481_x().func_215752_a(MapVariables::new,
						DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Carries a type tag and a saved-data record. On the wire it is an int followed by the
	 * record's compound; type 0 marks the record as MapVariables.
	 */
	public static class WorldSavedDataSyncMessage {
		public int type;
		public WorldSavedData data;
		/**
		 * The decoder always builds a MapVariables and fills it from the compound, so the
		 * handler's cast to MapVariables holds for every decoded message.
		 */
		public WorldSavedDataSyncMessage(PacketBuffer buffer) {
			this.type = buffer.readInt();
			this.data = new MapVariables();
			this.data.func_76184_a(buffer.func_150793_b());
		}

		/**
		 * Sender-side form. The record is held by reference, so its fields are read at the moment
		 * the encoder runs.
		 */
		public WorldSavedDataSyncMessage(int type, WorldSavedData data) {
			this.type = type;
			this.data = data;
		}

		/**
		 * Writes the int first and the compound second, the order the decoder reads them in;
		 * swapping either side breaks every map sync.
		 */
		public static void buffer(WorldSavedDataSyncMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.type);
			buffer.func_150786_a(message.data.func_189551_b(new CompoundNBT()));
		}

		/**
		 * The work is deferred through enqueueWork so the assignment happens on the main thread,
		 * while setPacketHandled(true) runs at once, outside the lambda.
		 */
		public static void handler(WorldSavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Messages received on the server are ignored. On the other side, a type 0 message
				// replaces clientSide with the decoded record, and any other type, such as 1, is
				// dropped.
				if (!context.getDirection().getReceptionSide().isServer()) {
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Forge fills this in once the capability is registered in init. Until then it is null, and
	 * anything that dereferences it, including the provider's field initialiser, throws
	 * NullPointerException.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;
	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof PlayerEntity && !(event.getObject() instanceof FakePlayer))
			event.addCapability(new ResourceLocation("mivotra", "player_variables"), new PlayerVariablesProvider());
	}

	/**
	 * Owns one player's PlayerVariables and exposes it for the matching capability; saving and
	 * loading are delegated to PlayerVariablesStorage.
	 */
	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * The method reference is bound when the provider is constructed, so
		 * PLAYER_VARIABLES_CAPABILITY must already be injected; the instance itself is built
		 * lazily by the factory registered in init.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);
		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Ignores side and answers only for its own capability, handing out the same held
			// instance each time; any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			// Passing a null direction works because PlayerVariablesStorage never reads its
			// capability or side parameters; orElseThrow fires only if the held optional is empty.
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new),
					null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			// Loads into the existing held instance, so references already handed out by
			// getCapability see the loaded values.
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new), null,
					nbt);
		}
	}

	/**
	 * Converts all 101 PlayerVariables fields to and from one flat compound keyed by field name.
	 * writeNBT and readNBT must list the same keys, because this code serves both disk saving and
	 * both directions of PlayerVariablesSyncMessage.
	 */
	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			CompoundNBT nbt = new CompoundNBT();
			// Key strings match the field names exactly, including capitalisation, for example
			// Money and Coinguiwithdrawmode.
			nbt.func_74780_a("Money", instance.Money);
			nbt.func_74780_a("coinguimoneyamount", instance.coinguimoneyamount);
			nbt.func_74757_a("Coinguiwithdrawmode", instance.Coinguiwithdrawmode);
			nbt.func_74778_a("sending_player_name", instance.sending_player_name);
			nbt.func_74778_a("sending_message", instance.sending_message);
			nbt.func_74780_a("shopguipage", instance.shopguipage);
			// Thirty-six price slots, shopguiprice1 through shopguiprice36, each written under its
			// own key rather than as a list.
			nbt.func_74780_a("shopguiprice1", instance.shopguiprice1);
			nbt.func_74780_a("shopguiprice2", instance.shopguiprice2);
			nbt.func_74780_a("shopguiprice3", instance.shopguiprice3);
			nbt.func_74780_a("shopguiprice4", instance.shopguiprice4);
			nbt.func_74780_a("shopguiprice5", instance.shopguiprice5);
			nbt.func_74780_a("shopguiprice6", instance.shopguiprice6);
			nbt.func_74780_a("shopguiprice7", instance.shopguiprice7);
			nbt.func_74780_a("shopguiprice8", instance.shopguiprice8);
			nbt.func_74780_a("shopguiprice9", instance.shopguiprice9);
			nbt.func_74780_a("shopguiprice10", instance.shopguiprice10);
			nbt.func_74780_a("shopguiprice11", instance.shopguiprice11);
			nbt.func_74780_a("shopguiprice12", instance.shopguiprice12);
			nbt.func_74780_a("shopguiprice13", instance.shopguiprice13);
			nbt.func_74780_a("shopguiprice14", instance.shopguiprice14);
			nbt.func_74780_a("shopguiprice15", instance.shopguiprice15);
			nbt.func_74780_a("shopguiprice16", instance.shopguiprice16);
			nbt.func_74780_a("shopguiprice17", instance.shopguiprice17);
			nbt.func_74780_a("shopguiprice18", instance.shopguiprice18);
			nbt.func_74780_a("shopguiprice19", instance.shopguiprice19);
			nbt.func_74780_a("shopguiprice20", instance.shopguiprice20);
			nbt.func_74780_a("shopguiprice21", instance.shopguiprice21);
			nbt.func_74780_a("shopguiprice22", instance.shopguiprice22);
			nbt.func_74780_a("shopguiprice23", instance.shopguiprice23);
			nbt.func_74780_a("shopguiprice24", instance.shopguiprice24);
			nbt.func_74780_a("shopguiprice25", instance.shopguiprice25);
			nbt.func_74780_a("shopguiprice26", instance.shopguiprice26);
			nbt.func_74780_a("shopguiprice27", instance.shopguiprice27);
			nbt.func_74780_a("shopguiprice28", instance.shopguiprice28);
			nbt.func_74780_a("shopguiprice29", instance.shopguiprice29);
			nbt.func_74780_a("shopguiprice30", instance.shopguiprice30);
			nbt.func_74780_a("shopguiprice31", instance.shopguiprice31);
			nbt.func_74780_a("shopguiprice32", instance.shopguiprice32);
			nbt.func_74780_a("shopguiprice33", instance.shopguiprice33);
			nbt.func_74780_a("shopguiprice34", instance.shopguiprice34);
			nbt.func_74780_a("shopguiprice35", instance.shopguiprice35);
			nbt.func_74780_a("shopguiprice36", instance.shopguiprice36);
			// The five booleans are stored independently, so any combination of them is saved as
			// it is.
			nbt.func_74757_a("avci", instance.avci);
			nbt.func_74757_a("cifci", instance.cifci);
			nbt.func_74757_a("madenci", instance.madenci);
			nbt.func_74757_a("mimar", instance.mimar);
			nbt.func_74757_a("oduncu", instance.oduncu);
			nbt.func_74780_a("jobguikutupage", instance.jobguikutupage);
			nbt.func_74778_a("box1", instance.box1);
			nbt.func_74778_a("box2", instance.box2);
			nbt.func_74778_a("box3", instance.box3);
			nbt.func_74778_a("box4", instance.box4);
			nbt.func_74778_a("box5", instance.box5);
			nbt.func_74778_a("box6", instance.box6);
			nbt.func_74778_a("box7", instance.box7);
			// ItemStacks go in as nested compounds: func_77955_b writes each stack into a fresh
			// CompoundNBT, and that compound is stored under its key.
			nbt.func_218657_a("box1i", instance.box1i.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("box2i", instance.box2i.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("box3i", instance.box3i.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("box4i", instance.box4i.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("box5i", instance.box5i.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("box6i", instance.box6i.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("box7i", instance.box7i.func_77955_b(new CompoundNBT()));
			// The s, sell and nudilclothchancebox groups each hold seven doubles, one for each box
			// index from 1 to 7, matching the seven box strings and stacks above.
			nbt.func_74780_a("box1s", instance.box1s);
			nbt.func_74780_a("box2s", instance.box2s);
			nbt.func_74780_a("box3s", instance.box3s);
			nbt.func_74780_a("box4s", instance.box4s);
			nbt.func_74780_a("box5s", instance.box5s);
			nbt.func_74780_a("box6s", instance.box6s);
			nbt.func_74780_a("box7s", instance.box7s);
			nbt.func_74780_a("box1sell", instance.box1sell);
			nbt.func_74780_a("box2sell", instance.box2sell);
			nbt.func_74780_a("box3sell", instance.box3sell);
			nbt.func_74780_a("box4sell", instance.box4sell);
			nbt.func_74780_a("box5sell", instance.box5sell);
			nbt.func_74780_a("box6sell", instance.box6sell);
			nbt.func_74780_a("box7sell", instance.box7sell);
			nbt.func_74780_a("nudilclothchancebox1", instance.nudilclothchancebox1);
			nbt.func_74780_a("nudilclothchancebox2", instance.nudilclothchancebox2);
			nbt.func_74780_a("nudilclothchancebox3", instance.nudilclothchancebox3);
			nbt.func_74780_a("nudilclothchancebox4", instance.nudilclothchancebox4);
			nbt.func_74780_a("nudilclothchancebox5", instance.nudilclothchancebox5);
			nbt.func_74780_a("nudilclothchancebox6", instance.nudilclothchancebox6);
			nbt.func_74780_a("nudilclothchancebox7", instance.nudilclothchancebox7);
			nbt.func_74780_a("jobguitalkingtestlenght", instance.jobguitalkingtestlenght);
			nbt.func_74780_a("missiontick", instance.missiontick);
			nbt.func_74778_a("Tipinfotext", instance.Tipinfotext);
			nbt.func_74780_a("tipselect", instance.tipselect);
			nbt.func_74778_a("Profilebackground", instance.Profilebackground);
			nbt.func_74780_a("kartopugiftticking", instance.kartopugiftticking);
			nbt.func_74757_a("gifttakeable", instance.gifttakeable);
			nbt.func_74757_a("rightclicking", instance.rightclicking);
			nbt.func_74780_a("rightclicktick", instance.rightclicktick);
			nbt.func_74780_a("discounttick", instance.discounttick);
			nbt.func_74780_a("discountslot", instance.discountslot);
			nbt.func_74780_a("discountslot1", instance.discountslot1);
			nbt.func_74780_a("discountslot2", instance.discountslot2);
			nbt.func_74780_a("discountamount", instance.discountamount);
			nbt.func_74780_a("discountamount1", instance.discountamount1);
			nbt.func_74780_a("discountamount2", instance.discountamount2);
			// A new field needs a line here, in readNBT, in PlayerVariables, in clonePlayer and in
			// the sync handler; if any one is missed, the value is lost on that path.
			nbt.func_74780_a("votes", instance.votes);
			nbt.func_74778_a("votedplayer", instance.votedplayer);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// Casts without checking, so the tag passed in has to be the compound that writeNBT
			// produced.
			CompoundNBT nbt = (CompoundNBT) inbt;
			// Reads back each key that writeNBT wrote, into the fields of the given instance
			// rather than into a new object.
			instance.Money = nbt.func_74769_h("Money");
			instance.coinguimoneyamount = nbt.func_74769_h("coinguimoneyamount");
			instance.Coinguiwithdrawmode = nbt.func_74767_n("Coinguiwithdrawmode");
			instance.sending_player_name = nbt.func_74779_i("sending_player_name");
			instance.sending_message = nbt.func_74779_i("sending_message");
			instance.shopguipage = nbt.func_74769_h("shopguipage");
			instance.shopguiprice1 = nbt.func_74769_h("shopguiprice1");
			instance.shopguiprice2 = nbt.func_74769_h("shopguiprice2");
			instance.shopguiprice3 = nbt.func_74769_h("shopguiprice3");
			instance.shopguiprice4 = nbt.func_74769_h("shopguiprice4");
			instance.shopguiprice5 = nbt.func_74769_h("shopguiprice5");
			instance.shopguiprice6 = nbt.func_74769_h("shopguiprice6");
			instance.shopguiprice7 = nbt.func_74769_h("shopguiprice7");
			instance.shopguiprice8 = nbt.func_74769_h("shopguiprice8");
			instance.shopguiprice9 = nbt.func_74769_h("shopguiprice9");
			instance.shopguiprice10 = nbt.func_74769_h("shopguiprice10");
			instance.shopguiprice11 = nbt.func_74769_h("shopguiprice11");
			instance.shopguiprice12 = nbt.func_74769_h("shopguiprice12");
			instance.shopguiprice13 = nbt.func_74769_h("shopguiprice13");
			instance.shopguiprice14 = nbt.func_74769_h("shopguiprice14");
			instance.shopguiprice15 = nbt.func_74769_h("shopguiprice15");
			instance.shopguiprice16 = nbt.func_74769_h("shopguiprice16");
			instance.shopguiprice17 = nbt.func_74769_h("shopguiprice17");
			instance.shopguiprice18 = nbt.func_74769_h("shopguiprice18");
			instance.shopguiprice19 = nbt.func_74769_h("shopguiprice19");
			instance.shopguiprice20 = nbt.func_74769_h("shopguiprice20");
			instance.shopguiprice21 = nbt.func_74769_h("shopguiprice21");
			instance.shopguiprice22 = nbt.func_74769_h("shopguiprice22");
			instance.shopguiprice23 = nbt.func_74769_h("shopguiprice23");
			instance.shopguiprice24 = nbt.func_74769_h("shopguiprice24");
			instance.shopguiprice25 = nbt.func_74769_h("shopguiprice25");
			instance.shopguiprice26 = nbt.func_74769_h("shopguiprice26");
			instance.shopguiprice27 = nbt.func_74769_h("shopguiprice27");
			instance.shopguiprice28 = nbt.func_74769_h("shopguiprice28");
			instance.shopguiprice29 = nbt.func_74769_h("shopguiprice29");
			instance.shopguiprice30 = nbt.func_74769_h("shopguiprice30");
			instance.shopguiprice31 = nbt.func_74769_h("shopguiprice31");
			instance.shopguiprice32 = nbt.func_74769_h("shopguiprice32");
			instance.shopguiprice33 = nbt.func_74769_h("shopguiprice33");
			instance.shopguiprice34 = nbt.func_74769_h("shopguiprice34");
			instance.shopguiprice35 = nbt.func_74769_h("shopguiprice35");
			instance.shopguiprice36 = nbt.func_74769_h("shopguiprice36");
			instance.avci = nbt.func_74767_n("avci");
			instance.cifci = nbt.func_74767_n("cifci");
			instance.madenci = nbt.func_74767_n("madenci");
			instance.mimar = nbt.func_74767_n("mimar");
			instance.oduncu = nbt.func_74767_n("oduncu");
			instance.jobguikutupage = nbt.func_74769_h("jobguikutupage");
			instance.box1 = nbt.func_74779_i("box1");
			instance.box2 = nbt.func_74779_i("box2");
			instance.box3 = nbt.func_74779_i("box3");
			instance.box4 = nbt.func_74779_i("box4");
			instance.box5 = nbt.func_74779_i("box5");
			instance.box6 = nbt.func_74779_i("box6");
			instance.box7 = nbt.func_74779_i("box7");
			// Each stack is rebuilt by ItemStack.func_199557_a from the nested compound fetched
			// under its key.
			instance.box1i = ItemStack.func_199557_a(nbt.func_74775_l("box1i"));
			instance.box2i = ItemStack.func_199557_a(nbt.func_74775_l("box2i"));
			instance.box3i = ItemStack.func_199557_a(nbt.func_74775_l("box3i"));
			instance.box4i = ItemStack.func_199557_a(nbt.func_74775_l("box4i"));
			instance.box5i = ItemStack.func_199557_a(nbt.func_74775_l("box5i"));
			instance.box6i = ItemStack.func_199557_a(nbt.func_74775_l("box6i"));
			instance.box7i = ItemStack.func_199557_a(nbt.func_74775_l("box7i"));
			instance.box1s = nbt.func_74769_h("box1s");
			instance.box2s = nbt.func_74769_h("box2s");
			instance.box3s = nbt.func_74769_h("box3s");
			instance.box4s = nbt.func_74769_h("box4s");
			instance.box5s = nbt.func_74769_h("box5s");
			instance.box6s = nbt.func_74769_h("box6s");
			instance.box7s = nbt.func_74769_h("box7s");
			instance.box1sell = nbt.func_74769_h("box1sell");
			instance.box2sell = nbt.func_74769_h("box2sell");
			instance.box3sell = nbt.func_74769_h("box3sell");
			instance.box4sell = nbt.func_74769_h("box4sell");
			instance.box5sell = nbt.func_74769_h("box5sell");
			instance.box6sell = nbt.func_74769_h("box6sell");
			instance.box7sell = nbt.func_74769_h("box7sell");
			instance.nudilclothchancebox1 = nbt.func_74769_h("nudilclothchancebox1");
			instance.nudilclothchancebox2 = nbt.func_74769_h("nudilclothchancebox2");
			instance.nudilclothchancebox3 = nbt.func_74769_h("nudilclothchancebox3");
			instance.nudilclothchancebox4 = nbt.func_74769_h("nudilclothchancebox4");
			instance.nudilclothchancebox5 = nbt.func_74769_h("nudilclothchancebox5");
			instance.nudilclothchancebox6 = nbt.func_74769_h("nudilclothchancebox6");
			instance.nudilclothchancebox7 = nbt.func_74769_h("nudilclothchancebox7");
			instance.jobguitalkingtestlenght = nbt.func_74769_h("jobguitalkingtestlenght");
			instance.missiontick = nbt.func_74769_h("missiontick");
			// Each field is read with the same getter family used for its type throughout this
			// method: func_74779_i for strings, func_74767_n for booleans and func_74769_h for
			// doubles.
			instance.Tipinfotext = nbt.func_74779_i("Tipinfotext");
			instance.tipselect = nbt.func_74769_h("tipselect");
			instance.Profilebackground = nbt.func_74779_i("Profilebackground");
			instance.kartopugiftticking = nbt.func_74769_h("kartopugiftticking");
			instance.gifttakeable = nbt.func_74767_n("gifttakeable");
			instance.rightclicking = nbt.func_74767_n("rightclicking");
			instance.rightclicktick = nbt.func_74769_h("rightclicktick");
			instance.discounttick = nbt.func_74769_h("discounttick");
			instance.discountslot = nbt.func_74769_h("discountslot");
			instance.discountslot1 = nbt.func_74769_h("discountslot1");
			instance.discountslot2 = nbt.func_74769_h("discountslot2");
			instance.discountamount = nbt.func_74769_h("discountamount");
			instance.discountamount1 = nbt.func_74769_h("discountamount1");
			instance.discountamount2 = nbt.func_74769_h("discountamount2");
			instance.votes = nbt.func_74769_h("votes");
			instance.votedplayer = nbt.func_74779_i("votedplayer");
		}
	}

	/**
	 * Per-player state: 101 public fields with no accessors. The initialisers are the starting
	 * values for a new player, such as Money 0, jobguikutupage 1, and shop prices like
	 * shopguiprice1 55 and shopguiprice2 350.
	 */
	public static class PlayerVariables {
		public double Money = 0;
		public double coinguimoneyamount = 0;
		public boolean Coinguiwithdrawmode = false;
		public String sending_player_name = "";
		public String sending_message = "";
		public double shopguipage = 0;
		/**
		 * Defaults differ by slot: slots 11, 12 and 29 through 36 start at 0, while every other
		 * slot starts between 10 and 400.
		 */
		public double shopguiprice1 = 55;
		public double shopguiprice2 = 350;
		public double shopguiprice3 = 350;
		public double shopguiprice4 = 140;
		public double shopguiprice5 = 300;
		public double shopguiprice6 = 10;
		public double shopguiprice7 = 400;
		public double shopguiprice8 = 100;
		public double shopguiprice9 = 150;
		public double shopguiprice10 = 40;
		public double shopguiprice11 = 0;
		public double shopguiprice12 = 0;
		public double shopguiprice13 = 390;
		public double shopguiprice14 = 300;
		public double shopguiprice15 = 350;
		public double shopguiprice16 = 300;
		public double shopguiprice17 = 400;
		public double shopguiprice18 = 380;
		public double shopguiprice19 = 400;
		public double shopguiprice20 = 70;
		public double shopguiprice21 = 385;
		public double shopguiprice22 = 190;
		public double shopguiprice23 = 320;
		public double shopguiprice24 = 345;
		public double shopguiprice25 = 210;
		public double shopguiprice26 = 10;
		public double shopguiprice27 = 10;
		public double shopguiprice28 = 10;
		public double shopguiprice29 = 0;
		public double shopguiprice30 = 0;
		public double shopguiprice31 = 0;
		public double shopguiprice32 = 0;
		public double shopguiprice33 = 0;
		public double shopguiprice34 = 0;
		public double shopguiprice35 = 0;
		public double shopguiprice36 = 0;
		public boolean avci = false;
		public boolean cifci = false;
		public boolean madenci = false;
		public boolean mimar = false;
		public boolean oduncu = false;
		public double jobguikutupage = 1;
		public String box1 = "";
		public String box2 = "";
		public String box3 = "";
		public String box4 = "";
		public String box5 = "";
		public String box6 = "";
		public String box7 = "";
		/**
		 * These start as the shared ItemStack.field_190927_a. writeNBT calls func_77955_b on every
		 * one of them with no null check, so none may be set to null.
		 */
		public ItemStack box1i = ItemStack.field_190927_a;
		public ItemStack box2i = ItemStack.field_190927_a;
		public ItemStack box3i = ItemStack.field_190927_a;
		public ItemStack box4i = ItemStack.field_190927_a;
		public ItemStack box5i = ItemStack.field_190927_a;
		public ItemStack box6i = ItemStack.field_190927_a;
		public ItemStack box7i = ItemStack.field_190927_a;
		public double box1s = 0;
		public double box2s = 0;
		public double box3s = 0;
		public double box4s = 0;
		public double box5s = 0;
		public double box6s = 0;
		public double box7s = 0;
		public double box1sell = 0;
		public double box2sell = 0;
		public double box3sell = 0;
		public double box4sell = 0;
		public double box5sell = 0;
		public double box6sell = 0;
		public double box7sell = 0;
		public double nudilclothchancebox1 = 0;
		public double nudilclothchancebox2 = 0;
		public double nudilclothchancebox3 = 0;
		public double nudilclothchancebox4 = 0;
		public double nudilclothchancebox5 = 0;
		public double nudilclothchancebox6 = 0;
		public double nudilclothchancebox7 = 0;
		public double jobguitalkingtestlenght = 0;
		public double missiontick = 0;
		public String Tipinfotext = "";
		public double tipselect = 0;
		public String Profilebackground = "defult";
		public double kartopugiftticking = 0;
		public boolean gifttakeable = false;
		public boolean rightclicking = false;
		public double rightclicktick = 0;
		public double discounttick = 0;
		public double discountslot = 0;
		public double discountslot1 = 0;
		public double discountslot2 = 0;
		public double discountamount = 0;
		public double discountamount1 = 0;
		public double discountamount2 = 0;
		public double votes = 0;
		public String votedplayer = "";
		/**
		 * Sends this record only to its own player; for any entity that is not a
		 * ServerPlayerEntity the call does nothing, so changes stay local.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayerEntity)
				MivotraMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity),
						new PlayerVariablesSyncMessage(this));
		}
	}

	@SubscribeEvent
	public void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// When the capability is absent, orElse supplies a fresh default record; that record is
		// sent but never stored anywhere.
		if (!event.getPlayer().field_70170_p.field_72995_K)
			((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()))
					.syncPlayerVariables(event.getPlayer());
	}

	/**
	 * After respawn, the client needs the values that clonePlayer copied onto the new player
	 * object.
	 */
	@SubscribeEvent
	public void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		if (!event.getPlayer().field_70170_p.field_72995_K)
			((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()))
					.syncPlayerVariables(event.getPlayer());
	}

	/**
	 * A dimension change also gets a push, alongside onPlayerChangedDimension for the map record.
	 */
	@SubscribeEvent
	public void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (!event.getPlayer().field_70170_p.field_72995_K)
			((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()))
					.syncPlayerVariables(event.getPlayer());
	}

	/**
	 * Copies all 101 fields from the old player object's record to the new one, for every clone
	 * event.
	 */
	@SubscribeEvent
	public void clonePlayer(PlayerEvent.Clone event) {
		// Either side may fall back to a fresh default record; anything written into a fallback
		// clone is discarded.
		PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerVariables()));
		PlayerVariables clone = ((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerVariables()));
		// Plain field assignment: numbers and booleans are copied by value, while Strings and
		// ItemStacks are shared as references.
		clone.Money = original.Money;
		clone.coinguimoneyamount = original.coinguimoneyamount;
		clone.Coinguiwithdrawmode = original.Coinguiwithdrawmode;
		clone.sending_player_name = original.sending_player_name;
		clone.sending_message = original.sending_message;
		clone.shopguipage = original.shopguipage;
		clone.shopguiprice1 = original.shopguiprice1;
		clone.shopguiprice2 = original.shopguiprice2;
		clone.shopguiprice3 = original.shopguiprice3;
		clone.shopguiprice4 = original.shopguiprice4;
		clone.shopguiprice5 = original.shopguiprice5;
		clone.shopguiprice6 = original.shopguiprice6;
		clone.shopguiprice7 = original.shopguiprice7;
		clone.shopguiprice8 = original.shopguiprice8;
		clone.shopguiprice9 = original.shopguiprice9;
		clone.shopguiprice10 = original.shopguiprice10;
		clone.shopguiprice11 = original.shopguiprice11;
		clone.shopguiprice12 = original.shopguiprice12;
		clone.shopguiprice13 = original.shopguiprice13;
		clone.shopguiprice14 = original.shopguiprice14;
		clone.shopguiprice15 = original.shopguiprice15;
		clone.shopguiprice16 = original.shopguiprice16;
		clone.shopguiprice17 = original.shopguiprice17;
		clone.shopguiprice18 = original.shopguiprice18;
		clone.shopguiprice19 = original.shopguiprice19;
		clone.shopguiprice20 = original.shopguiprice20;
		clone.shopguiprice21 = original.shopguiprice21;
		clone.shopguiprice22 = original.shopguiprice22;
		clone.shopguiprice23 = original.shopguiprice23;
		clone.shopguiprice24 = original.shopguiprice24;
		clone.shopguiprice25 = original.shopguiprice25;
		clone.shopguiprice26 = original.shopguiprice26;
		clone.shopguiprice27 = original.shopguiprice27;
		clone.shopguiprice28 = original.shopguiprice28;
		clone.shopguiprice29 = original.shopguiprice29;
		clone.shopguiprice30 = original.shopguiprice30;
		clone.shopguiprice31 = original.shopguiprice31;
		clone.shopguiprice32 = original.shopguiprice32;
		clone.shopguiprice33 = original.shopguiprice33;
		clone.shopguiprice34 = original.shopguiprice34;
		clone.shopguiprice35 = original.shopguiprice35;
		clone.shopguiprice36 = original.shopguiprice36;
		clone.avci = original.avci;
		clone.cifci = original.cifci;
		clone.madenci = original.madenci;
		clone.mimar = original.mimar;
		clone.oduncu = original.oduncu;
		clone.jobguikutupage = original.jobguikutupage;
		clone.box1 = original.box1;
		clone.box2 = original.box2;
		clone.box3 = original.box3;
		clone.box4 = original.box4;
		clone.box5 = original.box5;
		clone.box6 = original.box6;
		clone.box7 = original.box7;
		clone.box1i = original.box1i;
		clone.box2i = original.box2i;
		clone.box3i = original.box3i;
		clone.box4i = original.box4i;
		clone.box5i = original.box5i;
		clone.box6i = original.box6i;
		clone.box7i = original.box7i;
		clone.box1s = original.box1s;
		clone.box2s = original.box2s;
		clone.box3s = original.box3s;
		clone.box4s = original.box4s;
		clone.box5s = original.box5s;
		clone.box6s = original.box6s;
		clone.box7s = original.box7s;
		clone.box1sell = original.box1sell;
		clone.box2sell = original.box2sell;
		clone.box3sell = original.box3sell;
		clone.box4sell = original.box4sell;
		clone.box5sell = original.box5sell;
		clone.box6sell = original.box6sell;
		clone.box7sell = original.box7sell;
		clone.nudilclothchancebox1 = original.nudilclothchancebox1;
		clone.nudilclothchancebox2 = original.nudilclothchancebox2;
		clone.nudilclothchancebox3 = original.nudilclothchancebox3;
		clone.nudilclothchancebox4 = original.nudilclothchancebox4;
		clone.nudilclothchancebox5 = original.nudilclothchancebox5;
		clone.nudilclothchancebox6 = original.nudilclothchancebox6;
		clone.nudilclothchancebox7 = original.nudilclothchancebox7;
		clone.jobguitalkingtestlenght = original.jobguitalkingtestlenght;
		clone.missiontick = original.missiontick;
		clone.Tipinfotext = original.Tipinfotext;
		clone.tipselect = original.tipselect;
		clone.Profilebackground = original.Profilebackground;
		clone.kartopugiftticking = original.kartopugiftticking;
		clone.gifttakeable = original.gifttakeable;
		clone.rightclicking = original.rightclicking;
		clone.rightclicktick = original.rightclicktick;
		clone.discounttick = original.discounttick;
		clone.discountslot = original.discountslot;
		clone.discountslot1 = original.discountslot1;
		clone.discountslot2 = original.discountslot2;
		clone.discountamount = original.discountamount;
		clone.discountamount1 = original.discountamount1;
		clone.discountamount2 = original.discountamount2;
		clone.votes = original.votes;
		clone.votedplayer = original.votedplayer;
		if (!event.isWasDeath()) {
		}
	}

	/**
	 * Carries a whole PlayerVariables record to the client, encoded with PlayerVariablesStorage,
	 * so its wire format is the same compound used on disk.
	 */
	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;
		/**
		 * The decoder builds a new default record and overwrites every field from the received
		 * compound; the null capability and direction are accepted because the storage ignores
		 * both.
		 */
		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			new PlayerVariablesStorage().readNBT(null, this.data, null, buffer.func_150793_b());
		}

		/**
		 * Sender-side form that holds the live record; its fields are read at the moment the
		 * encoder runs.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * The cast holds because writeNBT always returns a CompoundNBT.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		/**
		 * Runs the update on the main thread through enqueueWork and marks the packet handled
		 * immediately.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applied only when the receiving side is not the server.
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Targets the player held in field_71439_g of the instance returned by
					// Minecraft.func_71410_x(); if that player has no capability, the values land
					// in a record that is thrown away.
					PlayerVariables variables = ((PlayerVariables) Minecraft.func_71410_x().field_71439_g
							.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					// Fields are copied one by one into the existing capability object instead of
					// replacing it, because the provider keeps handing out the same instance and
					// has no way to swap it.
					variables.Money = message.data.Money;
					variables.coinguimoneyamount = message.data.coinguimoneyamount;
					variables.Coinguiwithdrawmode = message.data.Coinguiwithdrawmode;
					variables.sending_player_name = message.data.sending_player_name;
					variables.sending_message = message.data.sending_message;
					variables.shopguipage = message.data.shopguipage;
					variables.shopguiprice1 = message.data.shopguiprice1;
					variables.shopguiprice2 = message.data.shopguiprice2;
					variables.shopguiprice3 = message.data.shopguiprice3;
					variables.shopguiprice4 = message.data.shopguiprice4;
					variables.shopguiprice5 = message.data.shopguiprice5;
					variables.shopguiprice6 = message.data.shopguiprice6;
					variables.shopguiprice7 = message.data.shopguiprice7;
					variables.shopguiprice8 = message.data.shopguiprice8;
					variables.shopguiprice9 = message.data.shopguiprice9;
					variables.shopguiprice10 = message.data.shopguiprice10;
					variables.shopguiprice11 = message.data.shopguiprice11;
					variables.shopguiprice12 = message.data.shopguiprice12;
					variables.shopguiprice13 = message.data.shopguiprice13;
					variables.shopguiprice14 = message.data.shopguiprice14;
					variables.shopguiprice15 = message.data.shopguiprice15;
					variables.shopguiprice16 = message.data.shopguiprice16;
					variables.shopguiprice17 = message.data.shopguiprice17;
					variables.shopguiprice18 = message.data.shopguiprice18;
					variables.shopguiprice19 = message.data.shopguiprice19;
					variables.shopguiprice20 = message.data.shopguiprice20;
					variables.shopguiprice21 = message.data.shopguiprice21;
					variables.shopguiprice22 = message.data.shopguiprice22;
					variables.shopguiprice23 = message.data.shopguiprice23;
					variables.shopguiprice24 = message.data.shopguiprice24;
					variables.shopguiprice25 = message.data.shopguiprice25;
					variables.shopguiprice26 = message.data.shopguiprice26;
					variables.shopguiprice27 = message.data.shopguiprice27;
					variables.shopguiprice28 = message.data.shopguiprice28;
					variables.shopguiprice29 = message.data.shopguiprice29;
					variables.shopguiprice30 = message.data.shopguiprice30;
					variables.shopguiprice31 = message.data.shopguiprice31;
					variables.shopguiprice32 = message.data.shopguiprice32;
					variables.shopguiprice33 = message.data.shopguiprice33;
					variables.shopguiprice34 = message.data.shopguiprice34;
					variables.shopguiprice35 = message.data.shopguiprice35;
					variables.shopguiprice36 = message.data.shopguiprice36;
					variables.avci = message.data.avci;
					variables.cifci = message.data.cifci;
					variables.madenci = message.data.madenci;
					variables.mimar = message.data.mimar;
					variables.oduncu = message.data.oduncu;
					variables.jobguikutupage = message.data.jobguikutupage;
					variables.box1 = message.data.box1;
					variables.box2 = message.data.box2;
					variables.box3 = message.data.box3;
					variables.box4 = message.data.box4;
					variables.box5 = message.data.box5;
					variables.box6 = message.data.box6;
					variables.box7 = message.data.box7;
					// The decoder built these stacks fresh for this message, so the client record
					// can take them over directly.
					variables.box1i = message.data.box1i;
					variables.box2i = message.data.box2i;
					variables.box3i = message.data.box3i;
					variables.box4i = message.data.box4i;
					variables.box5i = message.data.box5i;
					variables.box6i = message.data.box6i;
					variables.box7i = message.data.box7i;
					variables.box1s = message.data.box1s;
					variables.box2s = message.data.box2s;
					variables.box3s = message.data.box3s;
					variables.box4s = message.data.box4s;
					variables.box5s = message.data.box5s;
					variables.box6s = message.data.box6s;
					variables.box7s = message.data.box7s;
					variables.box1sell = message.data.box1sell;
					variables.box2sell = message.data.box2sell;
					variables.box3sell = message.data.box3sell;
					variables.box4sell = message.data.box4sell;
					variables.box5sell = message.data.box5sell;
					variables.box6sell = message.data.box6sell;
					variables.box7sell = message.data.box7sell;
					variables.nudilclothchancebox1 = message.data.nudilclothchancebox1;
					variables.nudilclothchancebox2 = message.data.nudilclothchancebox2;
					variables.nudilclothchancebox3 = message.data.nudilclothchancebox3;
					variables.nudilclothchancebox4 = message.data.nudilclothchancebox4;
					variables.nudilclothchancebox5 = message.data.nudilclothchancebox5;
					variables.nudilclothchancebox6 = message.data.nudilclothchancebox6;
					variables.nudilclothchancebox7 = message.data.nudilclothchancebox7;
					variables.jobguitalkingtestlenght = message.data.jobguitalkingtestlenght;
					variables.missiontick = message.data.missiontick;
					variables.Tipinfotext = message.data.Tipinfotext;
					variables.tipselect = message.data.tipselect;
					variables.Profilebackground = message.data.Profilebackground;
					variables.kartopugiftticking = message.data.kartopugiftticking;
					variables.gifttakeable = message.data.gifttakeable;
					variables.rightclicking = message.data.rightclicking;
					variables.rightclicktick = message.data.rightclicktick;
					variables.discounttick = message.data.discounttick;
					variables.discountslot = message.data.discountslot;
					variables.discountslot1 = message.data.discountslot1;
					variables.discountslot2 = message.data.discountslot2;
					variables.discountamount = message.data.discountamount;
					variables.discountamount1 = message.data.discountamount1;
					variables.discountamount2 = message.data.discountamount2;
					variables.votes = message.data.votes;
					// This list must stay in step with the fields of PlayerVariables; a field
					// missing here keeps its old client value after every sync.
					variables.votedplayer = message.data.votedplayer;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
