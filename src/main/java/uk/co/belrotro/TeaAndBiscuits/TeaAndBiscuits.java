package uk.co.belrotro.TeaAndBiscuits;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import uk.co.belrotro.TeaAndBiscuits.commands.InfoCommand;
import uk.co.belrotro.TeaAndBiscuits.effects.BlackTea;
import uk.co.belrotro.TeaAndBiscuits.effects.ChocolateBiscuit;
import uk.co.belrotro.TeaAndBiscuits.effects.CraftingInhibitor;
import uk.co.belrotro.TeaAndBiscuits.effects.CustardCreamBiscuit;
import uk.co.belrotro.TeaAndBiscuits.effects.FruityTea;
import uk.co.belrotro.TeaAndBiscuits.effects.HarieosBiscuit;
import uk.co.belrotro.TeaAndBiscuits.effects.JammyBiscuit;
import uk.co.belrotro.TeaAndBiscuits.effects.LemonBiscuit;
import uk.co.belrotro.TeaAndBiscuits.effects.NormalTea;
import uk.co.belrotro.TeaAndBiscuits.effects.SugarBiscuit;
import uk.co.belrotro.TeaAndBiscuits.items.Biscuit;
import uk.co.belrotro.TeaAndBiscuits.items.Tea;

/**
 * Plugin entry point. On enable it registers the recipes, the item listeners and the info command.
 */
public class TeaAndBiscuits extends JavaPlugin {

    /**
     * Shared plugin instance. Scheduled tasks use it as their owner, and the info command reads
     * its version from it.
     */
    private static Plugin plugin;

    @Override
    public void onEnable() {
        Tea.setupRecipes();
        Biscuit.setupRecipes();

        // Events
        Bukkit.getPluginManager().registerEvents(new NormalTea(), this);
        Bukkit.getPluginManager().registerEvents(new FruityTea(), this);
        Bukkit.getPluginManager().registerEvents(new BlackTea(), this);
        Bukkit.getPluginManager().registerEvents(new ChocolateBiscuit(), this);
        Bukkit.getPluginManager().registerEvents(new SugarBiscuit(), this);
        Bukkit.getPluginManager().registerEvents(new JammyBiscuit(), this);
        Bukkit.getPluginManager().registerEvents(new LemonBiscuit(), this);
        Bukkit.getPluginManager().registerEvents(new HarieosBiscuit(), this);
        Bukkit.getPluginManager().registerEvents(new CustardCreamBiscuit(), this);

        // Set up the crafting inhibitor
        Bukkit.getPluginManager().registerEvents(new CraftingInhibitor(), this);

        // Set up the command
        Bukkit.getPluginCommand("teaandbiscuits").setExecutor(new InfoCommand());

        // Assigned last, so getInstance returns null to anything called while onEnable is still
        // running.
        plugin = this;
    }

    /**
     * @return the instance of this {@link TeaAndBiscuits} plugin
     */
    public static Plugin getInstance() {
        return plugin;
    }

    /**
     * Broadcasts a message marked as coming from Tea and Biscuits to the whole server
     * @param message the message to broadcast
     */
    public static void broadcastMessage(String message) {
        // The prefix is aqua and the body gray. Any colour codes inside the message override the
        // gray from that point on.
        Bukkit.broadcastMessage(ChatColor.AQUA + "[Tea and Biscuits] " + ChatColor.GRAY + message);
    }

    /**
     * Sends a message to the target marked as coming from Tea and Biscuits
     * @param player the player to send the message to
     * @param message the message to send
     */
    public static void sendMessage(Player player, String message) {
        player.sendMessage(ChatColor.AQUA + "[Tea and Biscuits] " + ChatColor.GRAY + message);
    }

    /**
     * Removes one item from every stack in the given player's inventory that is similar to the supplied ItemStack
     * @param player the player to remove the item from
     * @param item the item to compare stacks against
     */
    @Deprecated
    public static void removeSingleItem(Player player, ItemStack item) {
        // Every similar stack loses one item, not just the first one found. Example: stacks of 4
        // and 1 become a stack of 3 and an empty slot.
        player.getInventory().forEach(i -> {
            // Empty slots come through as null and must be skipped before isSimilar is called.
            if (i == null) {
                return; // Skips only this slot, iteration carries on
            }

            if (i.isSimilar(item)) {
                if (i.getAmount() > 1) {
                    i.setAmount(i.getAmount() - 1);
                } else {
                    // A stack of one is removed outright instead of being set to amount zero.
                    player.getInventory().remove(i);
                }
            }
        });
    }

}
