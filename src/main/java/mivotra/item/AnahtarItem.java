/*
 * Registers one plain item named "anahtar", stacking to 64 with common rarity in the
 * EtrToolsItemGroup tab; initElements adds a supplier that builds it.
 */
package mivotra.item;

import mivotra.MivotraModElements;
import mivotra.itemgroup.EtrToolsItemGroup;

import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.minecraftforge.registries.ObjectHolder;

@MivotraModElements.ModElement.Tag
public class AnahtarItem extends MivotraModElements.ModElement {
	/**
	 * Filled by Forge with the registered "mivotra:anahtar" item; null until then.
	 */
	@ObjectHolder("mivotra:anahtar")
	public static final Item block = null;

	public AnahtarItem(MivotraModElements instance) {
		super(instance, 212);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(EtrToolsItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON));
			setRegistryName("anahtar");
		}
	}
}
