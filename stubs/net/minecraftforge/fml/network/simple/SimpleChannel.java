// Stand-in for FML's simple channel: a loopback between the two sides of this one JVM. Each
// message is encoded into a PacketBuffer, decoded again and handled on the other side.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
	private static class Codec<M> {
		BiConsumer<M, PacketBuffer> encoder;
		Function<PacketBuffer, M> decoder;
		BiConsumer<M, Supplier<NetworkEvent.Context>> handler;
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		Codec<M> c = new Codec<>();
		c.encoder = encoder;
		c.decoder = decoder;
		c.handler = messageConsumer;
		codecs.put(messageType, c);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkDirection direction, ServerPlayerEntity sender) {
		Codec<M> c = (Codec<M>) codecs.get(message.getClass());
		if (c == null)
			throw new IllegalStateException("Unregistered message " + message.getClass() + " on " + name);
		PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
		c.encoder.accept(message, buf);
		M decoded = c.decoder.apply(buf);
		NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
		c.handler.accept(decoded, () -> ctx);
	}

	/** Messages to the server arrive once the client's current action is over, as over a connection. */
	private static final List<Runnable> toServer = new ArrayList<>();

	public <M> void sendToServer(M message) {
		ServerPlayerEntity sender = standin.Game.localServerPlayer();
		if (sender != null)
			toServer.add(() -> deliver(message, NetworkDirection.PLAY_TO_SERVER, sender));
	}

	public static void deliverToServer() {
		while (!toServer.isEmpty())
			toServer.remove(0).run();
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		// only the local player has a client in this JVM
		if (target.player == null || target.player == standin.Game.localServerPlayer())
			if (standin.Game.client() != null && standin.Game.client().field_71439_g != null)
				deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
	}
}
