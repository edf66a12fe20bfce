/*
 * Tests the plug-in end to end through a server that records what players and the console are
 * sent. Before each test a fresh server sends console output to a list, is installed in Bukkit,
 * loads the plug-in from the test class loader and gets one joined player. Tests act only through
 * dispatchCommand, craft, consume, click and tick, then check slots, effects and message lists.
 * The drink, eat and dunk helpers each join a new player, so one case's messages and effects stay
 * apart from another's.
 */
package uk.co.belrotro.TeaAndBiscuits;

import static org.bukkit.ChatColor.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionType;
import org.junit.Before;
import org.junit.Test;

import uk.co.belrotro.TeaAndBiscuits.commands.InfoCommand;
import uk.co.belrotro.TeaAndBiscuits.items.Biscuit;
import uk.co.belrotro.TeaAndBiscuits.items.Tea;

/**
 * Drives each job through the plug-in as the stand-in server loads it from plugin.yml.
 */
public class TeaAndBiscuitsTest {

    /**
     * Prefix the plug-in puts before its biscuit and tea messages; the colour codes are part of
     * every compared string.
     */
    private static final String PREFIX = AQUA + "[Tea and Biscuits] " + GRAY;
    /**
     * Index i here and in DUNKED is the same biscuit, plain and dunked; the dunking tests pair
     * them by index, and the craft test expects plain biscuits in this order in slots 0 to 5.
     */
    private static final Biscuit[] PLAIN = {Biscuit.CHOCOLATE, Biscuit.SUGAR, Biscuit.JAMMY, Biscuit.LEMON,
            Biscuit.HARIEOS, Biscuit.CUSTARD};
    private static final Biscuit[] DUNKED = {Biscuit.CHOCOLATE_DUNKED, Biscuit.SUGAR_DUNKED, Biscuit.JAMMY_DUNKED,
            Biscuit.LEMON_DUNKED, Biscuit.HARIEOS_DUNKED, Biscuit.CUSTARD_DUNKED};

    /**
     * Collects what the console sender is sent, so tests can require silence or exactly one line.
     */
    private final List<String> console = new ArrayList<>();
    private Server server;
    private Player player;

    /**
     * Runs before each test, so each test gets a new server, recipe list and player; setServer
     * comes before loadPlugin so any static Bukkit call made during onEnable finds this server.
     */
    @Before
    public void enable() throws Exception {
        server = new Server(console::add);
        Bukkit.setServer(server);
        // The plug-in is on the test classpath, so plugin.yml and the main class are found through
        // this class's own loader.
        server.loadPlugin(getClass().getClassLoader());
        player = server.join();
    }

    @Test
    public void enablingRegistersTheRecipesAndTheCommand() {
        // The count is exact, so any added or dropped recipe fails here.
        assertEquals(9, server.getRecipes().size());
        // getPluginCommand gives null unless plugin.yml declares teaandbiscuits, and the executor
        // must be set while enabling.
        assertTrue(server.getPluginCommand("teaandbiscuits").getExecutor() instanceof InfoCommand);
    }

    @Test
    public void infoCommandSendsPlayersThreeColouredLinesAndTheConsoleOnePlainLine() {
        // A player gets three coloured lines, while the console sender below, not a Player, gets
        // one plain line, so the output depends on the sender's type.
        server.dispatchCommand(player, "teaandbiscuits");
        assertEquals(Arrays.asList(AQUA + "Tea and Biscuits " + GRAY + "v1.0", GRAY + "Created by " + AQUA + "Quillon",
                GRAY + "Available on " + GOLD + "SpigotMC"), player.getMessages());

        // The expected list holds only this line, which also shows that enabling sent the console
        // nothing.
        server.dispatchCommand((CommandSender) console::add, "teaandbiscuits");
        assertEquals(Collections.singletonList("Tea and Biscuits v1.0, created by Quillon"), console);
    }

