// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** A player breaks a block: unless cancelled it becomes air, and the exp to drop drops. */
public class BlockBreakEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();
    private final Block block;
    private final Player player;
    private int expToDrop;
    private boolean cancelled;

    public BlockBreakEvent(Block block, Player player, int expToDrop) {
        this.block = block;
        this.player = player;
        this.expToDrop = expToDrop;
    }

    public Block getBlock() {
        return block;
    }

    public Player getPlayer() {
        return player;
    }

    public int getExpToDrop() {
        return expToDrop;
    }

    public void setExpToDrop(int exp) {
        expToDrop = exp;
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
