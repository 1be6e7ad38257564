// Stand-in of a Minecraft 1.8.8 server's internals (stubs/, see README).
package net.minecraft.server.v1_8_R3;

/** What a spawner block holds: the logic that spawns its mob. */
public class TileEntityMobSpawner {

    private final MobSpawnerAbstract spawner = new MobSpawnerAbstract() {
    };

    public MobSpawnerAbstract getSpawner() {
        return spawner;
    }
}
