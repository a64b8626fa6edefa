/*
 * Plays the end-of-day flow from day zero. endDay forces the takings and runs the clock out, then
 * FIRE, arrows and soft keys walk through the results, recipe, shop, custom dish and new-store
 * screens. Counters are written directly, so banked money and prices can be checked by
 * subtraction. The last test restarts on the same folder to read back what the week saved.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Results, the planner and shop, new recipes and the custom dish, the weeks. */
public class WeekTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private GameDriver game;

    /**
     * Each test begins on day zero, with the intro gone, from a new game in that test's own
     * folder.
     */
    @Before
    public void dayZero() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        NewGameTest.newGameToDayZero(game);
        game.waitFalse("introShowing");
    }

    @After
    public void stop() throws Exception {
        game.stop();
    }

    /**
     * Returns the model's own array, so writes change the running game; index 1 holds the day's
     * takings, 4 the tips and 5 the banked money the shop spends.
     */
    private int[] counters() throws Exception {
        return (int[]) game.get("counters");
    }

    /** Ends the day on the results screen with these takings (the clock is run out). */
    static void endDay(GameDriver game, int takings) throws Exception {
        ((int[]) game.get("counters"))[1] = takings;
        // Takings are written before the clock runs out, so the results screen uses them; after
        // state 8, the 1.1 s pause matches the waits these tests keep before pressing FIRE on a
        // new screen.
        game.setClock(1000, true);
        game.waitState(8);
        Thread.sleep(1100);
    }

    private boolean[] owned() throws Exception {
        return (boolean[]) game.get("ownedItems");
    }

    @Test
    public void reachedDayIsBankedAndLeadsThroughTheRecipeToTheShopAndTheNextDay() throws Exception {
        // Tips of 7 plus takings of 160 give the 167 banked in counters[5].
        counters()[4] = 7;
        endDay(game, 160);
        assertEquals("takings and tips banked", 167, counters()[5]);
        game.key(GameDriver.FIRE);
        game.waitState(10);
        Thread.sleep(1100);
        game.key(GameDriver.FIRE);
        game.waitState(9);
        // With 1500 banked, the poster costs 1000 and leaves 500; buying it again or trying the
        // dining table leaves 500 untouched.
        counters()[5] = 1500;
        game.key(GameDriver.FIRE);
        assertEquals("furnishing page", 1, game.num("shopPage"));
        game.key(GameDriver.RIGHT_SOFT);
        assertTrue("poster bought", owned()[0]);
        assertEquals(500, counters()[5]);
        game.key(GameDriver.RIGHT_SOFT);
        assertEquals("owned: not bought twice", 500, counters()[5]);
        game.key(GameDriver.DOWN);
        game.key(GameDriver.RIGHT_SOFT);
        assertFalse("dining table: too little money", owned()[1]);
        assertEquals(500, counters()[5]);
        game.key(GameDriver.LEFT_SOFT);
        assertEquals(0, game.num("shopPage"));
        game.key(GameDriver.UP);
        game.key(GameDriver.FIRE);
        game.waitState(11);
        assertEquals(1, game.num("level"));
        assertEquals(3, game.num("laneCount"));
        assertEquals(200, counters()[0]);
    }

    @Test
    public void missedDayCanBeRetried() throws Exception {
        endDay(game, 20);
        // On a missed day, FIRE turns the results to page 1 instead of leading to the recipe; UP
        // and FIRE in the shop then restart day 0 with the takings cleared.
        game.key(GameDriver.FIRE);
        assertEquals("retry or menu", 1, game.num("resultPage"));
        Thread.sleep(1100);
        game.key(GameDriver.FIRE);
        game.waitState(9);
        game.key(GameDriver.UP);
        game.key(GameDriver.FIRE);
        game.waitState(11);
        assertEquals("same day again", 0, game.num("level"));
        assertEquals(0, counters()[1]);
    }

    @Test
    public void toolBoughtBeforeARetryIsInTheRetriedDay() throws Exception {
        endDay(game, 20);
        game.key(GameDriver.FIRE);
        Thread.sleep(1100);
        game.key(GameDriver.FIRE);
        game.waitState(9);
        // From 500 banked, the tool on shop page 3 costs 150 and leaves 350; the retried day then
        // lists it in toolsToday.
        counters()[5] = 500;
        game.keys(GameDriver.DOWN, 2);
        game.key(GameDriver.FIRE);
        assertEquals("tools page", 3, game.num("shopPage"));
        game.key(GameDriver.RIGHT_SOFT);
        assertEquals(350, counters()[5]);
        game.key(GameDriver.LEFT_SOFT);
        game.key(GameDriver.UP);
        game.key(GameDriver.FIRE);
        game.waitState(11);
        assertTrue("calm tool in today's list", ((boolean[]) game.get("toolsToday"))[0]);
    }

    @Test
    public void customDishIsCreatedOnDayFourSavedOrderedAndMatched() throws Exception {
        game.set("level", Integer.valueOf(4));
        endDay(game, 400);
        game.key(GameDriver.FIRE);
        game.waitState(10);
        assertEquals("custom dish intro", 1, game.num("recipePage"));
        Thread.sleep(1100);
        game.key(GameDriver.FIRE);
        // The five digits and '#' bring the recipe screen to its Y / N page, where FIRE saves the
        // dish.
        for (char c : "45689#".toCharArray()) {
            game.key(c);
        }
        assertEquals("Y / N", 3, game.num("recipePage"));
        game.key(GameDriver.FIRE);
        int[] customDish = (int[]) GameDriver.field(game.model(), "customDish");
        assertEquals(4, customDish[0]);
        assertEquals(1, customDish[1]);
        // The six values sum to 635, and dividing by 5 gives a cost of 127; the saved price in
        // customDish[10] is that plus 100, which is 227.
        int cost = (80 + 125 + 50 + 100 + 100 + 180) / 5;
        assertEquals(cost, customDish[9]);
        assertEquals(cost + 100, customDish[10]);
        javax.microedition.rms.RecordStore store = (javax.microedition.rms.RecordStore) GameDriver.field(game.model(), "store");
        // Record 12 is read back as text; its leading fields 4 and 1 match customDish[0] and
        // customDish[1].
        String saved = new String(store.getRecord(12));
        assertTrue("record 12: " + saved, saved.startsWith("4,1,0,0,"));
        Thread.sleep(1100);
        game.key(GameDriver.FIRE);
        game.waitState(9);
        game.key(GameDriver.UP);
        game.key(GameDriver.FIRE);
        game.waitState(11);
        assertEquals(5, game.num("level"));
        game.waitFalse("introShowing");
        for (char c : "41".toCharArray()) {
            game.key(c);
        }
        // The dish's digits entered in reverse order still match it, giving playMode 4 and
        // matchedRecipe 5.
        for (char c : "98654#".toCharArray()) {
            game.key(c);
        }
        assertEquals("custom dish matched", 4, game.num("playMode"));
        assertEquals(5, game.num("matchedRecipe"));
        int[] lanes = (int[]) game.get("orders");
        // Lane 0's order is set to 6 and the calm tool turned off before '1' is pressed; takings
        // must then rise by the saved price of 227.
        lanes[0] = 6;
        ((boolean[]) game.get("toolsToday"))[0] = false;
        int before = counters()[1];
        game.key('1');
        assertEquals("paid the saved price", before + cost + 100, counters()[1]);
    }

    @Test
    public void weekOneIsRecordedAndTheNewStoreOpens() throws Exception {
        // Day 6 ends the first week: 900 banked plus 700 takings are saved as "1600" in texts[5],
        // and the level is already 7 on the new-store page.
        game.set("level", Integer.valueOf(6));
        counters()[5] = 900;
        endDay(game, 700);
        game.key(GameDriver.FIRE);
        game.waitState(9);
        assertEquals(7, game.num("level"));
        assertEquals("new store page", 4, game.num("shopPage"));
        Thread.sleep(300);
        game.key(GameDriver.FIRE);
        game.waitState(6);
        assertEquals("name page", 1, game.num("setupPage"));
        game.key(GameDriver.DOWN);
        game.key(GameDriver.FIRE);
        assertEquals(4, game.num("setupPage"));
        game.key(GameDriver.DOWN);
        game.key(GameDriver.FIRE);
        game.waitState(11);
        assertEquals("the new store's first day", 7, game.num("level"));
        game.stop();
        // Restarting on the same root folder makes the game load what the first run saved.
        game = GameDriver.start(home.getRoot(), false);
        String[] texts = (String[]) GameDriver.field(game.model(), "texts");
        assertEquals("Pocket Sushi", texts[4]);
        assertEquals("1600", texts[5]);
        assertEquals(7, ((int[]) GameDriver.field(game.model(), "progress"))[0]);
        game.toMenu();
        // With progress saved at day 7, the menu's current entry is code 2, and FIRE on it resumes
        // at day 7.
        assertEquals("open the new store", 2, game.menuCode());
        game.key(GameDriver.FIRE);
        game.waitState(11);
        assertEquals(7, game.num("level"));
    }
}
