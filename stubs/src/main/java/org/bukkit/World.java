// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/** One world of air, holding the blocks set in it and the items dropped in it. */
public class World {

    private final Map<String, Block> blocks = new HashMap<>();
    private final List<ItemStack> drops = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
    }

    public void dropItemNaturally(Location location, ItemStack item) {
        drops.add(item);
    }

    /** The dropped items that nobody has picked up yet. */
    public List<ItemStack> getDrops() {
        return drops;
    }
}
