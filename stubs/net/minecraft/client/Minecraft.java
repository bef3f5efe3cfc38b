// Stand-in for Minecraft's client: the local player and the client world.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
	private static Minecraft instance;
	public ClientPlayerEntity field_71439_g;
	public ClientWorld field_71441_e;

	public Minecraft(ClientWorld world) {
		this.field_71441_e = world;
		instance = this;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public void closeScreenOnly() {
	}
}
