/*
 * Registers discountrefreshtick, an integer game rule in the PLAYER category defaulting to 72000,
 * whose type is created reflectively during static initialization.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class DiscountrefreshtickGameRule extends MivotraModElements.ModElement {
	/**
	 * Built once when the class loads; create(72000) is evaluated before the rule is handed to
	 * GameRules.func_234903_a_.
	 */
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("discountrefreshtick",
			GameRules.Category.PLAYER, create(72000));
	public DiscountrefreshtickGameRule(MivotraModElements instance) {
		super(instance, 703);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class,
					"func_223559_b", new Class[]{int.class});
			// Opens access so invoke works even on a non-public factory; a failure here falls to
			// the catch below.
			createGameruleMethod.setAccessible(true);
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception yields null here, which then becomes the type argument of the key above.
		return null;
	}
}
