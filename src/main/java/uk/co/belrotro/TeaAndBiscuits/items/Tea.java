/*
 * Defines the three teas as POTION item templates with coloured names and lore naming their
 * effects, and registers a shaped recipe for each. getItem hands out the one stored stack, which
 * the listeners compare against with isSimilar.
 */
package uk.co.belrotro.TeaAndBiscuits.items;

import static org.bukkit.ChatColor.*;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public enum Tea {

	NORMAL(YELLOW + "Warm Tea", Arrays.asList(GOLD + "With Milk" + GRAY + " (Regeneration I)",
			GOLD + "With Sugar" + GRAY + " (Speed II)")),
	BLACK(DARK_GRAY + "Black Tea", Arrays.asList(GOLD + "With Sugar" + GRAY + " (Speed II)")),
	FRUITY(LIGHT_PURPLE + "Fruity Tea", Arrays.asList(GOLD + "With Fruit" + GRAY + " (Jump Boost II)"));

	private ItemStack item;

	private Tea(String name, List<String> lore) {
		ItemStack item = new ItemStack(Material.POTION);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public static void setupRecipes() {
		// Only this stack's material is used below, so the centre ingredient carries no potion
		// type.
		ItemStack waterbottle = new Potion(PotionType.WATER).toItemStack(1);

		ShapedRecipe normal = new ShapedRecipe(Tea.NORMAL.getItem());
		// Letters with no ingredient set stay empty, so only the middle row and the bottom centre
		// are filled. Normal tea is milk, water bottle and sugar across the middle, with blaze
		// powder below.
		normal.shape("abc", "def", "ghi");
		normal.setIngredient('d', Material.MILK_BUCKET);
		normal.setIngredient('e', waterbottle.getType());
		normal.setIngredient('f', Material.SUGAR);
		normal.setIngredient('h', Material.BLAZE_POWDER);
		Bukkit.getServer().addRecipe(normal);

		// Same layout, with apple and melon in the side slots instead of milk and sugar.
		ShapedRecipe fruity = new ShapedRecipe(Tea.FRUITY.getItem());
		fruity.shape("abc", "def", "ghi");
		fruity.setIngredient('d', Material.APPLE);
		fruity.setIngredient('e', waterbottle.getType());
		fruity.setIngredient('f', Material.MELON);
		fruity.setIngredient('h', Material.BLAZE_POWDER);
		Bukkit.getServer().addRecipe(fruity);

		// Black tea is the normal layout without the milk on the left.
		ShapedRecipe black = new ShapedRecipe(Tea.BLACK.getItem());
		black.shape("abc", "def", "ghi");
		black.setIngredient('e', waterbottle.getType());
		black.setIngredient('f', Material.SUGAR);
		black.setIngredient('h', Material.BLAZE_POWDER);
		Bukkit.getServer().addRecipe(black);
	}

}
