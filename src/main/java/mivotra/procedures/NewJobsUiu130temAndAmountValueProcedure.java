/*
 * Builds, once per player tick, a short label for one of seven numbered slot pairs chosen by the
 * player's stored page value. The slot's text is joined with its amount, e.g. "1)Dirt(3)". The
 * tick handler packs the player and its position into a dependency map and passes it to
 * executeProcedure. That method reads the player's variables capability and stores the label's
 * character count in jobguitalkingtestlenght, then syncs it. The tick handler throws the returned
 * label away, so the only lasting effect of a tick is that stored length and its sync.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Being an EventBusSubscriber, the static onPlayerTick is registered with the Forge event bus
 * without any explicit registration call.
 */
@Mod.EventBusSubscriber public class NewJobsUiu130temAndAmountValueProcedure {

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both START and END phases; filtering to END runs the procedure
		// once per player per tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			Entity entity = event.player;
			// World and coordinates are gathered so the map matches the usual dependency set,
			// though executeProcedure only reads the "entity" entry.
			World world = entity.field_70170_p;
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// A fresh map is built every tick, so no state carries over between calls through it.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			// The returned label is ignored here; callers that need the text call executeProcedure
			// directly with a map holding "entity".
			executeProcedure(dependencies);
		}
	}

	public static String executeProcedure(Map<String, Object> dependencies) {
		// A missing key and a key mapped to null both return an empty label, but only a missing
		// key is logged as a warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure NewJobsUi\u0130temAndAmountValue!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each branch re-reads the capability and, when the player has none, falls back to a fresh
		// PlayerVariables instance. Reads then see that default object's values and the ifPresent
		// writes below do nothing. The page value picks which numbered pair (boxNi, boxNs) is
		// shown, for 1 through 7.
		if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 1) {
			{
				// The label is rebuilt here only to measure it. With box1i text "Dirt" and box1s
				// 3, the label "1)Dirt(3)" gives a length of 2 + 4 + 3 = 9. DecimalFormat("##")
				// prints no fraction digits and rounds half-even, so 12.5 shows as "12" and 13.5
				// as "14".
				double _setval = ("1)" + ""
						+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_200301_q().getString() + ("" + ""
								+ "(" + new java.text.DecimalFormat("##").format(
										(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box1s)
								+ ")")).length();
				// The write and the sync happen only when the capability is present;
				// syncPlayerVariables is called right after the field changes so the new length is
				// sent along.
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jobguitalkingtestlenght = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The returned text is built from the same reads and formatting as the length stored
			// above, so the stored length matches this label's length.
			return (("1)" + ""
					+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box1i.func_200301_q().getString() + ("" + "" + "("
									+ new java.text.DecimalFormat("##").format(
											(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MivotraModVariables.PlayerVariables())).box1s)
									+ ")")));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 2) {
			{
				// Page 2 repeats the page 1 steps using box2i and box2s, with the prefix "2)".
				double _setval = ("2)" + ""
						+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_200301_q().getString() + ("" + ""
								+ "(" + new java.text.DecimalFormat("##").format(
										(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box2s)
								+ ")")).length();
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jobguitalkingtestlenght = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Same label as measured just above for page 2.
			return (("2)" + ""
					+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box2i.func_200301_q().getString() + ("" + "" + "("
									+ new java.text.DecimalFormat("##").format(
											(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MivotraModVariables.PlayerVariables())).box2s)
									+ ")")));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 3) {
			{
				// Page 3 uses box3i and box3s with prefix "3)"; for example text "Oak Log" and
				// amount 64 give "3)Oak Log(64)", length 13.
				double _setval = ("3)" + ""
						+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_200301_q().getString() + ("" + ""
								+ "(" + new java.text.DecimalFormat("##").format(
										(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box3s)
								+ ")")).length();
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jobguitalkingtestlenght = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			return (("3)" + ""
					+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box3i.func_200301_q().getString() + ("" + "" + "("
									+ new java.text.DecimalFormat("##").format(
											(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MivotraModVariables.PlayerVariables())).box3s)
									+ ")")));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 4) {
			{
				// Page 4 uses box4i and box4s with prefix "4)".
				double _setval = ("4)" + ""
						+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_200301_q().getString() + ("" + ""
								+ "(" + new java.text.DecimalFormat("##").format(
										(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box4s)
								+ ")")).length();
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jobguitalkingtestlenght = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			return (("4)" + ""
					+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box4i.func_200301_q().getString() + ("" + "" + "("
									+ new java.text.DecimalFormat("##").format(
											(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MivotraModVariables.PlayerVariables())).box4s)
									+ ")")));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 5) {
			{
				// Page 5 uses box5i and box5s with prefix "5)".
				double _setval = ("5)" + ""
						+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_200301_q().getString() + ("" + ""
								+ "(" + new java.text.DecimalFormat("##").format(
										(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box5s)
								+ ")")).length();
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jobguitalkingtestlenght = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			return (("5)" + ""
					+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box5i.func_200301_q().getString() + ("" + "" + "("
									+ new java.text.DecimalFormat("##").format(
											(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MivotraModVariables.PlayerVariables())).box5s)
									+ ")")));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 6) {
			{
				// Page 6 uses box6i and box6s with prefix "6)".
				double _setval = ("6)" + ""
						+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_200301_q().getString() + ("" + ""
								+ "(" + new java.text.DecimalFormat("##").format(
										(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box6s)
								+ ")")).length();
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jobguitalkingtestlenght = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			return (("6)" + ""
					+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box6i.func_200301_q().getString() + ("" + "" + "("
									+ new java.text.DecimalFormat("##").format(
											(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MivotraModVariables.PlayerVariables())).box6s)
									+ ")")));
		} else if ((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables())).jobguikutupage == 7) {
			{
				// Page 7 is the last handled page and uses box7i and box7s with prefix "7)".
				double _setval = ("7)" + ""
						+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_200301_q().getString() + ("" + ""
								+ "(" + new java.text.DecimalFormat("##").format(
										(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MivotraModVariables.PlayerVariables())).box7s)
								+ ")")).length();
				entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jobguitalkingtestlenght = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			return (("7)" + ""
					+ (entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MivotraModVariables.PlayerVariables())).box7i.func_200301_q().getString() + ("" + "" + "("
									+ new java.text.DecimalFormat("##").format(
											(entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new MivotraModVariables.PlayerVariables())).box7s)
									+ ")")));
		}
		// Any page value other than 1 through 7 lands here. Nothing is written to the capability,
		// so jobguitalkingtestlenght keeps its previous value.
		return "Err";
	}
}
