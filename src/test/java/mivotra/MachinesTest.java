package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mivotra.item.TicketItem;
import mivotra.procedures.MachinemoneycollectProcedure;
import mivotra.procedures.RedstonesignalpayProcedure;
import mivotra.procedures.RedstonetickminusProcedure;
import mivotra.procedures.RedstonetickplusProcedure;
import mivotra.procedures.RedstoneucretminusProcedure;
import mivotra.procedures.RedstoneucretplusProcedure;
import mivotra.procedures.TeleporterticketbuyProcedure;
import mivotra.procedures.TicketpriceminusProcedure;
import mivotra.procedures.TicketpriceplusProcedure;
import mivotra.procedures.YonsetchangeProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import standin.Game;

class MachinesTest {
	/** Runs a procedure with the keys a screen button passes: the player, its world and the block. */
	private static void press(Consumer<Map<String, Object>> procedure, PlayerEntity player, int x, int y, int z) {
		Map<String, Object> deps = new HashMap<>();
		deps.put("entity", player);
		deps.put("x", x);
		deps.put("y", y);
		deps.put("z", z);
		deps.put("world", player.field_70170_p);
		procedure.accept(deps);
	}

	private static CompoundNBT tile(int x, int y, int z) {
		return Game.world().func_175625_s(new BlockPos(x, y, z)).getTileData();
	}

	private static PlayerEntity playerWithMoney(String name, double money) {
		Play.run("join " + name);
		PlayerEntity player = Play.player(name);
		Play.vars(player).Money = money;
		return player;
	}

	private static void useTicket(PlayerEntity player) {
		TicketItem.block.func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
	}

	@Test
	void payingGivesPowerForTheSetTicksThenNoneAndWithoutMoneyNothing() {
		PlayerEntity player = playerWithMoney("Payer", 15);
		Play.run("setblock 20 64 0 mivotra:moneytoredstonesignalblock");
		press(RedstonesignalpayProcedure::executeProcedure, player, 20, 64, 0);
		assertEquals(5, Play.vars(player).Money);
		assertEquals(10, tile(20, 64, 0).func_74769_h("collectedmoney"));
		assertTrue(Play.run("tick 19", "block 20 64 0").contains("power 15"));
		assertTrue(Play.run("tick", "block 20 64 0").contains("power 0"));
		press(RedstonesignalpayProcedure::executeProcedure, player, 20, 64, 0);
		assertEquals(5, Play.vars(player).Money);
		assertEquals(10, tile(20, 64, 0).func_74769_h("collectedmoney"));
		assertTrue(Play.run("block 20 64 0").contains("power 0"));
	}

	@Test
	void feeAndSignalLengthStayWithinBounds() {
		PlayerEntity player = playerWithMoney("Setter", 0);
		Play.run("setblock 22 64 0 mivotra:moneytoredstonesignalblock");
		for (int i = 0; i < 2; i++)
			press(RedstonetickminusProcedure::executeProcedure, player, 22, 64, 0);
		assertEquals(10, tile(22, 64, 0).func_74769_h("redstonetick"));
		press(RedstonetickplusProcedure::executeProcedure, player, 22, 64, 0);
		assertEquals(20, tile(22, 64, 0).func_74769_h("redstonetick"));
		for (int i = 0; i < 11; i++)
			press(RedstoneucretminusProcedure::executeProcedure, player, 22, 64, 0);
		assertEquals(0, tile(22, 64, 0).func_74769_h("ucret"));
		press(RedstoneucretplusProcedure::executeProcedure, player, 22, 64, 0);
		assertEquals(1, tile(22, 64, 0).func_74769_h("ucret"));
	}

	@Test
	void collectMovesTheCollectedMoneyToThePlayer() {
		PlayerEntity player = playerWithMoney("Owner", 10);
		Play.run("setblock 24 64 0 mivotra:moneytoredstonesignalblock");
		press(RedstonesignalpayProcedure::executeProcedure, player, 24, 64, 0);
		press(MachinemoneycollectProcedure::executeProcedure, player, 24, 64, 0);
		assertEquals(10, Play.vars(player).Money);
		assertEquals(0, tile(24, 64, 0).func_74769_h("collectedmoney"));
	}

