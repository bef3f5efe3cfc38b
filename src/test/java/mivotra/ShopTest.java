/*
 * Drives the shop screen that the main info book opens, through text commands passed to Play, and
 * checks paging, drawn prices, discount marks, what each buy button hands out and the money it
 * takes. openShop readies the local server player and lets a test change her variables before they
 * are synced; count, price and setPrice read her inventory and price fields, and buys wraps one
 * buy click in checks. Ann and her variables carry over between tests, so every test sets the shop
 * page it starts on.
 */
package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mivotra.MivotraModVariables.PlayerVariables;

import java.util.function.Consumer;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Game;

class ShopTest {
	/**
	 * Page 0 item ids by cell; cell 8 is null because its item follows the player's job (see the
	 * job potion tests), and cells 10 and 11 are left out and only checked to take no money.
	 */
	static final String[] PAGE0 = {"mivotra:basicrandomticket", "mivotra:electronizeddiamond", "mivotra:machineaccelerator", "mivotra:basic_wallet",
			"mivotra:ender_wallet", "mivotra:ticket", "mivotra:portalconnector", "mivotra:gear_pattern", null, "minecraft:gold_ingot"};
	static final String[] PAGE1 = {"mivotra:otomat", "mivotra:moneytoredstonesignalblock", "mivotra:recycler", "mivotra:safe_vault_locked",
			"mivotra:upgraded_safe_vault_locked", "mivotra:battery_recharger", "mivotra:job_coin_vending_block_off", "mivotra:bosdonated",
			"mivotra:goldsellernopower", "mivotra:middle_random_ticket", "mivotra:teleporter", "mivotra:extreme_randomticket"};
	/** Page 1's prices without the discount. */
	static final double[] FULL1 = {390, 300, 350, 300, 400, 380, 400, 70, 385, 190, 320, 345};
	/**
	 * Only cells 0-3 of page 2 sell a fixed item; cells 4-11 hand out whatever lies in the
	 * matching slot of the open container.
	 */
	static final String[] PAGE2 = {"mivotra:goldmachinegear", "mivotra:sandeddioritebrick", "mivotra:sandedgranitebrick", "mivotra:sandedandesitebrick"};

	/** The local player Ann, her inventory emptied but for the main book, opens the shop from the book's shop tab; then her server variables are changed and synced. */
	static PlayerVariables openShop(Consumer<PlayerVariables> change) {
		Play.run();
		if (Play.player("Ann") == null)
			Play.run("join Ann", "give Ann mivotra:newmaininfobook");
		PlayerInventory inv = Game.localServerPlayer().field_71071_by;
		// Starts at 1 to keep slot 0, where the book given on join sits; emptying the rest lets
		// count() see only what the shop hands out.
		for (int i = 1; i < inv.func_70302_i_(); i++)
			inv.func_70299_a(i, ItemStack.field_190927_a);
		// Button 0 is the book's shop tab; on the shop screen, as these tests use it, 4 turns to
		// the next page, 5 to the previous one and 6 + cell buys that cell.
		Play.run("use Ann", "click 0");
		PlayerVariables v = Play.vars(Game.localServerPlayer());
		change.accept(v);
		v.syncPlayerVariables(Game.localServerPlayer());
		return v;
	}

	static int count(String id) {
		PlayerInventory inv = Game.localServerPlayer().field_71071_by;
		int n = 0;
		for (int i = 0; i < inv.func_70302_i_(); i++)
			if (inv.func_70301_a(i).func_77973_b().toString().equals(id))
				n += inv.func_70301_a(i).func_190916_E();
		return n;
	}

