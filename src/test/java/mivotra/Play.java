/*
 * Boots the game and runs launcher command lines, returning their combined output as one string.
 * player looks a player up by name on the server, and vars reads that player's PlayerVariables
 * capability.
 */
package mivotra;

import mivotra.MivotraModVariables.PlayerVariables;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.entity.player.PlayerEntity;
import standin.Game;
import standin.Launcher;

/** Test helper: the game as the launcher starts it, driven by launcher command lines. */
public class Play {
	public static String run(String... lines) {
		try {
			// Runs on every call, including calls with no lines, which tests make just to ensure
			// the game is up.
			Game.boot();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// One buffer collects the output of all lines in order.
		for (String line : lines)
			Launcher.run(line, new PrintStream(out, true));
		return out.toString();
	}

	public static PlayerEntity player(String name) {
		// Tests rely on this giving null for a name that has not joined.
		return Game.server().func_184103_al().func_152612_a(name);
	}

	public static PlayerVariables vars(PlayerEntity player) {
		// Gives null when the player lacks the capability.
		return player.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
