// The launcher's commands that later parts of the stand-in add (screens, commands, energy).
package standin;

import net.minecraft.entity.player.ServerPlayerEntity;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Commands {
	static boolean run(String[] a, String line, PrintStream out) {
		switch (a[0]) {
			case "cmd":
				cmd(Launcher.player(a[1]), line.split("\\s+", 3)[2], out);
				return true;
		}
		return false;
	}

	/** A command typed by the player, run as the game runs chat commands; prints what each player was told meanwhile. */
	private static void cmd(ServerPlayerEntity player, String text, PrintStream out) {
		List<ServerPlayerEntity> players = Game.server().func_184103_al().func_181057_v();
		Map<ServerPlayerEntity, Integer> before = new HashMap<>();
		for (ServerPlayerEntity p : players)
			before.put(p, p.messages.size());
		Game.server().func_195571_aL().func_197059_a(player.func_195051_bN(), "/" + text);
		out.println(player.getNameString() + " ran /" + text);
		for (ServerPlayerEntity p : players)
			for (String message : p.messages.subList(before.getOrDefault(p, 0), p.messages.size()))
				out.println(p.getNameString() + " was told: " + message);
	}
}
