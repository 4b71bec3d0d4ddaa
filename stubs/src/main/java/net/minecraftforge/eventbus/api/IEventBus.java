// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus, for this mod (not the game).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
}
