// Stand-in of a Minecraft 1.8.8 server's internals (stubs/, see README).
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/** The server's item registry by numeric id; each item knows its max stack size. */
public class Item {

    private static final Map<Integer, Item> REGISTRY = new HashMap<>();
    private int maxStackSize = 64;

    /** The item of that id. */
    public static Item getById(int id) {
        return REGISTRY.computeIfAbsent(id, key -> new Item());
    }

    /** Sets the max stack size. */
    public Item c(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
