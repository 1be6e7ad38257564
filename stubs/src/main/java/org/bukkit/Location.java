// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

    private final World world;
    private final int x, y, z;

    public Location(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    /** The block this far from here in each direction. */
    public Block getRelative(int dx, int dy, int dz) {
        return world.getBlockAt(x + dx, y + dy, z + dz);
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