	static double price(PlayerVariables v, int n) {
		try {
			return PlayerVariables.class.getField("shopguiprice" + n).getDouble(v);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static void setPrice(PlayerVariables v, int n, double price) {
		try {
			PlayerVariables.class.getField("shopguiprice" + n).setDouble(v, price);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Clicks the buy button of the cell (0-11) and checks that one item came and the price went. */
	static void buys(PlayerVariables v, int page, int cell, String id) {
		int before = count(id);
		// A cell's price field is cell + 1 + 12 * page: cell 0 of page 1 is field 13, cell 3 of
		// page 2 is field 28.
		double money = v.Money, cost = price(v, cell + 1 + 12 * page);
		Play.run("click " + (6 + cell));
		assertEquals(before + 1, count(id), page + "/" + cell);
		assertEquals(money - cost, v.Money, page + "/" + cell);
	}

	@Test
	void thePageButtonsWalkPagesZeroToTwoAndEachPageShowsItsPricesAndDiscountMark() {
		PlayerVariables v = openShop(w -> {
			w.shopguipage = 0;
			w.discountslot = 3;
			w.discountslot1 = 6;
			w.discountslot2 = 9;
			for (int i = 1; i <= 36; i++)
				setPrice(w, i, 100 + i);
		});
		// Five dumps: the first page, after each of three forward clicks, and after three back
		// clicks; the text before the first dump lands at index 0, hence screens[s + 1] below.
		String[] screens = Play.run("screen", "click 4", "screen", "click 4", "screen", "click 4", "screen", "click 5", "click 5", "click 5", "screen")
				.split("screen NewShopgui \\(");
		// The third forward click stays on page 2 and the back clicks stop at page 0, so paging
		// halts at both ends.
		int[] pages = {0, 1, 2, 2, 0};
		int[] marks = {3, 6, 9};
		// Cell c is drawn in column c % 4 and row c / 4: cell 6 shows its price at 107,121 and its
		// mark at 99,122.
		int[] x = {35, 71, 107, 143}, y = {75, 121, 166}, markX = {26, 63, 99, 135}, markY = {76, 122, 167};
		for (int s = 0; s < pages.length; s++) {
			String shown = screens[s + 1];
			StringBuilder prices = new StringBuilder();
			for (int cell = 0; cell < 12; cell++)
				prices.append("text \"" + (101 + cell + 12 * pages[s]) + " $\" at " + x[cell % 4] + "," + y[cell / 4] + "\n");
			assertTrue(shown.contains(prices), s + ": " + shown);
			int mark = marks[pages[s]];
			assertEquals(1, shown.split("discount.png").length - 1, shown);
			assertTrue(shown.contains("discount.png at " + markX[mark % 4] + "," + markY[mark / 4] + " 8x8"), s + ": " + shown);
		}
		assertEquals(0, v.shopguipage);
	}

	@Test
	void aBuyButtonGivesTheCellsItemOnTheCurrentPageAndTakesItsPriceDiscountedWhereMarked() {
		PlayerVariables v = openShop(w -> {
			w.Money = 100000;
			w.shopguipage = 0;
			w.discounttick = 0;
		});
		// With discounttick and the rule both at 0, one tick draws new discounts; the rule then
		// goes to 72000 so no later draw changes prices during the buys.
		Play.run("gamerule discountrefreshtick 0", "tick", "gamerule discountrefreshtick 72000");
		int marked = (int) v.discountslot1;
		for (int cell = 0; cell < 12; cell++)
			assertTrue(cell == marked ? price(v, 13 + cell) < FULL1[cell] : price(v, 13 + cell) == FULL1[cell], cell + " of " + marked);
		for (int cell = 0; cell < PAGE0.length; cell++)
			if (PAGE0[cell] != null)
				buys(v, 0, cell, PAGE0[cell]);
		double money = v.Money;
		Play.run("click 16", "click 17");
		assertEquals(money, v.Money);
		Play.run("click 4");
		for (int cell = 0; cell < PAGE1.length; cell++)
			buys(v, 1, cell, PAGE1[cell]);
		Play.run("click 4");
		for (int cell = 0; cell < PAGE2.length; cell++)
			buys(v, 2, cell, PAGE2[cell]);
	}

	@Test
	void pageZeroCellNineSellsThePotionOfThePlayersJobAndNothingWithoutAJob() {
		PlayerVariables v = openShop(w -> {
			w.Money = 1000;
			w.shopguipage = 0;
			w.avci = w.cifci = w.madenci = w.mimar = w.oduncu = false;
		});
		int before = count("mivotra:potionof_hunter");
		Play.run("click 14");
		assertEquals(1000, v.Money);
		assertEquals(before, count("mivotra:potionof_hunter"));
		v.avci = true;
		buys(v, 0, 8, "mivotra:potionof_hunter");
		// Cleared again because Ann's variables carry over into later tests.
		v.avci = false;
	}

	@Test
	void pageTwoCellsFiveToTwelveHandOverWhatLiesInTheMatchingContainerSlot() {
		PlayerVariables v = openShop(w -> {
			w.Money = 1000;
			w.shopguipage = 2;
			// Fields 29-36 price cells 4-11 of page 2; setting each to its own number makes two
			// buys of all cost 2 * 260 = 520.
			for (int i = 29; i <= 36; i++)
				setPrice(w, i, i);
		});
		String[] items = {null, null, null, null, "minecraft:emerald", "minecraft:apple", "minecraft:bone", "minecraft:coal",
				"minecraft:feather", "minecraft:flint", "minecraft:egg", "minecraft:brick"};
		for (int slot = 0; slot < 12; slot++)
			if (items[slot] != null)
				assertEquals("put 3 " + items[slot] + " in slot " + slot + " of Ann's open container\n", Play.run("slot Ann " + slot + " " + items[slot] + " 3"));
		for (int cell = 0; cell < 12; cell++)
			if (items[cell] != null) {
				buys(v, 2, cell, items[cell]);
				buys(v, 2, cell, items[cell]);
				// The container slot still holds 3 after two buys, so the shop gives copies and
				// leaves the slot as it was.
				assertEquals(3, Game.localServerPlayer().field_71070_bA.field_75151_b.get(cell).func_75211_c().func_190916_E(), items[cell]);
			}
		// With slot 4 emptied, its buy button 10 takes nothing, leaving 1000 - 520 = 480.
		Play.run("slot Ann 4 minecraft:air 0", "click 10");
		assertEquals(1000 - 2 * (29 + 30 + 31 + 32 + 33 + 34 + 35 + 36), v.Money);
	}

	@Test
	void moneyExactlyAtThePriceBuysAndLeavesZero() {
		PlayerVariables v = openShop(w -> {
			w.Money = 55;
			w.shopguipage = 0;
			w.shopguiprice1 = 55;
		});
		// Money equal to the price still buys, so the check admits equality.
		buys(v, 0, 0, "mivotra:basicrandomticket");
		assertEquals(0, v.Money);
	}

	@Test
	void aPriceOneAboveMoneyBuysNothing() {
		PlayerVariables v = openShop(w -> {
			w.Money = 55;
			w.shopguipage = 1;
			w.shopguiprice13 = 56;
		});
		int before = count("mivotra:otomat");
		Play.run("click 6");
		assertEquals(55, v.Money);
		assertEquals(before, count("mivotra:otomat"));
	}

	@Test
	void theJobPotionFollowsTheJob() {
		PlayerVariables v = openShop(w -> {
			w.Money = 1000;
			w.shopguipage = 0;
			w.avci = w.cifci = w.madenci = w.mimar = w.oduncu = false;
		});
		v.cifci = true;
		buys(v, 0, 8, "mivotra:potion_of_farmer");
		v.cifci = false;
		v.madenci = true;
		buys(v, 0, 8, "mivotra:potionof_miner");
		v.madenci = false;
		v.mimar = true;
		buys(v, 0, 8, "mivotra:insaathakki_10");
		v.mimar = false;
		v.oduncu = true;
		buys(v, 0, 8, "mivotra:potionof_lumberjack");
		v.oduncu = false;
	}
}
