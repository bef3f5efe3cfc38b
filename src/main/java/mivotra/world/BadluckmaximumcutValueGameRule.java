/*
 * Registers the integer game rule badluckmaximumcutValue in the PLAYER category with default 1500,
 * building its rule type by reflection while the class initializes.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class BadluckmaximumcutValueGameRule extends MivotraModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("badluckmaximumcutValue",
			GameRules.Category.PLAYER, create(1500));
	public BadluckmaximumcutValueGameRule(MivotraModElements instance) {
		super(instance, 650);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class,
					"func_223559_b", new Class[]{int.class});
			// Lets invoke reach the factory even if it is not public; the null target works
			// because the factory is static.
			createGameruleMethod.setAccessible(true);
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after the lookup or the call threw, so GameRules.func_234903_a_ receives
		// null as the rule type.
		return null;
	}
}
