// Stand-in (stubs/) of the Bukkit API, written from SpawnerBreak's calls; not the real server.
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
