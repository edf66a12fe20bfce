// Stand-in for the Minecraft server that hosts the plug-in: it loads plugin.yml and enables the
// plug-in, runs commands, fires events for the players' actions, runs tasks on ticks and matches
// crafting grids against the added recipes.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final CommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long ticks;

    /**
     * @param console where the server's console is sent its messages
     */
    public Server(CommandSender console) {
        this.console = console;
    }

    /**
     * Loads and enables each plug-in jar named, then runs each line of standard input as a console
     * command until the input ends.
     */
    public static void main(String[] jars) throws Exception {
        Server server = new Server(System.out::println);
        Bukkit.setServer(server);
        for (String jar : jars) {
            server.loadPlugin(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            server.dispatchCommand(server.console, line);
        }
    }

    /**
     * Reads plugin.yml from the loader, declares its commands, creates its main class and enables it.
     */
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        description.getCommands().forEach((name, entries) ->
                commands.put(name, new PluginCommand(name, (String) entries.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor()
                .newInstance();
        plugin.init(description);
        plugin.onEnable();
        return plugin;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /**
     * Sends the message to every online player and to the console.
     */
    public void broadcastMessage(String message) {
        players.forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    public void addRecipe(Recipe recipe) {
        recipes.add(recipe);
    }

    public List<Recipe> getRecipes() {
        return recipes;
    }

    /**
     * A player joins with an empty inventory, holding the first slot, with nothing on the cursor.
     */
    public Player join() {
        Player player = new Player();
        players.add(player);
        return player;
    }

    public void runTaskLater(Runnable task, long delay) {
        tasks.put(task, ticks + delay);
    }

    /**
     * Advances the server by the given number of ticks, running each task when it falls due.
     */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            ticks++;
            List<Runnable> due = new ArrayList<>();
            tasks.entrySet().removeIf(task -> task.getValue() <= ticks && due.add(task.getKey()));
            due.forEach(Runnable::run);
        }
    }

    /**
     * The player eats or drinks the held stack. Unless the event is cancelled, one item leaves the
     * held slot if that slot still holds it.
     */
    public void consume(Player player) {
        PlayerInventory inventory = player.getInventory();
        int slot = inventory.getHeldItemSlot();
        PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, inventory.getItem(slot).clone());
        pluginManager.callEvent(event);
        if (!event.isCancelled() && event.getItem().isSimilar(inventory.getItem(slot))) {
            inventory.setItem(slot, lessOne(inventory.getItem(slot)));
        }
    }

    /**
     * The player left-clicks a slot of its inventory. Unless the event is cancelled, the cursor's
     * stack and the slot's stack change places.
     */
    public void click(Player player, int slot) {
        PlayerInventory inventory = player.getInventory();
        ItemStack cursor = player.getItemOnCursor();
        InventoryClickEvent event = new InventoryClickEvent(player, inventory.getItem(slot));
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            player.setItemOnCursor(inventory.getItem(slot));
            inventory.setItem(slot, cursor);
        }
    }

    /**
     * The player crafts from a 3x3 grid: nine stacks, row by row, null where a cell is empty. On the
     * first recipe that matches, and unless the event is cancelled, one item is taken from each
     * cell and the result goes into the player's inventory. No match crafts nothing.
     */
    public void craft(Player player, ItemStack... grid) {
        for (Recipe recipe : recipes) {
            if (recipe.matches(grid)) {
                CraftItemEvent event = new CraftItemEvent(player, new CraftingInventory(grid, recipe.getResult().clone()));
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    for (int i = 0; i < grid.length; i++) {
                        grid[i] = lessOne(grid[i]);
                    }
                    player.getInventory().addItem(event.getInventory().getResult());
                }
                return;
            }
        }
    }

    /**
     * @return the stack with one item fewer, or null for an empty stack
     */
    private static ItemStack lessOne(ItemStack stack) {
        if (stack == null || stack.getAmount() == 1) {
            return null;
        }
        stack.setAmount(stack.getAmount() - 1);
        return stack;
    }
}
