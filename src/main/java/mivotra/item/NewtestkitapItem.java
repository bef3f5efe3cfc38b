/*
 * Registers a single-stack item that, when used, hands the player and the player's exact
 * coordinates to NewtestkitapguiopenProcedure. initElements adds a supplier that builds
 * ItemCustom, and the static holder field receives the registered "mivotra:newtestkitap" item.
 */
package mivotra.item;

import mivotra.MivotraModElements;
import mivotra.itemgroup.EtrToolsItemGroup;
import mivotra.procedures.NewtestkitapguiopenProcedure;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The test book ("test kitap"). Using it opens the test book screen.
 */
@MivotraModElements.ModElement.Tag
public class NewtestkitapItem extends MivotraModElements.ModElement {
	@ObjectHolder("mivotra:newtestkitap")
	public static final Item block = null;

	public NewtestkitapItem(MivotraModElements instance) {
		super(instance, 590);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			// A stack limit of 1, unlike the plain items at 64.
			super(new Item.Properties().func_200916_a(EtrToolsItemGroup.tab).func_200917_a(1).func_208103_a(Rarity.COMMON));
			setRegistryName("newtestkitap");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// The parent's result is taken first and returned as is at the end; the procedure call
			// does not change it.
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			ItemStack itemstack = ar.func_188398_b();
			// Exact doubles, not block coordinates: a player at x 10.7 is passed as 10.7, not 10.
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// The screen is bound to the player's position. The procedure opens it on the server
			// side only, so the client's call does nothing.
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				NewtestkitapguiopenProcedure.executeProcedure($_dependencies);
			}
			return ar;
		}
	}
}
