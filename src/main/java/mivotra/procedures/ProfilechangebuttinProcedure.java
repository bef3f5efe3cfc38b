/*
 * Advances a player's stored profile background one step around a fixed ring of thirteen names,
 * from "defult" through "diamondway" and back to "defult". The "world" and "entity" entries are
 * read from the dependency map, and the work happens only when the world is a ServerWorld. The
 * current value is read from the player-variables capability, matched against each name in turn,
 * and replaced by its successor. The new value is then synced. A value that is not in the ring is
 * left unchanged.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Holds no state of its own; the value lives in the entity's capability, so each call moves that
 * same stored value forward by one step.
 */
public class ProfilechangebuttinProcedure {
	/**
	 * Expects "world" to be an IWorld and "entity" to be an Entity, because both are cast without
	 * checks, so a map holding other types throws ClassCastException.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key that is present with a null value returns
		// silently; in both cases nothing is changed.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure Profilechangebuttin!");
			return;
		}
		// This check runs only after "world" passes, so when both keys are missing only the world
		// warning is logged.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure Profilechangebuttin!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		Entity entity = (Entity) dependencies.get("entity");
		// On a client-side world the method does nothing, so the stored value changes only on the
		// server.
		if (world instanceof ServerWorld) {
			// The caller's world is kept here so that the local can be put back after the lookup
			// below replaces it.
			IWorld _worldorig = world;
			// The lookup result is used here only for the null test on the next line, and the
			// branch body works on the entity alone.
			world = ((ServerWorld) world).func_73046_m().func_71218_a(World.field_234918_g_);
			// If the lookup returns null, the whole cycle is skipped and the value stays as it
			// was.
			if (world != null) {
				// Each branch reads the capability again, falling back to a fresh PlayerVariables
				// when it is absent. In that case the ifPresent writes below do nothing, so the
				// call has no effect. The else-if chain limits a call to exactly one step.
				// Separate if statements would see each new value and run through the rest of the
				// ring in one click.
				if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("defult")) {
					{
						// Example: a stored "defult" becomes "turkeys republic day". The ring
						// order here is not the same as the trans1 to trans13 order used for the
						// description text.
						String _setval = "turkeys republic day";
						// The write and the syncPlayerVariables call both sit inside the lambda,
						// so neither one runs unless the capability exists on this entity.
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("turkeys republic day")) {
					{
						String _setval = "enderman";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("enderman")) {
					{
						String _setval = "creeper";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("creeper")) {
					{
						String _setval = "oldbook";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("oldbook")) {
					{
						String _setval = "astronomy";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("astronomy")) {
					{
						String _setval = "Blocky";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("Blocky")) {
					{
						String _setval = "magmatic";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("magmatic")) {
					{
						String _setval = "MoneyMoneyMoreMoney";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("MoneyMoneyMoreMoney")) {
					{
						String _setval = "BlueCall";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("BlueCall")) {
					{
						String _setval = "lastapplestanding";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("lastapplestanding")) {
					{
						String _setval = "footlover";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("footlover")) {
					{
						String _setval = "diamondway";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MivotraModVariables.PlayerVariables())).Profilebackground.equals("diamondway")) {
					{
						// This closes the ring, so thirteen calls starting from "defult" bring the
						// value back to "defult".
						String _setval = "defult";
						entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.Profilebackground = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// The original world is restored before returning, which leaves the local as it
			// arrived.
			world = _worldorig;
		}
	}
}
