/*
 * Defines each biscuit as a COOKIE item template with a coloured name and effect lore, in plain
 * and dunked pairs, and registers crafting recipes. Each pair shares its name and effect lines and
 * differs only in its last lore line, NEEDS DUNKING or DUNKED, which is what the listeners'
 * isSimilar checks rely on. Only the plain variants get recipes, so dunked biscuits come only from
 * dunking.
 */
package uk.co.belrotro.TeaAndBiscuits.items;

import static org.bukkit.ChatColor.*;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public enum Biscuit {

	/**
	 * The " " entry is a spacer line between the effects and the dunk status. BOLD.toString() is
	 * needed because GRAY + BOLD, with no String operand, would not compile as concatenation.
	 */
	CHOCOLATE(LIGHT_PURPLE + "Chocolate Biscuit", Arrays.asList(GOLD + "Absorption I", " ",
			GRAY + BOLD.toString() + "NEEDS DUNKING")),
	CHOCOLATE_DUNKED(LIGHT_PURPLE + "Chocolate Biscuit", Arrays.asList(GOLD + "Absorption I", " ",
			GREEN + BOLD.toString() + "DUNKED")),
	SUGAR(LIGHT_PURPLE + "Sugar Biscuit", Arrays.asList(AQUA + "Extended Speed II", " ",
			GRAY + BOLD.toString() + "NEEDS DUNKING")),
	SUGAR_DUNKED(LIGHT_PURPLE + "Sugar Biscuit", Arrays.asList(AQUA + "Extended Speed II", " ",
			GREEN + BOLD.toString() + "DUNKED")),
	JAMMY(RED + "Jammy Wafer", Arrays.asList(RED + "Regeneration II", AQUA + "Speed II", " ",
			GRAY + BOLD.toString() + "NEEDS DUNKING")),
	JAMMY_DUNKED(RED + "Jammy Wafer", Arrays.asList(RED + "Regeneration II", AQUA + "Speed II", " ",
			GREEN + BOLD.toString() + "DUNKED")),
	LEMON(YELLOW + "Lemon Biscuit", Arrays.asList(GOLD + "Absorption I", AQUA + "Speed II", " ",
			GRAY + BOLD.toString() + "NEEDS DUNKING")),
	LEMON_DUNKED(YELLOW + "Lemon Biscuit", Arrays.asList(GOLD + "Absorption I", AQUA + "Speed II", " ",
			GREEN + BOLD.toString() + "DUNKED")),
	HARIEOS(GOLD + "Alder's Signature Biscuit", Arrays.asList(LIGHT_PURPLE + "Invisibility", " ",
			GRAY + BOLD.toString() + "NEEDS DUNKING")),
	HARIEOS_DUNKED(GOLD + "Alder's Signature Biscuit", Arrays.asList(LIGHT_PURPLE + "Invisibility", " ",
			GREEN + BOLD.toString() + "DUNKED")),
	CUSTARD(LIGHT_PURPLE + "Custard Cream", Arrays.asList(GOLD + "Absorption I", RED + "Regeneration II", " ",
			GRAY + BOLD.toString() + "NEEDS DUNKING")),
	CUSTARD_DUNKED(LIGHT_PURPLE + "Custard Cream", Arrays.asList(GOLD + "Absorption I", RED + "Regeneration II", " ",
			GREEN + BOLD.toString() + "DUNKED")),;

	/**
	 * Built once per constant in the constructor and shared by every caller.
	 */
	private ItemStack item;

	private Biscuit(String name, List<String> lore) {
		ItemStack item = new ItemStack(Material.COOKIE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		this.item = item;
	}

	/**
	 * Returns the stored stack itself rather than a copy, so changing it would change the template
	 * that every isSimilar check compares against.
	 */
	public ItemStack getItem() {
		return item;
	}

	/**
	 * In addIngredient(Material, int) the second argument is a data value, not an amount, so each
	 * call adds one slot.
	 */
	public static void setupRecipes() {
		ShapelessRecipe chocolate = new ShapelessRecipe(Biscuit.CHOCOLATE.getItem());
		chocolate.addIngredient(Material.INK_SACK, 3);
		chocolate.addIngredient(Material.COOKIE);
		chocolate.addIngredient(Material.SUGAR);
		Bukkit.getServer().addRecipe(chocolate);

		// Sugar is listed twice, so this recipe needs two sugar and one cookie.
		ShapelessRecipe sugar = new ShapelessRecipe(Biscuit.SUGAR.getItem());
		sugar.addIngredient(Material.SUGAR);
		sugar.addIngredient(Material.COOKIE);
		sugar.addIngredient(Material.SUGAR);
		Bukkit.getServer().addRecipe(sugar);

		ShapelessRecipe jammy = new ShapelessRecipe(Biscuit.JAMMY.getItem());
		jammy.addIngredient(Material.INK_SACK, 1);
		jammy.addIngredient(Material.MILK_BUCKET);
		jammy.addIngredient(Material.COOKIE);
		jammy.addIngredient(Material.SUGAR);
		Bukkit.getServer().addRecipe(jammy);

		ShapelessRecipe lemon = new ShapelessRecipe(Biscuit.LEMON.getItem());
		lemon.addIngredient(Material.YELLOW_FLOWER);
		lemon.addIngredient(Material.COOKIE);
		lemon.addIngredient(Material.SUGAR);
		Bukkit.getServer().addRecipe(lemon);

		ShapelessRecipe belrotro = new ShapelessRecipe(Biscuit.HARIEOS.getItem());
		// Two entries with the same material and data value, so this recipe needs two of that item
		// plus milk and a cookie.
		belrotro.addIngredient(Material.INK_SACK, 3);
		belrotro.addIngredient(Material.INK_SACK, 3);
		belrotro.addIngredient(Material.MILK_BUCKET);
		belrotro.addIngredient(Material.COOKIE);
		Bukkit.getServer().addRecipe(belrotro);

		ShapelessRecipe custard = new ShapelessRecipe(Biscuit.CUSTARD.getItem());
		custard.addIngredient(Material.MILK_BUCKET);
		custard.addIngredient(Material.EGG);
		custard.addIngredient(Material.SUGAR);
		custard.addIngredient(Material.COOKIE);
		Bukkit.getServer().addRecipe(custard);

	}

}
