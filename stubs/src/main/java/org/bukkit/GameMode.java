// Stand-in (stubs/) of the Bukkit API, written from SpawnerBreak's calls; not the real server.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
