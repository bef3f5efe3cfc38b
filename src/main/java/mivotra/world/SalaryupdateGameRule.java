/*
 * Registers salaryupdate as an integer game rule under UPDATES with default 576000, building its
 * rule type by calling a static factory reflectively at class load.
 */
package mivotra.world;

import mivotra.MivotraModElements;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@MivotraModElements.ModElement.Tag
public class SalaryupdateGameRule extends MivotraModElements.ModElement {
	/**
	 * Assigned once during static initialization, after create(576000) has produced the type.
	 */
	public static final GameRules.RuleKey<GameRules.IntegerValue> gamerule = GameRules.func_234903_a_("salaryupdate", GameRules.Category.UPDATES,
			create(576000));
	public SalaryupdateGameRule(MivotraModElements instance) {
		super(instance, 147);
	}

	public static GameRules.RuleType<GameRules.IntegerValue> create(int defaultValue) {
		try {
			// factory looked up by its SRG name and made accessible before invoking
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.IntegerValue.class,
					"func_223559_b", new Class[]{int.class});
			// Required so invoke can reach a non-public factory; a thrown IllegalAccessException
			// would otherwise end in null.
			createGameruleMethod.setAccessible(true);
			return (GameRules.RuleType) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception from the try block lands here, and the caller receives null.
		return null;
	}
}
