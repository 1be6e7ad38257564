// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.inventory;

import org.bukkit.Material;

/** A player's 36 slots, of which one of the first nine is held. */
public class PlayerInventory extends Inventory {

    private int heldItemSlot;

    public PlayerInventory() {
        super(36, "container.inventory");
    }

    /** The held item, or an empty stack of air. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldItemSlot);
        return item != null ? item : new ItemStack(Material.AIR, 0);
    }

    public void setItemInHand(ItemStack item) {
        setItem(heldItemSlot, item);
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }
}
