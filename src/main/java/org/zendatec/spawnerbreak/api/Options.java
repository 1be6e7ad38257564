package org.zendatec.spawnerbreak.api;

import java.util.HashMap;

import org.bukkit.configuration.Configuration;

public class Options {

    /**
     * Every option of a configuration, sections left out
     * @param config Configuration
     * @return       Each option's full dotted path, with its value as text
     */
    public HashMap<String, String> getAllOptions(Configuration config) {
        HashMap<String, String> options = new HashMap<>();
        for(String key : config.getKeys(true)) {
            if(!config.isConfigurationSection(key))
                options.put(key, config.getString(key));
        }
        return options;
    }

}
