/*
 * Pays a player once per job box when they hand in enough of a requested item, with the box chosen
 * by the player's current job page. The entry method reads the world and entity from a dependency
 * map. Only on the server side, and only when the overworld lookup succeeds, it reads the
 * per-player variable capability to get the page number (1 to 7) and that page's box fields: a
 * marker string, the required item, the required count and the payout. It adds up matching stacks
 * across the entity's item handler. If that total and a presence check on the player's inventory
 * both pass, it adds the payout to Money, marks the box "selled" and removes the required count
 * from the inventory. The seven page branches differ only in which numbered box fields they use,
 * and each capability write is followed by a sync call.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

/**
 * Holds only a static entry point and no fields, so all progress between calls lives in the
 * player's capability fields.
 */
public class NewjobskutuonaybuttonProcedure {
	/**
	 * Expects the key "world" to hold an IWorld and "entity" to hold an Entity; the values are
	 * cast without type checks, so a value of another type throws ClassCastException.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key and a key mapped to null both end the call early, but only the missing key
		// is logged; a present-but-null value returns silently.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure Newjobskutuonaybutton!");
			return;
		}
		// Follows the same rule as the world check: the entity is required, and the warning fires
		// only when the key is absent from the map.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Newjobskutuonaybutton!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// Running total of matching items, declared as a double and compared directly against the
		// box's required-count field.
		double itemCount = 0;
		// Everything below runs only when the given world is a ServerWorld; for any other IWorld
		// the method does nothing.
		if (world instanceof ServerWorld) {
			// Keeps the caller's world so it can be put back once the page logic has finished.
			IWorld _worldorig = world;
			// Switches the local world to the server's overworld; if that lookup returns null,
			// every payout below is skipped.
			world = ((ServerWorld) world).func_73046_m().func_71218_a(World.field_234918_g_);
			if (world != null) {
				// Each job page pays out its box once, if the player holds enough of the requested item
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 1) {
					// Prevents paying twice: once box1 holds "selled" this page does nothing.
					// Because equals is called on the literal, a null box1 counts as not sold.
					// Reads use orElse with a fresh PlayerVariables, so an entity without the
					// capability is read as defaults, and the later ifPresent writes do nothing
					// for it.
					if (!("selled".equals((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box1))) {
						itemCount = 0;
						// The item handler arrives through an ifPresent callback, so an
						// AtomicReference carries it out of the lambda; if the entity has no
						// handler, the reference stays null and itemCount stays 0.
						AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference();
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(e -> _iitemhandlerref.set(e));
						if (_iitemhandlerref.get() != null) {
							// Visits every slot from 0 to getSlots() - 1 of the entity's item
							// handler, which may hold more or different slots than the player
							// inventory checked below.
							for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
								ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).func_77946_l();
								// Matches by item type only, using ==, so any stack of the
								// required item adds to the total whatever its other data.
								if ((entity
										.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box1i
												.func_77973_b() == itemstackiterator.func_77973_b()) {
									// Adds this slot's stack size; for example, two matching
									// stacks of 40 and 30 give itemCount 70.
									itemCount = itemCount + itemstackiterator.func_190916_E();
								}
							}
						}
						// Pays only when three things hold: the entity is a player, the inventory
						// presence check on box1i passes, and the summed count reaches box1s. With
						// box1s = 64, the 70 counted above qualifies, but 63 would not.
						if (entity instanceof PlayerEntity && (((PlayerEntity) entity).field_71071_by
								.func_70431_c((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box1i))
								&& itemCount >= (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box1s) {
							// Credits box1sell to Money. The payout is read through a separate
							// capability lookup, inside the write, before the marker is set.
							entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.Money += (entity.getCapability(
												MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box1sell;
										// Money and the box marker are written in separate
										// ifPresent blocks, and each is followed by its own sync
										// call.
										capability.syncPlayerVariables(entity);
									});
							{
								// Sets the marker right after the payment, and this is what makes
								// the guard above skip page 1 on later calls.
								String _setval = "selled";
								entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.box1 = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
							// Removal happens after the payment and the marker. It uses the same
							// item-type match as the count, with the required count cast to int. A
							// box1s of 2.5 would let a total of 3 qualify but remove only 2.
							if (entity instanceof PlayerEntity) {
								// Captures the required item once so the removal predicate can
								// compare each inventory stack's item type with it.
								ItemStack _setstack = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box1i;
								((PlayerEntity) entity).field_71071_by
										.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(),
												(int) ((entity
														.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new MivotraModVariables.PlayerVariables())).box1s),
												((PlayerEntity) entity).field_71069_bz.func_234641_j_());
							}
						}
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 2) {
					// Page 2 runs the same flow as page 1 with box2, box2i, box2s and box2sell.
					// The branches share no helper, so each page holds its own copy of the logic.
					if (!("selled".equals((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box2))) {
						itemCount = 0;
						AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference();
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(e -> _iitemhandlerref.set(e));
						if (_iitemhandlerref.get() != null) {
							for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
								// Counting for page 2 again walks every handler slot and compares
								// only item types against box2i.
								ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).func_77946_l();
								if ((entity
										.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box2i
												.func_77973_b() == itemstackiterator.func_77973_b()) {
									itemCount = itemCount + itemstackiterator.func_190916_E();
								}
							}
						}
						// Page 2 pays only for a player whose inventory passes the presence check
						// on box2i and whose summed count reaches box2s.
						if (entity instanceof PlayerEntity && (((PlayerEntity) entity).field_71071_by
								.func_70431_c((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box2i))
								&& itemCount >= (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box2s) {
							entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.Money += (entity.getCapability(
												MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box2sell;
										capability.syncPlayerVariables(entity);
									});
							{
								String _setval = "selled";
								entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											// Marking box2 "selled" stops page 2 from paying
											// again, even if the player later holds more of the
											// item.
											capability.box2 = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
							if (entity instanceof PlayerEntity) {
								ItemStack _setstack = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box2i;
								((PlayerEntity) entity).field_71071_by
										.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(),
												(int) ((entity
														.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new MivotraModVariables.PlayerVariables())).box2s),
												((PlayerEntity) entity).field_71069_bz.func_234641_j_());
							}
						}
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 3) {
					// Page 3 uses box3, box3i, box3s and box3sell. The guard reads box3, so a sale
					// recorded on another page never blocks this one.
					if (!("selled".equals((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box3))) {
						itemCount = 0;
						AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference();
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(e -> _iitemhandlerref.set(e));
						if (_iitemhandlerref.get() != null) {
							for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
								ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).func_77946_l();
								if ((entity
										.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box3i
												.func_77973_b() == itemstackiterator.func_77973_b()) {
									// Adds each matching stack for page 3; one stack of 16 with
									// box3s = 16 is just enough to pass the check below.
									itemCount = itemCount + itemstackiterator.func_190916_E();
								}
							}
						}
						if (entity instanceof PlayerEntity && (((PlayerEntity) entity).field_71071_by
								.func_70431_c((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box3i))
								&& itemCount >= (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box3s) {
							// Page 3 pays box3sell before it sets the marker or removes any items,
							// the same order as on every page.
							entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.Money += (entity.getCapability(
												MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box3sell;
										capability.syncPlayerVariables(entity);
									});
							{
								String _setval = "selled";
								entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.box3 = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
							if (entity instanceof PlayerEntity) {
								ItemStack _setstack = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box3i;
								((PlayerEntity) entity).field_71071_by
										.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(),
												(int) ((entity
														.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new MivotraModVariables.PlayerVariables())).box3s),
												((PlayerEntity) entity).field_71069_bz.func_234641_j_());
							}
						}
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 4) {
					// Page 4 uses box4, box4i, box4s and box4sell, and is reached only when the
					// page value is exactly 4, because each else-if tests one page.
					if (!("selled".equals((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box4))) {
						itemCount = 0;
						AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference();
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(e -> _iitemhandlerref.set(e));
						if (_iitemhandlerref.get() != null) {
							for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
								ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).func_77946_l();
								if ((entity
										.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box4i
												.func_77973_b() == itemstackiterator.func_77973_b()) {
									itemCount = itemCount + itemstackiterator.func_190916_E();
								}
							}
						}
						if (entity instanceof PlayerEntity && (((PlayerEntity) entity).field_71071_by
								.func_70431_c((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box4i))
								&& itemCount >= (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box4s) {
							// Page 4 credits box4sell and then syncs, before box4 is marked.
							entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.Money += (entity.getCapability(
												MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box4sell;
										capability.syncPlayerVariables(entity);
									});
							{
								String _setval = "selled";
								entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.box4 = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
							if (entity instanceof PlayerEntity) {
								// Page 4 removes items matching box4i's type, up to the int value
								// of box4s.
								ItemStack _setstack = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box4i;
								((PlayerEntity) entity).field_71071_by
										.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(),
												(int) ((entity
														.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new MivotraModVariables.PlayerVariables())).box4s),
												((PlayerEntity) entity).field_71069_bz.func_234641_j_());
							}
						}
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 5) {
					// Page 5 uses box5, box5i, box5s and box5sell, with the same once-only guard
					// on box5.
					if (!("selled".equals((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box5))) {
						itemCount = 0;
						AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference();
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(e -> _iitemhandlerref.set(e));
						if (_iitemhandlerref.get() != null) {
							for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
								ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).func_77946_l();
								if ((entity
										.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box5i
												.func_77973_b() == itemstackiterator.func_77973_b()) {
									// The page 5 total starts from 0 on each call, so items
									// counted on an earlier call never carry over.
									itemCount = itemCount + itemstackiterator.func_190916_E();
								}
							}
						}
						if (entity instanceof PlayerEntity && (((PlayerEntity) entity).field_71071_by
								.func_70431_c((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box5i))
								&& itemCount >= (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box5s) {
							entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.Money += (entity.getCapability(
												MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box5sell;
										capability.syncPlayerVariables(entity);
									});
							{
								String _setval = "selled";
								entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.box5 = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
							if (entity instanceof PlayerEntity) {
								// Page 5 takes the item to remove from box5i at the moment of
								// removal, after Money and the marker have already been written.
								ItemStack _setstack = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box5i;
								((PlayerEntity) entity).field_71071_by
										.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(),
												(int) ((entity
														.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new MivotraModVariables.PlayerVariables())).box5s),
												((PlayerEntity) entity).field_71069_bz.func_234641_j_());
							}
						}
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 6) {
					// Page 6 uses box6, box6i, box6s and box6sell, in the same order of count,
					// check, pay, mark and remove.
					if (!("selled".equals((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box6))) {
						itemCount = 0;
						AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference();
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(e -> _iitemhandlerref.set(e));
						if (_iitemhandlerref.get() != null) {
							for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
								ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).func_77946_l();
								if ((entity
										.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box6i
												.func_77973_b() == itemstackiterator.func_77973_b()) {
									itemCount = itemCount + itemstackiterator.func_190916_E();
								}
							}
						}
						// Page 6 needs both the inventory presence check on box6i and the handler
						// total reaching box6s. Failing either one leaves Money, the marker and
						// the inventory unchanged.
						if (entity instanceof PlayerEntity && (((PlayerEntity) entity).field_71071_by
								.func_70431_c((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box6i))
								&& itemCount >= (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box6s) {
							entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.Money += (entity.getCapability(
												MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box6sell;
										capability.syncPlayerVariables(entity);
									});
							{
								String _setval = "selled";
								entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											// Page 6 stores "selled" in box6 and then syncs.
											capability.box6 = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
							if (entity instanceof PlayerEntity) {
								ItemStack _setstack = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box6i;
								((PlayerEntity) entity).field_71071_by
										.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(),
												(int) ((entity
														.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new MivotraModVariables.PlayerVariables())).box6s),
												((PlayerEntity) entity).field_71069_bz.func_234641_j_());
							}
						}
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 7) {
					// Page 7 is the last branch: box7, box7i, box7s and box7sell. A page value
					// outside 1 to 7 matches no branch, so nothing is paid.
					if (!("selled".equals((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box7))) {
						itemCount = 0;
						AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference();
						entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
								.ifPresent(e -> _iitemhandlerref.set(e));
						if (_iitemhandlerref.get() != null) {
							for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
								ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).func_77946_l();
								if ((entity
										.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box7i
												.func_77973_b() == itemstackiterator.func_77973_b()) {
									itemCount = itemCount + itemstackiterator.func_190916_E();
								}
							}
						}
						if (entity instanceof PlayerEntity && (((PlayerEntity) entity).field_71071_by
								.func_70431_c((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MivotraModVariables.PlayerVariables())).box7i))
								&& itemCount >= (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box7s) {
							// Page 7 credits box7sell to Money before it marks box7.
							entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.Money += (entity.getCapability(
												MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box7sell;
										capability.syncPlayerVariables(entity);
									});
							{
								String _setval = "selled";
								entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											// Page 7 marks box7 as sold so the guard skips it on
											// later calls.
											capability.box7 = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
							if (entity instanceof PlayerEntity) {
								ItemStack _setstack = (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
										null).orElse(new MivotraModVariables.PlayerVariables())).box7i;
								((PlayerEntity) entity).field_71071_by
										.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(),
												(int) ((entity
														.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY,
																null)
														.orElse(new MivotraModVariables.PlayerVariables())).box7s),
												((PlayerEntity) entity).field_71069_bz.func_234641_j_());
							}
						}
					}
				}
			}
			// Restores the caller's world, so the overworld swap lasts only for the page logic
			// above.
			world = _worldorig;
		}
	}
}
