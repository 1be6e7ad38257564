// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The console or a player: prints each message it gets as "[name] text" and keeps it. */
public class CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();

    /** A sender holding the given permissions; "*" gives all. */
    public CommandSender(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = new HashSet<>(permissions);
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains("*") || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }

    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    /** Every message this sender got, oldest first. */
    public List<String> getMessages() {
        return messages;
    }
}
