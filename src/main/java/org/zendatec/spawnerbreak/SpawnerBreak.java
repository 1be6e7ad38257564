package org.zendatec.spawnerbreak;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;

import lombok.Getter;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;
import org.zendatec.spawnerbreak.api.Language;
import org.zendatec.spawnerbreak.api.SpawnerUtil;
import org.zendatec.spawnerbreak.commands.GiveCommand;
import org.zendatec.spawnerbreak.commands.SubCommand;
import org.zendatec.spawnerbreak.commands.TypeCommand;
import org.zendatec.spawnerbreak.commands.ViewOptionsCommand;
import org.zendatec.spawnerbreak.listeners.BreakEvent;
import org.zendatec.spawnerbreak.listeners.InteractEvent;
import org.zendatec.spawnerbreak.listeners.InventoryEvent;
import org.zendatec.spawnerbreak.listeners.PlaceEvent;

public final class SpawnerBreak extends JavaPlugin {

    /**
     * These paths are fixed when the plugin object is built; onEnable creates the files by copying
     * the bundled defaults.
     */
    private File                        langFile = new File(getDataFolder(), "lang.yml");
    private File                       aliasFile = new File(getDataFolder(), "alias.yml");
    @Getter   private Configuration           lang;
    @Getter   private Configuration          alias;
    @Getter   private String                nmsver;
    @Getter   private Version              version;
    @Getter   private HashMap<String, EntityType> aliases = new HashMap<>();
    @Getter   private boolean verbose = false;
    @Getter   private static SpawnerBreak instance;
    /**
     * Map of sub commands.
     * Instances will be SubCommand implementations.
     */
    private   HashMap<String, SubCommand>  subcommands = new HashMap<>();

