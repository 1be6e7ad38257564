/*
 * When a player places a spawner, reads the mob type from the text after the last space of the
 * held item's display name and fires SpawnerPlaceEvent. Unless a listener cancels that event,
 * spawnerify applies the type to the new block; if it is cancelled, the placement is cancelled
 * too.
 */
package org.zendatec.spawnerbreak.listeners;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.zendatec.spawnerbreak.SpawnerBreak;
import org.zendatec.spawnerbreak.api.Language;
import org.zendatec.spawnerbreak.api.SpawnerUtil;
import org.zendatec.spawnerbreak.events.SpawnerPlaceEvent;

public class PlaceEvent implements Listener{

	@EventHandler
	public void onPlaceEvent(BlockPlaceEvent event){
		SpawnerBreak plugin = SpawnerBreak.getInstance();
		Block block = event.getBlockPlaced();
		// The spawner type is stored hidden at the end of the item's display name
		String name = event.getPlayer().getItemInHand().getItemMeta().getDisplayName();
		if(block.getType()==Material.MOB_SPAWNER){
			if(event.getPlayer().hasPermission("spawnerbreak.place")){
				// EntityType.fromName returns null for an unknown name, so both the event and
				// spawnerify can receive a null type.
				EntityType type = EntityType.fromName(new SpawnerUtil().unhide(name.substring(name.lastIndexOf(" "))).trim());
				SpawnerPlaceEvent spawnerPlaceEvent = new SpawnerPlaceEvent(type, event.getPlayer(), block, event);
				plugin.getServer().getPluginManager().callEvent(spawnerPlaceEvent);
				if(!spawnerPlaceEvent.isCancelled()){
					new SpawnerUtil().spawnerify(block, type, false);
				}else{
					event.setCancelled(true);
				}
			}else{
				// Without the place permission the player is only told so; the BlockPlaceEvent
				// itself is not cancelled.
				event.getPlayer().sendMessage(new Language().language("spawner.noPermissionPlace", "&bYou do not have permission to place spawners!"));
			}
		}
	}
}
