/*
 * Drives the coin transfer screen through scripted Play.run commands and checks the resulting
 * player variables and screen output. Each test starts from open, which resets Ann's Money and
 * transfer fields, syncs them, and opens the screen from her book. This way no test depends on
 * values left over by another.
 */
package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mivotra.MivotraModVariables.PlayerVariables;

import org.junit.jupiter.api.Test;
import standin.Game;

class CoinTransferTest {
	/** Ann (the local player, with the given Money) and Bob are online; Ann opens the coin transfer from her main book. */
	private static PlayerVariables open(double money) {
		// Players join and the book is given only when Play.run() with no commands returns empty
		// and no Ann is known, so later tests reuse the same players.
		if (Play.run().isEmpty() && Play.player("Ann") == null)
			Play.run("join Ann", "join Bob", "give Ann mivotra:newmaininfobook");
		PlayerVariables ann = Play.vars(Game.localServerPlayer());
		ann.Money = money;
		ann.coinguimoneyamount = 0;
		ann.Coinguiwithdrawmode = false;
		ann.sending_player_name = "";
		ann.syncPlayerVariables(Game.localServerPlayer());
		Play.run("use Ann", "click 3");
		return ann;
	}

	@Test
	void theAmountButtonsStayBetweenZeroAndMoney() {
		PlayerVariables ann = open(15);
		// Starting from Money 15, the first clicks land on 12. The second batch ends at 15, equal
		// to Money, and the later clicks stop at 0.
		Play.run("click 11", "click 9", "click 7", "click 7");
		assertEquals(12, ann.coinguimoneyamount);
		Play.run("click 9", "click 7", "click 7", "click 7", "click 7");
		assertEquals(15, ann.coinguimoneyamount);
		Play.run("click 12", "click 10", "click 8");
		assertEquals(4, ann.coinguimoneyamount);
		Play.run("click 10", "click 8", "click 8", "click 8", "click 8", "click 8");
		assertEquals(0, ann.coinguimoneyamount);
		// The client player's copy is checked as well, so the reset amount must show there and not
		// only on the server side.
		assertEquals(0, Play.vars(Game.client().field_71439_g).coinguimoneyamount);
	}

	@Test
	void theRecipientButtonsPickBobAndTheScreenShowsHim() {
		PlayerVariables ann = open(10);
		Play.run("click 6", "click 4");
		// Clearing the name after clicks 6 and 4 makes click 5 alone responsible for choosing Bob.
		ann.sending_player_name = "";
		String out = Play.run("click 5", "screen");
		assertEquals("Bob", ann.sending_player_name);
		assertTrue(out.contains("text \"Bob\" at 9,57\n"), out);
	}

	@Test
	void sendingMovesTheMoneyToBobAndTheScreenComesBackWithTheAmountReset() {
		PlayerVariables ann = open(20);
		String out = Play.run("click 5", "click 9", "click 13");
		assertEquals(10, ann.Money);
		assertEquals(10, Play.vars(Play.player("Bob")).Money);
		assertTrue(Play.player("Bob").messages.get(Play.player("Bob").messages.size() - 1).contains("Ann sent you 10"));
		assertTrue(out.endsWith("no screen open\n"), out);
		// The screen stays closed through five ticks and reappears after one more, with the amount
		// back at 0.
		out = Play.run("tick 5", "screen", "tick 1", "screen");
		assertTrue(out.contains("no screen is open\nticked 1\nscreen NewCointransfergui"), out);
		assertEquals(0, ann.coinguimoneyamount);
		// Sending again with amount 0 leaves Money at 10, and the transfer screen is reported
		// open.
		out = Play.run("click 13");
		assertEquals(10, ann.Money);
		assertTrue(out.contains("screen open: NewCointransfergui"), out);
	}

	@Test
	void inWithdrawModeTheRecipientButtonsHideAndSendGivesCoins() {
		PlayerVariables ann = open(8);
		String out = Play.run("click 14", "click 7", "click 7", "click 7", "screen");
		// Withdraw mode hides buttons 4, 5 and 6.
		assertTrue(out.contains("button 4 at 8,69 hidden\nbutton 5 at 18,72 hidden\nbutton 6 at 35,69 hidden\n"), out);
		out = Play.run("click 13", "tick 6", "inv Ann");
		// Money falling from 8 to 5 means three coins were paid out, which matches the inventory
		// line.
		assertEquals(5, ann.Money);
		assertTrue(out.contains("3 x Coin (mivotra:coin)"), out);
	}

	@Test
	void aRecipientThatIsNoSingleArgumentRunsNothingButTheAmountIsReset() {
		PlayerVariables ann = open(20);
		// A name containing a space is not a single argument, so no money moves, yet the amount
		// still resets after six ticks.
		ann.sending_player_name = "Bo b";
		Play.run("click 9", "click 13", "tick 6");
		assertEquals(20, ann.Money);
		assertEquals(0, ann.coinguimoneyamount);
	}
}
