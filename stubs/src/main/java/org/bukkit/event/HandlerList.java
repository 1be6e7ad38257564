// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.event;

/** An event's handlers; the stand-in's PluginManager finds them by the handler's parameter instead. */
public class HandlerList {
}
