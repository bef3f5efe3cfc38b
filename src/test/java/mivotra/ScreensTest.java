/*
 * Checks the book screens as the local player Ann: their drawn text, images and button states, and
 * which screen each tab button opens. withBook selects the requested book and uses it, and set
 * changes the server variables and syncs them so the client screen shows them. Assertions match
 * the text the "screen" and "inv" commands write, including positions and image names.
 */
package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mivotra.MivotraModVariables.PlayerVariables;

import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.TranslationTextComponent;
import org.junit.jupiter.api.Test;
import standin.Game;

class ScreensTest {
	/** The local player Ann, holding the given book, uses it and then runs the lines. */
	private static String withBook(String book, String... lines) {
		Play.run();
		if (Play.player("Ann") == null)
			Play.run("join Ann", "give Ann mivotra:newmaininfobook", "give Ann mivotra:newtestkitap");
		PlayerInventory inv = Game.localServerPlayer().field_71071_by;
		// Unlike JobsTest, the inventory is not cleared; the book is looked for in slots 0 to 8.
		for (int i = 0; i < 9; i++)
			if (inv.func_70301_a(i).func_77973_b().toString().equals(book))
				inv.field_70461_c = i;
		String[] all = new String[lines.length + 1];
		all[0] = "use Ann";
		System.arraycopy(lines, 0, all, 1, lines.length);
		return Play.run(all);
	}

	/** Sets Ann's variables on the server and syncs them to her client, as the server does. */
	private static void set(Consumer<PlayerVariables> change) {
		PlayerVariables vars = Play.vars(Game.localServerPlayer());
		change.accept(vars);
		vars.syncPlayerVariables(Game.localServerPlayer());
	}

	@Test
	void theMainBookShowsATipOverTwoLinesAndItsTabsOpenTheOtherScreens() {
		String out = withBook("mivotra:newmaininfobook", "screen");
		// The tip is drawn over two lines at 8,26 and 8,40; together they equal the translated tip
		// chosen by tipselect, and the first line holds 33 characters.
		Matcher m = Pattern.compile("text \"(.*)\" at 8,26\ntext \"(.*)\" at 8,40").matcher(out);
		assertTrue(m.find(), out);
		String tip = new TranslationTextComponent("tip" + (int) Play.vars(Game.localServerPlayer()).tipselect).getString();
		assertEquals(tip, m.group(1) + m.group(2));
		assertEquals(33, m.group(1).length());
		// From the main book: 0 opens the shop, 3 returns, 3 opens the coin transfer, 3 returns, 4
		// opens voting, and key 256 closes.
		out = Play.run("click 0", "click 3", "click 3", "click 3", "click 4", "key 256");
		assertTrue(out.contains("clicked button 0\nscreen open: NewShopgui\nclicked button 3\nscreen open: Newmaininfobookgui\n"
				+ "clicked button 3\nscreen open: NewCointransfergui\nclicked button 3\nscreen open: Newmaininfobookgui\n"
				+ "clicked button 4\nscreen open: Newvotingscreengui\nkey 256 handled\nno screen open\n"), out);
		// After the close, the server player's two container fields refer to the same object.
		assertTrue(Game.localServerPlayer().field_71070_bA == Game.localServerPlayer().field_71069_bz);
	}

	@Test
	void theTestBookOpensTheShopAndTheCoinTransfer() {
		// Each call uses the book again, so both clicks start from the test book screen.
		String out = withBook("mivotra:newtestkitap", "click 0");
		out += withBook("mivotra:newtestkitap", "click 4");
		assertTrue(out.contains("screen open: Newtestkitapgui\nclicked button 0\nscreen open: NewShopgui\n"), out);
		assertTrue(out.contains("screen open: Newtestkitapgui\nclicked button 4\nscreen open: NewCointransfergui\n"), out);
	}

