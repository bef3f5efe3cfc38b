/*
 * Registers salaryamount, an integer game rule in the UPDATES category defaulting to 120, whose
 * type is created through reflection when the class loads.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class SalaryamountGameRule extends MivotraModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("salaryamount", GameRules.Category.UPDATES,
			create(120));
	public SalaryamountGameRule(MivotraModElements instance) {
		// Passes the shared mod instance and the fixed number 149 to the ModElement base
		// constructor.
		super(instance, 149);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class,
					"func_223559_b", new Class[]{int.class});
			// Lets invoke call the factory even if it is not public; if access still fails, the
			// catch returns null.
			createGameruleMethod.setAccessible(true);
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception, so the rule's type argument becomes null.
		return null;
	}
}
