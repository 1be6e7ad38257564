/*
 * A custom Bukkit event that BreakEvent fires before it turns a broken spawner into a dropped
 * item. It carries the spawner type, the player, the block and the underlying BlockBreakEvent. If
 * a listener cancels it, BreakEvent returns early and the vanilla break goes on, apart from the
 * experience drop, which is already zeroed.
 */
package org.zendatec.spawnerbreak.events;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockBreakEvent;

public class SpawnerBreakEvent extends Event implements Cancellable{

	/**
	 * Bukkit finds the listeners of an event class through the static getHandlerList, so one
	 * shared list serves every instance.
	 */
	private static final HandlerList handlers = new HandlerList();
	private EntityType type;
	private Player player;
	private Block block;
	private BlockBreakEvent blockBreakEvent;
	private boolean cancelled;

	public SpawnerBreakEvent(EntityType type, Player player, Block block, BlockBreakEvent blockBreakEvent){
		this.type=type;
		this.player=player;
		this.block=block;
		this.blockBreakEvent=blockBreakEvent;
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

	/**
	 * The broken spawner's type, or null when its mob name matches no entity type.
	 */
	public EntityType getType(){
		return type;
	}

	public Player getPlayer(){
		return player;
	}

	public Block getBlock(){
		return block;
	}

	public BlockBreakEvent getBlockBreakEvent(){
		return blockBreakEvent;
	}
}
