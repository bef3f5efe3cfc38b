// Stand-in for Minecraft's player list.
package net.minecraft.server.management;

import net.minecraft.entity.player.ServerPlayerEntity;

import java.util.ArrayList;
import java.util.List;

public class PlayerList {
	private final List<ServerPlayerEntity> players = new ArrayList<>();

	public List<ServerPlayerEntity> func_181057_v() {
		return players;
	}

	public ServerPlayerEntity func_152612_a(String name) {
		for (ServerPlayerEntity p : players)
			if (p.getNameString().equalsIgnoreCase(name))
				return p;
		return null;
	}
}
