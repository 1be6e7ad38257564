// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.block;

import net.minecraft.server.v1_8_R3.TileEntityMobSpawner;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftCreatureSpawner;
import org.bukkit.inventory.ItemStack;

public class Block {

    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private TileEntityMobSpawner tileEntity;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    /** A new spawner block gets a new tile entity, which spawns pigs as in the game. */
    public void setType(Material type) {
        this.type = type;
        this.tileEntity = type == Material.MOB_SPAWNER ? new TileEntityMobSpawner() : null;
    }

    public BlockState getState() {
        return type == Material.MOB_SPAWNER ? new CraftCreatureSpawner(tileEntity) : new BlockState();
    }

    /** The spawner's tile entity, or null for other blocks. */
    public TileEntityMobSpawner getTileEntity() {
        return tileEntity;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    /** Turns the block to air; it drops itself, but for air and spawners, which drop nothing. */
    public boolean breakNaturally() {
        if (type != Material.AIR && type != Material.MOB_SPAWNER) {
            world.dropItemNaturally(getLocation(), new ItemStack(type, 1));
        }
        setType(Material.AIR);
        return true;
    }
}
