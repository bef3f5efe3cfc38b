/*
 * Registers an item whose use runs TicketRightclickedProcedure. The overridden use hook first lets
 * the base Item handle the hand, then passes the world and the player to the procedure in a
 * dependency map, and returns the base result unchanged.
 */
package mivotra.item;

import mivotra.MivotraModElements;
import mivotra.itemgroup.EtrToolsItemGroup;
import mivotra.procedures.TicketRightclickedProcedure;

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

@MivotraModElements.ModElement.Tag
public class TicketItem extends MivotraModElements.ModElement {
	@ObjectHolder("mivotra:ticket")
	public static final Item block = null;

	public TicketItem(MivotraModElements instance) {
		super(instance, 405);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(EtrToolsItemGroup.tab).func_200917_a(64).func_208103_a(Rarity.COMMON));
			setRegistryName("ticket");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Calling the base first keeps the default outcome for this hand, and that outcome is
			// what the method returns, whatever the procedure does.
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			ItemStack itemstack = ar.func_188398_b();
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			{
				// The keys must match the names the procedure reads from the map; here only world
				// and entity are supplied.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("world", world);
				$_dependencies.put("entity", entity);
				TicketRightclickedProcedure.executeProcedure($_dependencies);
			}
			return ar;
		}
	}
}
