/*
 * Handles the give subcommand. A sender with the give permission names an online player and an
 * entity type, the type is resolved through the plugin's match, and one spawner of that type goes
 * into the player's inventory. Each failure answers with a configurable message built by Replacer,
 * and a sender without the permission gets no reply.
 */
package org.zendatec.spawnerbreak.commands;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.zendatec.spawnerbreak.Replacer;
import org.zendatec.spawnerbreak.SpawnerBreak;
import org.zendatec.spawnerbreak.api.SpawnerUtil;

public class GiveCommand extends SubCommand{

	public void register(){
		SpawnerBreak.getInstance().registerSubCommand("give", this);
	}

	@Override
	public String usage(){
		return "/sb give <player> <type>";
	}

	@Override
	public void perform(CommandSender sender, String[] args){
		if(sender.hasPermission("spawnerbreak.give")){
			// The player comes first and the type second, as the usage string shows; any other
			// argument count gets the usage message.
			if(args.length == 2){
				OfflinePlayer player = getPlugin().getServer().getOfflinePlayer(args[0]);
				if(player.isOnline()){
					EntityType entityType = SpawnerBreak.getInstance().match(args[1]);
					if(entityType != null){
						// The message echoes args[1] lower-cased as it was typed, not the name of
						// the matched entity type.
						sender.sendMessage(new Replacer("command.give.sucess", "&bSucessfully given %player% a %entity% spawner!").replace("player", args[0]).replace("entity", args[1].toLowerCase()).get());
						// The success message goes out before the spawner is added; what finds no room
						// drops at the player's feet.
						for(ItemStack left : player.getPlayer().getInventory().addItem(new SpawnerUtil().getSpawner(entityType, 1)).values())
							player.getPlayer().getWorld().dropItemNaturally(player.getPlayer().getLocation(), left);
					}else{
						sender.sendMessage(new Replacer("command.entityNotFound", "&bEntity %entity% not found").replace("entity", args[1]).get());
					}
				}else{
					sender.sendMessage(new Replacer("command.playerNotFound", "&bPlayer %player% not found!").replace("player", args[0]).get());
				}
			}else{
				sender.sendMessage(new Replacer("command.usage", "&bIncorrect Usage! &f%usage%").replace("usage", usage()).get());
			}
		}
	}
}
