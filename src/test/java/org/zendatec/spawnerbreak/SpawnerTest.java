/*
 * Breaks, places and clicks spawners through Console actions and checks the blocks, the drops, the
 * dropped exp and the plug-in's SpawnerBreakEvent and SpawnerPlaceEvent. listen registers a
 * listener that records each event in the exp, breaks and places lists and, when asked, cancels
 * the plug-in's events, so a test must call it before the actions it watches. Blocks are read back
 * through the world, whose getBlockAt keeps one Block per position, so asking twice yields the
 * same object.
 */
package org.zendatec.spawnerbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;
import org.zendatec.spawnerbreak.api.SpawnerUtil;
import org.zendatec.spawnerbreak.events.SpawnerBreakEvent;
import org.zendatec.spawnerbreak.events.SpawnerPlaceEvent;

public class SpawnerTest extends ServerTest {

    /**
     * Exp of each BlockBreakEvent as this listener saw it, one entry per break.
     */
    private final List<Integer> exp = new ArrayList<>();
    private final List<SpawnerBreakEvent> breaks = new ArrayList<>();
    private final List<SpawnerPlaceEvent> places = new ArrayList<>();

    /** Another plug-in's listener, cancelling the plug-in's events when asked. */
    private void listen(boolean cancel) {
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onBreak(BlockBreakEvent event) {
                exp.add(event.getExpToDrop());
            }

            @EventHandler
            public void onSpawnerBreak(SpawnerBreakEvent event) {
                breaks.add(event);
                event.setCancelled(cancel);
            }

            @EventHandler
            public void onSpawnerPlace(SpawnerPlaceEvent event) {
                places.add(event);
                event.setCancelled(cancel);
            }
        }, SpawnerBreak.getInstance());
    }

    private Material type(int x) {
        return server.getWorld().getBlockAt(x, 64, 0).getType();
    }

    @Test
    public void aBrokenSpawnerDropsAnItemThatPlacesTheSameMob() {
        listen(false);
        run("join Steve 0 64 0 *", "setblock 1 64 0 MOB_SPAWNER", "hold Steve DIAMOND_PICKAXE SILK_TOUCH");
        // Sets the mob straight on the tile entity, because setblock always makes a Pig spawner.
        server.getWorld().getBlockAt(1, 64, 0).getTileEntity().getSpawner().setMobName("Creeper");
        run("break Steve 1 64 0");
        assertEquals(Material.AIR, type(1));
        // Console offers 15 to 43 exp for a spawner, so the 0 seen here shows the exp was set to 0
        // before this listener ran.
        assertEquals(Arrays.asList(0), exp);
        assertEquals(EntityType.CREEPER, breaks.get(0).getType());
        assertTrue(server.getWorld().getDrops().get(0).getItemMeta().getDisplayName().endsWith(new SpawnerUtil().hide("Creeper")));
        // The pickaxe is held in slot 0; the test then holds slot 1 to place the picked-up spawner
        // from there.
        run("pickup Steve", "slot Steve 1", "place Steve 2 64 0");
        assertEquals("Creeper", mob(2, 64, 0));
        assertEquals(EntityType.CREEPER, places.get(0).getType());
        // assertSame holds because the world returns its one cached Block for that position.
        assertSame(server.getWorld().getBlockAt(2, 64, 0), places.get(0).getBlock());
        assertNull(server.getPlayer("Steve").getInventory().getItem(1));
    }

    @Test
    public void wrongToolNoEnchantmentNoPermissionOrCreativeDropNoItem() {
        listen(false);
        // Four breaks, each missing one condition in turn: an iron pickaxe, no silk touch, Alex
        // without permission, and creative mode.
        run("join Steve 0 64 0 *", "join Alex 0 64 5",
                "setblock 1 64 0 MOB_SPAWNER", "hold Steve IRON_PICKAXE SILK_TOUCH", "break Steve 1 64 0",
                "setblock 2 64 0 MOB_SPAWNER", "hold Steve DIAMOND_PICKAXE", "break Steve 2 64 0",
                "setblock 3 64 0 MOB_SPAWNER", "hold Alex DIAMOND_PICKAXE SILK_TOUCH", "break Alex 3 64 0",
                "setblock 4 64 0 MOB_SPAWNER", "gamemode Steve creative", "hold Steve DIAMOND_PICKAXE SILK_TOUCH",
                "break Steve 4 64 0");
        for (int x = 1; x <= 4; x++) {
            assertEquals(Material.AIR, type(x));
        }
        // None of the four yields a spawner item, and Console's break drops nothing by itself.
        assertEquals(0, server.getWorld().getDrops().size());
        // The first two breaks lost their exp, Alex's kept Console's 15 or more, and only three of
        // the four raised a SpawnerBreakEvent.
        assertEquals(Arrays.asList(0, 0), exp.subList(0, 2));
        assertTrue(exp.get(2) >= 15);
        assertEquals(3, breaks.size());
    }

    @Test
    public void anUnknownMobStaysAndACancelledSpawnerBreakIsAVanillaBreak() {
        // No listener yet: a spawner whose mob has no entity type stays standing and its breaker
        // is told.
        run("join Steve 0 64 0 *", "setblock 1 64 0 MOB_SPAWNER", "hold Steve DIAMOND_PICKAXE SILK_TOUCH");
        server.getWorld().getBlockAt(1, 64, 0).getTileEntity().getSpawner().setMobName("Unicorn");
        run("break Steve 1 64 0");
        assertEquals(Material.MOB_SPAWNER, type(1));
        assertEquals("§bThis is really odd, that spawner has no data attached to it!", messages("Steve").get(0));
        // From here on the listener cancels each SpawnerBreakEvent, which leaves the block to
        // break as usual, with no item.
        listen(true);
        run("setblock 2 64 0 MOB_SPAWNER", "break Steve 2 64 0");
        assertEquals(Material.AIR, type(2));
        assertEquals(0, server.getWorld().getDrops().size());
    }

    @Test
    public void aCancelledSpawnerPlaceIsUndoneAndAPlayerWithoutPermissionIsTold() {
        listen(true);
        // The listener cancels each SpawnerPlaceEvent; the console gives a spawner even to Alex,
        // who lacks the place permission.
        run("join Steve 0 64 0 *", "join Alex 0 64 5", "sb give Steve zombie", "place Steve 1 64 0",
                "sb give Alex zombie", "place Alex 2 64 0");
        // Console undoes a cancelled place and leaves the amount in hand as it was.
        assertEquals(Material.AIR, type(1));
        assertEquals(1, server.getPlayer("Steve").getItemInHand().getAmount());
        assertEquals("§bYou do not have permission to place spawners!", messages("Alex").get(0));
        // Only Steve's place raised the event; Alex was refused before it.
        assertEquals(1, places.size());
    }

    @Test
    public void clickingASpawnerWarnsOnlyPlayersWhoMayNotBreakIt() throws Exception {
        String warning = "You don't have permission to break spawners! (You probably don't want to do this!)";
        // Alex clicks the spawner, Steve clicks it, then Alex clicks the air at 0 64 0; only the
        // first gives a warning.
        run("join Steve 0 64 0 *", "join Alex 0 64 5", "setblock 1 64 0 MOB_SPAWNER", "interact Alex 1 64 0",
                "interact Steve 1 64 0", "interact Alex 0 64 0");
        assertEquals(Arrays.asList(warning), messages("Alex"));
        assertEquals(0, messages("Steve").size());
        // The restart starts a new server, so players and blocks must be set up again.
        restart("config.yml", "warnOnNoPermissionBreak: true", "warnOnNoPermissionBreak: false");
        run("join Alex 0 64 5", "setblock 1 64 0 MOB_SPAWNER", "interact Alex 1 64 0");
        assertEquals(0, messages("Alex").size());
    }

    @Test
    public void maxSpawnerStackSizeSetsHowManySpawnersShareASlot() throws Exception {
        // With the shipped maxSpawnerStackSize of 1 the second pig spawner cannot join the first
        // and takes slot 1.
        run("join Steve 0 64 0", "sb give Steve pig", "sb give Steve pig");
        PlayerInventory inventory = server.getPlayer("Steve").getInventory();
        assertEquals(1, inventory.getItem(1).getAmount());
        // The replace only works if the written config.yml holds exactly this line.
        restart("config.yml", "maxSpawnerStackSize: 1", "maxSpawnerStackSize: 16");
        run("join Steve 0 64 0", "sb give Steve pig", "sb give Steve pig");
        inventory = server.getPlayer("Steve").getInventory();
        assertEquals(2, inventory.getItem(0).getAmount());
        assertNull(inventory.getItem(1));
    }
}
