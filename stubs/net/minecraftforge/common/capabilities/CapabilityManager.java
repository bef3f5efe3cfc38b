// Stand-in for Forge's capability manager: registering a type fills the @CapabilityInject fields
// that the loader found for it.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();
	private final Map<String, List<Field>> injections = new HashMap<>();
	private final List<Capability<?>> capabilities = new ArrayList<>();

	public List<Capability<?>> getCapabilities() {
		return capabilities;
	}

	public void addInjection(String typeName, Field field) {
		injections.computeIfAbsent(typeName, k -> new ArrayList<>()).add(field);
	}

	/**
	 * Registering the same type twice here adds a second capability and fills its fields again,
	 * where Forge throws.
	 */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> cap = new Capability<>(type.getName(), storage, factory);
		capabilities.add(cap);
		for (Field f : injections.getOrDefault(type.getName(), new ArrayList<>())) {
			try {
				f.setAccessible(true);
				f.set(null, cap);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