    @Test
    public void teasAreCraftedFromTheirShapes() {
        // One bottle object serves all three crafts: each call gets its own varargs array, and
        // lessOne empties a one-item cell by nulling the array entry, so the bottle itself is
        // never shrunk.
        ItemStack bottle = new Potion(PotionType.WATER).toItemStack(1);
        // Cells run row by row: the middle row is milk, bottle, sugar and the bottom centre is
        // blaze powder; the next craft drops the milk and the third uses apple and melon.
        server.craft(player, null, null, null, item(Material.MILK_BUCKET), bottle, item(Material.SUGAR), null,
                item(Material.BLAZE_POWDER), null);
        server.craft(player, null, null, null, null, bottle, item(Material.SUGAR), null, item(Material.BLAZE_POWDER),
                null);
        server.craft(player, null, null, null, item(Material.APPLE), bottle, item(Material.MELON), null,
                item(Material.BLAZE_POWDER), null);

        Tea[] made = {Tea.NORMAL, Tea.BLACK, Tea.FRUITY};
        // addItem tops up only similar stacks, so each different tea fills the next empty slot and
        // slot i holds the i-th craft.
        for (int i = 0; i < made.length; i++) {
            assertTrue(made[i].name(), made[i].getItem().isSimilar(player.getInventory().getItem(i)));
        }
    }

    @Test
    public void biscuitsAreCraftedFromTheirIngredientsAndDyeColours() {
        // grid pads with nulls to nine, so these ingredients fill the top row first; dye(3) and
        // dye(1) differ only in data value, which Recipe.fits compares.
        server.craft(player, grid(dye(3), item(Material.COOKIE), item(Material.SUGAR)));
        server.craft(player, grid(item(Material.SUGAR), item(Material.COOKIE), item(Material.SUGAR)));
        server.craft(player, grid(dye(1), item(Material.MILK_BUCKET), item(Material.COOKIE), item(Material.SUGAR)));
        server.craft(player, grid(item(Material.YELLOW_FLOWER), item(Material.COOKIE), item(Material.SUGAR)));
        server.craft(player, grid(dye(3), dye(3), item(Material.MILK_BUCKET), item(Material.COOKIE)));
        server.craft(player, grid(item(Material.MILK_BUCKET), item(Material.EGG), item(Material.SUGAR),
                item(Material.COOKIE)));
        // This last craft must leave slot 6 empty: it either matches no recipe or only tops up a
        // stack already made, and the empty slot is all that is checked.
        server.craft(player, grid(dye(1), item(Material.COOKIE), item(Material.SUGAR)));

        for (int i = 0; i < PLAIN.length; i++) {
            assertTrue(PLAIN[i].name(), PLAIN[i].getItem().isSimilar(player.getInventory().getItem(i)));
        }
        assertNull(player.getInventory().getItem(PLAIN.length));
    }

    @Test
    public void drinkingATeaGivesItsEffectsAnEmptyBottleAndTellsOnlyTheDrinker() {
        // Effects are compared as an ordered list, so the order in which a tea applies them
        // matters.
        drink(Tea.NORMAL, "Excellent brew!", new PotionEffect(SPEED, 300, 1), new PotionEffect(REGENERATION, 200, 0));
        drink(Tea.BLACK, "Sharp taste!", new PotionEffect(SPEED, 300, 1));
        drink(Tea.FRUITY, "Refreshing!", new PotionEffect(JUMP, 600, 1));

        // A water bottle is no tea: no effects and a silent console are required, and the server's
        // own consume takes the single bottle, leaving slot 0 empty only if the event went
        // uncancelled.
        player.getInventory().setItem(0, new Potion(PotionType.WATER).toItemStack(1));
        server.consume(player);
        assertEquals(Collections.emptyList(), player.getActivePotionEffects());
        assertNull(player.getInventory().getItem(0));
        assertEquals(Collections.emptyList(), console);
    }

    @Test
    public void eatingAPlainBiscuitOnlyTellsTheEaterToDunkIt() {
        // Each biscuit goes to a new eater so its messages and effects are checked alone.
        for (Biscuit biscuit : PLAIN) {
            Player eater = eat(biscuit);
            assertEquals(Collections.singletonList(PREFIX + "Tasty but without a Tea it just isn't the same..."),
                    eater.getMessages());
            assertEquals(Collections.emptyList(), eater.getActivePotionEffects());
        }
        assertEquals(Collections.emptyList(), player.getMessages());
        assertEquals(Collections.emptyList(), console);
    }

