// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** A command that a plug-in declares in its plugin.yml. */
public class Command {

    private final String name;
    private final JavaPlugin plugin;

    public Command(String name, JavaPlugin plugin) {
        this.name = name;
        this.plugin = plugin;
    }

    public String getName() {
        return name;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }
}
