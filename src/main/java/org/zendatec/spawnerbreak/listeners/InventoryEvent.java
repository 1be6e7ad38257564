/*
 * Cancels clicks in any inventory whose title, after its last space, unhides to nointeract, the
 * marker that ViewOptionsCommand appends; titles without a space are ignored.
 */
package org.zendatec.spawnerbreak.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.zendatec.spawnerbreak.api.SpawnerUtil;

public class InventoryEvent implements Listener{

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		String title = event.getInventory().getName();
		int lastSpace = title.lastIndexOf(" ");
		if(lastSpace < 0)
			return;
		String hidden = new SpawnerUtil().unhide(title.substring(lastSpace)).trim();
		if(hidden.equalsIgnoreCase("nointeract"))event.setCancelled(true);
	}
}
