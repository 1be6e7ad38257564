/*
 * Checks that the plug-in enables on the 1.8 server, writes its three files into its data folder
 * and, after a restart, uses an edited lang.yml rather than rewriting it.
 */
package org.zendatec.spawnerbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class PluginLoadTest extends ServerTest {

    @Test
    public void enablesWritesItsFilesAndKeepsEditsOnRestart() throws Exception {
        assertTrue(SpawnerBreak.getInstance().isEnabled());
        assertEquals("v1_8_R3", SpawnerBreak.getInstance().getNmsver());
        assertEquals(Version.EIGHT, SpawnerBreak.getInstance().getVersion());
        for (String file : new String[] {"config.yml", "lang.yml", "alias.yml"}) {
            assertTrue(file, new File(folder.getRoot(), "plugins/SpawnerBreak/" + file).isFile());
        }
        // Swaps the help header in lang.yml, then starts a new server on the same folder.
        restart("lang.yml", "&f--- &bSpawnerBreak Help &f---", "Changed help");
        run("sb");
        assertEquals("Changed help", messages("CONSOLE").get(0));
    }
}
