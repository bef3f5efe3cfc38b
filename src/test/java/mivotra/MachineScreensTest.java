/*
 * Tests the screens of the money-to-redstone block and the teleporter as the local player Ann.
 * Each test places its block at its own x, so tests do not share a block, then right-clicks it and
 * runs clicks, screen dumps and block dumps. ann() sets Money on the server and syncs it, so the
 * screens show that balance.
 */
package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mivotra.MivotraModVariables.PlayerVariables;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import org.junit.jupiter.api.Test;
import standin.Game;

class MachineScreensTest {
	/** The local player Ann, with the given Money on the server, synced to her client as the server does. */
	private static PlayerVariables ann(double money) {
		Play.run();
		// Ann is joined only once; later calls reuse her.
		if (Play.player("Ann") == null)
			Play.run("join Ann");
		PlayerVariables vars = Play.vars(Game.localServerPlayer());
		vars.Money = money;
		vars.syncPlayerVariables(Game.localServerPlayer());
		return vars;
	}

	/** Places the block at X 64 0 and Ann right-clicks it, then the lines run. */
	private static String place(String block, int x, String... lines) {
		Play.run("setblock " + x + " 64 0 mivotra:" + block);
		String[] all = new String[lines.length + 1];
		all[0] = "useblock Ann " + x + " 64 0";
		System.arraycopy(lines, 0, all, 1, lines.length);
		return Play.run(all);
	}

	@Test
	void theRedstoneScreenOpensFromTheBlockAndShowsFeeCollectedMoneyAndLength() {
		ann(0);
		String out = place("moneytoredstonesignalblock", 100, "screen");
		assertTrue(out.contains("screen open: Redstonesignalgui\n"), out);
		// A new block starts with a 10 $ fee, 0 $ collected and a 20 tick signal.
		assertTrue(out.contains("text \"10 $\" at 7,34\ntext \"0 $\" at 7,52\ntext \"Fee for a redstone signal:\" at 7,23\n"
				+ "text \"20 ticks\" at 8,83\ntext \"Redstone signal length:\" at 7,73\n"), out);
		assertFalse(out.contains("MISSING"), out);
	}

	@Test
	void theSettingButtonsChangeFeeAndLength() {
		ann(0);
		String out = place("moneytoredstonesignalblock", 102, "click 4", "click 5", "click 5", "click 2", "click 2", "click 3", "screen");
		assertTrue(out.contains("text \"9 $\" at 7,34\n"), out);
		assertTrue(out.contains("text \"30 ticks\" at 8,83\n"), out);
	}

	@Test
	void payingByTheButtonTakesTheFeeAndGivesPowerForTheSetTicksAndWithoutMoneyNothing() {
		PlayerVariables vars = ann(15);
		// Paying the 10 $ fee takes 15 down to 5, adds 10 to the collected money and turns power
		// on at 15.
		String out = place("moneytoredstonesignalblock", 104, "click 1", "screen", "block 104 64 0");
		assertEquals(5, vars.Money);
		assertTrue(out.contains("text \"10 $\" at 7,52\n"), out);
		assertTrue(out.contains("power 15"), out);
		// After 20 ticks the signal has ended, and a second payment with 5 below the 10 fee is
		// refused: Money stays 5, power 0, and collected stays 10.
		out = Play.run("tick 20", "click 1", "block 104 64 0");
		assertEquals(5, vars.Money);
		assertTrue(out.contains("power 0, tile {ForgeData:{ucret:10.0,redstonetick:20.0,collectedmoney:10.0,signaltick:0.0}}"), out);
	}

	@Test
	void theCollectButtonMovesTheCollectedMoneyToThePlayer() {
		PlayerVariables vars = ann(10);
		// Button 1 pays 10 in and button 0 collects it back, so Money returns to 10 on both the
		// server and the client copy.
		String out = place("moneytoredstonesignalblock", 106, "click 1", "click 0", "screen");
		assertTrue(out.contains("text \"0 $\" at 7,52\n"), out);
		assertEquals(10, vars.Money);
		assertEquals(10, Play.vars(Game.client().field_71439_g).Money);
	}

