// Stand-in for the Bukkit API: the potion types the plug-in names.
package org.bukkit.potion;

public enum PotionType {
    WATER
}
