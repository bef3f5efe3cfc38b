/*
 * Registers exchangerateupdate as an integer game rule in the UPDATES category with default 12000;
 * its rule type comes from a reflective factory call at class load.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class ExchangerateupdateGameRule extends MivotraModElements.ModElement {
	/**
	 * Unlike most rules in this package, this one is filed under UPDATES rather than PLAYER.
	 */
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("exchangerateupdate",
			GameRules.Category.UPDATES, create(12000));
	public ExchangerateupdateGameRule(MivotraModElements instance) {
		super(instance, 136);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class,
					"func_223559_b", new Class[]{int.class});
			// Needed for invoke to reach the factory if it is not public; otherwise
			// IllegalAccessException would be caught and null returned.
			createGameruleMethod.setAccessible(true);
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the try block threw, so the caller gets null instead of a type.
		return null;
	}
}
