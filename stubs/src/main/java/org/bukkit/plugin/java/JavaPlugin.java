// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

/** A plug-in's main class. Its server, data folder and jar are set before its field initialisers run. */
public abstract class JavaPlugin {

    private static Server nextServer;
    private static File nextDataFolder;
    private static URLClassLoader nextLoader;

    private final Server server = nextServer;
    private final File dataFolder = nextDataFolder;
    private final URLClassLoader loader = nextLoader;
    private final Logger logger = Logger.getLogger(getName());
    private YamlConfiguration config;
    private boolean enabled;

    /** The server calls this just before it creates a plug-in's main class. */
    public static void prepare(Server server, File dataFolder, URLClassLoader loader) {
        nextServer = server;
        nextDataFolder = dataFolder;
        nextLoader = loader;
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public String getName() {
        return dataFolder.getName();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** A file bundled in the plug-in's jar, or null. */
    public InputStream getResource(String name) {
        try {
            URL url = loader.findResource(name);
            return url == null ? null : url.openStream();
        } catch (IOException ex) {
            return null;
        }
    }

    /** Copies the bundled config.yml into the data folder, only when it is not there yet. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream in = getResource("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException ex) {
                throw new IllegalStateException("Could not save config.yml", ex);
            }
        }
    }

    /** The data folder's config.yml, read once. */
    public YamlConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }
}
