// Stand-in of a Minecraft 1.8.8 server's internals (stubs/, see README).
package net.minecraft.server.v1_8_R3;

/** The mob a spawner spawns, by entity name; a new spawner spawns pigs, as in the game. */
public abstract class MobSpawnerAbstract {

    private String mobName = "Pig";

    public String getMobName() {
        return mobName;
    }

    public void setMobName(String mobName) {
        this.mobName = mobName;
    }
}
