/*
 * Checks what the server does each tick to player variables: rerolling a job's seven trade boxes
 * under the boxrefreshtick rule, drawing shop discounts under discountrefreshtick, the gift timer
 * and resetting an unknown profile background. Tests join players under fresh names, set job flags
 * or counters, run ticks through Play and read the variables directly or from Play's vars dump.
 * boxi, boxes and name gather the numbered box fields, and bases gives the undiscounted price of
 * each of the 36 shop price fields.
 */
package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mivotra.MivotraModVariables.PlayerVariables;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import org.junit.jupiter.api.Test;
import standin.Game;

class TicksTest {
	/**
	 * Sources of miner boxes 1-7 in order: four from the miner trade box tag, then the ores,
	 * ingots and gems tags.
	 */
	static final String[] MINER_TAGS = {"miner_trade_box", "miner_trade_box", "miner_trade_box", "miner_trade_box", "ores", "ingots", "gems"};

	static List<Item> tag(String path) {
		return ItemTags.func_199903_a().func_241834_b(new ResourceLocation("forge", path)).func_230236_b_();
	}

	static ItemStack boxi(PlayerVariables v, int n) {
		return new ItemStack[]{v.box1i, v.box2i, v.box3i, v.box4i, v.box5i, v.box6i, v.box7i}[n - 1];
	}

	/**
	 * Box n's amount, sell value and chance sit at indexes n - 1, n + 6 and n + 13.
	 */
	static double[] boxes(PlayerVariables v) {
		return new double[]{v.box1s, v.box2s, v.box3s, v.box4s, v.box5s, v.box6s, v.box7s, v.box1sell, v.box2sell, v.box3sell, v.box4sell,
				v.box5sell, v.box6sell, v.box7sell, v.nudilclothchancebox1, v.nudilclothchancebox2, v.nudilclothchancebox3,
				v.nudilclothchancebox4, v.nudilclothchancebox5, v.nudilclothchancebox6, v.nudilclothchancebox7};
	}

	static String name(PlayerVariables v, int n) {
		return new String[]{v.box1, v.box2, v.box3, v.box4, v.box5, v.box6, v.box7}[n - 1];
	}

	@Test
	void aMinerGetsHisSevenBoxesRerolledAndAPlayerWithoutAJobKeepsHisCounter() {
		Play.run("join Mia", "join Nojob");
		PlayerVariables v = Play.vars(Play.player("Mia"));
		v.madenci = true;
		// The counter climbs to the rule's 5 over five ticks; the sixth tick finds it equal,
		// rerolls the boxes and sets it to 1.
		String out = Play.run("gamerule boxrefreshtick 5", "tick 6", "vars Mia");
		assertEquals(1, v.missiontick);
		assertEquals(0, Play.vars(Play.player("Nojob")).missiontick);
		double[] b = boxes(v);
		for (int n = 1; n <= 7; n++) {
			ItemStack item = boxi(v, n);
			assertTrue(tag(MINER_TAGS[n - 1]).contains(item.func_77973_b()), n + ": " + item);
			assertEquals(item.func_200301_q().getString(), name(v, n));
			// Amounts stay within one stack of 64 and never sell for less than their amount.
			assertTrue(b[n - 1] >= 1 && b[n - 1] <= 64 && b[n + 6] >= b[n - 1] && b[n + 13] >= 0 && b[n + 13] <= 19, n + ": " + out);
		}
	}

	@Test
	void theRefreshComesExactlyWhenTheCounterEqualsTheRuleAndLeavesItAtOne() {
		Play.run("join Rex");
		PlayerVariables v = Play.vars(Play.player("Rex"));
		v.madenci = true;
		Play.run("gamerule boxrefreshtick 3", "tick 3");
		assertEquals(3, v.missiontick);
		assertEquals("", v.box1);
		Play.run("tick");
		assertEquals(1, v.missiontick);
		assertTrue(!v.box1.isEmpty());
	}

	@Test
	void aCounterPastTheRuleGoesBackToZeroWithoutARefresh() {
		Play.run("join Pat");
		PlayerVariables v = Play.vars(Play.player("Pat"));
		v.madenci = true;
		v.missiontick = 9;
		Play.run("gamerule boxrefreshtick 5", "tick");
		assertEquals(0, v.missiontick);
		assertEquals("", v.box1);
	}

	@Test
	void eachRarityGivesASellPriceInsideItsBand() {
		// With the rule at 0 a new counter already equals it, so the first tick rerolls; the next
		// finds it above the rule and resets it, so rerolls come every second tick.
		Play.run("join Ada", "join Bob", "join Cem", "join Dan", "join Eda", "gamerule boxrefreshtick 0");
		PlayerVariables[] players = {Play.vars(Play.player("Ada")), Play.vars(Play.player("Bob")), Play.vars(Play.player("Cem")),
				Play.vars(Play.player("Dan")), Play.vars(Play.player("Eda"))};
		players[0].madenci = true;
		players[1].oduncu = true;
		players[2].mimar = true;
		players[3].cifci = true;
		players[4].avci = true;
		// Whole sell-per-unit factors by Rarity order, common to epic: an epic box of amount 2
		// must sell for 50 to 76.
		int[][] bands = {{1, 5}, {3, 8}, {12, 17}, {25, 38}};
		Set<Rarity> seen = EnumSet.noneOf(Rarity.class);
		for (int t = 0; t < 60; t++) {
			Play.run("tick");
			for (PlayerVariables v : players) {
				double[] b = boxes(v);
				for (int n = 1; n <= 7; n++) {
					Rarity rarity = boxi(v, n).func_77953_t();
					double factor = b[n + 6] / b[n - 1];
					int[] band = bands[rarity.ordinal()];
					assertTrue(factor == Math.floor(factor) && factor >= band[0] && factor <= band[1], rarity + " " + factor);
					seen.add(rarity);
				}
			}
		}
		// Sixty ticks over five jobs must meet all four rarities.
		assertEquals(EnumSet.allOf(Rarity.class), seen);
	}

