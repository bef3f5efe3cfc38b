package mivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ItemsTest {
	@Test
	void itemsCanBeGivenAndBlocksPlaced() {
		String out = Play.run("join Ann", "give Ann mivotra:coin 70", "inv Ann", "setblock 0 64 0 mivotra:teleporter", "block 0 64 0");
		assertTrue(out.contains("slot 0: 64 x Coin (mivotra:coin)\nslot 1: 6 x Coin (mivotra:coin)\n"), out);
		assertTrue(out.contains("mivotra:teleporter at 0 64 0"), out);
	}

	@Test
	void theTwoTabsHaveTheirIconsAndHoldTheirItems() {
		Play.run();
		for (ItemGroup tab : ItemGroup.field_78032_a) {
			String icon = tab.func_200300_c().equals("tabetr") ? "mivotra:otomat" : "mivotra:anahtar";
			assertEquals(icon, tab.func_78016_d().func_77973_b().toString());
			long held = ForgeRegistries.ITEMS.getEntries().values().stream().filter(i -> i.func_77640_w() == tab).count();
			long mine = ForgeRegistries.ITEMS.getEntries().values().stream()
					.filter(i -> i.getRegistryName().func_110624_b().equals("mivotra") && (i instanceof BlockItem) == tab.func_200300_c().equals("tabetr")).count();
			assertEquals(mine, held, tab.func_200300_c());
		}
		assertEquals(2, ItemGroup.field_78032_a.size());
	}

	@Test
	void aTagDrawsFromItsDataFileAndAnUnknownTagIsEmpty() {
		Play.run();
		List<Item> miner = ItemTags.func_199903_a().func_241834_b(new ResourceLocation("forge:miner_trade_box")).func_230236_b_();
		Item drawn = ItemTags.func_199903_a().func_241834_b(new ResourceLocation("forge:miner_trade_box")).func_205596_a(new Random());
		assertTrue(miner.contains(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:diamond"))) && miner.contains(drawn));
		assertTrue(ItemTags.func_199903_a().func_241834_b(new ResourceLocation("forge:no_such_tag")).func_230236_b_().isEmpty());
	}
}
