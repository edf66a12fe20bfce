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

public class LemonBiscuit implements Listener {

	@EventHandler
	public void onBiscuitConsume(PlayerItemConsumeEvent event) {
		final Player player = event.getPlayer();
		// isSimilar compares name and lore, so the plain and dunked biscuits differ here only by
		// their last lore line.
		if (event.getItem().isSimilar(Biscuit.LEMON.getItem())) {
			TeaAndBiscuits.sendMessage(player, "Tasty but without a Tea it just isn't the same...");
		} else if (event.getItem().isSimilar(Biscuit.LEMON_DUNKED.getItem())) {
			// Durations are in ticks: 10 * 60 = 600 ticks is 30 seconds at 20 ticks per second,
			// and amplifier 0 is level I. The Speed below is 300 ticks at amplifier 1, which is
			// level II.
			player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 10 * 60, 0));
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 5 * 60, 1));
			TeaAndBiscuits.sendMessage(player, "Grandmas favourite, you've gained " + GOLD + "Absorption " + GRAY + "and " +
					AQUA + "Speed" + GRAY + ".");
		}
	}

	@EventHandler
	public void onBiscuitDunk(InventoryClickEvent event) {
		// The event is never cancelled and the clicked tea stack is never changed, so the normal
		// click still happens.
		final Player player = (Player) event.getWhoClicked();
		if (event.getCurrentItem() == null || player.getItemOnCursor() == null) { return; }
		if (event.getCursor().isSimilar(Biscuit.LEMON.getItem())) {
			// Any Tea constant counts, and the return after the first match limits this to one
			// dunk per click.
			for(Tea tea : Tea.values()) {
				if (event.getCurrentItem().isSimilar(tea.getItem())) {
					// The dunked biscuit is given straight away, while the plain one is only taken
					// by the task scheduled below.
					player.getInventory().addItem(Biscuit.LEMON_DUNKED.getItem());
					BukkitRunnable runnable = new BukkitRunnable() {
						@Override
						public void run() {
							TeaAndBiscuits.removeSingleItem(player, Biscuit.LEMON.getItem());
						}
					};
					// Runs 5 ticks (a quarter second) later, after this click has been handled.
					runnable.runTaskLater(TeaAndBiscuits.getInstance(), 5);
					TeaAndBiscuits.sendMessage(player, "The lemon sweetens, " + GREEN + "biscuit armed" + GRAY + "!");
					return;
				}
			}
		} else if (event.getCursor().isSimilar(Biscuit.LEMON_DUNKED.getItem())) {
			// Dunking an already dunked biscuit gives nothing back and only schedules removal of
			// one dunked biscuit after the same 5 ticks.
			for(Tea tea : Tea.values()) {
				if (event.getCurrentItem().isSimilar(tea.getItem())) {
					BukkitRunnable runnable = new BukkitRunnable() {
						@Override
						public void run() {
							TeaAndBiscuits.removeSingleItem(player, Biscuit.LEMON_DUNKED.getItem());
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
