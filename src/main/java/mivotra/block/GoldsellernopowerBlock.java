/*
 * Registers the goldsellernopower block, which only sets its material and properties, together
 * with a block item in ETRItemGroup.tab that shares its registry name.
 */
package mivotra.block;

import mivotra.MivotraModElements;
import mivotra.itemgroup.ETRItemGroup;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@MivotraModElements.ModElement.Tag
public class GoldsellernopowerBlock extends MivotraModElements.ModElement {
	@ObjectHolder("mivotra:goldsellernopower")
	public static final Block block = null;

	public GoldsellernopowerBlock(MivotraModElements instance) {
		super(instance, 524);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// Reading block inside the lambda defers the lookup until the supplier is run. Evaluated
		// before the ObjectHolder is filled, the field would still be null and getRegistryName
		// would fail.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ETRItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1f, 10f));
			setRegistryName("goldsellernopower");
		}
	}
}