	@Test
	void anEmptyJobTagFallsBackToTheJobsTradeBox() {
		Play.run("join Oak");
		PlayerVariables v = Play.vars(Play.player("Oak"));
		v.oduncu = true;
		Play.run("gamerule boxrefreshtick 0", "tick");
		// These forge tags are empty here, so the lumberjack's boxes 5-7 must come from its trade
		// box tag.
		assertTrue(tag("logs").isEmpty() && tag("leaves").isEmpty() && tag("saplings").isEmpty());
		for (int n = 5; n <= 7; n++)
			assertTrue(tag("lumberjack_trade_box").contains(boxi(v, n).func_77973_b()), n + ": " + boxi(v, n));
	}

	static double[][] bases() {
		MivotraModVariables.MapVariables map = MivotraModVariables.MapVariables.get(Game.world());
		// One row per page of twelve cells; page 0 cells 8 and 9 take their base from the world's
		// potion_money and altinfiyat.
		return new double[][]{{55, 350, 350, 140, 300, 10, 400, 100, map.potion_money, map.altinfiyat, 0, 0},
				{390, 300, 350, 300, 400, 380, 400, 70, 385, 190, 320, 345}, {210, 10, 10, 10, 0, 0, 0, 0, 0, 0, 0, 0}};
	}

	static double price(PlayerVariables v, int n) throws Exception {
		return PlayerVariables.class.getField("shopguiprice" + n).getDouble(v);
	}

	@Test
	void everyDiscountPeriodMarksDownOneItemOfEachPageAndResetsTheOthers() throws Exception {
		Play.run("join Sal");
		PlayerVariables v = Play.vars(Play.player("Sal"));
		// Seeded below base: at tick 3 the period is not over and the seed stays; after the fourth
		// tick it is back at base.
		v.shopguiprice2 = 1;
		v.shopguiprice14 = 1;
		v.shopguiprice26 = 1;
		Play.run("gamerule discountrefreshtick 3", "tick 3");
		assertEquals(1, v.shopguiprice2);
		String out = Play.run("tick", "vars Sal");
		assertTrue(out.contains("discounttick = 0.0\n"), out);
		double[] slots = {v.discountslot, v.discountslot1, v.discountslot2}, amounts = {v.discountamount, v.discountamount1, v.discountamount2};
		double[][] bases = bases();
		for (int page = 0; page < 3; page++) {
			assertTrue(amounts[page] >= 5 && amounts[page] <= 45);
			for (int k = 0; k < 12; k++) {
				double base = bases[page][k], p = price(v, page * 12 + k + 1);
				assertTrue(k == slots[page] ? p < base : p == base, page * 12 + k + 1 + " = " + p);
			}
		}
	}

	@Test
	void theDiscountedPriceIsTheFloorOfBaseTimesTheRestItemFiveIncluded() throws Exception {
		Play.run("join Tom");
		PlayerVariables v = Play.vars(Play.player("Tom"));
		Play.run("gamerule discountrefreshtick 0");
		Set<Double> pageZeroSlots = new java.util.HashSet<>();
		// Ticks until page 0's discount has fallen on slot 4, the fifth item, at most 200 times.
		for (int t = 0; t < 200 && !pageZeroSlots.contains(4.0); t++) {
			Play.run("tick");
			double[] slots = {v.discountslot, v.discountslot1, v.discountslot2}, amounts = {v.discountamount, v.discountamount1, v.discountamount2};
			for (int page = 0; page < 3; page++) {
				int k = (int) slots[page], base = (int) bases()[page][k], amount = (int) amounts[page];
				// Integer arithmetic floors the result: base 55 at 7% gives 55 * 93 / 100 = 5115 /
				// 100 = 51.
				assertEquals(base * (100 - amount) / 100, price(v, page * 12 + k + 1), "price " + (page * 12 + k + 1) + " at " + amount + "%");
			}
			pageZeroSlots.add(v.discountslot);
		}
		assertTrue(pageZeroSlots.contains(4.0));
	}

	@Test
	void theGiftBecomesClaimableAfterItsTicks() {
		Play.run("join Gus", "gamerule kartopuGiftsTick 3");
		// Like the box counter, the rule of 3 is reached on tick 3 and acted on at tick 4.
		assertTrue(Play.run("tick 3", "vars Gus").contains("gifttakeable = false\n"));
		assertTrue(Play.run("tick", "vars Gus").contains("gifttakeable = true\n"));
	}

	@Test
	void anUnknownProfileBackgroundGoesBackToDefult() {
		Play.run("join Pia");
		Play.vars(Play.player("Pia")).Profilebackground = "rainbow";
		assertTrue(Play.run("tick", "vars Pia").contains("Profilebackground = defult\n"));
	}
}
