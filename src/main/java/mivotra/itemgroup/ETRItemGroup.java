/*
 * Registers a creative-tab ItemGroup named "tabetr" as a mod element and publishes it through the
 * static tab field, which other code can read once initElements has run.
 */
package mivotra.itemgroup;

import mivotra.MivotraModElements;
import mivotra.block.OtomatBlock;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@MivotraModElements.ModElement.Tag
public class ETRItemGroup extends MivotraModElements.ModElement {
	/**
	 * Stays null until initElements assigns it, so any reader must run after that call.
	 */
	public static ItemGroup tab;

	public ETRItemGroup(MivotraModElements instance) {
		super(instance, 129);
	}

	@Override
	public void initElements() {
		// The anonymous subclass builds a fresh stack of OtomatBlock.block on each call and always
		// reports a search bar.
		tab = new ItemGroup("tabetr") {
			@OnlyIn(Dist.CLIENT)
			public ItemStack func_78016_d() {
				return new ItemStack(OtomatBlock.block);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
