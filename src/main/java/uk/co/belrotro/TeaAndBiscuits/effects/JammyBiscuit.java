/*
 * Handles the jammy biscuit in its plain and dunked forms, both when eaten and when dunked by
 * clicking a tea slot while the biscuit is on the cursor. Eating the dunked form grants Speed II
 * and Regeneration II, each for 15 seconds (300 ticks, amplifier 1), while the plain form only
 * sends a hint. A first dunk gives a dunked biscuit straight away and removes a plain one five
 * ticks later; dunking an already dunked biscuit only removes one. The click is never cancelled,
 * so the game still moves the items as usual.
 */
package uk.co.belrotro.TeaAndBiscuits.effects;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import uk.co.belrotro.TeaAndBiscuits.TeaAndBiscuits;
import uk.co.belrotro.TeaAndBiscuits.items.Biscuit;
import uk.co.belrotro.TeaAndBiscuits.items.Tea;

public class JammyBiscuit implements Listener {

    @EventHandler
    public void onBiscuitConsume(PlayerItemConsumeEvent event) {
        Player player = event.getPlayer();

        if (event.getItem().isSimilar(Biscuit.JAMMY.getItem())) {
            TeaAndBiscuits.sendMessage(player, "Tasty but without a Tea it just isn't the same...");
        } else if (event.getItem().isSimilar(Biscuit.JAMMY_DUNKED.getItem())) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 1));
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 300, 1));
            TeaAndBiscuits.sendMessage(player, "That's very messy, you've gained " + ChatColor.AQUA + "Speed II"
                    + ChatColor.GRAY + " and " + ChatColor.RED + "Regeneration II" + ChatColor.GRAY + ".");
        }
    }

    @EventHandler
    public void onBiscuitDunk(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();

        // A click without a clicked item has no tea to dunk into and is ignored.
        if (event.getCurrentItem() == null || player.getItemOnCursor() == null) {
            return;
        }

        if (event.getCursor().isSimilar(Biscuit.JAMMY.getItem())) {
            // Each tea variant is tried in turn, and the return after the first match keeps one
            // click to one dunked biscuit.
            for (Tea tea: Tea.values()) {
                if (event.getCurrentItem().isSimilar(tea.getItem())) {
                    player.getInventory().addItem(Biscuit.JAMMY_DUNKED.getItem());
                    BukkitRunnable runnable = new BukkitRunnable() {
                        @Override
                        public void run() {
                            // By now the click has moved the biscuit from the cursor into the
                            // clicked slot.
                            TeaAndBiscuits.removeSingleItem(player, Biscuit.JAMMY.getItem());
                        }
                    };

                    // The delay of five ticks is a quarter of a second, and removeSingleItem then
                    // takes one from every similar stack rather than only the clicked one.
                    runnable.runTaskLater(TeaAndBiscuits.getInstance(), 5L);
                    TeaAndBiscuits.sendMessage(player, "The jam gently warms, " + ChatColor.GREEN + "biscuit armed"
                            + ChatColor.GRAY + "!");
                    return;
                }
            }
        } else if (event.getCursor().isSimilar(Biscuit.JAMMY_DUNKED.getItem())) {
            // Dunking a dunked biscuit yields nothing new; it only schedules the loss of one
            // dunked biscuit per similar stack.
            for (Tea tea: Tea.values()) {
                if (event.getCurrentItem().isSimilar(tea.getItem())) {
                    BukkitRunnable runnable = new BukkitRunnable() {
                        @Override
                        public void run() {
                            TeaAndBiscuits.removeSingleItem(player, Biscuit.JAMMY_DUNKED.getItem());
                        }
                    };

                    runnable.runTaskLater(TeaAndBiscuits.getInstance(), 5L);
                    TeaAndBiscuits.sendMessage(player, "The biscuit crumbles away, too much dunking!");
                    return;
                }
            }
        }
    }

}
