// Stand-in for the Bukkit API: whoever can be sent messages and run commands, a player or the console.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
