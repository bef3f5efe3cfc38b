/*
 * Drives the job features as the local player Ann through the test book's screens. Picking a job
 * fills seven trade boxes from forge item tags, the jobs screen pages through them, confirming
 * sells a box once, and the profile cycles backgrounds. Ann and the game persist between tests, so
 * withBook strips her inventory back to the two books and pins boxrefreshtick before each run. set
 * writes the server variables and syncs them so the client screens see them. Assertions keep
 * reading the same server PlayerVariables object that later commands go on changing.
 */
package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mivotra.MivotraModVariables.PlayerVariables;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import org.junit.jupiter.api.Test;
import standin.Game;

class JobsTest {
	/**
	 * Entry n-1 is the forge tag that box n's item must belong to for a miner.
	 */
	static final String[] MINER = {"miner_trade_box", "miner_trade_box", "miner_trade_box", "miner_trade_box", "ores", "ingots", "gems"};
	static final String[] FARMER = {"farmer_trade_box", "farmer_trade_box", "crops", "seeds", "crops", "seeds", "crops"};

	/** The local player Ann, with both books and nothing else in her inventory, uses the given book and runs the lines. */
	private static String withBook(String book, String... lines) {
		// Booting first is needed before looking Ann up on the server.
		Play.run();
		if (Play.player("Ann") == null)
			Play.run("join Ann", "give Ann mivotra:newmaininfobook", "give Ann mivotra:newtestkitap");
		PlayerInventory inv = Game.localServerPlayer().field_71071_by;
		// Empties every slot from 2 up, leaving the two books given on join in slots 0 and 1.
		for (int i = 2; i < inv.func_70302_i_(); i++)
			inv.func_70299_a(i, ItemStack.field_190927_a);
		// Makes whichever of slots 0 and 1 holds the requested book the selected slot.
		for (int i = 0; i < 2; i++)
			if (inv.func_70301_a(i).func_77973_b().toString().equals(book))
				inv.field_70461_c = i;
		String[] all = new String[lines.length + 2];
		// Keeps boxes from refreshing during the test; other tests lower this rule and may leave
		// it low.
		all[0] = "gamerule boxrefreshtick 36000";
		all[1] = "use Ann";
		System.arraycopy(lines, 0, all, 2, lines.length);
		return Play.run(all);
	}

	/** Ann becomes a miner on the job select screen of the test book; her variables on the server. */
	private static PlayerVariables miner() {
		// Button 1 of the test book opens job select, button 0 there picks miner, and key 256
		// closes the screen.
		withBook("mivotra:newtestkitap", "click 1", "click 0", "key 256");
		return Play.vars(Game.localServerPlayer());
	}

	/** Sets Ann's variables on the server and syncs them to her client, as the server does. */
	private static void set(Consumer<PlayerVariables> change) {
		PlayerVariables vars = Play.vars(Game.localServerPlayer());
		change.accept(vars);
		vars.syncPlayerVariables(Game.localServerPlayer());
	}

	static List<Item> tag(String path) {
		// Returns the items of the tag forge:path; for example "ores" reads forge:ores.
		return ItemTags.func_199903_a().func_241834_b(new ResourceLocation("forge", path)).func_230236_b_();
	}

	static ItemStack boxi(PlayerVariables v, int n) {
		// n is 1-based: box 1 is index 0, and n outside 1..7 throws.
		return new ItemStack[]{v.box1i, v.box2i, v.box3i, v.box4i, v.box5i, v.box6i, v.box7i}[n - 1];
	}

	/**
	 * Sums the stack sizes across every slot, so split stacks add up.
	 */
	static int count(Item item) {
		PlayerInventory inv = Game.localServerPlayer().field_71071_by;
		int sum = 0;
		for (int i = 0; i < inv.func_70302_i_(); i++)
			if (inv.func_70301_a(i).func_77973_b() == item)
				sum += inv.func_70301_a(i).func_190916_E();
		return sum;
	}

