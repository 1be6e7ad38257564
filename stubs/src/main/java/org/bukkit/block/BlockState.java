// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.block;

/** A block's state; a spawner's is a CraftCreatureSpawner. */
public class BlockState {
}
