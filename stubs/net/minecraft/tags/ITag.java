// Stand-in for Minecraft's tag.
package net.minecraft.tags;

import java.util.List;
import java.util.Random;

public interface ITag<T> {
	List<T> func_230236_b_();

	default T func_205596_a(Random random) {
		List<T> all = func_230236_b_();
		return all.get(random.nextInt(all.size()));
	}
}
