// The stand-in game: boots the mod as Forge does (scan, construct, subscribers, registries,
// object holders, setup, server start), joins players on both sides and runs the ticks.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

import org.objectweb.asm.Type;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class Game {
	public static String modid = "mivotra";
	private static MinecraftServer server;
	private static Minecraft client;
	private static ServerPlayerEntity local;
	public static Object mod;

	public static MinecraftServer server() {
		return server;
	}

	public static Minecraft client() {
		return client;
	}

	public static ServerPlayerEntity localServerPlayer() {
		return local;
	}

	public static ServerWorld world() {
		return server.func_71218_a(World.field_234918_g_);
	}

	public static synchronized void boot() throws Exception {
		if (server != null)
			return;
		ModFileScanData scan = Scanner.scan(Path.of(Game.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		new ModList(modid, scan);
		ClassLoader loader = Game.class.getClassLoader();
		Items.field_190931_a.func_77639_j();
		String modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		List<Field> holders = new ArrayList<>();
		// Only field-level object holders are collected, since a holder whose target is a class is
		// passed over below. Forge also accepts the annotation on a class and applies it to that
		// class's public static final fields.
		for (ModFileScanData.AnnotationData a : scan.getAnnotations()) {
			String type = a.getAnnotationType().getClassName();
			Class<?> owner = null;
			if (!a.getClassType().getClassName().startsWith(modid + "."))
				continue;
			if (type.equals(Mod.class.getName()))
				modClass = a.getClassType().getClassName();
			else if (type.equals(Mod.EventBusSubscriber.class.getName()))
				subscribers.add(Class.forName(a.getClassType().getClassName(), false, loader));
			else if (type.equals(CapabilityInject.class.getName()))
				CapabilityManager.INSTANCE.addInjection(((Type) a.getAnnotationData().get("value")).getClassName(),
						Class.forName(a.getClassType().getClassName(), false, loader).getDeclaredField(a.getMemberName()));
			else if (type.equals(ObjectHolder.class.getName()) && a.getTargetType() == java.lang.annotation.ElementType.FIELD)
				holders.add(Class.forName(a.getClassType().getClassName(), false, loader).getDeclaredField(a.getMemberName()));
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		mod = Class.forName(modClass, true, loader).getConstructor().newInstance();
		for (Class<?> c : subscribers) {
			Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
			(s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(c.getName(), true, loader));
		}
		// object holders are filled after each registry's event, as Forge does
		modBus.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
		fillHolders(holders, Block.class);
		modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		fillHolders(holders, Item.class);
		modBus.post(new RegistryEvent.Register<ContainerType<?>>(castClass(ContainerType.class), ForgeRegistries.CONTAINERS));
		fillHolders(holders, ContainerType.class);
		modBus.post(new RegistryEvent.Register<TileEntityType<?>>(castClass(TileEntityType.class), ForgeRegistries.TILE_ENTITIES));
		fillHolders(holders, TileEntityType.class);
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		server = new MinecraftServer();
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.func_195571_aL().func_197054_a()));
		client = new Minecraft(new ClientWorld());
	}

	@SuppressWarnings("unchecked")
	private static <T> Class<T> castClass(Class<?> c) {
		return (Class<T>) c;
	}

	private static void fillHolders(List<Field> holders, Class<?> kind) throws Exception {
		for (Field f : holders)
			if (kind.isAssignableFrom(f.getType()))
				fillHolder(f);
	}

	private static void fillHolder(Field f) throws Exception {
		ResourceLocation name = new ResourceLocation(f.getAnnotation(ObjectHolder.class).value());
		ForgeRegistry<?> registry = Block.class.isAssignableFrom(f.getType()) ? ForgeRegistries.BLOCKS
				: Item.class.isAssignableFrom(f.getType()) ? ForgeRegistries.ITEMS
						: TileEntityType.class.isAssignableFrom(f.getType()) ? ForgeRegistries.TILE_ENTITIES : ForgeRegistries.CONTAINERS;
		Object value = registry.getValue(name);
		// A name with nothing registered stops the boot here. Forge instead leaves the holder
		// field unset and only logs the lookup failure.
		if (value == null)
			throw new IllegalStateException("Nothing registered under " + name + " for " + f);
		Field uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		uf.setAccessible(true);
		sun.misc.Unsafe u = (sun.misc.Unsafe) uf.get(null);
		u.putObject(u.staticFieldBase(f), u.staticFieldOffset(f), value);
	}

	public static void attachCapabilities(CapabilityProvider object) {
		AttachCapabilitiesEvent<?> event = object instanceof Entity ? new AttachCapabilitiesEvent<>(Entity.class, (Entity) object)
				: new AttachCapabilitiesEvent<>(TileEntity.class, (TileEntity) object);
		MinecraftForge.EVENT_BUS.post(event);
		object.attachCapabilities(event.getCapabilities().values());
	}

	public static ServerPlayerEntity join(String name) {
		List<ServerPlayerEntity> players = server.func_184103_al().func_181057_v();
		ServerPlayerEntity player = new ServerPlayerEntity(world(), name);
		player.func_70634_a(players.size() * 3, 64, 0);
		attachCapabilities(player);
		players.add(player);
		// Only the first player to join gets a client player. Later players exist on the server
		// alone, and the tick copies inventories back to that first player's client only.
		if (local == null) {
			local = player;
			ClientPlayerEntity cp = new ClientPlayerEntity(client.field_71441_e, name);
			cp.func_70634_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
			attachCapabilities(cp);
			client.field_71439_g = cp;
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public static void tick() {
		SimpleChannel.deliverToServer();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerPlayerEntity p : new ArrayList<>(server.func_184103_al().func_181057_v())) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
		}
		world().tickTileEntities();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		if (client.field_71439_g != null) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, client.field_71439_g));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, client.field_71439_g));
			client.field_71441_e.tickTileEntities();
			// the server's slot updates: the client's inventory becomes the server's again
			for (int i = 0; i < local.field_71071_by.func_70302_i_(); i++)
				client.field_71439_g.field_71071_by.func_70299_a(i, local.field_71071_by.func_70301_a(i).func_77946_l());
		}
	}

	/** The block update packet: the client's world gets the block and its tile data. */
	public static void sendBlockToClient(ServerWorld world, BlockPos pos) {
		if (client == null)
			return;
		World cw = client.field_71441_e;
		BlockState state = world.func_180495_p(pos);
		// Only a change of block is copied here, so a new state of the same block stays stale on
		// the client. The game's block update packet carries the full state.
		if (cw.func_180495_p(pos).func_177230_c() != state.func_177230_c())
			cw.func_180501_a(pos, state, 3);
		TileEntity te = world.func_175625_s(pos);
		TileEntity cte = cw.func_175625_s(pos);
		if (te != null && cte != null)
			cte.func_230337_a_(state, te.func_189515_b(new CompoundNBT()));
	}

	public static ItemStack stackOf(String id, int count) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		return item == null ? ItemStack.field_190927_a : new ItemStack(item, count);
	}
}
