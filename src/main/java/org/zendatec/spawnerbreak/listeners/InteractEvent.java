/*
 * Warns a player who lacks the break permission each time they interact with a spawner block; the
 * event itself is left unchanged, and clicks with no block are skipped.
 */
package org.zendatec.spawnerbreak.listeners;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.zendatec.spawnerbreak.api.Language;

public class InteractEvent implements Listener{

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		if(event.getClickedBlock()==null || !(event.getClickedBlock().getType()==Material.MOB_SPAWNER))
			return;
		if(!(event.getPlayer().hasPermission("spawnerbreak.break")))
			event.getPlayer().sendMessage(new Language().language("spawner.noPermissionBreak", "You don't have permission to break spawners! (You probably don't want to do this!)"));
	}
}
