/*
 * Checks core registration: the game rules and their defaults, the default per-player variables,
 * the sync of a server change to the client copy, and that the capability storage writes and reads
 * back every public field of PlayerVariables.
 */
package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mivotra.MivotraModVariables.PlayerVariables;

import java.lang.reflect.Field;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import org.junit.jupiter.api.Test;
import standin.Game;

class CoreTest {
	@Test
	void gameRulesAreRegisteredWithDefaultsAndCanBeSet() {
		// Setting a rule also echoes its new value, so "= 5" appears twice; boxrefreshtick stays
		// at 5 afterwards, which is why JobsTest resets it in withBook.
		String out = Play.run("gamerule boxrefreshtick", "gamerule salaryamount", "gamerule warlootablemachines", "gamerule boxrefreshtick 5",
				"gamerule boxrefreshtick");
		assertEquals("gamerule boxrefreshtick = 36000\ngamerule salaryamount = 120\ngamerule warlootablemachines = false\n"
				+ "gamerule boxrefreshtick = 5\ngamerule boxrefreshtick = 5\n", out);
	}

	@Test
	void aJoinedPlayerHasDefaultsAndServerChangesReachTheClient() {
		String out = Play.run("join Ann", "vars Ann");
		assertTrue(out.contains("Money = 0.0\n") && out.contains("jobguikutupage = 1.0\n") && out.contains("Profilebackground = defult\n")
				&& out.contains("box1i = Air x0\n"), out);
		// The change on the server copy reaches the client copy only through syncPlayerVariables.
		PlayerVariables server = Play.vars(Game.localServerPlayer());
		server.Money = 42;
		server.syncPlayerVariables(Game.localServerPlayer());
		assertEquals(42, Play.vars(Game.client().field_71439_g).Money);
	}

	@Test
	void theNbtRoundTripKeepsEveryField() throws Exception {
		Play.run("join Nbt");
		PlayerVariables before = new PlayerVariables();
		// i gives every double, String and ItemStack field a distinct value, so a field stored
		// under another field's key shows up; booleans are flipped from their defaults instead.
		int i = 1;
		for (Field f : PlayerVariables.class.getFields()) {
			if (f.getType() == double.class)
				f.setDouble(before, i++);
			else if (f.getType() == boolean.class)
				f.setBoolean(before, !f.getBoolean(before));
			else if (f.getType() == String.class)
				f.set(before, "s" + i++);
			else if (f.getType() == ItemStack.class)
				f.set(before, new ItemStack(Items.field_151043_k, i++));
		}
		// The storage is called with null for the capability instance and side arguments.
		CompoundNBT nbt = (CompoundNBT) MivotraModVariables.PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(null, before, null);
		PlayerVariables after = new PlayerVariables();
		MivotraModVariables.PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(null, after, null, nbt);
		for (Field f : PlayerVariables.class.getFields()) {
			Object a = f.get(before), b = f.get(after);
			// Comparing toString forms covers the ItemStack fields as well; the field name labels
			// any failure.
			assertEquals(a.toString(), b.toString(), f.getName());
		}
	}
}