	@Test
	void theMinerButtonMakesAMinerWithMinerBoxesAndTheFarmerButtonSwitchesToAFarmer() {
		String out = withBook("mivotra:newtestkitap", "click 1", "screen", "click 0");
		PlayerVariables v = Play.vars(Game.localServerPlayer());
		assertTrue(out.contains("clicked button 1\nscreen open: Jobselectscreen\n") && out.contains("text \"Miner\" at 122,21") && !out.contains("MISSING"), out);
		assertTrue(v.madenci && !v.avci && !v.cifci && !v.mimar && !v.oduncu);
		for (int n = 1; n <= 7; n++)
			assertTrue(tag(MINER[n - 1]).contains(boxi(v, n).func_77973_b()), n + ": " + boxi(v, n));
		// The job select screen is still open; its button 3 switches to farmer, clearing the miner
		// flag and refilling all seven boxes.
		Play.run("click 3");
		assertTrue(v.cifci && !v.avci && !v.madenci && !v.mimar && !v.oduncu);
		for (int n = 1; n <= 7; n++)
			assertTrue(tag(FARMER[n - 1]).contains(boxi(v, n).func_77973_b()), n + ": " + boxi(v, n));
	}

	@Test
	void theJobsScreenShowsEachBoxWithItsPriceAndItsPagesStopAt1And7() {
		PlayerVariables v = miner();
		set(p -> p.jobguikutupage = 1);
		// Trace: click 2 opens the jobs screen; 5 on page 1 stays at 1; three presses of 4 reach
		// 4; five more stop at 7; one press of 5 gives 6.
		String out = withBook("mivotra:newtestkitap", "click 2", "click 5", "screen", "click 4", "click 4", "click 4", "screen", "click 4", "click 4", "click 4",
				"click 4", "click 4", "screen", "click 5", "screen");
		assertFalse(out.contains("MISSING"), out);
		// Index 0 holds the output before the first dump, so dump i sits at i+1.
		String[] screens = out.split("\nscreen NewJobsUi ");
		int[] pages = {1, 4, 7, 6};
		for (int i = 0; i < 4; i++) {
			int n = pages[i];
			double[] s = {v.box1s, v.box2s, v.box3s, v.box4s, v.box5s, v.box6s, v.box7s}, sell = {v.box1sell, v.box2sell, v.box3sell, v.box4sell, v.box5sell,
					v.box6sell, v.box7sell};
			String name = new String[]{v.box1, v.box2, v.box3, v.box4, v.box5, v.box6, v.box7}[n - 1];
			// Each page shows "n)name(amount)" and the sell price, with both numbers cast to int.
			assertTrue(screens[i + 1].contains("text \"" + n + ")" + name + "(" + (int) s[n - 1] + ")\" at 9,112\ntext \"" + (int) sell[n - 1] + " $\" at 9,126\n"),
					screens[i + 1]);
			// An unsold box shows the closed box image, not the open one.
			assertTrue(screens[i + 1].contains("kutukapali.png") && !screens[i + 1].contains("kutuacik.png"), screens[i + 1]);
		}
		// The page stays where the last press left it, in the server variables.
		assertEquals(6, v.jobguikutupage);
	}

	@Test
	void confirmSellsTheBoxOnceAndTheNextRefreshBringsNewBoxes() {
		PlayerVariables v = miner();
		set(p -> p.jobguikutupage = 1);
		Item item = v.box1i.func_77973_b();
		int amount = (int) v.box1s;
		double money = v.Money, sell = v.box1sell;
		// Ann gets exactly box1s of box 1's item, so confirm (button 6) has enough to take.
		String out = withBook("mivotra:newtestkitap", "click 2", "give Ann " + item + " " + amount, "click 6", "screen");
		assertEquals(money + sell, v.Money);
		// A sold box is renamed "selled" and its items are removed.
		assertEquals("selled", v.box1);
		assertEquals(0, count(item));
		assertTrue(out.contains("kutuacik.png") && !out.contains("kutukapali.png"), out);
		// Confirming again with the same items does nothing: money stays and the items are kept.
		Play.run("give Ann " + item + " " + amount, "click 6");
		assertEquals(money + sell, v.Money);
		assertEquals(amount, count(item));
		// With the rule at 2, three ticks bring a refresh; afterwards box1 holds the display name
		// of its new item.
		Play.run("gamerule boxrefreshtick 2", "tick 3", "gamerule boxrefreshtick 36000");
		assertFalse(v.box1.equals("selled"));
		assertEquals(boxi(v, 1).func_200301_q().getString(), v.box1);
	}

