// Stand-in for Minecraft's command manager (the commands themselves come with the mod).
package net.minecraft.command;

public class Commands {
	public int func_197059_a(CommandSource source, String command) {
		return 0;
	}
}
