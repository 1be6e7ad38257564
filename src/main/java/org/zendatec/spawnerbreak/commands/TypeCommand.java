/*
 * Handles the type subcommand, which changes a spawner's mob type for a player. A spawner stack in
 * hand is replaced by a new stack of the chosen type. Otherwise the block the player is looking at
 * is checked, and a spawner found there is rewritten in place through SpawnerUtil.spawnerify. The
 * name is resolved by the plugin's match, and senders that are not players are refused.
 */
package org.zendatec.spawnerbreak.commands;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.zendatec.spawnerbreak.Replacer;
import org.zendatec.spawnerbreak.SpawnerBreak;
import org.zendatec.spawnerbreak.api.Language;
import org.zendatec.spawnerbreak.api.SpawnerUtil;

public class TypeCommand extends SubCommand{

	public void register(){
		SpawnerBreak.getInstance().registerSubCommand("type", this);
	}

	@Override
	public String usage(){
		return "/sb type";
	}

	@Override
	public void perform(CommandSender sender, String[] args){
		if(sender.hasPermission("spawnerbreak.type")){
			if(args.length == 1){
				if(sender instanceof Player){
					EntityType newType = getPlugin().match(args[0]);
					if(newType != null){
						Player player = (Player)sender;
						if(player.getItemInHand().getType()==Material.MOB_SPAWNER){
							// The amount is kept, so 5 held spawners become 5 of the new type;
							// this branch sends no confirmation, unlike the block branch.
							player.setItemInHand(new SpawnerUtil().getSpawner(newType, player.getItemInHand().getAmount()));
						}else{
							// Only air counts as see-through, so the sight line stops at the first
							// block of any other kind, up to command.type.distanceToBlock blocks
							// away.
							Set<Material> transparent = new HashSet<Material>();
							transparent.add(Material.AIR);
							Block block = player.getTargetBlock(transparent, getPlugin().getConfig().getInt("command.type.distanceToBlock"));
							if(block.getType() == Material.MOB_SPAWNER){
								new SpawnerUtil().spawnerify(block, newType, true);
								player.sendMessage(new Replacer("command.type.changeSuccessful", "&bSuccessfully changed spawner type to %type%").replace("type", new Language().entity(newType)).get());
							}else{
								player.sendMessage(new Replacer("command.type.noSpawnerChange", "&bNo spawner was found either in your main hand or within %distance% blocks from your cursor").replace("distance", getPlugin().getConfig().getInt("command.type.distanceToBlock")).get());
							}
						}
					}else{
						sender.sendMessage(new Replacer("command.entityNotFound", "&bEntity type %entity% not found").replace("entity", args[0]).get());
					}
				}else{
					sender.sendMessage(getLanguage().language("command.onlyPlayer", "Only players can use this command!"));
				}
			}else{
				sender.sendMessage(new Replacer("command.usage", "&bIncorrect Usage! &f%usage%").replace("usage", usage()).get());
			}
		}
	}
}
