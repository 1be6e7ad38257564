/*
 * Listens for block breaks and turns a spawner broken by a player with the break permission into a
 * dropped spawner item of the same type. It zeroes the experience drop and fires SpawnerBreakEvent
 * so listeners can veto the break. It then checks the held tool against the enchantment and item
 * names read through Language. When every check passes, the vanilla break is cancelled and
 * handleDrop removes the block and drops the item.
 */
package org.zendatec.spawnerbreak.listeners;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.zendatec.spawnerbreak.SpawnerBreak;
import org.zendatec.spawnerbreak.api.Language;
import org.zendatec.spawnerbreak.api.SpawnerUtil;
import org.zendatec.spawnerbreak.events.SpawnerBreakEvent;

public class BreakEvent implements Listener{

	private SpawnerBreak plugin;

	public BreakEvent(SpawnerBreak plugin){
		this.plugin=plugin;
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
		Player player = event.getPlayer();
		ItemStack item = player.getInventory().getItemInHand();
		Block block = event.getBlock();
		// NONE as the enchantment and HAND as the item each turn their check off; any other value
		// must name a Bukkit enchantment or a Material constant.
		String requiredEnchant = new Language().language("mining.requiredEnchant", "SILK_TOUCH");
		String requiredItem = new Language().language("mining.requiredItem", "DIAMOND_PICKAXE");
		if(!(block.getType() == Material.MOB_SPAWNER))
			return;
		if(!player.hasPermission("spawnerbreak.break"))
			return;
		// Runs before the tool checks, so a break that fails them and proceeds normally still
		// yields no experience.
		event.setExpToDrop(0);// Do not drop exp regardless
		// Listeners get the broken spawner's type.
		SpawnerBreakEvent spawnerBreak = new SpawnerBreakEvent(new SpawnerUtil().spawnerTypeAt(block), player, block, event);
		plugin.getServer().getPluginManager().callEvent(spawnerBreak);
		if(spawnerBreak.isCancelled())
			return;
		if(!requiredEnchant.equalsIgnoreCase("NONE")){
			// An unknown enchantment name, or a tool without that enchantment, returns without
			// cancelling, so the block breaks the normal way without this plugin's drop.
			if(Enchantment.getByName(requiredEnchant)==null)
				return;
			if(!item.getEnchantments().containsKey(Enchantment.getByName(requiredEnchant)))
				return;
			if(!requiredItem.equalsIgnoreCase("HAND")){
				if(!(Material.valueOf(requiredItem)==item.getType()))
					return;// We have not found a match!
				event.setCancelled(true);
				handleDrop(block, player);
			}else{
				event.setCancelled(true);
				handleDrop(block, player);
			}
		}else{
			if(!requiredItem.equalsIgnoreCase("HAND")){
				if(!(Material.valueOf(requiredItem)==item.getType()))
					return;// We have not found a match!
				event.setCancelled(true);
				handleDrop(block, player);
			}else{
				event.setCancelled(true);
				handleDrop(block, player);
			}
		}
	}

	private void handleDrop(Block block, Player player){
		if((!SpawnerBreak.getInstance().getConfig().getBoolean("mining.creativeDrop")) && player.getGameMode() == GameMode.CREATIVE){
			block.setType(Material.AIR);
			return;
		}
		EntityType type = new SpawnerUtil().spawnerTypeAt(block);
		// When no type can be read, the block stays standing, because the break event has already
		// been cancelled.
		if(type == null){
			player.sendMessage(new Language().language("spawner.noSpawnerType", "&bThis is really odd, that spawner has no data attached to it!"));
			return;
		}
		block.setType(Material.AIR);
		block.getWorld().dropItemNaturally(block.getLocation(), new SpawnerUtil().getSpawner(type, 1));
	}
}
