// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Nested sections of options, read by dotted paths such as "command.type.distanceToBlock". */
public class Configuration {

    private final Map<?, ?> root;

    public Configuration(Map<?, ?> root) {
        this.root = root;
    }

    /** The value at the path, or null. */
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        return getString(path, null);
    }

    /** Any value as text; def when the path holds nothing. */
    public String getString(String path, String def) {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    /** The list's items as text; an empty list when the path holds no list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public boolean isConfigurationSection(String path) {
        return get(path) instanceof Map;
    }

    /** The top-level keys, or with deep every key's full dotted path, in file order. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        addKeys(root, "", deep, keys);
        return keys;
    }

    private static void addKeys(Map<?, ?> section, String prefix, boolean deep, Set<String> keys) {
        for (Map.Entry<?, ?> entry : section.entrySet()) {
            String key = prefix + entry.getKey();
            keys.add(key);
            if (deep && entry.getValue() instanceof Map) {
                addKeys((Map<?, ?>) entry.getValue(), key + ".", true, keys);
            }
        }
    }
}
