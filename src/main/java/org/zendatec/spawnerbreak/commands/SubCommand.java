package org.zendatec.spawnerbreak.commands;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.zendatec.spawnerbreak.SpawnerBreak;
import org.zendatec.spawnerbreak.api.Language;

/**
 * A sub command of /sb, registered with SpawnerBreak#registerSubCommand under its name.
 */
public abstract class SubCommand{

	/**
	 * Usage text shown in the help list and on a wrong count of arguments
	 */
	public abstract String usage();

	/**
	 * Run the sub command
	 * @param sender Sender of /sb
	 * @param args   Arguments after the sub command's name
	 */
	public abstract void perform(CommandSender sender, String[] args);

	public SpawnerBreak getPlugin(){
		return SpawnerBreak.getInstance();
	}

	public Server getServer(){
		return getPlugin().getServer();
	}

	public Language getLanguage(){
		return new Language();
	}

	/**
	 * Build an item with a display name and lore
	 */
	public ItemStack item(Material material, String name, List<String> lore){
		ItemStack item = new ItemStack(material, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
