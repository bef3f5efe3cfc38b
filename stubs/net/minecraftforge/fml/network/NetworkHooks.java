// Stand-in for Forge's network hooks: opens a container on the server and, for the local player,
// the same container and its registered screen on the client.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
		if (player.field_71070_bA != player.field_71069_bz)
			player.func_71053_j();
		player.currentWindowId = player.currentWindowId % 100 + 1;
		Container container = provider.createMenu(player.currentWindowId, player.field_71071_by, player);
		player.field_71070_bA = container;
		if (player != standin.Game.localServerPlayer() || Minecraft.func_71410_x() == null)
			return;
		// the open-container packet: type, window id, title and the position as extra data
		PacketBuffer data = new PacketBuffer(Unpooled.buffer()).func_179255_a(pos);
		ClientPlayerEntity clientPlayer = Minecraft.func_71410_x().field_71439_g;
		Container clientContainer = container.func_216957_a().create(player.currentWindowId, clientPlayer.field_71071_by, data);
		clientPlayer.field_71070_bA = clientContainer;
		Minecraft.func_71410_x().func_147108_a(ScreenManager.create(clientContainer, clientPlayer.field_71071_by, provider.func_145748_c_()));
	}
}
