// Stand-in (stubs/) of the Bukkit API, written from SpawnerBreak's calls; not the real server.
package org.bukkit.event;

/** An event's handlers; the stand-in's PluginManager finds them by the handler's parameter instead. */
public class HandlerList {
}
