// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.inventory;

import java.util.HashMap;

import net.minecraft.server.v1_8_R3.Item;

/** Slots under a title; items stack up to the max stack size that the server's item registry gives. */
public class Inventory {

    private final String title;
    private final ItemStack[] contents;

    public Inventory(int size, String title) {
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return contents.length;
    }

    /** The item in the slot, or null when it is empty. */
    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item == null || item.getAmount() <= 0 ? null : item;
    }

    /** Fills stacks of the same item first, then empty slots; gives what finds no room, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int index = 0; index < items.length; index++) {
            ItemStack item = items[index];
            int left = item.getAmount();
            int max = Item.getById(item.getType().getId()).getMaxStackSize();
            for (int i = 0; i < contents.length && left > 0; i++) {
                if (contents[i] != null && contents[i].isSimilar(item) && contents[i].getAmount() < max) {
                    int moved = Math.min(left, max - contents[i].getAmount());
                    contents[i].setAmount(contents[i].getAmount() + moved);
                    left -= moved;
                }
            }
            for (int i = 0; i < contents.length && left > 0; i++) {
                if (contents[i] == null) {
                    contents[i] = item.clone();
                    contents[i].setAmount(Math.min(left, max));
                    left -= contents[i].getAmount();
                }
            }
            if (left > 0) {
                leftover.put(index, item.clone());
                leftover.get(index).setAmount(left);
            }
        }
        return leftover;
    }
}