	@Test
	void theTeleporterScreenShowsPriceAndMoneyAndTheUnlockButtonShowsAndHidesEarningsAndPower() {
		ann(25);
		// energy stores 600 FE. The first click 4 shows the collected money, the energy and the
		// power icon, and the second click 4 hides them again.
		String out = place("teleporter", 120, "energy 120 64 0 600", "screen", "click 4", "screen", "click 4", "screen");
		String[] screens = out.split("screen TeleporterGui ");
		assertTrue(screens[1].contains("text \"10 $\" at 19,25\ntext \"25 $\" at 21,9\ntexture"), out);
		assertTrue(screens[2].contains("text \"25 $\" at 21,9\ntext \"0 $\" at 6,41\ntext \"600 FE\" at 12,59\n"), out);
		assertTrue(screens[2].contains("powericon.png at 5,58"), out);
		assertFalse(screens[3].contains("FE") || screens[3].contains("powericon"), out);
		assertFalse(out.contains("MISSING"), out);
	}

	@Test
	void thePriceButtonsChangeThePriceNotBelowZero() {
		ann(0);
		String[] lines = new String[13];
		// Eleven presses of button 1 take the price from 10 down to 0, where it stops, and button
		// 2 then raises it to 1.
		for (int i = 0; i < 11; i++)
			lines[i] = "click 1";
		lines[11] = "click 2";
		lines[12] = "screen";
		String out = place("teleporter", 122, lines);
		assertTrue(out.contains("text \"1 $\" at 19,25\n"), out);
	}

	@Test
	void buyingByTheButtonGivesALinkedTicketWithoutMoneyNothingAndCollectTakesTheFees() {
		PlayerVariables vars = ann(15);
		// The first 10 $ buy takes 15 to 5 and the second is refused. The ticket stores the block
		// position as test* and the spot one block above it as block*.
		place("teleporter", 124, "click 0", "click 0");
		assertEquals(5, vars.Money);
		assertTrue(Play.run("inv Ann").contains("1 x Ticket (mivotra:ticket) {testx:124.0,testy:64.0,testz:0.0,blockx:124.0,blocky:65.0,blockz:0.0}\n"));
		assertTrue(Play.run("block 124 64 0").contains("collectedmoney:10.0"));
		// Button 3 collects the 10 in fees: 5 + 10 = 15.
		Play.run("click 3");
		assertEquals(15, vars.Money);
		assertTrue(Play.run("block 124 64 0").contains("collectedmoney:0.0"));
	}

	@Test
	void aTicketUsedWithEnoughPowerCountsDownAndPutsThePlayerAboveTheTeleporter() {
		ann(20);
		// Two tickets are bought with 20 $, key 256 closes the screen, and the block gets 800 FE.
		place("teleporter", 130, "click 0", "click 0", "key 256", "energy 130 64 0 800");
		// Ann holds this teleporter's tickets (another test may have left her others)
		PlayerInventory inv = Game.localServerPlayer().field_71071_by;
		// Only hotbar slots 0 to 8 are searched.
		for (int i = 0; i < 9; i++)
			if (inv.func_70301_a(i).func_77978_p() != null && inv.func_70301_a(i).func_77978_p().func_74769_h("testx") == 130)
				inv.field_70461_c = i;
		PlayerEntity player = Game.localServerPlayer();
		// Remembers how long the action bar list is, so only messages from this use are compared.
		int said = player.actionBar.size();
		// After 44 ticks the player has not moved; one more tick puts her one block above the
		// teleporter.
		Play.run("use Ann", "tick 44");
		assertEquals(0, player.func_226277_ct_());
		Play.run("tick");
		assertEquals("130.0 65.0 0.0", player.func_226277_ct_() + " " + player.func_226278_cu_() + " " + player.func_226281_cx_());
		assertEquals("[The teleporter is warming up..., \u00A7a3..., \u00A7a2..., \u00A7a1...]", player.actionBar.subList(said, player.actionBar.size()).toString());
		// One of the two tickets is used, and the use costs 300 FE: 800 - 300 = 500.
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertTrue(Play.run("block 130 64 0").contains("energyStorage:500"));
	}
}
