// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Hands each event to the @EventHandler methods of the enabled plug-ins' listeners that take it. */
public class PluginManager {

    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.put(listener, plugin);
    }

    /** A handler that throws is logged, and the others still get the event. */
    public void callEvent(Event event) {
        for (Map.Entry<Listener, JavaPlugin> entry : listeners.entrySet()) {
            if (!entry.getValue().isEnabled()) {
                continue;
            }
            for (Method method : entry.getKey().getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(entry.getKey(), event);
                    } catch (InvocationTargetException | IllegalAccessException ex) {
                        Logger.getLogger("Server").log(Level.SEVERE, "Could not pass event "
                                + event.getClass().getSimpleName() + " to " + entry.getValue().getName(),
                                ex instanceof InvocationTargetException ? ex.getCause() : ex);
                    }
                }
            }
        }
    }

    /** The plug-in gets no more events or commands. */
    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
    }
}
