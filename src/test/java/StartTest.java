/*
 * Starts the game without test mode in an empty home folder and waits for state 0. It then checks
 * one painted frame: the corner pixel is 0xC37000, the logo and sound-question spots differ from
 * it, and every recorded font height is positive.
 */
import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    @Test
    public void firstScreenIsTheLogoWithTheSoundQuestion() throws Exception {
        GameDriver game = GameDriver.start(home.getRoot(), false);
        game.waitState(0);
        Thread.sleep(500);
        int[] screen = game.paint();
        assertEquals(0xC37000, game.pixel(screen, 2, 2));
        assertNotEquals("logo drawn", 0xC37000, game.pixel(screen, 88, 80));
        assertNotEquals("sound question drawn", 0xC37000, game.pixel(screen, 88, 150));
        for (int height : (int[]) game.get("lineHeights")) {
            assertTrue("each font's height recorded at start", height > 0);
        }
        game.stop();
    }
}
