// Stand-in for Minecraft's integrated server: one world (the overworld), its players, commands.
package net.minecraft.server;

import net.minecraft.command.Commands;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
	private final ServerWorld overworld = new ServerWorld(this);
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands();

	public ServerWorld func_71218_a(RegistryKey<World> key) {
		// Only the overworld exists here, while Minecraft also returns its nether and end worlds.
		return key == World.field_234918_g_ ? overworld : null;
	}

	public PlayerList func_184103_al() {
		return playerList;
	}

	public Commands func_195571_aL() {
		return commands;
	}
}
