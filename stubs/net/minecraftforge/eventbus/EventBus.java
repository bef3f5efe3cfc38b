// Stand-in for Forge's event bus: @SubscribeEvent methods of a class (static) or object (instance),
// dispatched by parameter type (and generic type); listeners may unregister while an event is posted.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
	private static class Listener {
		final Object owner;
		final Method method;
		final Consumer<Event> consumer;
		final Class<?> type;
		final Class<?> generic;

		Listener(Object owner, Method method, Consumer<Event> consumer, Class<?> type, Class<?> generic) {
			this.owner = owner;
			this.method = method;
			this.consumer = consumer;
			this.type = type;
			this.generic = generic;
		}
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				// Methods with another parameter count are skipped silently here, where Forge
				// throws IllegalArgumentException.
				if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1 || Modifier.isStatic(m.getModifiers()) != isClass)
					continue;
				m.setAccessible(true);
				Class<?> generic = null;
				Type t = m.getGenericParameterTypes()[0];
				if (t instanceof ParameterizedType)
					generic = raw(((ParameterizedType) t).getActualTypeArguments()[0]);
				listeners.add(new Listener(target, m, null, m.getParameterTypes()[0], generic));
			}
			if (isClass)
				break;
		}
	}

	private static Class<?> raw(Type t) {
		if (t instanceof Class)
			return (Class<?>) t;
		if (t instanceof ParameterizedType)
			return raw(((ParameterizedType) t).getRawType());
		if (t instanceof WildcardType)
			return raw(((WildcardType) t).getUpperBounds()[0]);
		return Object.class;
	}

	@Override
	public void unregister(Object target) {
		listeners.removeIf(l -> l.owner == target);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) {
		// The lambda's event type is not resolved, so post tries each event on it, where Forge
		// filters by that type at registration.
		listeners.add(new Listener(consumer, null, (Consumer<Event>) consumer, null, null));
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : listeners) {
			if (!listeners.contains(l))
				continue;
			if (l.consumer != null) {
				try {
					l.consumer.accept(event);
				} catch (ClassCastException e) {
					// the listener's lambda takes another event type
					if (e.getStackTrace().length == 0 || !e.getStackTrace()[0].getClassName().equals(EventBus.class.getName()))
						throw e;
				}
				continue;
			}
			if (!l.type.isInstance(event))
				continue;
			if (l.generic != null && event instanceof GenericEvent && !l.generic.isAssignableFrom(((GenericEvent<?>) event).getGenericType()))
				continue;
			try {
				l.method.invoke(l.owner instanceof Class ? null : l.owner, event);
			} catch (ReflectiveOperationException e) {
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				throw new RuntimeException(cause);
			}
		}
		// Always false, whereas Forge returns whether the event was cancelled.
		return false;
	}
}
