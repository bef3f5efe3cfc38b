/*
 * Registers warlootablemachines as a boolean game rule in the UPDATES category with default false,
 * its rule type built by a reflective call to the boolean factory while the class initializes.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class WarlootablemachinesGameRule extends MivotraModElements.ModElement {
	/**
	 * Unlike the integer rules in this package, the key holds a BooleanValue and create takes a
	 * boolean.
	 */
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_234903_a_("warlootablemachines",
			GameRules.Category.UPDATES, create(false));
	public WarlootablemachinesGameRule(MivotraModElements instance) {
		super(instance, 667);
	}

	public static GameRules.RuleType<GameRules.BooleanValue> create(boolean defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.BooleanValue.class,
					"func_223568_b", new Class[]{boolean.class});
			createGameruleMethod.setAccessible(true);
			// false is boxed to Boolean for invoke, and the null target works because the factory
			// is static.
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned only after an exception, so the boolean rule gets null as its type.
		return null;
	}
}
