/* Stand-in for the MVP framework's EventBusManager: registers a subscriber with the default EventBus only
   when a class below the given framework base declares @Subscribe methods. */
package com.jess.arms.integration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public final class EventBusManager {
    private EventBusManager() {
    }

    public static void register(Object subscriber, Class<?> base) {
        if (hasSubscribeMethod(subscriber.getClass(), base) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscribeMethod(Class<?> c, Class<?> base) {
        for (; c != null && c != base && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
