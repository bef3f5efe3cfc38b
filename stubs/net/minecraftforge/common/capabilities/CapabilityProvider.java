// Stand-in for Forge's capability holder of entities and tile entities: the providers attached
// through AttachCapabilitiesEvent answer in turn.
package net.minecraftforge.common.capabilities;

import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;

import java.util.ArrayList;
import java.util.List;

public class CapabilityProvider {
	protected final List<ICapabilityProvider> attached = new ArrayList<>();

	public void attachCapabilities(java.util.Collection<ICapabilityProvider> providers) {
		attached.addAll(providers);
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider p : attached) {
			LazyOptional<T> r = p.getCapability(cap, side);
			if (r.isPresent())
				return r;
		}
		return LazyOptional.empty();
	}
}
