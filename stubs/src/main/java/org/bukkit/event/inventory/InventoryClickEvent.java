// Stand-in for the Bukkit API: a player clicks a slot of its inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final Player whoClicked;
    private final ItemStack currentItem;

    public InventoryClickEvent(Player whoClicked, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.currentItem = currentItem;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    /**
     * @return what the cursor holds when this is called, as on a server: after the click, the
     *         slot's former stack
     */
    public ItemStack getCursor() {
        return whoClicked.getItemOnCursor();
    }
}
