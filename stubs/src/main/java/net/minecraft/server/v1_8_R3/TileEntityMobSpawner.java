// Stand-in (stubs/) of a Minecraft 1.8.8 server's internals, written from SpawnerBreak's reflection; not the real server.
package net.minecraft.server.v1_8_R3;

/** What a spawner block holds: the logic that spawns its mob. */
public class TileEntityMobSpawner {

    private final MobSpawnerAbstract spawner = new MobSpawnerAbstract() {
    };

    public MobSpawnerAbstract getSpawner() {
        return spawner;
    }
}
