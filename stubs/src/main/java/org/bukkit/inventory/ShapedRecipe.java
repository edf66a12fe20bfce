// Stand-in for the Bukkit API: a recipe whose ingredients stand in fixed cells of the grid.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {

    private final ItemStack result;
    private final Map<Character, ItemStack> ingredients = new HashMap<>();
    private String[] rows;

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public void shape(String... rows) {
        this.rows = rows;
    }

    public void setIngredient(char key, Material ingredient) {
        ingredients.put(key, new ItemStack(ingredient));
    }

    @Override
    public ItemStack getResult() {
        return result;
    }

    /**
     * Cell by cell: a letter with no ingredient, or a blank, is an empty cell.
     */
    @Override
    public boolean matches(ItemStack[] grid) {
        for (int i = 0; i < 9; i++) {
            ItemStack ingredient = ingredients.get(rows[i / 3].charAt(i % 3));
            if (ingredient == null ? grid[i] != null : !Recipe.fits(ingredient, grid[i])) {
                return false;
            }
        }
        return true;
    }
}
