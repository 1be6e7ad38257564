// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends Configuration {

    public YamlConfiguration(Map<?, ?> root) {
        super(root);
    }

    /** The file's options; an empty configuration when it is missing or not valid YAML, as logged. */
    public static YamlConfiguration loadConfiguration(File file) {
        if (file.isFile()) {
            try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                Object root = new Yaml().load(reader);
                if (root instanceof Map) {
                    return new YamlConfiguration((Map<?, ?>) root);
                }
            } catch (Exception ex) {
                Logger.getLogger("Server").log(Level.SEVERE, "Cannot load " + file, ex);
            }
        }
        return new YamlConfiguration(Collections.emptyMap());
    }
}
