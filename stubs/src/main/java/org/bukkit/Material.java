// Stand-in for the Bukkit API: the item types the plug-in names, with their largest stack.
package org.bukkit;

public enum Material {
    COOKIE, POTION(1), GLASS_BOTTLE, INK_SACK, SUGAR, MILK_BUCKET(1), YELLOW_FLOWER, EGG(16), MELON, APPLE, BLAZE_POWDER;

    private final int maxStackSize;

    Material() {
        this(64);
    }

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
