/*
 * Opens an inventory view that lists each option from Options.getAllOptions as one item, whose
 * name and optional lore show the key and its value. The inventory title ends with a space and a
 * hide("nointeract") marker, which InventoryEvent reads so that clicks in this view are cancelled.
 */
package org.zendatec.spawnerbreak.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.zendatec.spawnerbreak.Replacer;
import org.zendatec.spawnerbreak.SpawnerBreak;
import org.zendatec.spawnerbreak.api.Language;
import org.zendatec.spawnerbreak.api.Options;
import org.zendatec.spawnerbreak.api.SpawnerUtil;

public class ViewOptionsCommand extends SubCommand{

	public void register(){
		SpawnerBreak.getInstance().registerSubCommand("options", this);
	}

	@Override
	public String usage(){
		return "/sb options";
	}

	@Override
	public void perform(CommandSender sender, String[] args){
		if(sender.hasPermission("spawnerbreak.options")){
			if(sender instanceof Player){
				Player player = (Player)sender;
				HashMap<String, String> options = new Options().getAllOptions(SpawnerBreak.getInstance().getConfig());
				// Rounds the slot count up to a multiple of 9, the row width, with one row at
				// least: 0 to 9 options give 9 slots, 10 give 18 and 19 give 27.
				int inventorySize = 9;
				while(inventorySize<options.size()){
					inventorySize+=9;
				}
				Inventory inv = getServer().createInventory(player, inventorySize, getLanguage().language("command.options.invName", "&bSpawnerBreak Options")+" "+new SpawnerUtil().hide("nointeract"));
				for(String key : options.keySet()){
					List<String> lore = new ArrayList<String>();
					if(getPlugin().getConfig().getBoolean("command.options.displayLore")){
						for(String lor : new Language().list("command.options.item.lore")){
							lore.add(new Replacer(lor).replace("key", key).replace("value", options.get(key)).get());
						}
					}
					// The item material comes from command.options.itemType through
					// Material.valueOf, so the configured name must match a Material constant
					// exactly or valueOf throws.
					inv.addItem(item(Material.valueOf(getPlugin().getConfig().getString("command.options.itemType")), new Replacer("command.options.item.name", "&b%key%: %value%").replace("key", key).replace("value", options.get(key)).get(), lore));
				}
				player.openInventory(inv);
			}else{
				sender.sendMessage(getLanguage().language("command.onlyPlayer", "&bOnly players can use this command!"));
			}
		}
	}
}