    public void onEnable() {

        saveDefaultConfig();

        //region Lang file
        try {
            // Create folder if not exist
            if(!getDataFolder().exists())
                getDataFolder().mkdir();
            // Create lang file
            if(!langFile.exists())
                Files.copy(getResource("lang.yml"), langFile.toPath());
            // A bundled default is copied only when the file is absent, so edits survive restarts.
            // If copying or loading fails, the trace is printed and lang or alias stays null.
            this.lang = YamlConfiguration.loadConfiguration(langFile);
            // Create alias file
            if(!aliasFile.exists())
                Files.copy(getResource("alias.yml"), aliasFile.toPath());
            this.alias = YamlConfiguration.loadConfiguration(aliasFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //endregion

        // Set static instance
        instance = this;

        //region Reflection setup
        setupReflection();
        // An unsupported version has disabled the plugin, so nothing more is set up.
        if(version == null)
            return;
        // Aliases need the alias file loaded above. setupReflection must run before setupClasses,
        // which reads the version it stores.
        setupAliases();
        // SpawnerUtils will perform reflection, run static tasks now
        new SpawnerUtil()
                .setupClasses();
        if(isVerbose()) {
            getLogger().info(aliases.toString());
        }
        //endregion

        //region Register events

        // Warn players breaking spawners without permission?
        if(getConfig().getBoolean("warnOnNoPermissionBreak"))
            getServer().getPluginManager().registerEvents(new InteractEvent(), this);

        getServer().getPluginManager().registerEvents(new PlaceEvent(), this);
        getServer().getPluginManager().registerEvents(new BreakEvent(this), this);
        getServer().getPluginManager().registerEvents(new InventoryEvent(), this);
        //endregion

        //region Register commands
        new GiveCommand()
                .register();
        new ViewOptionsCommand()
                .register();
        new TypeCommand()
                .register();
        //endregion

        // Set stack size, as per config
        new SpawnerUtil()
                .setMaxStackSize(getConfig().getInt("maxSpawnerStackSize", 1));

        // Logs the raw package segment, for example "v1_8_R3".
        getLogger().info(nmsver);
    }

    /**
     * Register an object as a sub command
     * @param sub        Name of sub command
     * @param subCommand Instance of the sub command
     */
    public void registerSubCommand(String sub, SubCommand subCommand) {
        // Registering a name that is already present replaces the earlier sub command.
        subcommands.put(sub, subCommand);
    }

    /**
     * Handle SB command
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Both a bare command and an unknown first argument print the same help list. HashMap
        // gives no fixed order for the entries.
        if(args.length == 0) {
            Language language = new Language();
            ArrayList<String> list = new ArrayList<>();
            list.add(language.language("help.top", "&f--- &bSpawnerBreak Help &f---"));
            for(String sub : subcommands.keySet()) {
                SubCommand subCommand = subcommands.get(sub);
                list.add(new Replacer("help.subcommand", "&b%sub%: &f%usage%")
                        .replace("sub", sub)
                        .replace("usage", subCommand.usage())
                        .get());
            }
            sender.sendMessage(list.toArray(new String[list.size()]));
        } else if(subcommands.keySet().contains(args[0])) {
            SubCommand subCommand = subcommands.get(args[0]);
            // Drops the sub command name, so {"give", "zombie", "2"} becomes {"zombie", "2"}. A
            // lone name gives an empty array.
            String[] subargs = new String[args.length - 1];
            for(int i = 1; i < args.length; i++)
                subargs[i - 1] = args[i];
            subCommand.perform(sender, subargs);
        } else {
            Language language = new Language();
            ArrayList<String> list = new ArrayList<>();
            list.add(language.language("help.top", "&f--- &bSpawnerBreak Help &f---"));
            for(String sub : subcommands.keySet()) {
                SubCommand subCommand = subcommands.get(sub);
                list.add(new Replacer("help.subcommand", "&b%sub%: &f%usage%")
                        .replace("sub", sub)
                        .replace("usage", subCommand.usage())
                        .get());
            }
            sender.sendMessage(list.toArray(new String[list.size()]));
        }
        // Always returns true, so Bukkit never prints the command's usage text.
        return true;
    }

    /**
     * Setup reflection for NMS classes
     */
    private void setupReflection() {
        // The server class sits in org.bukkit.craftbukkit.<ver>, so index 3 of the dot split is
        // that segment, for example "v1_8_R3". A package with fewer segments throws here.
        nmsver = getServer().getClass().getPackage().getName().split("\\.")[3];
        version = Version.from(nmsver);
        try {
            // A null version makes this call throw, and the catch disables the plugin.
            // disablePlugin returns normally, so onEnable stops on the null version itself.
            version.setNmsver(nmsver);
        } catch (Exception ex) {
            // Disable because version unknown
            getLogger().log(Level.SEVERE, "This plugin is disabled, unsupported version: " + nmsver);
            getServer().getPluginManager().disablePlugin(this);
        }
        // Disable because version unknown
        if(version == null) {
            getLogger().log(Level.SEVERE, "This plugin is disabled, unsupported version: " + nmsver);
            getServer().getPluginManager().disablePlugin(this);
        }
    }

    /**
     * Setup a map of entity aliases
     */
    private void setupAliases() {
        // Top-level keys are entity names as EntityType.fromName accepts them, each listing extra
        // aliases. Unknown names are skipped along with their aliases. Everything is stored
        // lower-case, and a repeated alias keeps the last type put.
        for(String typ : alias.getKeys(false)) {
            EntityType type = EntityType.fromName(typ);
            if(type != null) {
                aliases.put(typ.toLowerCase(), type);
                for(String al : alias.getStringList(typ)) {
                    aliases.put(al.toLowerCase(), type);
                }
            }
        }
    }

    /**
     * Match an alias to its EntityType
     * @param entity Alias, case-insensitive
     * @return EntityType found for alias
     */
    public EntityType match(String entity) {
        // Returns null for an unknown alias and throws on a null argument.
        return aliases.get(entity.toLowerCase());
    }

}