	@Test
	void theShopShowsMoneyPricesAndTheDiscountMark() {
		withBook("mivotra:newmaininfobook");
		set(v -> {
			v.Money = 120;
			v.shopguipage = 0;
			v.discountslot = 5;
		});
		// Button 0 opens the shop page 0 with fixed prices; with discountslot 5 exactly one
		// discount mark is drawn, at 63,122.
		String out = Play.run("click 0", "screen");
		assertTrue(out.contains("text \"120 $\" at 108,36\ntext \"55 $\" at 35,75\ntext \"350 $\" at 71,75\ntext \"350 $\" at 107,75\n"
				+ "text \"140 $\" at 143,75\ntext \"300 $\" at 35,121\ntext \"10 $\" at 71,121\ntext \"400 $\" at 107,121\ntext \"100 $\" at 143,121\n"
				+ "text \"150 $\" at 35,166\ntext \"40 $\" at 71,166\ntext \"0 $\" at 107,166\ntext \"0 $\" at 143,166\n"), out);
		assertEquals(1, out.split("discount.png").length - 1, out);
		assertTrue(out.contains("discount.png at 63,122 8x8"), out);
	}

	@Test
	void theCoinTransferShowsItsLinesAndHidesTheRecipientButtonsInWithdrawMode() {
		withBook("mivotra:newmaininfobook");
		set(v -> {
			v.Money = 120;
			v.coinguimoneyamount = 25;
			v.sending_player_name = "Bob";
			v.Coinguiwithdrawmode = false;
		});
		String send = Play.run("click 3", "screen");
		set(v -> v.Coinguiwithdrawmode = true);
		// The second dump needs no click: the open screen redraws with the synced withdraw mode.
		String withdraw = Play.run("screen");
		assertTrue(send.contains("text \"120 $\" at 40,24\ntext \"Bob\" at 9,57\ntext \"25 $\" at 9,46\n"), send);
		assertTrue(send.contains("button 4 at 8,69 drawn\nbutton 5 at 18,72 drawn\nbutton 6 at 35,69 drawn\n"), send);
		assertTrue(withdraw.contains("text \"120 $\" at 40,24\ntext \"25 $\" at 9,46\n") && !withdraw.contains("Bob"), withdraw);
		// In withdraw mode buttons 4 to 6 are hidden and the recipient name is not drawn.
		assertTrue(withdraw.contains("button 3 at 3,3 drawn\nbutton 4 at 8,69 hidden\nbutton 5 at 18,72 hidden\nbutton 6 at 35,69 hidden\n"
				+ "button 7 at 137,51 drawn\n"), withdraw);
	}

	@Test
	void theVotingScreenShowsItsLinesAndItsGiftButtonGivesOneRewardWhenReady() {
		withBook("mivotra:newmaininfobook");
		set(v -> {
			v.votes = 2;
			v.votedplayer = "Bob";
			v.kartopugiftticking = 0;
			v.gifttakeable = false;
		});
		// Before the gift is ready, the sleep image shows and button 5 adds nothing to the
		// inventory.
		String before = Play.run("click 4", "screen", "click 5", "inv Ann");
		// With kartopuGiftsTick at 3, five ticks make the gift ready; the first click 5 adds one
		// inventory line, the second adds nothing, and the flag and counter are reset.
		String ready = Play.run("gamerule kartopuGiftsTick 3", "tick 5", "screen", "click 5", "inv Ann", "click 5", "inv Ann");
		assertTrue(before.contains("text \"2\" at 9,26\ntext \"Bob\" at 9,38\n") && before.contains("sleep.png") && !before.contains("giftalert.png"), before);
		assertTrue(ready.contains("giftalert.png at 78,-8") && !ready.contains("sleep.png"), ready);
		int slotsBefore = before.split("\nslot ").length, slotsAfter = ready.split("clicked button 5")[1].split("\nslot ").length;
		assertEquals(slotsBefore + 1, slotsAfter, before + ready);
		assertEquals(ready.split("clicked button 5")[1], ready.split("clicked button 5")[2]);
		PlayerEntity ann = Game.localServerPlayer();
		assertFalse(Play.vars(ann).gifttakeable);
		assertEquals(0, Play.vars(ann).kartopugiftticking);
	}

	@Test
	void noScreenBindsAMissingTexture() {
		String out = withBook("mivotra:newmaininfobook", "screen", "click 0", "screen", "click 2", "screen", "click 3", "click 4", "screen");
		out += withBook("mivotra:newtestkitap", "screen");
		// Five screen dumps are expected, each beginning with a new line followed by "screen", the
		// screen name and an opening parenthesis.
		assertEquals(5, Pattern.compile("\nscreen \\w+ \\(").matcher(out).results().count(), out);
		assertFalse(out.contains("MISSING"), out);
	}
}
