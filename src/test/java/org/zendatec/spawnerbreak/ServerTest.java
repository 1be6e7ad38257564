package org.zendatec.spawnerbreak;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.Console;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server in a new folder with the built plug-in, and acts through its console.
 */
public abstract class ServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected CraftServer server;

    @Before
    public void start() throws Exception {
        server = new CraftServer(folder.getRoot());
        server.load(new File("target/classes"));
    }

    /** Changes a file of the plug-in's data folder, then starts a new server on the same folder. */
    protected void restart(String file, String from, String to) throws Exception {
        File path = new File(folder.getRoot(), "plugins/SpawnerBreak/" + file);
        String text = new String(Files.readAllBytes(path.toPath()), StandardCharsets.UTF_8);
        Files.write(path.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
        start();
    }

    protected void run(String... lines) {
        Console console = new Console(server);
        for (String line : lines) {
            console.run(line);
        }
    }

    protected List<String> messages(String player) {
        return player.equals("CONSOLE") ? server.getConsoleSender().getMessages() : server.getPlayer(player).getMessages();
    }

    protected String mob(int x, int y, int z) {
        return server.getWorld().getBlockAt(x, y, z).getTileEntity().getSpawner().getMobName();
    }
}
