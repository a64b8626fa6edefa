/*
 * Checks start-up and the main menu against a fresh record store in a temporary folder. Some tests
 * stop the game and start it again in the same folder to prove that a setting or answer was saved.
 * The sound setting is `flags[0]` of the game's model. The menu items are reached by their codes
 * through `GameDriver.menuItem`: 3 start, 4 ranking, 6 sound, 7 help, 8 about and 9 exit. Screen
 * checks paint the display and test single pixels or rows of pixels.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Start-up, main menu, sound setting, ranking, help, about and exit. */
public class MenuTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private GameDriver game;

    @After
    public void stop() throws Exception {
        if (game != null) {
            game.stop();
        }
    }

    private int soundFlag() throws Exception {
        return ((int[]) GameDriver.field(game.model(), "flags"))[0];
    }

    @Test
    public void soundQuestionIsAnsweredOnceAndTheAnswerIsKept() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        game.waitState(0);
        // On the first-run question RIGHT sets the flag to 1 and two LEFT presses leave it at 1;
        // nothing moves on without FIRE, as the state is still 0 after 2 s.
        assertEquals(0, soundFlag());
        game.key(GameDriver.RIGHT);
        assertEquals(1, soundFlag());
        game.key(GameDriver.LEFT);
        game.key(GameDriver.LEFT);
        assertEquals(1, soundFlag());
        Thread.sleep(2000);
        assertEquals("the question waits for FIRE", 0, game.state());
        game.key(GameDriver.FIRE);
        game.waitState(1);
        game.waitState(2);
        // Set by the time the menu (state 2) is reached, through the splash (state 1).
        assertTrue("frame sizes prepared during the splash", game.is("framesCalculated"));
        game.stop();

        // The second start in the same folder skips the question: firstRun is false and the logo
        // passes to the menu without any key.
        game = GameDriver.start(home.getRoot(), false);
        assertEquals("saved sound setting", 1, soundFlag());
        assertFalse(((Boolean) GameDriver.field(game.model(), "firstRun")).booleanValue());
        game.waitState(1);
        game.waitState(2);
    }

    @Test
    public void menuCursorMovesAndRepeatsWhileHeld() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        game.toMenu();
        // The cursor starts on index 1, and UP from there wraps to the last index, 7.
        assertEquals(1, game.num("menuCursor"));
        game.key(GameDriver.UP);
        assertEquals("wraps past the first item", 7, game.num("menuCursor"));
        game.key(GameDriver.DOWN);
        assertEquals(1, game.num("menuCursor"));
        // Pressed directly, without the release that `key` sends, so the key is held for 1.7 s; it
        // must move at least two more steps.
        GameDriver.display().keyPressed(GameDriver.DOWN);
        Thread.sleep(1700);
        GameDriver.display().keyReleased(GameDriver.DOWN);
        assertTrue("held key repeats", game.num("menuCursor") >= 3);
    }

    @Test
    public void soundItemSwitchesSoundAndStopsTheMusic() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        game.waitState(0);
        // RIGHT on the first-run question turns sound on, so music is playing when the sound item
        // (6) switches it off with LEFT.
        game.key(GameDriver.RIGHT);
        game.toMenu();
        game.menuItem(6);
        game.key(GameDriver.LEFT);
        assertEquals(0, soundFlag());
        assertNull("music stopped", GameDriver.field(musicClass(), "player"));
        int[] screen = game.paint();
        assertNotEquals("off icon", 0xC37000, game.pixel(screen, 28 + 64 + 2, 30 + 61 + 2));
        game.stop();
        game = GameDriver.start(home.getRoot(), false);
        assertEquals("choice saved", 0, soundFlag());
    }

    private Class musicClass() throws Exception {
        // Loaded through the canvas's own class loader, so the static field read belongs to the
        // running game's class.
        return game.canvas.getClass().getClassLoader().loadClass("MidiPlayer");
    }

    @Test
    public void rankingShowsEmptyPagesAndFlipsAndReturns() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        game.toMenu();
        game.menuItem(4);
        game.waitState(3);
        Thread.sleep(300);
        int[] screen = game.paint();
        // The empty ranking is expected to draw white text in the line starting at y = 100 and
        // nothing white in the line below it.
        int lineHeight = game.num("lineHeight");
        assertTrue("E M P T Y", whiteIn(screen, 100, 100 + lineHeight));
        assertFalse("no money line under it", whiteIn(screen, 100 + lineHeight + 1, 100 + 2 * lineHeight));
        game.key(GameDriver.RIGHT);
        assertEquals(1, game.num("rankingPage"));
        game.key(GameDriver.LEFT);
        assertEquals(0, game.num("rankingPage"));
        game.key(GameDriver.FIRE);
        game.waitState(2);
    }

    private boolean whiteIn(int[] screen, int from, int to) {
        // Scans the rows from `from` up to but not including `to`, across the whole 176-pixel
        // width, for pure white.
        for (int y = from; y < to; y++) {
            for (int x = 0; x < 176; x++) {
                if (game.pixel(screen, x, y) == 0xffffff) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void helpAndAboutReturnToTheMenuOnAnyKey() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        game.toMenu();
        // Help (item 7, state 5) closes on a digit key, and about (item 8, state 13) closes on
        // DOWN.
        game.menuItem(7);
        game.waitState(5);
        game.key('3');
        game.waitState(2);
        game.menuItem(8);
        game.waitState(13);
        game.key(GameDriver.DOWN);
        game.waitState(2);
    }

    @Test
    public void exitAsksFirstThenCancelsOrQuits() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        game.toMenu();
        game.menuItem(9);
        assertTrue("exit question shown", game.is("messageVisible"));
        int[] screen = game.paint();
        boolean text = false;
        for (int x = 18; x < 136; x++) {
            // Looks along one row inside the message box for black pixels of the question's text.
            text |= game.pixel(screen, x, 24 + 10 + game.num("lineHeight") / 2) == 0;
        }
        assertTrue("its text drawn in the box, before its button tag", text);
        game.key(GameDriver.FIRE);
        assertTrue("only the soft keys answer", game.is("messageVisible"));
        game.key(GameDriver.RIGHT_SOFT);
        assertFalse(game.is("messageVisible"));
        assertEquals(2, game.state());
        // After the cancel the cursor is still on exit, so FIRE opens the question again.
        game.key(GameDriver.FIRE);
        assertTrue(game.is("messageVisible"));
        Object midlet = org.microemu.MIDletBridge.getCurrentMIDlet();
        // Quitting with LEFT_SOFT closes the record store and ends the MIDlet, so another MIDlet
        // becomes current.
        game.key(GameDriver.LEFT_SOFT);
        assertNull("record store closed", GameDriver.field(game.model(), "store"));
        assertNotSame("MIDlet ended", midlet, org.microemu.MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void menuListFollowsProgress() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        game.toMenu();
        ((int[]) GameDriver.field(game.model(), "progress"))[0] = 9;
        game.key(GameDriver.UP);
        for (int i = 0; i < 9; i++) {
            game.key(GameDriver.DOWN);
            assertTrue(game.num("menuCursor") < 7);
        }
        game.set("menuCursor", Integer.valueOf(1));
        game.key(GameDriver.FIRE);
        game.waitState(11);
        assertEquals(7, game.num("level"));
    }
}
