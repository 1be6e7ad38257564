/*
 * Reads messages from the plugin's loaded language configuration and turns '&' colour codes into
 * chat colours. language fetches one string by path and falls back to the given default. list
 * fetches a string list. entity joins a colour entry and a name entry into an entity's display
 * name. Every lookup needs the plugin instance and its lang configuration to be set.
 */
package org.zendatec.spawnerbreak.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.zendatec.spawnerbreak.SpawnerBreak;

public class Language {

    /**
     * Get coloured display name for entity
     * @param type EntityType
     * @return     Display name for entity
     */
    public String entity(EntityType type) {
        // The colour entry must not be empty, because its last character picks the colour. The
        // default "&f" becomes "§f" after translation, and its last character 'f' is looked up.
        String color = language("entity.color." + type.getName(), "&f");
        // The colour code character is the last one, after the translated '&'
        return ChatColor.getByChar(color.charAt(color.length() - 1))
                + language("entity.name." + type.getName(), type.name());
    }

    public String language(String path, String def) {
        return color(
                SpawnerBreak.getInstance()
                        .getLang()
                        .getString(path, def)
        );
    }

    public List<String> list(String path) {
        return color(
                SpawnerBreak.getInstance().getLang()
                .getStringList(path)
        );
    }

    private List<String> color(List<String> str) {
        List<String> newl = new ArrayList<>();
        for(String st : str) {
            newl.add(color(st));
        }
        return newl;
    }

    private String color(String str) {
        return ChatColor.translateAlternateColorCodes('&', str);
    }

}
