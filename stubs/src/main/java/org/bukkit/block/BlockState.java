// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.block;

public class BlockState {

    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
