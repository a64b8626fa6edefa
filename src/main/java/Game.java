/*
 * Runs the MIDlet lifecycle. The first start fetches the Display and builds a single GameCanvas2
 * screen from this MIDlet, and shows it. A start after pauseApp only clears the pause flag.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Game extends MIDlet {

    public GameCanvas2 gameScreen = null;
    public static Display display = null;

    private static boolean paused = false;

/**
 * Creates the game screen once and shows it; does nothing when resuming from a pause.
 */
    protected void startApp() {
        // A resume returns before setCurrent, so whatever screen was current before the pause
        // stays shown.
        if (paused) {
            paused = false;
            return;
        }

        // Static so other screens, such as StoreNameForm, can switch back through Game.display.
        if (display == null) {
            display = Display.getDisplay(this);
        }

        if (gameScreen == null) {
            gameScreen = new GameCanvas2(this);
        }

        display.setCurrent(gameScreen);
    }

    protected void pauseApp() {
        paused = true;
    }

    protected void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
