// Stand-in for the Bukkit API: a crafting grid and the result of the recipe it matches.
package org.bukkit.inventory;

import java.util.Arrays;

public class CraftingInventory {

    private final ItemStack[] matrix;
    private final ItemStack result;

    public CraftingInventory(ItemStack[] matrix, ItemStack result) {
        this.matrix = matrix;
        this.result = result;
    }

    /**
     * True where a slot of the grid holds a stack equal to the given one, amount included.
     */
    public boolean contains(ItemStack item) {
        return Arrays.asList(matrix).contains(item);
    }

    /**
     * True where the grid's stacks similar to the given one hold at least that many items together.
     */
    public boolean containsAtLeast(ItemStack item, int amount) {
        int found = 0;
        for (ItemStack stack : matrix) {
            if (item.isSimilar(stack)) {
                found += stack.getAmount();
            }
        }
        return found >= amount;
    }

    public ItemStack getResult() {
        return result;
    }
}
