import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real Game MIDlet headless in MicroEmulator (its MIDlet class loader, a record
 * store in a folder of its own) and works it the way a player does: keys, then a look at
 * the screen and at the game's fields (reached by reflection: the game's classes belong
 * to the emulator's class loader).
 */
class GameDriver {
    /**
     * Soft keys, arrows and FIRE use these negative key codes. Digits, '*' and '#' are sent as
     * their characters.
     */
    static final int LEFT_SOFT = -21, RIGHT_SOFT = -22;
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

    final Object canvas;

    private GameDriver(Object canvas) {
        this.canvas = canvas;
    }

    /** Starts the game with the record store kept in {@code home}, test mode if asked. */
    static GameDriver start(File home, boolean testMode) throws Exception {
        // Config's private static home decides where the record store lives. It is set before each
        // start, so every test folder has a store of its own.
        Field meHome = org.microemu.app.Config.class.getDeclaredField("meHome");
        meHome.setAccessible(true);
        meHome.set(null, new File(home, ".microemulator"));
        // The previous run's MIDlet is remembered so that it is not taken for the new one.
        Object old = MIDletBridge.getCurrentMIDlet();
        String jad = testMode ? new File("src/test/resources/test-mode.jad").getAbsolutePath() : null;
        Headless.main(jad == null ? new String[] {"--rms", "file", "Game"}
                : new String[] {"--rms", "file", "--propertiesjad", jad, "Game"});
        // The game counts as started only once its gameScreen is the current displayable. It gets
        // up to 20 s.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Object midlet = MIDletBridge.getCurrentMIDlet();
            if (midlet != null && midlet != old) {
                Object canvas = field(midlet, "gameScreen");
                if (canvas != null && display().getCurrent() == canvas) {
                    return new GameDriver(canvas);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the game did not start");
    }

    static Object field(Object o, String name) throws Exception {
        return fieldOf(o, name).get(o);
    }

    private static Field fieldOf(Object o, String name) throws Exception {
        // A Class may be passed to reach static fields. Superclasses are searched because
        // getDeclaredField sees only one class.
        for (Class c = o instanceof Class ? (Class) o : o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    Object get(String name) throws Exception {
        return field(canvas, name);
    }

    int num(String name) throws Exception {
        return ((Number) get(name)).intValue();
    }

    boolean is(String name) throws Exception {
        return ((Boolean) get(name)).booleanValue();
    }

    void set(String name, Object value) throws Exception {
        fieldOf(canvas, name).set(canvas, value);
    }

    Object model() throws Exception {
        return get("model");
    }

    Object call(Object target, String name) throws Exception {
        // Only methods without parameters are called. The first one with the name wins.
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == 0) {
                    m.setAccessible(true);
                    return m.invoke(target);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Sets the day clock (the game's own CountdownTimer) to these seconds, stopped or running. */
    void setClock(long seconds, boolean running) throws Exception {
        Object clock = get("clock");
        // restart leaves the clock stopped, so it runs again only if resume is called.
        clock.getClass().getMethod("restart", long.class).invoke(clock, Long.valueOf(seconds));
        if (running) {
            call(clock, "resume");
        }
    }

    int state() throws Exception {
        return num("gameState");
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses and releases a key, as the emulator's keypad does, and waits until it is handled. */
    void key(int code) throws Exception {
        DisplayAccess display = display();
        display.keyPressed(code);
        display.keyReleased(code);
        CountDownLatch handled = new CountDownLatch(1);
        // callSerially runs after the events already queued, so the latch opens once both key
        // events have been handled. The wait is at most 5 s.
        display.getDisplay().callSerially(handled::countDown);
        handled.await(5, TimeUnit.SECONDS);
    }

    void keys(int code, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            key(code);
        }
    }

    /**
     * Polls every 20 ms for up to 15 s.
     */
    void waitState(int state) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (state() != state) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("state " + state + " not reached, still " + state());
            }
            Thread.sleep(20);
        }
    }

    void waitFalse(String flag) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (is(flag)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(flag + " still set");
            }
            Thread.sleep(20);
        }
    }

    /** From the logo to the main menu: FIRE answers the first run's sound question. */
    void toMenu() throws Exception {
        waitState(0);
        // The sound question appears only on a first run, and only FIRE ends it.
        if (((Boolean) field(model(), "firstRun")).booleanValue()) {
            Thread.sleep(300);
            key(FIRE);
        }
        waitState(2);
        Thread.sleep(100);
    }

    /** Moves the main menu's cursor onto the item with this code and opens it. */
    void menuItem(int code) throws Exception {
        // At most 10 DOWN presses are made before the item counts as missing.
        for (int i = 0; i < 10 && menuCode() != code; i++) {
            key(DOWN);
        }
        if (menuCode() != code) {
            throw new AssertionError("menu item " + code + " not found");
        }
        key(FIRE);
    }

    int menuCode() throws Exception {
        int stage = ((int[]) field(model(), "progress"))[0];
        // Below progress stage 7 one list is shown. From stage 7 on, the full or short list is
        // shown, depending on whether a saved day can be continued.
        int[] items = (int[]) get(stage < 7 ? "menuItems" : is("canContinue") ? "fullMenuItems" : "shortMenuItems");
        return items[num("menuCursor")];
    }

    /** Paints the current screen into a 176x220 image and returns its pixels. */
    int[] paint() throws Exception {
        Image image = Image.createImage(176, 220);
        Graphics g = image.getGraphics();
        display().paint(g);
        int[] rgb = new int[176 * 220];
        image.getRGB(rgb, 0, 176, 0, 0, 176, 220);
        return rgb;
    }

    int pixel(int[] rgb, int x, int y) {
        // Pixels are row by row at a width of 176. Alpha is masked off so they compare with
        // 0xRRGGBB values.
        return rgb[y * 176 + x] & 0xffffff;
    }

    /** Ends the MIDlet and its loop, so that the next start is a new run. */
    void stop() throws Exception {
        // The loop field is static, so it is set with a null instance. The 300 ms give the loop
        // time to end before the next start.
        Field loop = fieldOf(canvas, "loopThread");
        loop.set(null, null);
        Thread.sleep(300);
    }
}
