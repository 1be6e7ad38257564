// Stand-in of a CraftBukkit 1.8.8 server (stubs/, see README).
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The server: its package name carries the version v1_8_R3. It keeps plugins/ under its root folder. */
public class CraftServer implements Server {

    private static final Logger LOG = Logger.getLogger("Server");
    private final File root;
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE", Collections.singleton("*"));

    public CraftServer(File root) {
        this.root = root;
    }

    /** Reads the plugin.yml of a plug-in jar (or classes folder), creates its main class and enables it. */
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin.prepare(this, new File(root, "plugins/" + name), loader);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        for (Map.Entry<?, ?> entry : declared == null ? Collections.<Map.Entry<?, ?>>emptySet() : declared.entrySet()) {
            Command command = new Command(entry.getKey().toString(), plugin);
            commands.put(command.getName().toLowerCase(), command);
            Object aliases = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("aliases") : null;
            for (Object alias : aliases instanceof List ? (List<?>) aliases : Collections.emptyList()) {
                commands.put(alias.toString().toLowerCase(), command);
            }
        }
        LOG.info("Enabling " + name + " v" + description.get("version"));
        plugin.setEnabled(true);
        try {
            plugin.onEnable();
        } catch (Throwable ex) {
            LOG.log(Level.SEVERE, "Error occurred while enabling " + name, ex);
        }
        return plugin;
    }

    /** Runs a command line as the sender; an exception in the plug-in is logged and the server goes on. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null || !command.getPlugin().isEnabled()) {
            sender.sendMessage("Unknown command");
            return;
        }
        try {
            // Unlike Bukkit, no permission declared in plugin.yml is checked, a false result sends
            // no usage message, and a failing command sends the sender no error message.
            command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException ex) {
            LOG.log(Level.SEVERE, "Unhandled exception executing '" + line + "' in " + command.getPlugin().getName(), ex);
        }
    }

    /** A player joins at the given block, holding the given permissions ("*" for all). */
    public Player join(String name, int x, int y, int z, Collection<String> permissions) {
        Player player = new Player(name, new Location(world, x, y, z), permissions);
        players.put(name.toLowerCase(), player);
        return player;
    }

    /** The online player of that name in any case, or null. */
    public Player getPlayer(String name) {
        // Only exact names match here, whereas Bukkit's getPlayer also matches the start of a
        // name.
        return players.get(name.toLowerCase());
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        // Built only from the online player, so a name that is not online passes null, whereas
        // Bukkit always gives an offline player for any name.
        return new OfflinePlayer(getPlayer(name));
    }

    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        // The holder is ignored and any size is accepted, whereas Bukkit requires a multiple of
        // nine.
        return new Inventory(size, title);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    public CommandSender getConsoleSender() {
        return console;
    }
}
