/*
 * A custom Bukkit event that PlaceEvent fires when a player with the place permission puts down a
 * spawner. It carries the type read from the item name, the player, the placed block and the
 * original BlockPlaceEvent.
 */
package org.zendatec.spawnerbreak.events;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockPlaceEvent;

public class SpawnerPlaceEvent extends Event{

	private static final HandlerList handlers = new HandlerList();
	private EntityType type;
	private Player player;
	private Block block;
	private BlockPlaceEvent blockPlaceEvent;
	/**
	 * Starts false; PlaceEvent reads it after firing the event and, when it is set, cancels the
	 * BlockPlaceEvent instead of applying the spawner type.
	 */
	private boolean cancelled;

	public SpawnerPlaceEvent(EntityType type, Player player, Block block, BlockPlaceEvent blockPlaceEvent){
		this.type=type;
		this.player=player;
		this.block=block;
		this.blockPlaceEvent=blockPlaceEvent;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancel){
		this.cancelled=cancel;
	}

	public HandlerList getHandlers(){
		return handlers;
	}

	public static HandlerList getHandlerList(){
		return handlers;
	}

	public EntityType getType(){
		return type;
	}

	public Player getPlayer(){
		return player;
	}

	public Block getBlock(){
		return block;
	}

	public BlockPlaceEvent getBlockBreakEvent(){
		return blockPlaceEvent;
	}
}
