/*
 * Listens for players drinking the black tea item and grants Speed II for 15 seconds (300 ticks,
 * amplifier 1). Matching uses isSimilar, so stack size is ignored but every other item property
 * must agree with the item from Tea.BLACK. After the effect it swaps the drink for a glass bottle
 * and sends a flavour message.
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

public class BlackTea implements Listener {

    @EventHandler
    public void onTeaConsume(PlayerItemConsumeEvent event) {
        // Any other consumed item leaves the event untouched, and it is never cancelled here.
        if (!event.getItem().isSimilar(Tea.BLACK.getItem())) {
            return;
        }

        Player player = event.getPlayer();
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 1));
        // Empties the held slot if the tea was drunk from it, then adds a glass bottle to the first
        // free slot.
        if (event.getItem().isSimilar(player.getInventory().getItem(player.getInventory().getHeldItemSlot()))) {
            player.getInventory().clear(player.getInventory().getHeldItemSlot());
        }
        player.getInventory().addItem(new ItemStack(Material.GLASS_BOTTLE));

        TeaAndBiscuits.sendMessage(player, "Sharp taste! You gained " + ChatColor.AQUA + "Speed"
                + ChatColor.GRAY + ".");
    }

}
