/*
 * Registers the integer game rule badthingshappened in the PLAYER category with default 54000, its
 * type built reflectively when the class is first initialized.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class BadthingshappenedGameRule extends MivotraModElements.ModElement {
	/**
	 * The key is assigned once, and create must finish before GameRules.func_234903_a_ gets its
	 * type.
	 */
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("badthingshappened",
			GameRules.Category.PLAYER, create(54000));
	public BadthingshappenedGameRule(MivotraModElements instance) {
		super(instance, 376);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class,
					"func_223559_b", new Class[]{int.class});
			// Without this, invoke could throw IllegalAccessException on a non-public factory,
			// which the catch turns into null.
			createGameruleMethod.setAccessible(true);
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
