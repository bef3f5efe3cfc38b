/*
 * Registers question_repeat_ticks as an integer game rule in the PLAYER category with default
 * 360000, its type produced reflectively at static initialization.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class QuestionRepeatTicksGameRule extends MivotraModElements.ModElement {
	/**
	 * Runs once at class load; create(360000) must return before GameRules.func_234903_a_ is
	 * called.
	 */
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("question_repeat_ticks",
			GameRules.Category.PLAYER, create(360000));
	public QuestionRepeatTicksGameRule(MivotraModElements instance) {
		super(instance, 203);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class,
					"func_223559_b", new Class[]{int.class});
			createGameruleMethod.setAccessible(true);
			// Null target because the factory is static; 360000 is boxed to Integer and the raw
			// RuleType result is cast.
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure above prints its trace and leaves the caller with null.
		return null;
	}
}
