package uk.co.belrotro.TeaAndBiscuits.effects;

import static org.bukkit.ChatColor.*;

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

public class NormalTea implements Listener {

	@EventHandler
	public void onPotionConsume(PlayerItemConsumeEvent event) {
		// Black and fruity tea return here like any other item, so this listener gives them no
		// effect.
		if (!event.getItem().isSimilar(Tea.NORMAL.getItem())) {
			return;
		}
		Player player = event.getPlayer();
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 5 * 60, 1));
		player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 0));
		// Empties the selected hotbar slot if the tea was drunk from there, then adds an empty
		// bottle wherever it fits.
		if (event.getItem().isSimilar(player.getInventory().getItem(player.getInventory().getHeldItemSlot()))) {
			player.getInventory().clear(player.getInventory().getHeldItemSlot());
		}
		player.getInventory().addItem(new ItemStack(Material.GLASS_BOTTLE));
		TeaAndBiscuits.sendMessage(player, "Excellent brew! You gained " + RED + "Regeneration " + GRAY + "and "
				+ AQUA + "Speed" + GRAY + ".");
	}

}