	@Test
	void confirmAddsUpSplitStacks() {
		PlayerVariables v = miner();
		set(p -> {
			p.jobguikutupage = 1;
			p.box1s = 10;
		});
		Item item = v.box1i.func_77973_b();
		double money = v.Money;
		withBook("mivotra:newtestkitap", "click 2");
		PlayerInventory inv = Game.localServerPlayer().field_71071_by;
		// 6 in slot 9 and 4 in slot 18 make the 10 required only when stacks from different slots
		// are added up.
		inv.func_70299_a(9, new ItemStack(item, 6));
		inv.func_70299_a(18, new ItemStack(item, 4));
		Play.run("click 6");
		assertEquals(money + v.box1sell, v.Money);
		assertEquals("selled", v.box1);
		assertEquals(0, count(item));
	}

	@Test
	void confirmWithTooFewItemsDoesNothing() {
		PlayerVariables v = miner();
		set(p -> {
			p.jobguikutupage = 1;
			p.box1s = 10;
		});
		Item item = v.box1i.func_77973_b();
		double money = v.Money;
		// 9 is one short of box1s 10, so nothing is sold and all 9 stay.
		withBook("mivotra:newtestkitap", "click 2", "give Ann " + item + " 9", "click 6");
		assertEquals(money, v.Money);
		assertFalse(v.box1.equals("selled"));
		assertEquals(9, count(item));
	}

	@Test
	void theProfileShowsTheBackgroundNameAndEachPressStepsToTheNextOfTheThirteen() {
		withBook("mivotra:newtestkitap");
		set(p -> p.Profilebackground = "defult");
		String[] lines = new String[28];
		lines[0] = "click 3";
		lines[1] = "screen";
		// 13 presses go past all 13 backgrounds and wrap back to Default, so 14 names are
		// expected.
		for (int i = 0; i < 13; i++) {
			lines[2 + 2 * i] = "click 4";
			lines[3 + 2 * i] = "screen";
		}
		String out = withBook("mivotra:newtestkitap", lines);
		assertFalse(out.contains("MISSING"), out);
		StringBuilder names = new StringBuilder();
		// Only dumps with text at 9,40 count, and their first text line is taken as the background
		// name.
		for (String screen : out.split("\nscreen Profilegui ")) {
			if (screen.contains(" at 9,40\n"))
				names.append(screen.split("text \"")[1].split("\" at 9,40")[0]).append(", ");
		}
		assertEquals("Default, Turkish Republic Day, Enderman, Creeper, Old Book, Astronomy, Blocky, Magmatic, Money Money More Money, Blue Call, "
				+ "Last Apple Standing, Foot Lover, Diamond Way, Default, ", names.toString());
	}

	@Test
	void theJobsAndProfileTabsOfTheShopCoinTransferMainBookAndVotingScreensOpenThem() {
		String out = withBook("mivotra:newmaininfobook", "click 1", "click 3", "click 2", "click 3", "click 0", "click 0", "click 0", "click 1", "click 2", "click 1",
				"click 2", "click 2", "click 3", "click 4", "click 1", "click 3", "click 4", "click 2");
		// Entry i is the screen the i-th click must open; for example click 1 on the main book
		// opens NewJobsUi and click 3 there returns to Newmaininfobookgui.
		String[] opened = {"NewJobsUi", "Newmaininfobookgui", "Profilegui", "Newmaininfobookgui", "NewShopgui", "NewJobsUi", "NewShopgui", "Profilegui",
				"NewCointransfergui", "NewJobsUi", "NewCointransfergui", "Profilegui", "Newmaininfobookgui", "Newvotingscreengui", "NewJobsUi", "Newmaininfobookgui",
				"Newvotingscreengui", "Profilegui"};
		// parts[0] is the output before the first click.
		String[] parts = out.split("clicked button ");
		for (int i = 0; i < opened.length; i++)
			assertTrue(parts[i + 1].contains("screen open: " + opened[i] + "\n"), i + ": " + out);
	}
}
