// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.event;

public abstract class Event {

    public abstract HandlerList getHandlers();
}
