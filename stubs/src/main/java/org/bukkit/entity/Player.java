// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.entity;

import java.util.Collection;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender implements InventoryHolder {

    private final PlayerInventory inventory = new PlayerInventory();
    private final Location location;
    private int[] facing = {0, 0, 1};
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    public Player(String name, Location location, Collection<String> permissions) {
        super(name, permissions);
        this.location = location;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** Faces the way of one step (dx, dy, dz); a new player faces south. */
    public void setFacing(int dx, int dy, int dz) {
        facing = new int[] {dx, dy, dz};
    }

    /**
     * Walks from the player's block in its facing, up to maxDistance blocks, and gives the first block
     * whose type is not in transparent, else the last one.
     */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Block block = location.getRelative(0, 0, 0);
        for (int i = 1; i <= maxDistance && transparent.contains(block.getType()); i++) {
            block = location.getRelative(facing[0] * i, facing[1] * i, facing[2] * i);
        }
        return block;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    /** The inventory the player has open, or null when only its own is. */
    public Inventory getOpenInventory() {
        return openInventory;
    }
}
