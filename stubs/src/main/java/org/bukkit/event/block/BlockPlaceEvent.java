// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** A player's held item has become a block: a cancelled place is undone. */
public class BlockPlaceEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();
    private final Block placed;
    private final Player player;
    private boolean cancelled;

    public BlockPlaceEvent(Block placed, Player player) {
        this.placed = placed;
        this.player = player;
    }

    public Block getBlockPlaced() {
        return placed;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
