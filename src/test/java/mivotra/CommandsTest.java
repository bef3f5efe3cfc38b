/*
 * Drives the money transfer commands and the recipient buttons through Play, with Ann and Bob
 * joined once for the whole class. Players and their variables outlive each test, so each money
 * test first sets both balances with money(). Assertions then read balances, the command output
 * and inventory listings.
 */
package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mivotra.MivotraModVariables.PlayerVariables;
import mivotra.procedures.MoneysendplayeraddProcedure;
import mivotra.procedures.MoneysendplayergeriProcedure;
import mivotra.procedures.MoneysendplayerileriProcedure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.entity.player.PlayerEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest {
	/**
	 * Set once in join and shared by every test, so a test must reset any state it reads.
	 */
	static PlayerEntity ann, bob;

	@BeforeAll
	static void join() {
		Play.run("join Ann", "join Bob");
		ann = Play.player("Ann");
		bob = Play.player("Bob");
	}

	/**
	 * Writes the server-side variables directly without syncing; the assertions read these same
	 * objects.
	 */
	static void money(double annMoney, double bobMoney) {
		Play.vars(ann).Money = annMoney;
		Play.vars(bob).Money = bobMoney;
	}

	@Test
	void moneySendMovesMoneyToTheNamedPlayerAndTellsHim() {
		// Trace: 20 - 5 leaves Ann 15, and 1 + 5 gives Bob 6.
		money(20, 1);
		String out = Play.run("cmd Ann money send 5.0 Bob hi there");
		assertEquals(15, Play.vars(ann).Money);
		assertEquals(6, Play.vars(bob).Money);
		assertTrue(out.contains("Bob was told: Ann sent you 5 $: hi there\n"), out);
	}

	@Test
	void aTransferPastTheSendersMoneyChangesNothing() {
		// Ann's 4 is below the 5 asked, so the transfer is refused and the output is only the echo
		// of the command, with no message to Bob.
		money(4, 1);
		String out = Play.run("cmd Ann money send 5.0 Bob hi");
		assertEquals(4, Play.vars(ann).Money);
		assertEquals(1, Play.vars(bob).Money);
		assertEquals("Ann ran /money send 5.0 Bob hi\n", out);
	}

	@Test
	void withdrawMoneyTurnsMoneyIntoCoins() {
		money(10, 0);
		String out = Play.run("cmd Ann withdraw money 3.0", "inv Ann");
		assertEquals(7, Play.vars(ann).Money);
		assertTrue(out.contains(": 3 x Coin (mivotra:coin)"), out);
		// From 7, withdrawing 2.5 takes only 2 (leaving 5) and adds 2 coins to the 3 already held,
		// so the fraction is not withdrawn.
		out = Play.run("cmd Ann withdraw money 2.5", "inv Ann");
		assertEquals(5, Play.vars(ann).Money);
		assertTrue(out.contains(": 5 x Coin (mivotra:coin)"), out);
	}

	@Test
	void theRecipientButtonsStepThroughTheOtherPlayersAndTheNearestIsBob() {
		// With Cid there are two players besides Ann to step through; clearing the name makes the
		// first press start from no recipient.
		Play.run("join Cid");
		PlayerVariables vars = Play.vars(ann);
		vars.sending_player_name = "";
		List<String> names = new ArrayList<>();
		// Three presses of the first procedure step forward and wrap (Bob, Cid, Bob), the second
		// steps back to Cid, and the third sets Bob.
		for (Consumer<Map<String, Object>> button : List.<Consumer<Map<String, Object>>>of(MoneysendplayerileriProcedure::executeProcedure,
				MoneysendplayerileriProcedure::executeProcedure, MoneysendplayerileriProcedure::executeProcedure,
				MoneysendplayergeriProcedure::executeProcedure, MoneysendplayeraddProcedure::executeProcedure)) {
			// Each procedure gets only the "world" and "entity" keys.
			button.accept(Map.of("world", ann.field_70170_p, "entity", ann));
			names.add(vars.sending_player_name);
		}
		assertEquals(List.of("Bob", "Cid", "Bob", "Cid", "Bob"), names);
	}
}
