// Stand-in for Minecraft's client world: a copy of the blocks the server sent.
package net.minecraft.client.world;

import net.minecraft.world.World;

public class ClientWorld extends World {
	public ClientWorld() {
		super(true);
	}
}
