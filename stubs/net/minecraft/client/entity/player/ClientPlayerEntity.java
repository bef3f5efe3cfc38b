// Stand-in for Minecraft's client-side player (the local player's own copy).
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
	public ClientPlayerEntity(ClientWorld world, String name) {
		super(world, name);
	}

	@Override
	public void func_71053_j() {
		// closes the screen here and the container on the server
		standin.Game.client().closeScreenOnly();
		super.func_71053_j();
		if (standin.Game.localServerPlayer() != null)
			standin.Game.localServerPlayer().field_71070_bA = standin.Game.localServerPlayer().field_71069_bz;
	}
}
