// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit;

/** The materials that the plug-in, its config and the console use, with their 1.8 ids. */
public enum Material {
    AIR(0, 64), STONE(1, 64), DIRT(3, 64), GLASS(20, 64), MOB_SPAWNER(52, 64),
    IRON_PICKAXE(257, 1), DIAMOND_PICKAXE(278, 1), PAPER(339, 64);

    private final int id;
    private final int maxStackSize;

    Material(int id, int maxStackSize) {
        this.id = id;
        this.maxStackSize = maxStackSize;
    }

    public int getId() {
        return id;
    }

    /** The game's default; the stand-in's inventories ask the server's item registry instead. */
    public int getMaxStackSize() {
        return maxStackSize;
    }

    public boolean isBlock() {
        return id < 256;
    }
}
