/*
 * Maps a server package version string to one of four supported releases and loads
 * version-specific server classes by name. from picks the constant whose compat list holds the
 * string. setNmsver stores the exact string on that shared enum constant, and getNMSClass and
 * getOBCClass build class names from it, so setNmsver must run first.
 */
package org.zendatec.spawnerbreak;

import java.util.Arrays;

public enum Version {

    SEVEN("1_7_R4"),
    EIGHT("1_8_R1", "1_8_R2", "1_8_R3"),
    NINE("1_9_R1", "1_9_R2"),
    TEN("1_10_R1");

    String[] compat;
    String nmsver;

    Version(String... compat) {
        this.compat = compat;
    }

    public Class getNMSClass(String name) {
        try {
            return Class.forName("net.minecraft.server." + nmsver + "." + name);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public Class getOBCClass(String name) {
        try {
            return Class.forName("org.bukkit.craftbukkit." + nmsver + "." + name);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static Version from(String name) {
        for(Version version : values()) {
            // The first character is dropped, so "v1_8_R3" checks "1_8_R3" and matches EIGHT; an
            // unmatched string returns null.
            if(Arrays.asList(version.getCompat()).contains(name.substring(1)))
                return version;
        }
        return null;
    }

    public String[] getCompat() {
        return compat;
    }

    public void setNmsver(String nmsver) {
        this.nmsver = nmsver;
    }

    public String getNmsver() {
        return nmsver;
    }

}
