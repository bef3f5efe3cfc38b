// Stand-in for Minecraft's vanilla items: the ones the mod names, plus every vanilla item that
// standin/vanilla_items.tsv lists (with its vanilla rarity), looked up by id.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Items {
	public static final Item field_190931_a = register("air", new BlockItem(Blocks.field_150350_a, new Item.Properties()));
	public static final Item field_196104_bb = register("cooked_salmon", new Item(new Item.Properties()));
	public static final Item field_151043_k = register("gold_ingot", new Item(new Item.Properties()));
	public static final Item field_221657_bQ = register("torch", new BlockItem(Blocks.field_150478_aa, new Item.Properties()));
	static {
		try (BufferedReader r = new BufferedReader(new InputStreamReader(Items.class.getResourceAsStream("/standin/vanilla_items.tsv"), StandardCharsets.UTF_8))) {
			for (String line = r.readLine(); line != null; line = r.readLine()) {
				String[] cols = line.split("\t");
				// Items from the list get only their rarity, so each stacks to 64 here, while many
				// game items stack to 16 or 1.
				if (cols.length >= 2 && ForgeRegistries.ITEMS.getValue(new ResourceLocation(cols[0])) == null)
					register(new ResourceLocation(cols[0]).func_110623_a(), new Item(new Item.Properties().func_208103_a(Rarity.valueOf(cols[1]))));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(item.setRegistryName(new ResourceLocation("minecraft", name)));
		return item;
	}
}