	@Test
	void ticketPriceStaysWithinBoundsAndUnlockToggles() {
		PlayerEntity player = playerWithMoney("Keeper", 0);
		Play.run("setblock 26 64 0 mivotra:teleporter");
		for (int i = 0; i < 11; i++)
			press(TicketpriceminusProcedure::executeProcedure, player, 26, 64, 0);
		assertEquals(0, tile(26, 64, 0).func_74769_h("ticketprice"));
		press(TicketpriceplusProcedure::executeProcedure, player, 26, 64, 0);
		assertEquals(1, tile(26, 64, 0).func_74769_h("ticketprice"));
		press(YonsetchangeProcedure::executeProcedure, player, 26, 64, 0);
		assertTrue(tile(26, 64, 0).func_74767_n("yonset"));
		press(YonsetchangeProcedure::executeProcedure, player, 26, 64, 0);
		assertEquals(false, tile(26, 64, 0).func_74767_n("yonset"));
	}

	@Test
	void buyingATicketTakesThePriceAndGivesALinkedTicketAndWithoutMoneyNothing() {
		PlayerEntity player = playerWithMoney("Buyer", 15);
		Play.run("setblock 28 64 0 mivotra:teleporter");
		press(TeleporterticketbuyProcedure::executeProcedure, player, 28, 64, 0);
		press(TeleporterticketbuyProcedure::executeProcedure, player, 28, 64, 0);
		assertEquals(5, Play.vars(player).Money);
		assertEquals(10, tile(28, 64, 0).func_74769_h("collectedmoney"));
		assertEquals("slot 0: 1 x Ticket (mivotra:ticket) {testx:28.0,testy:64.0,testz:0.0,blockx:28.0,blocky:65.0,blockz:0.0}\n",
				Play.run("inv Buyer"));
	}

	@Test
	void theLastTicketCountsDownAndPutsThePlayerAboveThePoweredTeleporter() {
		PlayerEntity player = playerWithMoney("Traveller", 10);
		Play.run("setblock 40 64 40 mivotra:teleporter", "energy 40 64 40 800");
		press(TeleporterticketbuyProcedure::executeProcedure, player, 40, 64, 40);
		useTicket(player);
		assertEquals("", Play.run("inv Traveller"));
		Play.run("tick 44");
		assertEquals(0, player.func_226281_cx_());
		Play.run("tick");
		assertEquals("40.0 65.0 40.0", player.func_226277_ct_() + " " + player.func_226278_cu_() + " " + player.func_226281_cx_());
		assertEquals("[The teleporter is warming up..., \u00A7a3..., \u00A7a2..., \u00A7a1...]", player.actionBar.toString());
		assertTrue(Play.run("block 40 64 40").contains("energyStorage:500"));
	}

	@Test
	void aSecondUseWaitsForTheCooldownThatEndsAfter75Ticks() {
		PlayerEntity player = playerWithMoney("Commuter", 20);
		Play.run("setblock 44 64 40 mivotra:teleporter", "energy 44 64 40 1000");
		press(TeleporterticketbuyProcedure::executeProcedure, player, 44, 64, 40);
		press(TeleporterticketbuyProcedure::executeProcedure, player, 44, 64, 40);
		useTicket(player);
		Play.run("tick 74");
		useTicket(player);
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertTrue(Play.run("block 44 64 40").contains("energyStorage:700"));
		Play.run("tick");
		assertEquals(false, Play.vars(player).rightclicking || tile(44, 64, 40).func_74767_n("cooling"));
		useTicket(player);
		assertEquals(0, player.func_184614_ca().func_190916_E());
		assertTrue(Play.run("block 44 64 40").contains("energyStorage:400"));
	}

	@Test
	void withLessThan500FeNothingHappens() {
		PlayerEntity player = playerWithMoney("Waiter", 10);
		Play.run("setblock 48 64 40 mivotra:teleporter", "energy 48 64 40 499");
		press(TeleporterticketbuyProcedure::executeProcedure, player, 48, 64, 40);
		useTicket(player);
		Play.run("tick 45");
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertEquals(false, Play.vars(player).rightclicking);
		assertTrue(Play.run("block 48 64 40").contains("energyStorage:499"));
		assertEquals(0, player.func_226281_cx_());
	}

	@Test
	void aTicketWhoseTeleporterIsGoneTurnsIntoABlankTicket() {
		PlayerEntity player = playerWithMoney("Stranded", 10);
		Play.run("setblock 52 64 40 mivotra:teleporter");
		press(TeleporterticketbuyProcedure::executeProcedure, player, 52, 64, 40);
		Play.run("setblock 52 64 40 minecraft:air");
		useTicket(player);
		assertEquals("slot 0: 1 x Ticket (mivotra:ticket)\n", Play.run("inv Stranded"));
	}
}
