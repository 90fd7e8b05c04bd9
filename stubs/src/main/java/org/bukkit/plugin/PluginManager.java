// Stand-in (stubs/) for Bukkit's PluginManager: registers listeners and calls their handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<Listener>();
    private final List<Method> handlers = new ArrayList<Method>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                listeners.add(listener);
                handlers.add(method);
            }
        }
    }

    /**
     * Runs each handler that takes the event, NORMAL before MONITOR, in the order they were registered;
     * one that ignores cancelled events skips a cancelled one. A handler's exception is printed to the
     * console's output and the others still run.
     */
    public <T extends Event> T callEvent(T event) {
        for (EventPriority priority : EventPriority.values()) {
            for (int i = 0; i < handlers.size(); i++) {
                Method method = handlers.get(i);
                EventHandler handler = method.getAnnotation(EventHandler.class);
                if (handler.priority() != priority || !method.getParameterTypes()[0].isInstance(event)
                        || handler.ignoreCancelled() && event.isCancelled()) {
                    continue;
                }
                try {
                    method.invoke(listeners.get(i), event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace(Bukkit.server.out);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return event;
    }
}
