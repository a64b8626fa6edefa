/*
 * Takes a new game from the main menu through the story pages, the tutorial and the first recipe
 * into day 0 (state 11). The static helpers do this for `DayTest`, `CompetitionTest` and
 * `SaveTest` too. A first start opens the story on setupPage 3. A later start in the same folder,
 * after day 0 was missed, opens the name page (setupPage 1) instead. Its store name is typed in a
 * separate `StoreNameForm`, which the tests fill and answer through reflection.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A new game: story, tutorial, first recipe, day 0; the store's name. */
public class NewGameTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private GameDriver game;

    @After
    public void stop() throws Exception {
        if (game != null) {
            game.stop();
        }
    }

    static void newGameToDayZero(GameDriver game) throws Exception {
        game.toMenu();
        fromMenuToDayZero(game);
    }

    /**
     * Menu item 3 starts the game; the story (state 6), tutorial (7) and recipe (10) follow. The
     * recipe page needs about a second before FIRE is taken, and two FIRE presses then reach day
     * 0.
     */
    static void fromMenuToDayZero(GameDriver game) throws Exception {
        game.menuItem(3);
        game.waitState(6);
        assertEquals("English story", 3, game.num("setupPage"));
        game.key(GameDriver.DOWN);
        game.key(GameDriver.FIRE);
        game.waitState(7);
        game.key(GameDriver.FIRE);
        game.waitState(10);
        Thread.sleep(1100);
        game.key(GameDriver.FIRE);
        game.key(GameDriver.FIRE);
        game.waitState(11);
    }

    @Test
    public void newGameGoesThroughStoryTutorialAndRecipeToDayZero() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        newGameToDayZero(game);
        assertEquals(0, game.num("level"));
        // A first game takes this default store name and starts with 150 in counters[0] and the
        // day intro showing.
        assertEquals("Pocket Sushi", texts()[0]);
        assertTrue("day intro showing", game.is("introShowing"));
        assertEquals(150, ((int[]) game.get("counters"))[0]);
        game.waitFalse("introShowing");
        assertFalse("the clock runs after the intro", ((Boolean) game.call(game.get("clock"), "isPaused")).booleanValue());
    }

    private String[] texts() throws Exception {
        return (String[]) GameDriver.field(game.model(), "texts");
    }

    /** Day 0 missed (clock run out), back to the menu, then "Start" again: the name page. */
    private void toNamePage() throws Exception {
        // A clock of 1000 s misses day 0 at once; after the results' one-second waits, page 1
        // offers retry or menu, and RIGHT then FIRE picks the menu.
        newGameToDayZero(game);
        game.waitFalse("introShowing");
        game.setClock(1000, true);
        game.waitState(8);
        Thread.sleep(1100);
        game.key(GameDriver.FIRE);
        assertEquals("missed: retry or menu", 1, game.num("resultPage"));
        Thread.sleep(1100);
        game.key(GameDriver.RIGHT);
        game.key(GameDriver.FIRE);
        game.waitState(2);
        game.menuItem(3);
        game.waitState(6);
        assertEquals("name page", 1, game.num("setupPage"));
    }

    private void typeName(String name, boolean confirm) throws Exception {
        // FIRE on the name field opens the form; the loop waits up to about 2 s for the display to
        // leave the canvas.
        game.key(GameDriver.FIRE);
        for (int i = 0; i < 100 && GameDriver.display().getCurrent() == game.canvas; i++) {
            Thread.sleep(20);
        }
        Displayable form = GameDriver.display().getCurrent();
        assertEquals("StoreNameForm", form.getClass().getName());
        ((TextField) GameDriver.field(form, "nameField")).setString(name);
        Command c = (Command) GameDriver.field(form, confirm ? "confirmCommand" : "cancelCommand");
        ((CommandListener) form).commandAction(c, form);
        for (int i = 0; i < 100 && GameDriver.display().getCurrent() != game.canvas; i++) {
            Thread.sleep(20);
        }
        assertSame(game.canvas, GameDriver.display().getCurrent());
    }

    @Test
    public void typedNameIsKeptShownAndSaved() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        toNamePage();
        // Leading and trailing spaces are dropped before the name is kept, and the name is drawn
        // in the field on the page.
        typeName("  Sakura  ", true);
        assertEquals("Sakura", texts()[0]);
        int[] screen = game.paint();
        boolean text = false;
        for (int x = 30; x < 146; x++) {
            text |= game.pixel(screen, x, 24 + 92 + 10) == 0x52054b;
        }
        assertTrue("name drawn in the field", text);
        // DOWN and FIRE leave the name page for page 4, and a second DOWN and FIRE reach day 0.
        game.key(GameDriver.DOWN);
        game.key(GameDriver.FIRE);
        assertEquals(4, game.num("setupPage"));
        game.key(GameDriver.DOWN);
        game.key(GameDriver.FIRE);
        game.waitState(11);
        assertEquals(0, game.num("level"));
        game.stop();
        game = GameDriver.start(home.getRoot(), false);
        assertEquals("Sakura", texts()[0]);
    }

    @Test
    public void emptyNameDoesNotGoOnAndCancelTakesTheDefault() throws Exception {
        game = GameDriver.start(home.getRoot(), false);
        toNamePage();
        // Spaces alone leave an empty name, and with it DOWN and FIRE stay on page 1; cancelling
        // the form then sets the default name below, not the typed text.
        typeName("   ", true);
        assertEquals("", texts()[0]);
        game.key(GameDriver.DOWN);
        game.key(GameDriver.FIRE);
        assertEquals("page stays", 1, game.num("setupPage"));
        game.key(GameDriver.UP);
        typeName("ignored", false);
        assertEquals("iGame Sushi", texts()[0]);
    }
}
