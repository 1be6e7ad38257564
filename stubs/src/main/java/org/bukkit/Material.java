// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit;

/** The materials that the plug-in, its config and the console use, with their 1.8 ids. */
public enum Material {
    AIR(0), STONE(1), DIRT(3), GLASS(20), MOB_SPAWNER(52), IRON_PICKAXE(257), DIAMOND_PICKAXE(278), PAPER(339);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isBlock() {
        return id < 256;
    }
}
