// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit;

import org.bukkit.entity.Player;

/** A player by name, online or not. */
public class OfflinePlayer {

    private final Player player;

    public OfflinePlayer(Player player) {
        this.player = player;
    }

    public boolean isOnline() {
        return player != null;
    }

    /** The online player, or null. */
    public Player getPlayer() {
        return player;
    }
}
