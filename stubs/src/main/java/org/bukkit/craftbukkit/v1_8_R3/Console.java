// Stand-in of a CraftBukkit 1.8.8 server (stubs/, see README).
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Starts the server in the current folder with the plug-in jars given, then carries out one action
 * a line from standard input until it ends, as players would act in the game. See the README.
 */
public class Console {

    private static final List<String> FACES = Arrays.asList("north", "south", "east", "west", "up", "down");
    private static final int[][] STEPS = {{0, 0, -1}, {0, 0, 1}, {1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}};
    private static final Random RANDOM = new Random();
    private final CraftServer server;

    public Console(CraftServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
        CraftServer server = new CraftServer(new File(System.getProperty("user.dir")));
        for (String jar : args) {
            server.load(new File(jar));
        }
        Console console = new Console(server);
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (echo) {
                System.out.println("> " + line);
            }
            console.run(line);
        }
    }

    /** Carries out one line and prints what it did; a line without a verb is a command of the console's. */
    public void run(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].endsWith(":")) {
                server.dispatch(player(words[0].substring(0, words[0].length() - 1)), line.substring(line.indexOf(':') + 1));
                return;
            }
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    server.join(words[1], number(words[2]), number(words[3]), number(words[4]), Arrays.asList(words).subList(5, words.length));
                    print(words[1] + " joined at " + player(words[1]).getLocation());
                    break;
                case "look":
                    int[] step = STEPS[FACES.indexOf(words[2])];
                    player(words[1]).setFacing(step[0], step[1], step[2]);
                    print(words[1] + " looks " + words[2]);
                    break;
                case "gamemode":
                    player(words[1]).setGameMode(GameMode.valueOf(words[2].toUpperCase()));
                    print(words[1] + " is in " + player(words[1]).getGameMode());
                    break;
                case "slot":
                    player(words[1]).getInventory().setHeldItemSlot(number(words[2]));
                    print(words[1] + " holds " + player(words[1]).getItemInHand());
                    break;
                case "hold":
                    hold(player(words[1]), words);
                    break;
                case "setblock":
                    block(words, 1).setType(Material.valueOf(words[4].toUpperCase()));
                    print("set " + describe(block(words, 1)));
                    break;
                case "place":
                    place(player(words[1]), block(words, 2));
                    break;
                case "break":
                    breakBlock(player(words[1]), block(words, 2));
                    break;
                case "interact":
                    // The event carries just the player and block, with no action or clicked face
                    // as Bukkit's PlayerInteractEvent has.
                    server.getPluginManager().callEvent(new PlayerInteractEvent(player(words[1]), block(words, 2)));
                    print(words[1] + " clicked " + describe(block(words, 2)));
                    break;
                case "click":
                    click(player(words[1]), number(words[2]));
                    break;
                case "inv":
                    show(player(words[1]).getInventory());
                    print("held slot: " + player(words[1]).getInventory().getHeldItemSlot());
                    break;
                case "view":
                    show(player(words[1]).getOpenInventory());
                    break;
                case "block":
                    print(describe(block(words, 1)));
                    break;
                case "drops":
                    print(server.getWorld().getDrops().size() + " item(s) dropped");
                    server.getWorld().getDrops().forEach(item -> print("  " + item));
                    break;
                case "pickup":
                    player(words[1]).getInventory().addItem(server.getWorld().getDrops().toArray(new ItemStack[0]));
                    print(words[1] + " picked up " + server.getWorld().getDrops().size() + " item(s)");
                    server.getWorld().getDrops().clear();
                    break;
                default:
                    server.dispatch(server.getConsoleSender(), line);
            }
        } catch (RuntimeException ex) {
            print("Cannot do '" + line.trim() + "': " + ex);
        }
    }

    /** A new item in the held slot: the words after the material are an amount or enchantments. */
    private void hold(Player player, String[] words) {
        ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()), 1);
        for (String word : Arrays.asList(words).subList(3, words.length)) {
            if (word.matches("\\d+")) {
                item.setAmount(number(word));
            } else {
                item.addUnsafeEnchantment(Enchantment.valueOf(word.toUpperCase()), 1);
            }
        }
        player.setItemInHand(item);
        print(player.getName() + " holds " + item);
    }

    /** The held block becomes the block there; a cancelled place is undone, else the hand loses one. */
    private void place(Player player, Block block) {
        ItemStack hand = player.getItemInHand();
        if (hand.getType() == Material.AIR || !hand.getType().isBlock()) {
            print(player.getName() + " holds no block");
            return;
        }
        Material old = block.getType();
        block.setType(hand.getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, player);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            block.setType(old);
        } else {
            // The hand loses one in any game mode here, whereas the game leaves a creative
            // player's stack as it was.
            hand.setAmount(hand.getAmount() - 1);
            player.setItemInHand(hand);
        }
        print(player.getName() + (event.isCancelled() ? "'s place was cancelled: " : " placed ") + describe(block));
    }

    /** Unless cancelled the block becomes air and its exp drops: 15 to 43 for a spawner, as in the game. */
    private void breakBlock(Player player, Block block) {
        int exp = block.getType() == Material.MOB_SPAWNER ? 15 + RANDOM.nextInt(29) : 0;
        BlockBreakEvent event = new BlockBreakEvent(block, player, exp);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            // Only the type changes; no item drops for any block, whereas the game drops most
            // mined blocks as items.
            block.setType(Material.AIR);
        }
        print(player.getName() + (event.isCancelled() ? "'s break was cancelled" : " broke it, exp dropped: "
                + event.getExpToDrop()) + "; now " + describe(block));
    }

    /** A click in the inventory the player has open, else in its own. */
    private void click(Player player, int slot) {
        Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
        // The event gets only the inventory, not the slot or click type that Bukkit's
        // InventoryClickEvent carries, so the slot shows up only in the printed line.
        InventoryClickEvent event = new InventoryClickEvent(inventory);
        server.getPluginManager().callEvent(event);
        print(player.getName() + " clicked slot " + slot + " of \"" + inventory.getName() + "\" (" + inventory.getItem(slot)
                + "): " + (event.isCancelled() ? "cancelled" : "not cancelled"));
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }

    private Block block(String[] words, int first) {
        return server.getWorld().getBlockAt(number(words[first]), number(words[first + 1]), number(words[first + 2]));
    }

    private static int number(String word) {
        return Integer.parseInt(word);
    }

    private static String describe(Block block) {
        return block.getType() + (block.getTileEntity() != null ? " spawning " + block.getTileEntity().getSpawner().getMobName() : "")
                + " at " + block.getLocation();
    }

    private static void show(Inventory inventory) {
        print(inventory == null ? "no inventory open" : "\"" + inventory.getName() + "\", " + inventory.getSize() + " slots:");
        for (int i = 0; inventory != null && i < inventory.getSize(); i++) {
            if (inventory.getItem(i) != null) {
                print("  " + i + ": " + inventory.getItem(i));
            }
        }
    }

    private static void print(String text) {
        System.out.println(text);
    }
}
