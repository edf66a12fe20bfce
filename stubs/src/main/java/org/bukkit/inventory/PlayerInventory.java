// Stand-in for the Bukkit API: a player's 36 slots; an empty slot holds null.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

public class PlayerInventory implements Iterable<ItemStack> {

    private final ItemStack[] slots = new ItemStack[36];

    /**
     * The player holds the first slot.
     */
    public int getHeldItemSlot() {
        return 0;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    public void clear(int slot) {
        slots[slot] = null;
    }

    /**
     * Stores copies, first topping up similar stacks to the material's largest stack, then filling
     * empty slots in order. What does not fit is dropped.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            int max = item.getType().getMaxStackSize();
            for (ItemStack stack : slots) {
                if (left > 0 && item.isSimilar(stack) && stack.getAmount() < max) {
                    int added = Math.min(left, max - stack.getAmount());
                    stack.setAmount(stack.getAmount() + added);
                    left -= added;
                }
            }
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (slots[i] == null) {
                    slots[i] = item.clone();
                    slots[i].setAmount(Math.min(left, max));
                    left -= slots[i].getAmount();
                }
            }
        }
    }

    /**
     * Removes every stack equal to the given one, amount included.
     */
    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (item.equals(slots[i])) {
                slots[i] = null;
            }
        }
    }

    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(slots).iterator();
    }
}
