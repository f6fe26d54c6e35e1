// Stand-in for Forge's IEventBus: register handlers, post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the public @SubscribeEvent methods: static ones when given a Class, instance ones otherwise. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    /** Returns true when the event was cancelled (this stand-in has no cancellable events). */
    boolean post(Event event);
}
