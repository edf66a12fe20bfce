// Stand-in for the Bukkit API: a recipe whose ingredients may stand anywhere in the grid.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe implements Recipe {

    private final ItemStack result;
    private final List<ItemStack> ingredients = new ArrayList<>();

    public ShapelessRecipe(ItemStack result) {
        this.result = result;
    }

    public void addIngredient(Material ingredient) {
        addIngredient(ingredient, 0);
    }

    /**
     * @param data the data value the ingredient must have, such as a dye's colour
     */
    public void addIngredient(Material ingredient, int data) {
        ingredients.add(new ItemStack(ingredient, 1, (short) data));
    }

    @Override
    public ItemStack getResult() {
        return result;
    }

    /**
     * The grid's non-empty cells must take up the ingredients exactly, in any order.
     */
    @Override
    public boolean matches(ItemStack[] grid) {
        List<ItemStack> left = new ArrayList<>(ingredients);
        for (ItemStack cell : grid) {
            if (cell == null) {
                continue;
            }
            ItemStack taken = null;
            for (ItemStack ingredient : left) {
                if (Recipe.fits(ingredient, cell)) {
                    taken = ingredient;
                }
            }
            if (!left.remove(taken)) {
                return false;
            }
        }
        return left.isEmpty();
    }
}
