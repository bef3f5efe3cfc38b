/*
 * Registers kartopuGiftsTick, an integer game rule under PLAYER with default 144000, creating its
 * rule type through a reflected static factory as the class initializes.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class KartopuGiftsTickGameRule extends MivotraModElements.ModElement {
	/**
	 * The name string is passed exactly as written, mixed case included, as the rule's key name.
	 */
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("kartopuGiftsTick",
			GameRules.Category.PLAYER, create(144000));
	public KartopuGiftsTickGameRule(MivotraModElements instance) {
		super(instance, 754);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class,
					"func_223559_b", new Class[]{int.class});
			// Makes the reflected factory callable regardless of its access level before invoke.
			createGameruleMethod.setAccessible(true);
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Exceptions from lookup or invoke end here after printing, so null comes back.
		return null;
	}
}
