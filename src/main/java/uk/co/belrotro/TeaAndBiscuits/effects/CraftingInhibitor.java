/*
 * Cancels crafts that use one of the plugin's biscuits or teas as an ingredient and tells the
 * player why. Each biscuit, then each tea, is checked against the crafting inventory, and a match
 * blocks the craft unless the result is similar to that same item. The first block returns, so
 * only one message is sent.
 */
package uk.co.belrotro.TeaAndBiscuits.effects;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

import uk.co.belrotro.TeaAndBiscuits.TeaAndBiscuits;
import uk.co.belrotro.TeaAndBiscuits.items.Biscuit;
import uk.co.belrotro.TeaAndBiscuits.items.Tea;

public class CraftingInhibitor implements Listener {

    @EventHandler
    public void onCraftItem(CraftItemEvent event) {
        Player player = (Player) event.getWhoClicked();

        for (Biscuit b : Biscuit.values()) {
            // Biscuits stack, so a grid slot holding any number of them counts.
            if (event.getInventory().containsAtLeast(b.getItem(), 1)) {
                // A craft whose result is this very biscuit is let through.
                if (!event.getInventory().getResult().isSimilar(b.getItem())) {
                    event.setCancelled(true);
                    TeaAndBiscuits.sendMessage(player, ChatColor.RED
                            + "You poured flavour all over that biscuit, you can't craft with it...");
                    return;
                }
            }
        }

        for (Tea t : Tea.values()) {
            // contains(ItemStack) only matches a stack equal to the tea item, amount included.
            if (event.getInventory().contains(t.getItem())) {
                if (!event.getInventory().getResult().isSimilar(t.getItem())) {
                    event.setCancelled(true);
                    TeaAndBiscuits.sendMessage(player, ChatColor.RED + "That tea is for drinking... Not crafting!");
                    return;
                }
            }
        }
    }

}
