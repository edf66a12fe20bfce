// Stand-in for the Bukkit API: a command that senders can run.
package org.bukkit.command;

public abstract class Command {
}
