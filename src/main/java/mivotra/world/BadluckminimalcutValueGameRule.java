/*
 * Registers the integer game rule badluckminimalcutValue under PLAYER with default 100; the rule
 * type is made by a reflective factory call during static initialization.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class BadluckminimalcutValueGameRule extends MivotraModElements.ModElement {
	/**
	 * create(100) runs inside this initializer, so the factory call happens once, when the class
	 * loads.
	 */
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("badluckminimalcutValue",
			GameRules.Category.PLAYER, create(100));
	public BadluckminimalcutValueGameRule(MivotraModElements instance) {
		super(instance, 649);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class,
					"func_223559_b", new Class[]{int.class});
			createGameruleMethod.setAccessible(true);
			// The int argument is boxed to Integer for invoke, and the raw RuleType result is
			// returned unchecked.
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception ends here after its stack trace is printed, leaving the caller with null.
		return null;
	}
}
