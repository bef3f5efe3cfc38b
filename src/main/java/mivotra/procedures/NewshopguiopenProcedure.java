package mivotra.procedures;

import java.util.Map;

/**
 * Takes the dependency map but reads nothing from it.
 */
public class NewshopguiopenProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
	}

}
