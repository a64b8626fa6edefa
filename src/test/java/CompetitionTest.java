/*
 * Plays the competition state (12) through GameDriver. In a normal run it is reached from a day's
 * results, and in test mode a digit key reaches it straight away. Before play ends, the tests
 * write customer, served, thrown-away and happy counts into the canvas's fields by reflection.
 * `runOut` then forces the clock past its end, so the win or loss checked on the results (state 8)
 * depends on those written values. Each test uses its own temporary folder, and `stop` ends the
 * running loop after it, so every test must leave a started game in `game`.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The weekend competition (state 12). */
public class CompetitionTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    /**
     * The game under test, started by the test or by `enter` and stopped in `stop`.
     */
    private GameDriver game;

    @After
    public void stop() throws Exception {
        game.stop();
    }

    /**
     * The game's own array, so writes here change the running game: index 2 counts customers, 3
     * dishes served (as the cases table names them) and 5 holds the bank that a prize is added to.
     */
    private int[] counters() throws Exception {
        return (int[]) game.get("counters");
    }

    private Object clock() throws Exception {
        return game.get("clock");
    }

    private boolean clockPaused() throws Exception {
        return ((Boolean) game.call(clock(), "isPaused")).booleanValue();
    }

    /** Starts in test mode and plays the competition of this type, entered by test mode's key. */
    private void enter(java.io.File home, int type) throws Exception {
        game = GameDriver.start(home, true);
        game.toMenu();
        game.key('1' + type);
        game.waitState(12);
        Thread.sleep(300);
        game.key(GameDriver.FIRE);
    }

    /**
     * A competition's clock lasts 120 s, as the first test asserts, so restarting it at 200 s
     * makes it run out at once and the game moves to the results (state 8).
     */
    private void runOut() throws Exception {
        game.setClock(200, true);
        game.waitState(8);
    }

    @Test
    public void competitionIsEnteredPlayedPausedAndWon() throws Exception {
        // With level set to 2, ending the day and pressing FIRE leads into state 12 with
        // competition type 0, not to the next day.
        game = GameDriver.start(home.getRoot(), false);
        NewGameTest.newGameToDayZero(game);
        game.waitFalse("introShowing");
        game.set("level", Integer.valueOf(2));
        WeekTest.endDay(game, 300);
        // Taken before the competition, so that the 500 prize for type 0 can be checked at the
        // end.
        int bank = counters()[5];
        game.key(GameDriver.FIRE);
        game.waitState(12);
        assertTrue("entry page", game.is("introShowing"));
        assertEquals(0, game.num("competitionType"));
        Thread.sleep(300);
        game.key(GameDriver.FIRE);
        assertFalse(game.is("introShowing"));
        assertFalse("clock runs", clockPaused());
        assertEquals(120000L, ((Long) GameDriver.field(clock(), "duration")).longValue());
        int[] lanes = (int[]) game.get("orders");
        // Polls for up to about 10 s (200 × 50 ms) until a customer orders in lane 0;
        // `orderTimes[0]` is when it ordered, so `waited` is its wait so far.
        for (int i = 0; i < 200 && lanes[0] == 0; i++) {
            Thread.sleep(50);
        }
        long waited = System.currentTimeMillis() - ((long[]) game.get("orderTimes"))[0];
        game.key(GameDriver.RIGHT_SOFT);
        assertTrue(game.is("playerPaused"));
        assertTrue(clockPaused());
        // The pause lasts 1.5 s, so if order times kept running through it, `after` would exceed
        // `waited` by about 1500 ms and fail the 700 ms check below.
        Thread.sleep(1500);
        game.key(GameDriver.RIGHT_SOFT);
        assertFalse(game.is("playerPaused"));
        assertFalse(clockPaused());
        long after = System.currentTimeMillis() - ((long[]) game.get("orderTimes"))[0];
        assertTrue("waiting time kept across the pause", Math.abs(after - waited) < 700);
        // Four customers with two served and nothing thrown away wins type 0; in the cases table 3
        // served of 5 wins and 2 of 5 loses.
        counters()[2] = 4;
        counters()[3] = 2;
        runOut();
        assertEquals("competition result", 2, game.num("resultPage"));
        assertTrue("won", game.is("competitionWon"));
        assertEquals(bank + 500, counters()[5]);
        assertEquals("1", ((String[]) GameDriver.field(game.model(), "texts"))[1]);
        // Results ignore FIRE for about a second (`DayTest` shows an early FIRE leaves the page
        // unchanged), hence the wait.
        Thread.sleep(1100);
        game.key(GameDriver.FIRE);
        game.waitState(9);
        game.stop();
        // After a restart in the same folder, the won competition is expected on the ranking page
        // (menu item 4, state 3); the pixel check looks at the medal's place there.
        game = GameDriver.start(home.getRoot(), false);
        game.toMenu();
        game.menuItem(4);
        game.waitState(3);
        Thread.sleep(300);
        int[] screen = game.paint();
        assertNotEquals("medal", 0xC37000, game.pixel(screen, 0 + 50 + 26 + 5, 9 + 148 + 5));
    }

    /** Each type's rule, won and lost; competitions reached through test mode's keys 1-3. */
    @Test
    public void eachTypeJudgesByItsRule() throws Exception {
        // The prize is 500 × (type + 1) on a test-mode bank of 10000, e.g. row {1, 4, 4, 2, 0, 1}:
        // type 1 with all 4 served wins despite 2 thrown away, so the bank becomes 11000; row {2,
        // 4, 4, 0, 3, 0} loses with 3 of 4 happy and the bank stays 10000.
        int[][] cases = {
            // type, customers, served, thrown away, happy, won
            {0, 5, 3, 0, 0, 1}, {0, 5, 3, 1, 0, 0}, {0, 5, 2, 0, 0, 0},
            {1, 4, 4, 2, 0, 1}, {1, 4, 3, 0, 3, 0},
            {2, 4, 4, 0, 4, 1}, {2, 4, 4, 0, 3, 0},
        };
        for (int[] c : cases) {
            // A fresh folder per case, so no record store from an earlier case carries over.
            enter(home.newFolder(), c[0]);
            counters()[2] = c[1];
            counters()[3] = c[2];
            game.set("dishesThrown", Integer.valueOf(c[3]));
            game.set("happyCustomers", Integer.valueOf(c[4]));
            ((int[]) game.get("orders"))[0] = 0;
            // The counts and flags are written while the clock still runs, and lane 0's order is
            // cleared just before this, so the result rests on the written values alone.
            runOut();
            assertEquals(java.util.Arrays.toString(c), c[5] == 1, game.is("competitionWon"));
            assertEquals(10000 + (c[5] == 1 ? 500 * (c[0] + 1) : 0), counters()[5]);
            game.stop();
        }
        // Each case stopped its own game, so one more is started for the `@After` method to stop.
        game = GameDriver.start(home.newFolder(), true);
    }

    @Test
    public void typeOneSendsOnlyItsQuotaAndAllServedWins() throws Exception {
        // Thirty customers counted and thirty served, with every lane emptied; after half a second
        // no 31st customer has come and lane 0 is still empty, so 30 is this type's quota, and
        // serving all of them wins.
        enter(home.getRoot(), 1);
        counters()[2] = 30;
        counters()[3] = 30;
        java.util.Arrays.fill((int[]) game.get("orders"), 0);
        java.util.Arrays.fill((long[]) game.get("emptySince"), 0L);
        Thread.sleep(500);
        assertEquals("no 31st customer", 30, counters()[2]);
        assertEquals(0, ((int[]) game.get("orders"))[0]);
        runOut();
        assertTrue("won", game.is("competitionWon"));
    }

    @Test
    public void calmToolInTypeTwoPausesTheClockForTwoSecondsOnly() throws Exception {
        // LEFT_SOFT opens the tool list and UP puts the cursor on the calm tool (index 0); using
        // it pauses the clock and blocks keys while `itemAnimating` is set. After 2.6 s both are
        // cleared, and the digit key is handled again, reaching playMode 2.
        enter(home.getRoot(), 2);
        game.key(GameDriver.LEFT_SOFT);
        game.key(GameDriver.UP);
        assertEquals("calm customers", 0, game.num("toolCursor"));
        game.key(GameDriver.FIRE);
        assertTrue(game.is("itemAnimating"));
        assertTrue(clockPaused());
        Thread.sleep(2600);
        assertFalse("keys free again", game.is("itemAnimating"));
        assertFalse(clockPaused());
        game.key('2');
        assertEquals(2, game.num("playMode"));
    }
}
