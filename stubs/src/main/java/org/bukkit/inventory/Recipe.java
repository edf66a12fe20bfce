// Stand-in for the Bukkit API: a crafting recipe, which the server matches against a 3x3 grid.
package org.bukkit.inventory;

public interface Recipe {

    ItemStack getResult();

    /**
     * @param grid nine stacks, row by row, null where a cell is empty
     */
    boolean matches(ItemStack[] grid);

    /**
     * An ingredient takes a cell of its type and data value, whatever the cell's meta.
     */
    static boolean fits(ItemStack ingredient, ItemStack cell) {
        return cell != null && cell.getType() == ingredient.getType()
                && cell.getDurability() == ingredient.getDurability();
    }
}
