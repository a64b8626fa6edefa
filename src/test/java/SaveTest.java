/*
 * Saves a day in progress with the right soft key and continues it from the menu, within one run
 * or after a restart in the same folder. `snapshot` renders the game's day fields, with orders and
 * moods, as one string that must match exactly after continuing. `times` records each customer's
 * wait and the clock's seconds, which may differ by at most 1 s. A save shows as flags[2] = 1 in
 * the model, with the clock paused and the menu showing. `noSaveOnceTheTimeIsUp` checks that a
 * save is refused once the clock has passed the day's length.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Saving a day with the right soft key and continuing it from the menu. */
public class SaveTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private GameDriver game;

    @After
    public void stop() throws Exception {
        game.stop();
    }

    /** A day in progress: two customers waiting, a half-made dish, some takings. */
    private void dayInProgress(String cupKeys) throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        NewGameTest.newGameToDayZero(game);
        game.waitFalse("introShowing");
        int[] lanes = (int[]) game.get("orders");
        // Waits up to about 10 s for lane 1's customer, so that both lanes are taken.
        for (int i = 0; i < 200 && lanes[1] == 0; i++) {
            Thread.sleep(50);
        }
        ((long[]) game.get("orderTimes"))[0] -= 12000L;
        ((int[]) game.get("counters"))[1] = 55;
        for (char c : cupKeys.toCharArray()) {
            game.key(c);
        }
        // Lane 0 is aged 12 s, as in `DayTest`, where that makes the mood fall; the pause lets the
        // game apply this before anything is recorded.
        Thread.sleep(300);
    }

    private String snapshot() throws Exception {
        long now = System.currentTimeMillis();
        long[] waits = ((long[]) game.get("orderTimes")).clone();
        for (int i = 0; i < waits.length; i++) {
            // Rounded to the nearest second: a wait of 11,600 ms gives (11,600 + 500) / 1000 = 12.
            waits[i] = (now - waits[i] + 500) / 1000;
        }
        return "level " + game.num("level") + " counters " + Arrays.toString((int[]) game.get("counters"))
            + " stock " + Arrays.toString((int[]) game.get("stock")) + " mode " + game.num("playMode")
            + " cup " + game.num("cupType") + " bases " + Arrays.toString((int[]) game.get("bases"))
            + " toppings " + Arrays.toString((int[]) game.get("toppings"))
            + " orders " + Arrays.toString((int[]) game.get("orders"))
            + " moods " + Arrays.toString((int[]) game.get("moods"));
    }

    /** Seconds waited by each customer, then the clock's seconds. */
    private long[] times() throws Exception {
        long now = System.currentTimeMillis();
        long[] waits = (long[]) game.get("orderTimes");
        long[] t = new long[waits.length + 1];
        for (int i = 0; i < waits.length; i++) {
            t[i] = (now - waits[i]) / 1000;
        }
        // The last slot holds the clock's seconds, after one slot per lane.
        t[waits.length] = ((Long) game.call(game.get("clock"), "getSeconds")).longValue();
        return t;
    }

    private void assertSameDay(String state, long[] times) throws Exception {
        assertEquals(state, snapshot());
        long[] now = times();
        for (int i = 0; i < times.length; i++) {
            assertTrue(Arrays.toString(times) + " vs " + Arrays.toString(now), Math.abs(times[i] - now[i]) <= 1);
        }
    }

    private String saveToMenu() throws Exception {
        // Captured before the key, since the save ends on the menu.
        String before = snapshot();
        game.key(GameDriver.RIGHT_SOFT);
        game.waitState(2);
        assertTrue(((Boolean) game.call(game.get("clock"), "isPaused")).booleanValue());
        assertEquals(1, ((int[]) GameDriver.field(game.model(), "flags"))[2]);
        return before;
    }

    private void continueDay() throws Exception {
        // Menu item 1 continues the saved day and reopens its intro, which must close before the
        // fields are compared.
        game.menuItem(1);
        game.waitState(11);
        Thread.sleep(300);
        game.waitFalse("introShowing");
    }

    @Test
    public void savedDayContinuesExactly() throws Exception {
        dayInProgress("227");
        long[] times = times();
        String before = saveToMenu();
        continueDay();
        assertSameDay(before, times);
    }

    @Test
    public void savedDayContinuesAfterARestartWithAllFiveToppings() throws Exception {
        // Cup keys that add five toppings, so the save must keep all five.
        dayInProgress("2245678");
        assertEquals(5, game.num("toppingCount"));
        long[] times = times();
        String before = saveToMenu();
        game.stop();
        game = GameDriver.start(home.getRoot(), false);
        game.toMenu();
        assertTrue("a saved day is offered", game.is("canContinue"));
        continueDay();
        assertSameDay(before, times);
    }

    @Test
    public void newGameAsksFirstWhileASaveExists() throws Exception {
        dayInProgress("");
        saveToMenu();
        // After a save the cursor starts on continue; one DOWN reaches the new-game item (code 3),
        // which first asks yes or no with No selected, and FIRE on No returns to the menu.
        game.key(GameDriver.DOWN);
        assertEquals(3, game.menuCode());
        game.key(GameDriver.FIRE);
        game.waitState(6);
        assertEquals("yes / no check", 0, game.num("setupPage"));
        assertEquals("cursor on No", 1, game.num("setupCursor"));
        game.key(GameDriver.FIRE);
        game.waitState(2);
    }

    @Test
    public void noSaveOnceTheTimeIsUp() throws Exception {
        dayInProgress("");
        // 90 s is past the 80 s day; with the clock stopped there, RIGHT_SOFT leaves flags[2] at
        // 0.
        game.setClock(90, false);
        game.key(GameDriver.RIGHT_SOFT);
        assertEquals(0, ((int[]) GameDriver.field(game.model(), "flags"))[2]);
    }
}
