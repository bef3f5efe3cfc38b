/*
 * Calls the machine procedures directly with the dependency map a screen button would pass, and
 * uses tickets directly, without opening any screen. Each test joins its own named player and uses
 * its own block position. Results are checked through tile data, power, inventory, position and
 * stored energy after ticks.
 */
package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mivotra.item.TicketItem;
import mivotra.procedures.RedstonesignalpayProcedure;
import mivotra.procedures.RedstonetickminusProcedure;
import mivotra.procedures.RedstonetickplusProcedure;
import mivotra.procedures.RedstoneucretminusProcedure;
import mivotra.procedures.RedstoneucretplusProcedure;
import mivotra.procedures.TeleporterticketbuyProcedure;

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
		// The procedures read the player, the block position and the world from these keys.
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
		// Only the server copy is set, since only server-side procedures run here.
		Play.vars(player).Money = money;
		return player;
	}

	private static void useTicket(PlayerEntity player) {
		// Uses the held ticket in the main hand, as a right-click would.
		TicketItem.block.func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
	}

	@Test
	void theSignalEndsOnTime() {
		PlayerEntity player = playerWithMoney("Payer", 10);
		Play.run("setblock 20 64 0 mivotra:moneytoredstonesignalblock");
		press(RedstonesignalpayProcedure::executeProcedure, player, 20, 64, 0);
		// The signal lasts 20 ticks: it is still on after 19 and off after the 20th.
		assertTrue(Play.run("tick 19", "block 20 64 0").contains("power 15"));
		assertTrue(Play.run("tick", "block 20 64 0").contains("power 0"));
	}

	@Test
	void feeAndSignalLengthStayWithinBounds() {
		PlayerEntity player = playerWithMoney("Setter", 0);
		Play.run("setblock 22 64 0 mivotra:moneytoredstonesignalblock");
		// Length steps by 10 and stops at 10: two presses from 20 end at 10, not 0, and one plus
		// gives 20.
		for (int i = 0; i < 2; i++)
			press(RedstonetickminusProcedure::executeProcedure, player, 22, 64, 0);
		assertEquals(10, tile(22, 64, 0).func_74769_h("redstonetick"));
		press(RedstonetickplusProcedure::executeProcedure, player, 22, 64, 0);
		assertEquals(20, tile(22, 64, 0).func_74769_h("redstonetick"));
		// Fee steps by 1 and stops at 0: eleven presses from 10 end at 0.
		for (int i = 0; i < 11; i++)
			press(RedstoneucretminusProcedure::executeProcedure, player, 22, 64, 0);
		assertEquals(0, tile(22, 64, 0).func_74769_h("ucret"));
		press(RedstoneucretplusProcedure::executeProcedure, player, 22, 64, 0);
		assertEquals(1, tile(22, 64, 0).func_74769_h("ucret"));
	}

	@Test
	void theLastTicketLandsAtTheTeleporter() {
		PlayerEntity player = playerWithMoney("Traveller", 10);
		Play.run("setblock 40 64 40 mivotra:teleporter", "energy 40 64 40 800");
		press(TeleporterticketbuyProcedure::executeProcedure, player, 40, 64, 40);
		useTicket(player);
		// Using the only ticket uses it up at once, so the inventory listing is empty while the
		// countdown runs.
		assertEquals("", Play.run("inv Traveller"));
		Play.run("tick 45");
		assertEquals("40.0 65.0 40.0", player.func_226277_ct_() + " " + player.func_226278_cu_() + " " + player.func_226281_cx_());
	}

	@Test
	void aSecondUseWaitsForTheCooldownThatEndsAfter75Ticks() {
		PlayerEntity player = playerWithMoney("Commuter", 20);
		Play.run("setblock 44 64 40 mivotra:teleporter", "energy 44 64 40 1000");
		// Two tickets. A second use at 74 ticks is refused, leaving one ticket and 1000 - 300 =
		// 700 FE. At tick 75 rightclicking and cooling are both false, and the third use takes the
		// last ticket and 300 more FE.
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
		// 499 FE is below the 500 a use needs, so the ticket, the energy and the player's position
		// all stay unchanged.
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
		// With the block removed, using the ticket leaves a plain ticket whose inventory line
		// shows no tag data.
		Play.run("setblock 52 64 40 minecraft:air");
		useTicket(player);
		assertEquals("slot 0: 1 x Ticket (mivotra:ticket)\n", Play.run("inv Stranded"));
	}
}
