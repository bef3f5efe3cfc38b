// Stand-in for Minecraft's server-side player.
package net.minecraft.entity.player;

import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);
	public int currentWindowId;

	public ServerPlayerEntity(ServerWorld world, String name) {
		super(world, name);
	}

	@Override
	public void func_71053_j() {
		super.func_71053_j();
		// the server tells this player's client to close its screen
		if (this == standin.Game.localServerPlayer() && standin.Game.client() != null)
			standin.Game.client().closeScreenOnly();
	}
}
