/*
 * Runs the lemon biscuit's dunk-and-eat scheme for the sugar biscuit. A plain sugar biscuit
 * clicked onto any tea yields a dunked one, and the plain one is removed 5 ticks later. A dunked
 * one clicked onto tea is only removed. Only the dunked biscuit grants an effect when eaten.
 */
package uk.co.belrotro.TeaAndBiscuits.effects;

import static org.bukkit.ChatColor.*;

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

public class SugarBiscuit implements Listener {

	@EventHandler
	public void onBiscuitConsume(PlayerItemConsumeEvent event) {
		final Player player = event.getPlayer();

		if (event.getItem().isSimilar(Biscuit.SUGAR.getItem())) {
			TeaAndBiscuits.sendMessage(player, "Tasty but without a Tea it just isn't the same...");
		} else if (event.getItem().isSimilar(Biscuit.SUGAR_DUNKED.getItem())) {
			// 600 ticks is 30 seconds at 20 ticks per second, twice the 15 seconds of Speed that
			// tea gives, and amplifier 1 gives level II.
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 10 * 60, 1));
			TeaAndBiscuits.sendMessage(player, "SUGAR OVERLOAD, you've gained advanced " + AQUA + "Speed II"
					+ GRAY + "!");
		}
	}

	@EventHandler
	public void onBiscuitDunk(InventoryClickEvent event) {
		final Player player = (Player) event.getWhoClicked();
		// An empty clicked slot ends the handler before getCurrentItem().isSimilar is ever called
		// on it.
		if (event.getCurrentItem() == null || player.getItemOnCursor() == null) { return; }
		if (event.getCursor().isSimilar(Biscuit.SUGAR.getItem())) {
			for(Tea tea : Tea.values()) {
				// The loop returns on the first tea that matches, so one click grants at most one
				// dunked biscuit.
				if (event.getCurrentItem().isSimilar(tea.getItem())) {
					// The dunked biscuit is added at once, while the plain one is only taken by
					// the delayed task below.
					player.getInventory().addItem(Biscuit.SUGAR_DUNKED.getItem());
					BukkitRunnable runnable = new BukkitRunnable() {
						@Override
						public void run() {
							TeaAndBiscuits.removeSingleItem(player, Biscuit.SUGAR.getItem());
						}
					};
					// Removal waits 5 ticks so it happens after this click is processed.
					runnable.runTaskLater(TeaAndBiscuits.getInstance(), 5);
					TeaAndBiscuits.sendMessage(player, "The sugar caramelizes, " + GREEN + "biscuit armed" + GRAY + "!");
					return;
				}
			}
		} else if (event.getCursor().isSimilar(Biscuit.SUGAR_DUNKED.getItem())) {
			// Clicking an already dunked biscuit onto tea gives nothing in return and only
			// schedules removal of one dunked biscuit after the same 5 ticks.
			for(Tea tea : Tea.values()) {
				if (event.getCurrentItem().isSimilar(tea.getItem())) {
					BukkitRunnable runnable = new BukkitRunnable() {
						@Override
						public void run() {
							TeaAndBiscuits.removeSingleItem(player, Biscuit.SUGAR_DUNKED.getItem());
						}
					};
					runnable.runTaskLater(TeaAndBiscuits.getInstance(), 5);
					TeaAndBiscuits.sendMessage(player, "The biscuit crumbles away, too much dunking!");
					return;
				}
			}
		}
	}

}
