// Stand-in for Minecraft's command source: who runs a command, at what permission level.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
	private final Entity entity;
	private final int permissionLevel;
	private final boolean feedback;

	public CommandSource(Entity entity, int permissionLevel, boolean feedback) {
		this.entity = entity;
		this.permissionLevel = permissionLevel;
		this.feedback = feedback;
	}

	public CommandSource func_197031_a() {
		return new CommandSource(entity, permissionLevel, false);
	}

	public CommandSource func_197033_a(int level) {
		return new CommandSource(entity, level, feedback);
	}

	public Entity func_197022_f() {
		return entity;
	}

	/**
	 * World and position come from the entity here, whereas the game's source carries its own,
	 * with or without an entity.
	 */
	public ServerWorld func_197023_e() {
		return (ServerWorld) entity.field_70170_p;
	}

	public Vector3d func_197036_d() {
		return new Vector3d(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
	}
}
