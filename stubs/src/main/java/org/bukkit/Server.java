// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {

    PluginManager getPluginManager();

    OfflinePlayer getOfflinePlayer(String name);

    Inventory createInventory(InventoryHolder holder, int size, String title);
}
