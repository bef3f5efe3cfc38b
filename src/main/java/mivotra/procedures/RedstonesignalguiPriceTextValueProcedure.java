/*
 * Returns the text of the translation key "mtr1" and ignores the dependencies map.
 */
package mivotra.procedures;

import java.util.Map;

import net.minecraft.util.text.TranslationTextComponent;

public class RedstonesignalguiPriceTextValueProcedure {
	public static String executeProcedure(Map<String, Object> dependencies) {
		return new TranslationTextComponent("mtr1").getString();
	}
}
