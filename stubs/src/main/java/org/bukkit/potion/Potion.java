// Stand-in for the Bukkit API: a potion of a type, as items.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {

    /**
     * @param type only WATER is known here, and it is a plain potion with no data value
     */
    public Potion(PotionType type) {
    }

    public ItemStack toItemStack(int amount) {
        return new ItemStack(Material.POTION, amount);
    }
}
