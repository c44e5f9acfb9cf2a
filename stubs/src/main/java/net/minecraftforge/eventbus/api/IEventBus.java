// Stand-in for Forge's IEventBus: handlers are static @SubscribeEvent methods or listeners, picked by event type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
    boolean post(Event event);

    static IEventBus create() {
        List<Consumer<Event>> listeners = new ArrayList<>();
        return new IEventBus() {
            public void register(Object target) {
                // Takes only a Class and its static handlers; Forge also takes an object and uses
                // its instance handlers.
                for (Method m : ((Class<?>) target).getMethods()) {
                    if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) {
                        Class<?> type = m.getParameterTypes()[0];
                        listeners.add(e -> {
                            if (!type.isInstance(e)) return;
                            try { m.invoke(null, e); } catch (IllegalAccessException | InvocationTargetException x) { throw new RuntimeException(x.getCause() != null ? x.getCause() : x); }
                        });
                    }
                }
            }
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
                listeners.add(e -> { if (type.isInstance(e)) listener.accept(type.cast(e)); });
            }
            public boolean post(Event event) {
                // Runs every listener even after one cancels; Forge by default skips listeners
                // once cancelled.
                for (Consumer<Event> l : new ArrayList<>(listeners)) l.accept(event);
                return event.isCanceled();
            }
        };
    }
}
