/*
 * Plays day 0 of a new game, which `dayZero` reaches before each test by going through the
 * new-game pages and waiting for the day intro to close. The tests read and write the canvas's
 * live arrays (orders, orderTimes, moods, counters, stock) by reflection to stage a case: they
 * move order times back to age customers, empty or fill stock, and set money. Then they press the
 * keypad digits, '#', '*' and '0' as a player does and check the resulting playMode and counters.
 * As the assertions show, counters[1] is money, [2] customers, [3] served and [4] tips.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A day of play: customers, making and serving sushi, stock, tools, the clock. */
public class DayTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private GameDriver game;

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
     * Returns the game's own array, so writing into it, as several tests do, changes the running
     * game.
     */
    private int[] ints(String name) throws Exception {
        return (int[]) game.get(name);
    }

    private long[] longs(String name) throws Exception {
        return (long[]) game.get(name);
    }

    /**
     * Waits up to about 10 s (200 × 50 ms) for lane's order to become non-zero, failing if none
     * comes.
     */
    private void waitCustomer(int lane) throws Exception {
        for (int i = 0; i < 200 && ints("orders")[lane] == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue("customer in lane " + lane, ints("orders")[lane] != 0);
    }

    /** Makes the day-0 dish that this order asks for: 1 Salad Temaki, 2 Salmon Makizushi. */
    private void make(int order) throws Exception {
        // Any order other than 1 gets the second sequence, so callers pass an order already
        // checked to be 1 or 2.
        String keys = order == 1 ? "2278#" : "1216#";
        for (char c : keys.toCharArray()) {
            game.key(c);
        }
    }

    @Test
    public void dayStartsFromItsRow() throws Exception {
        // The day-0 row: two lanes, 150 in counters[0], two dishes, an 80 s clock and five units
        // of the first stock item.
        assertEquals(2, game.num("laneCount"));
        assertEquals(150, ints("counters")[0]);
        assertEquals(2, game.num("dishCount"));
        assertEquals(80000L, ((Long) GameDriver.field(game.get("clock"), "duration")).longValue());
        assertEquals(5, ints("stock")[0]);
        assertEquals("cup 1", 0, game.num("cupType"));
        // Read twice, 2.1 s apart, so that a running clock must show a larger second count.
        long seconds = ((Long) game.call(game.get("clock"), "getSeconds")).longValue();
        Thread.sleep(2100);
        assertTrue("clock runs", ((Long) game.call(game.get("clock"), "getSeconds")).longValue() > seconds);
    }

    @Test
    public void customersComeGetImpatientAndLeave() throws Exception {
        waitCustomer(0);
        int order = ints("orders")[0];
        assertTrue(order == 1 || order == 2);
        assertEquals(1, ints("counters")[2]);
        assertEquals(1, ints("moods")[0]);
        // Moving the order time 12 s back ages the customer so its mood falls from 1 to 2 within
        // the next update; 20 s more (32 s in all) makes it walk out, which costs 10 from money.
        longs("orderTimes")[0] -= 12000L;
        Thread.sleep(400);
        assertEquals("mood falls", 2, ints("moods")[0]);
        longs("orderTimes")[0] -= 20000L;
        Thread.sleep(400);
        assertEquals("left", 0, ints("orders")[0]);
        assertTrue(((boolean[]) game.get("walkedOut"))[0]);
        assertEquals(-10, ints("counters")[1]);
    }

    @Test
    public void dishIsMadeAndServedForMoneyAndTip() throws Exception {
        waitCustomer(0);
        int order = ints("orders")[0];
        make(order);
        // A completed dish puts play in serving mode (4), with the recipe index one less than the
        // order number.
        assertEquals("serving", 4, game.num("playMode"));
        assertEquals(order - 1, game.num("matchedRecipe"));
        assertEquals("one of ingredient 2 used", 4, ints("stock")[1]);
        game.key('1');
        // The tip is price / 10 in integer division: 75 gives 7, 85 gives 8.
        int price = order == 1 ? 75 : 85;
        assertEquals(price, ints("counters")[1]);
        assertEquals("happy customer tips", price / 10, ints("counters")[4]);
        assertEquals(1, ints("counters")[3]);
        assertEquals(0, ints("orders")[0]);
        assertEquals("next dish", 1, game.num("playMode"));
    }

    @Test
    public void wrongAndIncompleteDishesFailAndAreThrownAway() throws Exception {
        // Each sequence ends in a failed dish (playMode 3), and '0' throws it away and returns to
        // mode 1, so three are counted as thrown.
        for (String keys : new String[] {"227#", "12199#", "1219#"}) {
            for (char c : keys.toCharArray()) {
                game.key(c);
            }
            assertEquals(keys, 3, game.num("playMode"));
            game.key('0');
            assertEquals(1, game.num("playMode"));
        }
        assertEquals(3, game.num("dishesThrown"));
        game.key('2');
        game.key('2');
        game.key('0');
        assertEquals("0 empties the cup", 0, game.num("baseCount"));
        assertEquals(1, game.num("playMode"));
    }

    @Test
    public void emptyStockCannotBeUsedAndRestockCostsItsPrice() throws Exception {
        // With stock[6] at 0, key '7' adds no topping while '8' still does.
        ints("stock")[6] = 0;
        game.key('2');
        game.key('2');
        game.key('7');
        assertEquals("no topping without stock", 0, game.num("toppingCount"));
        game.key('8');
        assertEquals(1, game.num("toppingCount"));
        // Money set to 100 before the '*' restock page (mode 5): key '7' buys 5 units for 50,
        // leaving 50, and key '1' on a full stock charges nothing.
        ints("counters")[1] = 100;
        game.key('*');
        assertEquals(5, game.num("playMode"));
        game.key('7');
        assertEquals("5 units of item 7 at 50 per 5", 50, ints("counters")[1]);
        assertEquals(5, ints("stock")[6]);
        game.key('1');
        assertEquals("full stock costs nothing", 50, ints("counters")[1]);
        game.key('*');
        assertEquals(2, game.num("playMode"));
    }

    /** The rice cooker covers base 1 and the helper topping 4: each use is paid for and replaced. */
    @Test
    public void coveredStockIsPaidPerUseAndNeverRunsOut() throws Exception {
        // Prices are per 5 units, as the restock test's 50 for 5 shows, so each covered use costs
        // a fifth of the price: after six dishes money is −6 × (prices[0] / 5 + prices[3] / 5)
        // while both stocks stay at 5.
        int[] prices = (int[]) game.canvas.getClass().getField("ingredientPrices").get(null);
        ((boolean[]) game.get("ownedItems"))[3] = true;
        // The helper counts as active only with its start time set; `helperStart` is set to now.
        game.set("helperActive", Boolean.TRUE);
        game.set("helperStart", Long.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < 6; i++) {
            game.key('1');
            game.key('1');
            game.key('4');
            assertEquals("never refused", 2, game.num("baseCount") + game.num("toppingCount"));
            game.key('0');
        }
        assertEquals(5, ints("stock")[0]);
        assertEquals(5, ints("stock")[3]);
        assertEquals(-6 * (prices[0] / 5 + prices[3] / 5), ints("counters")[1]);
        ((boolean[]) game.get("ownedItems"))[3] = false;
        game.set("helperActive", Boolean.FALSE);
        // With the cover removed, the five units run out during the six attempts and money stays
        // 0, since uncovered stock is not charged per use.
        ints("counters")[1] = 0;
        for (int i = 0; i < 6; i++) {
            game.key('1');
            game.key('1');
            game.key('4');
            game.key('0');
        }
        assertEquals("uncovered stock runs out", 0, ints("stock")[0]);
        assertEquals(0, ints("stock")[3]);
        assertEquals(0, ints("counters")[1]);
    }

    @Test
    public void toolsWorkFromTheList() throws Exception {
        ((boolean[]) game.get("ownedItems"))[8] = true;
        ((boolean[]) game.get("toolsToday"))[1] = true;
        // Recorded before slow time starts, so that its end can be checked to restore the frame
        // interval.
        long frame = ((Long) GameDriver.field(game.canvas, "frameInterval")).longValue();
        // The tool list is playMode 6, and FIRE on it opens the recipe book (mode 7), where RIGHT
        // moves to the next recipe and FIRE returns to play.
        game.key(GameDriver.LEFT_SOFT);
        assertEquals("tool list", 6, game.num("playMode"));
        game.key(GameDriver.FIRE);
        assertEquals("recipe book", 7, game.num("playMode"));
        game.key(GameDriver.RIGHT);
        assertEquals(1, game.num("recipeIndex"));
        game.key(GameDriver.FIRE);
        assertEquals(1, game.num("playMode"));
        game.key(GameDriver.LEFT_SOFT);
        game.key(GameDriver.UP);
        assertEquals("slow time", 1, game.num("toolCursor"));
        // Slow time adds 20 s to the 80 s day clock and uses up owned item 8.
        game.key(GameDriver.FIRE);
        assertTrue(game.is("slowActive"));
        assertEquals(100000L, ((Long) GameDriver.field(game.get("clock"), "duration")).longValue());
        assertFalse("used up", ((boolean[]) game.get("ownedItems"))[8]);
        // A start 21 s ago is past the 20 s that slow time lasts, so the next update ends it.
        game.set("slowStart", Long.valueOf(System.currentTimeMillis() - 21000L));
        Thread.sleep(1200);
        assertFalse("ends after 20 s", game.is("slowActive"));
        assertEquals(frame, ((Long) GameDriver.field(game.canvas, "frameInterval")).longValue());
    }

    @Test
    public void dayEndsOnResultsWhenTheClockRunsOut() throws Exception {
        // 81 s is past the 80 s day, so the day is missed: results open on page 0, an early FIRE
        // is ignored, and only after about a second does FIRE turn to page 1.
        game.setClock(81, true);
        game.waitState(8);
        assertEquals("missed", 0, game.num("resultPage"));
        game.key(GameDriver.FIRE);
        assertEquals(0, game.num("resultPage"));
        Thread.sleep(1100);
        game.key(GameDriver.FIRE);
        assertEquals(1, game.num("resultPage"));
    }
}
