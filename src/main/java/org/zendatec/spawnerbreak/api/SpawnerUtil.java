/*
 * Creates spawner items and reads or sets a placed spawner's mob type through reflection on the
 * running server's version-specific classes. The reflected classes, field and methods are static,
 * so every instance shares them. setupClasses must fill them, after the plugin's version is known,
 * before spawnerify or spawnerTypeAt can work. setMaxStackSize does its own reflection for each
 * version. getSpawner adds the hidden entity name to the item's display name, and unhide strips
 * the '§' characters again. Failures are logged and swallowed rather than thrown.
 */
package org.zendatec.spawnerbreak.api;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.logging.Level;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.zendatec.spawnerbreak.Replacer;
import org.zendatec.spawnerbreak.SpawnerBreak;
import org.zendatec.spawnerbreak.Version;

public class SpawnerUtil {

    private static Language lang;
    /**
     * Set by setupClasses and null until it has run.
     */
    private static Class<?> item, craftCreatureSpawner, tileEntityMobSpawner, mobSpawnerAbstract;
    private static Field tileField;
    private static Method getSpawner, setMobName;

    /**
     * Get a spawner item
     * @param type   EntityType
     * @param amount Amount
     * @return ItemStack Spawner
     */
    public ItemStack getSpawner(EntityType type, int amount) {
        ItemStack item = new ItemStack(Material.MOB_SPAWNER, amount);
        ItemMeta meta = item.getItemMeta();
        // Replacer translates the template's '&' codes and puts the entity's coloured name into
        // %entity%. One more space and the hidden type name follow, so a type named "Pig" adds
        // "§P§i§g".
        meta.setDisplayName(
                new Replacer("spawner.nameFormat", "%entity% &fSpawner ")
                        .replace("entity", new Language().entity(type))
                        .get()
                        + " " + hide(type.getName()));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Sets maximum stack size for Spawner item
     * @param stackSize Stack size
     */
    public void setMaxStackSize(int stackSize) {
        SpawnerBreak plugin = getPlugin();
        Version version = plugin.getVersion();
        // For SEVEN, the item entry comes from the static REGISTRY field through its method "a",
        // and the maxStackSize field is then written directly.
        if (version == Version.SEVEN) {
            try {
                Class item = version.getNMSClass("Item");
                Field registryField = item.getDeclaredField("REGISTRY");
                registryField.setAccessible(true);
                Object registry = registryField.get(null);
                Method spawnerMethod = registry.getClass().getMethod("a", int.class);
                Object spawnerEntry = spawnerMethod.invoke(registry, 52);
                Field maxStackSize = item.getDeclaredField("maxStackSize");
                maxStackSize.setAccessible(true);
                maxStackSize.setInt(spawnerEntry, stackSize);
                registryField.setAccessible(false);
                maxStackSize.setAccessible(false);
                if(plugin.isVerbose())
                    plugin.getLogger().log(Level.INFO, "Set max stack size of spawners to " + stackSize);
            } catch (Exception ex) {
                plugin.getLogger().log(Level.SEVERE, "Could not set max stack size! Read below for more info");
                ex.printStackTrace();
            }
        } else if (version == Version.EIGHT || version == Version.NINE || version == Version.TEN) {
            try {
                String method;
                // The stack size setter is named "c" for EIGHT and "d" for NINE and TEN.
                if (version == Version.EIGHT) {
                    method = "c";
                } else {
                    method = "d";
                }
                Class<?> item = version.getNMSClass("Item");
                Method getById = item.getMethod("getById", int.class);
                // getById is static, so Java reflection ignores the class object passed as the
                // receiver.
                Object spawner = getById.invoke(item, 52);
                Method stackSizeMethod = spawner.getClass().getMethod(method, int.class);
                stackSizeMethod.invoke(spawner, stackSize);
                if(plugin.isVerbose())
                    plugin.getLogger().log(Level.INFO, "Set max stack size of spawners to " + stackSize);
            } catch (Exception ex) {
                plugin.getLogger().log(Level.SEVERE, "Could not set max stack size! Read below for more info");
                ex.printStackTrace();
                getPlugin().getLogger().severe("---");
            }
        }
        // Logged whichever branch ran and whether or not it succeeded. The version must not be
        // null here.
        plugin.getLogger().log(Level.INFO, version.name());
    }

    /**
     * Change given block to spawner of type EntityType entity
     * @param block  Block
     * @param type   EntityType
     * @param reset  Whether to break the block first and set it to MOB_SPAWNER
     */
    public void spawnerify(Block block, EntityType type, boolean reset) {
        // breakNaturally drops the old block's items and leaves air, then setType places a spawner
        // so that the state cast below matches.
        if(reset) {
            block.breakNaturally();
            block.setType(Material.MOB_SPAWNER);
        }
        try {
            // Any failure in this chain is caught, logged with the block location and ignored,
            // including static members that setupClasses never filled. The block keeps whatever
            // type the reset step gave it.
            tileField.setAccessible(true);
            // Cast block state into CraftCreatureSpawner
            Object craftSpawner = craftCreatureSpawner.cast(block.getState());
            // Cast CraftCreatureSpawner#spawner into TileEntityMobSpawner
            Object tileSpawner = tileEntityMobSpawner.cast(tileField.get(craftSpawner));
            // Call TileEntityMobSpawner#getSpawner
            Object mobSpawner = getSpawner.invoke(tileSpawner);
            // Call MobSpawnerAbstract#setMobName
            setMobName.invoke(mobSpawner, type.getName());
        } catch (Exception ex) {
            getPlugin().getLogger().severe("Could not place spawner at " + block.getLocation() + "! Read below for more info");
            ex.printStackTrace();
            getPlugin().getLogger().severe("---");
        }
    }

    public EntityType spawnerTypeAt(Block block) {
        try {
            tileField.setAccessible(true);
            // Cast block state into CraftCreatureSpawner
            Object craftSpawner = craftCreatureSpawner.cast(block.getState());
            // Cast CraftCreatureSpawner#spawner into TileEntityMobSpawner
            Object tileSpawner = tileEntityMobSpawner.cast(tileField.get(craftSpawner));
            // Call TileEntityMobSpawner#getSpawner
            Object mobSpawner = getSpawner.invoke(tileSpawner);
            // Call MobSpawnerAbstract#getMobName
            Method getMobName = mobSpawnerAbstract.getMethod("getMobName");
            Object type = getMobName.invoke(mobSpawner);
            // fromName gives null for a name it does not know, so callers get null both here and
            // from the catch path.
            return EntityType.fromName((String) type);
        } catch (Exception ex) {
            getPlugin().getLogger().severe("Could not read spawner at " + block.getLocation() + "! Read below for more info");
            ex.printStackTrace();
            getPlugin().getLogger().severe("---");
        }
        return null;
    }

    //region Utils
    private SpawnerBreak getPlugin() {
        return SpawnerBreak.getInstance();
    }

    /**
     * Hide a string by prefixing every character with a colour code character
     * @param str String
     * @return    Hidden string
     */
    public String hide(String str) {
        // The output is twice the input length. Even slots hold '§' and the next slot holds
        // character i/2, so "ab" gives "§a§b". An empty string gives an empty string.
        char[] news = new char[str.length() * 2];
        for(int i = 0; i < news.length; i += 2) {
            news[i] = '§';
            news[i + 1] = str.charAt((i == 0) ? 0 : i / 2);
        }
        return new String(news);
    }

    /**
     * Strip colour code characters from a hidden string
     * @param str Hidden string
     * @return    Plain string
     */
    public String unhide(String str) {
        // Only the '§' characters are removed, so a real colour code such as "§f" leaves its 'f'
        // behind. Output of hide round-trips exactly when the original string had no '§'.
        return str.replace("§", "");
    }
    //endregion

    public boolean isLanguageSet() {
        // True once setLang has stored a Language in the shared static field.
        return lang != null;
    }

    public void setupClasses() {
        // The plugin's version must already be set, because each class name is built from its
        // stored version string.
        Version version = getPlugin().getVersion();
        // A failed class lookup prints a trace and returns null. The next getDeclaredField or
        // getMethod call on that class then throws and lands in the catch. Members assigned before
        // the failure keep their new values.
        try {
            item                 = version.getNMSClass("Item");
            craftCreatureSpawner = version.getOBCClass("block.CraftCreatureSpawner");
            tileEntityMobSpawner = version.getNMSClass("TileEntityMobSpawner");
            mobSpawnerAbstract   = version.getNMSClass("MobSpawnerAbstract");
            // getDeclaredField finds the field whatever its access level, and callers make it
            // accessible before each read.
            tileField            = craftCreatureSpawner.getDeclaredField("spawner");
            getSpawner           = tileEntityMobSpawner.getMethod("getSpawner");
            setMobName           = mobSpawnerAbstract.getMethod("setMobName", String.class);
        } catch (Exception ex) {
            getPlugin().getLogger().severe("Could not setup reflection for " + version.getNmsver());
            ex.printStackTrace();
            getPlugin().getLogger().severe("---");
        }
    }

    public static void setLang(Language lang) {
        SpawnerUtil.lang = lang;
    }

}
