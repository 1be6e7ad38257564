/*
 * Builds a chat message from a language entry, translating '&' colour codes, or from raw text
 * through the Lombok all-args constructor, which translates nothing. Chained replace calls swap
 * each %name% placeholder, and get returns the result.
 */
package org.zendatec.spawnerbreak;

import lombok.AllArgsConstructor;

import org.bukkit.ChatColor;
import org.zendatec.spawnerbreak.api.Language;

@AllArgsConstructor
public class Replacer {

    private String message;

    public Replacer(String key, String def) {
        this.message = ChatColor.translateAlternateColorCodes('&', new Language().language(key, def));
    }

    public Replacer replace(String from, String to) {
        message = message.replace("%" + from + "%", to);
        return this;
    }

    public Replacer replace(String from, int to) {
        message = message.replace("%" + from + "%", String.valueOf(to));
        return this;
    }

    public String get() {
        return message;
    }

}
