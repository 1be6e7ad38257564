// Stand-in (stubs/) of the Bukkit API, written from SpawnerBreak's calls; not the real server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {

    PluginManager getPluginManager();

    OfflinePlayer getOfflinePlayer(String name);

    Inventory createInventory(InventoryHolder holder, int size, String title);
}
