// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/** An item's display name and lore, each null when unset. */
public class ItemMeta {

    private String displayName;
    private List<String> lore;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.lore = lore == null ? null : new ArrayList<>(lore);
        return copy;
    }
}
