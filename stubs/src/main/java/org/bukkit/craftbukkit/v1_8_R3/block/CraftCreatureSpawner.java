// Stand-in of a CraftBukkit 1.8.8 server (stubs/, see README).
package org.bukkit.craftbukkit.v1_8_R3.block;

import net.minecraft.server.v1_8_R3.TileEntityMobSpawner;
import org.bukkit.block.BlockState;

/** The state of a spawner block; the plug-in reads its private field spawner by reflection. */
public class CraftCreatureSpawner extends BlockState {

    private final TileEntityMobSpawner spawner;

    public CraftCreatureSpawner(TileEntityMobSpawner spawner) {
        this.spawner = spawner;
    }
}
