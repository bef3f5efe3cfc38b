// Stand-in for Forge's registries: a name to value map for each kind.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeRegistry<T extends ForgeRegistryEntry<?>> implements IForgeRegistry<T> {
	private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

	@Override
	public void register(T value) {
		// A value with a null registry name is stored under a null key here, while Forge's
		// registry refuses such a value.
		if (values.containsKey(value.getRegistryName()))
			throw new IllegalStateException("Duplicate registration " + value.getRegistryName());
		values.put(value.getRegistryName(), value);
	}

	public T getValue(ResourceLocation name) {
		return values.get(name);
	}

	public Map<ResourceLocation, T> getEntries() {
		return values;
	}
}
