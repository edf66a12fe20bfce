/*
 * Answers the plugin's info command with its name, version and credits, reading the version from
 * the plugin description through the instance that onEnable stores. Players get three coloured
 * chat lines, and any other sender, such as the console, gets one uncoloured line.
 */
package uk.co.belrotro.TeaAndBiscuits.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.belrotro.TeaAndBiscuits.TeaAndBiscuits;

public class InfoCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // Only players get the coloured multi-line form.
        if (commandSender instanceof Player) {
            // Relies on getInstance, which onEnable sets.
            commandSender.sendMessage(ChatColor.AQUA + "Tea and Biscuits " + ChatColor.GRAY + "v"
                    + TeaAndBiscuits.getInstance().getDescription().getVersion());
            commandSender.sendMessage(ChatColor.GRAY + "Created by " + ChatColor.AQUA + "Quillon");
            commandSender.sendMessage(ChatColor.GRAY + "Available on " + ChatColor.GOLD + "SpigotMC");
        } else {
            commandSender.sendMessage("Tea and Biscuits v"
                    + TeaAndBiscuits.getInstance().getDescription().getVersion() + ", created by Quillon");
        }

        // The command has no failing use, so Bukkit shows no usage message.
        return true;
    }
}