    @Test
    public void dunkingAPlainBiscuitIntoAnyTeaArmsItAndTakesOnePlainFromEachStackFiveTicksLater() {
        // Per dunker, slot 0 gets the clicked tea, slot 1 should receive the dunked biscuit, slot
        // 2 holds two spare plain biscuits of the same kind and slot 3 a second tea; i % 3 gives
        // each tea two biscuits.
        for (int i = 0; i < PLAIN.length; i++) {
            Player dunker = server.join();
            ItemStack spare = PLAIN[i].getItem().clone();
            spare.setAmount(2);
            // spare stays the object in slot 2, so its amount drops only if the plug-in lowers
            // that stack in place rather than putting a new one in the slot.
            dunker.getInventory().setItem(2, spare);
            dunker.getInventory().setItem(3, Tea.values()[i % 3].getItem().clone());
            dunk(dunker, PLAIN[i], Tea.values()[i % 3]);

            assertTrue(DUNKED[i].name(), DUNKED[i].getItem().isSimilar(dunker.getInventory().getItem(1)));
            String armed = dunker.getMessages().get(0);
            assertTrue(armed, armed.startsWith(PREFIX) && armed.endsWith("biscuit armed" + GRAY + "!"));
            // tick(4) then tick(1) pins the removal to exactly five ticks, since runTaskLater
            // stores ticks + delay and tick runs whatever is due at the new count.
            server.tick(4);
            assertNotNull(dunker.getInventory().getItem(0));
            server.tick(1);
            // After the click swap slot 0 holds the one clicked plain biscuit, so taking one
            // empties it, while the spare stack drops from two to one and the second tea is
            // untouched.
            assertNull(dunker.getInventory().getItem(0));
            assertEquals(1, spare.getAmount());
            assertNotNull(dunker.getInventory().getItem(3));
        }
    }

    @Test
    public void clickingABiscuitOntoAnEmptySlotOrSomethingElseDunksNothing() {
        // Each uncancelled click swaps cursor and slot: slot 0 ends with a biscuit and the milk
        // moves to the cursor, where the next setItemOnCursor overwrites it.
        player.getInventory().setItem(0, item(Material.MILK_BUCKET));
        for (int slot : new int[] {0, 1}) {
            player.setItemOnCursor(Biscuit.SUGAR.getItem().clone());
            server.click(player, slot);
        }
        // Five ticks would run any removal a dunk schedules, so unchanged slots show none was
        // scheduled.
        server.tick(5);

        assertEquals(Collections.emptyList(), player.getMessages());
        assertTrue(Biscuit.SUGAR.getItem().isSimilar(player.getInventory().getItem(0)));
        assertTrue(Biscuit.SUGAR.getItem().isSimilar(player.getInventory().getItem(1)));
        assertNull(player.getInventory().getItem(2));
    }

    @Test
    public void dunkingADunkedBiscuitCrumblesItAway() {
        for (int i = 0; i < DUNKED.length; i++) {
            Player dunker = server.join();
            dunk(dunker, DUNKED[i], Tea.values()[i % 3]);

            assertNull(dunker.getInventory().getItem(1));
            assertEquals(Collections.singletonList(PREFIX + "The biscuit crumbles away, too much dunking!"),
                    dunker.getMessages());
            server.tick(5);
            // After the swap slot 0 holds the dunked biscuit, so an empty slot here shows it is
            // taken within five ticks.
            assertNull(DUNKED[i].name(), dunker.getInventory().getItem(0));
        }
    }

    @Test
    public void eatingADunkedBiscuitGivesItsEffects() {
        // The second argument is how many messages the eater gets; HARIEOS_DUNKED is the one
        // expected to send two.
        eatDunked(Biscuit.CHOCOLATE_DUNKED, 1, new PotionEffect(ABSORPTION, 600, 0));
        eatDunked(Biscuit.SUGAR_DUNKED, 1, new PotionEffect(SPEED, 600, 1));
        eatDunked(Biscuit.JAMMY_DUNKED, 1, new PotionEffect(SPEED, 300, 1), new PotionEffect(REGENERATION, 300, 1));
        eatDunked(Biscuit.LEMON_DUNKED, 1, new PotionEffect(ABSORPTION, 600, 0), new PotionEffect(SPEED, 300, 1));
        eatDunked(Biscuit.HARIEOS_DUNKED, 2, new PotionEffect(INVISIBILITY, 300, 0));
        eatDunked(Biscuit.CUSTARD_DUNKED, 1, new PotionEffect(ABSORPTION, 600, 0),
                new PotionEffect(REGENERATION, 300, 1));
    }

