// Stand-in for the Bukkit API: chat colours, written as the section sign and the colour code.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GRAY('7'), GOLD('6'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), DARK_GRAY('8'), BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
