/*
 * Listens for players drinking the fruity tea item and grants Jump Boost II for 30 seconds (600
 * ticks, amplifier 1), then swaps the drink for a glass bottle and sends a message. Matching uses
 * isSimilar, so stack size is ignored but all other item properties must match the item from
 * Tea.FRUITY.
 */
package uk.co.belrotro.TeaAndBiscuits.effects;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import uk.co.belrotro.TeaAndBiscuits.TeaAndBiscuits;
import uk.co.belrotro.TeaAndBiscuits.items.Tea;

public class FruityTea implements Listener {

    @EventHandler
    public void onTeaConsume(PlayerItemConsumeEvent event) {
        // Other consumed items leave the event untouched, and it is never cancelled here.
        if (!event.getItem().isSimilar(Tea.FRUITY.getItem())) {
            return;
        }

        Player player = event.getPlayer();
        player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 600, 1));
        // Empties the held slot if the tea was drunk from it, then adds a glass bottle to the first
        // free slot.
        if (event.getItem().isSimilar(player.getInventory().getItem(player.getInventory().getHeldItemSlot()))) {
            player.getInventory().clear(player.getInventory().getHeldItemSlot());
        }
        player.getInventory().addItem(new ItemStack(Material.GLASS_BOTTLE));

        TeaAndBiscuits.sendMessage(player, "Refreshing! You gained " + ChatColor.GREEN + "Jump Boost"
                + ChatColor.GRAY + ".");
    }

}
