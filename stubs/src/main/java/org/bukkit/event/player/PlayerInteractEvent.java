// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** A player clicks a block, or the air when the block is null. */
public class PlayerInteractEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();
    private final Player player;
    private final Block clicked;

    public PlayerInteractEvent(Player player, Block clicked) {
        this.player = player;
        this.clicked = clicked;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getClickedBlock() {
        return clicked;
    }

    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
