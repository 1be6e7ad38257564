// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.entity;

/** The living mobs of 1.8, each with its entity name as the game stores it in a spawner. */
public enum EntityType {
    CREEPER("Creeper"), SKELETON("Skeleton"), SPIDER("Spider"), GIANT("Giant"), ZOMBIE("Zombie"), SLIME("Slime"),
    GHAST("Ghast"), PIG_ZOMBIE("PigZombie"), ENDERMAN("Enderman"), CAVE_SPIDER("CaveSpider"), SILVERFISH("Silverfish"),
    BLAZE("Blaze"), MAGMA_CUBE("LavaSlime"), ENDER_DRAGON("EnderDragon"), WITHER("WitherBoss"), BAT("Bat"),
    WITCH("Witch"), ENDERMITE("Endermite"), GUARDIAN("Guardian"), PIG("Pig"), SHEEP("Sheep"), COW("Cow"),
    CHICKEN("Chicken"), SQUID("Squid"), WOLF("Wolf"), MUSHROOM_COW("MushroomCow"), SNOWMAN("SnowMan"),
    OCELOT("Ozelot"), IRON_GOLEM("VillagerGolem"), HORSE("EntityHorse"), RABBIT("Rabbit"), VILLAGER("Villager");

    private final String name;

    EntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The type with this entity name, in any case, or null. */
    public static EntityType fromName(String name) {
        for (EntityType type : values()) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
