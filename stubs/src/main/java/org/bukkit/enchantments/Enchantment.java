// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.enchantments;

public enum Enchantment {
    SILK_TOUCH, DIG_SPEED, DURABILITY, LOOT_BONUS_BLOCKS;

    /** The enchantment of exactly this name, or null. */
    public static Enchantment getByName(String name) {
        for (Enchantment enchantment : values()) {
            if (enchantment.name().equals(name)) {
                return enchantment;
            }
        }
        return null;
    }
}
