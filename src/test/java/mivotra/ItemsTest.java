/*
 * Checks that mod items can be given and mod blocks placed, and that the two creative tabs have
 * the expected icons and each hold exactly the mod items of their kind.
 */
package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ItemsTest {
	@Test
	void itemsCanBeGivenAndBlocksPlaced() {
		String out = Play.run("join Ann", "give Ann mivotra:coin 70", "inv Ann", "setblock 0 64 0 mivotra:teleporter", "block 0 64 0");
		// 70 coins fill slot 0 with 64 and put the other 6 in slot 1.
		assertTrue(out.contains("slot 0: 64 x Coin (mivotra:coin)\nslot 1: 6 x Coin (mivotra:coin)\n"), out);
		assertTrue(out.contains("mivotra:teleporter at 0 64 0"), out);
	}

	@Test
	void theTwoTabsHaveTheirIconsAndHoldTheirItems() {
		// No lines: this only boots the game so the registries and tabs exist.
		Play.run();
		for (ItemGroup tab : ItemGroup.field_78032_a) {
			// The tab named "tabetr" holds the mod's block items and the other tab the mod's
			// remaining items, as the count in mine expects.
			String icon = tab.func_200300_c().equals("tabetr") ? "mivotra:otomat" : "mivotra:anahtar";
			assertEquals(icon, tab.func_78016_d().func_77973_b().toString());
			long held = ForgeRegistries.ITEMS.getEntries().values().stream().filter(i -> i.func_77640_w() == tab).count();
			long mine = ForgeRegistries.ITEMS.getEntries().values().stream()
					.filter(i -> i.getRegistryName().func_110624_b().equals("mivotra") && (i instanceof BlockItem) == tab.func_200300_c().equals("tabetr")).count();
			assertEquals(mine, held, tab.func_200300_c());
		}
		// Only these two tabs exist, so the loop checked all of them.
		assertEquals(2, ItemGroup.field_78032_a.size());
	}
}
