/*
 * Turns a player's stored profile background name into a localized description string for display.
 * The entity is taken from the dependency map and its Profilebackground is read through the
 * player-variables capability. The value is compared with the thirteen known names, and the
 * matching one's translation key, from trans1 to trans13, is resolved with getString. An empty
 * string is returned when the entity is missing or the value matches none of the names.
 */
package mivotra.procedures;

import mivotra.MivotraMod;
import mivotra.MivotraModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.TranslationTextComponent;

public class ProfileguiProfTextValueProcedure {
	/**
	 * Returns "" instead of null when the entity is missing, so a caller always receives a String.
	 */
	public static String executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MivotraMod.LOGGER.warn("Failed to load dependency entity for procedure ProfileguiProfTextValue!");
			return "";
		}
		Entity entity = (Entity) dependencies.get("entity");
		// An unrecognized background stays "". Any name that the cycling procedure can store also
		// appears below, so a new name has to be added here as well.
		String text = "";
		// The constant is placed on the left of equals, so a null Profilebackground does not match
		// instead of throwing. A missing capability is compared through a fresh PlayerVariables.
		if ("defult".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans1").getString();
		}
		if ("creeper".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans2").getString();
		}
		if ("enderman".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans3").getString();
		}
		if ("oldbook".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans4").getString();
		}
		if ("astronomy".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans5").getString();
		}
		if ("Blocky".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans6").getString();
		}
		if ("magmatic".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans7").getString();
		}
		if ("MoneyMoneyMoreMoney".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans8").getString();
		}
		// "turkeys republic day" comes second in the cycle but uses trans9, so the key numbers
		// follow this list and not the cycle order.
		if ("turkeys republic day".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans9").getString();
		}
		if ("BlueCall".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans10").getString();
		}
		if ("lastapplestanding".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans11").getString();
		}
		if ("footlover".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans12").getString();
		}
		if ("diamondway".equals(((entity.getCapability(MivotraModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MivotraModVariables.PlayerVariables()))).Profilebackground)) {
			text = new TranslationTextComponent("trans13").getString();
		}
		// These are independent if statements and the names are all distinct, so at most one
		// assignment happens and the order of the checks does not change the result.
		return text;
	}
}
