/*
 * Drives the /sb sub commands through console lines and checks the text each sender gets back, the
 * items handed out and the spawners changed. Each test gets the server that ServerTest starts
 * afresh in a new folder. run feeds lines to its Console, where a line starting "Name:" is
 * dispatched as that player and any other unknown verb as a console command. messages reads back
 * what a sender got, oldest first.
 */
package org.zendatec.spawnerbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;
import org.zendatec.spawnerbreak.api.SpawnerUtil;
import org.zendatec.spawnerbreak.commands.SubCommand;

public class CommandsTest extends ServerTest {

    /**
     * Display name of an item; the item must not be null.
     */
    private String name(ItemStack item) {
        return item.getItemMeta().getDisplayName();
    }

    @Test
    public void helpListsEachSubCommandForNoOrAnUnknownSubCommand() {
        // Both lines fall through to console commands, and each prints the help, hence two
        // identical runs of four lines: the header and the three built-in sub commands.
        run("sb", "sb nothing");
        List<String> help = messages("CONSOLE");
        assertEquals(8, help.size());
        assertEquals("§f--- §bSpawnerBreak Help §f---", help.get(0));
        assertEquals(help.subList(0, 4), help.subList(4, 8));
        assertTrue(help.containsAll(Arrays.asList("§bgive: §f/sb give <player> <type>", "§btype: §f/sb type", "§boptions: §f/sb options")));
    }

    @Test
    public void anotherPluginsSubCommandShowsInHelpAndGetsItsArguments() {
        List<String> got = new ArrayList<>();
        // Stands for another plug-in's sub command; perform only records the arguments it is
        // handed.
        SpawnerBreak.getInstance().registerSubCommand("count", new SubCommand() {
            public String usage() {
                return "/sb count <n>";
            }

            public void perform(CommandSender sender, String[] args) {
                got.addAll(Arrays.asList(args));
            }
        });
        run("sb", "sb count 1 2");
        assertTrue(messages("CONSOLE").contains("§bcount: §f/sb count <n>"));
        // The arguments handed over leave out the sub command's own name.
        assertEquals(Arrays.asList("1", "2"), got);
    }

    @Test
    public void giveHandsAnOnlinePlayerASpawnerOfTheAliasedType() {
        // The console gives to both players: the alias ZombiePigman must resolve to the entity
        // name PigZombie, and the lower-case alex must still find Alex.
        run("join Steve 0 64 0", "join Alex 0 64 5", "sb give Steve ZombiePigman", "sb give alex pig");
        // The first give's reply shows the type lower-cased.
        assertEquals("§bSucessfully given Steve a zombiepigman spawner!", messages("CONSOLE").get(0));
        ItemStack item = server.getPlayer("Steve").getInventory().getItem(0);
        assertEquals("§dZombie Pigman §fSpawner  " + new SpawnerUtil().hide("PigZombie"), name(item));
        assertEquals(1, item.getAmount());
        // Writes out the hidden Pig tag literally, a section sign before each letter, so hide's
        // format is checked as well as the type.
        assertTrue(name(server.getPlayer("Alex").getInventory().getItem(0)).endsWith(" §P§i§g"));
    }

    @Test
    public void giveAnswersEachMistakeAndIgnoresSendersWithoutPermission() {
        // Steve holds only spawnerbreak.give and Alex no permission; Steve's three lines miss the
        // type, name a player who is not online and name an unknown entity.
        run("join Steve 0 64 0 spawnerbreak.give", "join Alex 0 64 5", "Steve: sb give Steve", "Steve: sb give Bob pig",
                "Steve: sb give Steve unicorn", "Alex: sb give Alex pig");
        assertEquals(Arrays.asList("§bIncorrect Usage! §f/sb give <player> <type>", "§bPlayer Bob not found!",
                "§bEntity unicorn not found"), messages("Steve"));
        // A sender without the permission gets no reply at all and no item.
        assertEquals(0, messages("Alex").size());
        assertNull(server.getPlayer("Alex").getInventory().getItem(0));
    }

    @Test
    public void typeRetypesTheHeldSpawnersOrTheSpawnerInReach() {
        // The number after the material sets the held amount to 3, so the retype must keep the
        // whole stack.
        run("join Steve 0 64 0 spawnerbreak.type", "hold Steve MOB_SPAWNER 3", "Steve: sb type zombie");
        ItemStack held = server.getPlayer("Steve").getItemInHand();
        assertEquals(3, held.getAmount());
        assertTrue(name(held).endsWith(new SpawnerUtil().hide("Zombie")));
        // Stone in hand sends the second retype to the spawner set five blocks from Steve.
        run("hold Steve STONE", "setblock 0 64 5 MOB_SPAWNER", "Steve: sb type blaze");
        assertEquals("Blaze", mob(0, 64, 5));
        // get(0) being the Blaze reply shows that the held retype sent Steve nothing.
        assertEquals("§bSuccessfully changed spawner type to §6Blaze", messages("Steve").get(0));
    }

    @Test
    public void typeAnswersNoSpawnerInReachUnknownTypeWrongCountAndTheConsole() {
        // Steve has every permission; the spawner six blocks away is past reach and keeps its
        // default Pig.
        run("join Steve 0 64 0 *", "setblock 0 64 6 MOB_SPAWNER", "Steve: sb type blaze", "Steve: sb type unicorn",
                "Steve: sb type", "sb type blaze");
        assertEquals("Pig", mob(0, 64, 6));
        assertEquals(Arrays.asList("§bNo spawner was found either in your main hand or within 5 blocks from your cursor",
                "§bEntity unicorn not found", "§bIncorrect Usage! §f/sb type"), messages("Steve"));
        // Only the last line comes from the console, which gets the players-only reply.
        assertEquals("§bOnly players can use this command!", messages("CONSOLE").get(0));
    }

    @Test
    public void optionsOpenAReadOnlyViewOfEachOption() {
        List<Boolean> cancelled = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onClick(InventoryClickEvent event) {
                // Records whether each click arrives already cancelled.
                cancelled.add(event.isCancelled());
            }
        }, SpawnerBreak.getInstance());
        // Alex lacks the permission, so nothing opens for him; Steve's first click lands in his
        // own inventory, his second in the options view.
        run("join Steve 0 64 0 *", "join Alex 0 64 5", "Alex: sb options", "click Steve 0", "Steve: sb options", "click Steve 0");
        assertNull(server.getPlayer("Alex").getOpenInventory());
        Inventory view = server.getPlayer("Steve").getOpenInventory();
        assertTrue(view.getName().endsWith(" " + new SpawnerUtil().hide("nointeract")));
        assertEquals(9, view.getSize());
        // Slots 0 to 5 each hold one option as a named item with lore; slot 6 stays empty.
        assertNull(view.getItem(6));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            names.add(name(view.getItem(i)) + view.getItem(i).getItemMeta().getLore());
        }
        assertTrue(names.contains("§bmaxSpawnerStackSize: 1[§7Change maxSpawnerStackSize in config.yml]"));
        assertEquals(Arrays.asList(false, true), cancelled);
    }
}
