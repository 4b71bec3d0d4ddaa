// Stand-in for Forge's net.minecraftforge.eventbus.EventBus, for this mod (not the game).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        int before = listeners.size();
        for (Method m : owner.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
            m.setAccessible(true);
            Object instance = statics ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, instance, e)));
        }
        if (listeners.size() == before) // as Forge's bus: a register that finds no listener is refused
            throw new IllegalArgumentException(owner + " has no @SubscribeEvent methods, but register was called anyway");
    }

    private static void invoke(Method m, Object instance, Event event) {
        try {
            m.invoke(instance, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, e -> listener.accept((T) e)));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            // The first cancel ends dispatch here, while Forge's bus orders listeners by priority
            // and still calls those that opt in to canceled events.
            if (event.isCancelable() && event.isCanceled()) break;
            if (l.type().isInstance(event)) l.call().accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }
}
