/*
 * Checks the digit, star and hash shortcuts at the menu and during a day. With test mode on, they
 * open fixed days, step the day and toggle an overlay; a normal start ignores them.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Test mode's shortcut keys act with IS_TEST_MODE=true and not without it. */
public class TestModeTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private GameDriver game;

    @After
    public void stop() throws Exception {
        game.stop();
    }

    private boolean debugOverlay() throws Exception {
        // Index 0 of testToggles is the flag that the '9' shortcut flips.
        return ((boolean[]) game.get("testToggles"))[0];
    }

    @Test
    public void shortcutsActInTestMode() throws Exception {
        game = GameDriver.start(home.getRoot(), true);
        game.toMenu();
        game.key('6');
        game.waitState(11);
        assertEquals(20, game.num("level"));
        for (boolean item : (boolean[]) game.get("ownedItems")) {
            assertTrue("every item", item);
        }
        assertEquals(10000, ((int[]) game.get("counters"))[5]);
        // The intro is waited out before each day-stepping shortcut; the next wait, after '#',
        // gives the same pause before '*'.
        game.waitFalse("introShowing");
        game.keys('#', 6);
        assertEquals("next day", 21, game.num("level"));
        game.waitFalse("introShowing");
        game.keys('*', 6);
        assertEquals("previous day", 20, game.num("level"));
        game.keys('9', 6);
        assertTrue("customers' timers shown", debugOverlay());
        game.keys('9', 6);
        assertFalse(debugOverlay());
        game.stop();

        // A new folder gives this start an empty home, so nothing saved by the day-20 run is
        // loaded.
        game = GameDriver.start(home.newFolder(), true);
        game.toMenu();
        game.key('7');
        game.waitState(11);
        assertEquals(23, game.num("level"));
        int[] customDish = (int[]) GameDriver.field(game.model(), "customDish");
        assertEquals("a Rainbow Don saved", 4, customDish[0]);
        assertEquals(130, customDish[10]);
        game.stop();

        game = GameDriver.start(home.newFolder(), true);
        game.toMenu();
        game.key('4');
        game.waitState(11);
        assertEquals("a store afresh", 0, game.num("level"));
    }

    @Test
    public void nextDayStopsAtTheLastDay() throws Exception {
        game = GameDriver.start(home.getRoot(), true);
        game.toMenu();
        game.key('6');
        game.waitState(11);
        // Writing level 27 directly skips playing up to it; '#' must then leave the day unchanged
        // while '*' still steps back.
        game.set("level", Integer.valueOf(27));
        game.keys('#', 6);
        assertEquals("the last day", 27, game.num("level"));
        game.waitFalse("introShowing");
        game.keys('*', 6);
        assertEquals("keys still work", 26, game.num("level"));
    }

    @Test
    public void sameKeysDoNothingInANormalStart() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        game.toMenu();
        for (char c : "1379".toCharArray()) {
            game.key(c);
        }
        // The pause gives the ignored shortcuts time to act before the check that the game is
        // still in state 2, where toMenu left it.
        Thread.sleep(600);
        assertEquals(2, game.state());
        NewGameTest.fromMenuToDayZero(game);
        game.waitFalse("introShowing");
        game.keys('9', 6);
        assertFalse(debugOverlay());
        game.keys('*', 6);
        game.keys('#', 6);
        assertEquals(0, game.num("level"));
    }
}
