/*
 * Registers boxrefreshtick as an integer game rule, PLAYER category, default 36000, with its rule
 * type obtained by calling a factory through reflection at class load.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class BoxrefreshtickGameRule extends MivotraModElements.ModElement {
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("boxrefreshtick",
			GameRules.Category.PLAYER, create(36000));
	public BoxrefreshtickGameRule(MivotraModElements instance) {
		// Hands the shared mod instance and the fixed number 340 to the ModElement base
		// constructor.
		super(instance, 340);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class,
					"func_223559_b", new Class[]{int.class});
			createGameruleMethod.setAccessible(true);
			// The target is null since the factory is static; 36000 arrives here boxed as an
			// Integer.
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned only when lookup, access or invocation failed, after the trace is printed.
		return null;
	}
}