    @Test
    public void teasAndBiscuitsAreRefusedAsIngredientsOfAnotherItem() {
        // The two expected messages show both grids still match a recipe and reach the plug-in,
        // which must cancel each craft; only an uncancelled craft shrinks cells and fills slot 0.
        ItemStack sugarBiscuits = Biscuit.SUGAR.getItem().clone();
        sugarBiscuits.setAmount(2);
        ItemStack[] biscuitGrid = grid(dye(3), sugarBiscuits, item(Material.SUGAR));
        ItemStack[] teaGrid = {null, null, null, item(Material.MILK_BUCKET), Tea.FRUITY.getItem().clone(),
                item(Material.SUGAR), null, item(Material.BLAZE_POWDER), null};
        // These shallow copies hold the same stack objects, so the array checks catch only cells
        // set to null; the amount check on sugarBiscuits covers a stack shrunk in place.
        ItemStack[] biscuitsBefore = biscuitGrid.clone();
        ItemStack[] teasBefore = teaGrid.clone();
        server.craft(player, biscuitGrid);
        server.craft(player, teaGrid);

        assertArrayEquals(biscuitsBefore, biscuitGrid);
        assertArrayEquals(teasBefore, teaGrid);
        assertEquals(2, sugarBiscuits.getAmount());
        assertNull(player.getInventory().getItem(0));
        assertEquals(Arrays.asList(PREFIX + RED + "You poured flavour all over that biscuit, you can't craft with it...",
                PREFIX + RED + "That tea is for drinking... Not crafting!"), player.getMessages());

        // Unlike the sugar biscuits above, a chocolate biscuit in the same grid is not refused and
        // yields a chocolate biscuit in slot 0.
        server.craft(player, grid(dye(3), Biscuit.CHOCOLATE.getItem().clone(), item(Material.SUGAR)));
        assertTrue(Biscuit.CHOCOLATE.getItem().isSimilar(player.getInventory().getItem(0)));
    }

    private void drink(Tea tea, String message, PotionEffect... effects) {
        Player drinker = server.join();
        drinker.getInventory().setItem(0, tea.getItem().clone());
        server.consume(drinker);

        assertEquals(Arrays.asList(effects), drinker.getActivePotionEffects());
        // Had the held slot still matched the tea, consume would have emptied it, so a bottle here
        // must come from the plug-in changing the slot during the event; an empty slot 1 shows no
        // second bottle was added.
        assertEquals(Material.GLASS_BOTTLE, drinker.getInventory().getItem(0).getType());
        assertNull(drinker.getInventory().getItem(1));
        String told = drinker.getMessages().get(0);
        // Only the start is compared, so the plug-in may add text after the message.
        assertTrue(told, told.startsWith(PREFIX + message));
        assertEquals(1, drinker.getMessages().size());
        // The plug-in must tell only the drinker, not the shared player or the console.
        assertEquals(Collections.emptyList(), player.getMessages());
        assertEquals(Collections.emptyList(), console);
    }

    private Player eat(Biscuit biscuit) {
        Player eater = server.join();
        eater.getInventory().setItem(0, biscuit.getItem().clone());
        server.consume(eater);
        // An empty slot shows the single biscuit was eaten: the event was not cancelled and the
        // held slot still matched.
        assertNull(eater.getInventory().getItem(0));
        return eater;
    }

    private void eatDunked(Biscuit biscuit, int lines, PotionEffect... effects) {
        Player eater = eat(biscuit);
        assertEquals(Arrays.asList(effects), eater.getActivePotionEffects());
        assertEquals(lines, eater.getMessages().size());
        // Only the last message's text is checked, so lines must be at least 1.
        assertTrue(eater.getMessages().get(lines - 1).contains("you've gained"));
    }

    /**
     * Puts the biscuit on the cursor and clicks the tea in the first slot with it.
     */
    private void dunk(Player dunker, Biscuit biscuit, Tea tea) {
        dunker.getInventory().setItem(0, tea.getItem().clone());
        dunker.setItemOnCursor(biscuit.getItem().clone());
        // Unless the plug-in cancels the click, slot 0 then holds the biscuit and the cursor the
        // tea, which the callers' slot checks rely on.
        server.click(dunker, 0);
    }

    private static ItemStack item(Material type) {
        return new ItemStack(type);
    }

    /**
     * The data value picks the dye colour, and Recipe.fits compares it, so different values fill
     * different recipes.
     */
    private static ItemStack dye(int colour) {
        return new ItemStack(Material.INK_SACK, 1, (short) colour);
    }

    private static ItemStack[] grid(ItemStack... cells) {
        // Pads with nulls to nine cells, filling from the top left row by row; cells past nine are
        // cut off.
        return Arrays.copyOf(cells, 9);
    }
}
