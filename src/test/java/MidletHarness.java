import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once per test class (Surefire forks a JVM for each) in MicroEmulator's
 * headless mode with an in-memory record store, and drives it through its own handlers.
 */
public abstract class MidletHarness {

    /**
     * Negative key codes as the host passes them to a screen.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static Displayable firstScreen;
    static Seb7atyMainScreen main;

    /** A class that needs the first start's language box hides this with its own startMidlet. */
    @BeforeClass
    public static void startMidlet() throws Exception {
        start();
        // Closes the language box that the first start opens, so tests begin on the main screen.
        key(RIGHT_SOFT);
    }

    static void start() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--device",
            "org/microemu/device/large/device.xml", "--propertiesjad", "Seb7aty.jad", "Seb7atyMidlet"});
        // Polls every 20 ms for at most 2 s, so the first screen shown, normally the splash, is
        // caught.
        for (int i = 0; i < 100 && firstScreen == null; i++) {
            Thread.sleep(20);
            firstScreen = current();
        }
        // Waits up to 10 s for the splash to give way to the main screen.
        for (int i = 0; i < 100 && !(current() instanceof Seb7atyMainScreen); i++) {
            Thread.sleep(100);
        }
        main = (Seb7atyMainScreen) current();
        // The help text and the menu images load on a thread of the main screen's own.
        main.readHelpFile();
    }

    static Displayable current() {
        // Null before the MIDlet has set MyMidlet.
        return Seb7atyMainScreen.MyMidlet == null ? null : Seb7atyMainScreen.MyMidlet.getDisplay().getCurrent();
    }

    static GItem item() {
        return main.getMyContainer().Item;
    }

    /**
     * Runs the event on the host's event thread, as the host runs key and pointer events, and
     * waits until the screen change it asks for has been made.
     */
    static void onHost(final Runnable event) {
        // An array so the lambda can pass a throwable back to the test thread.
        final Throwable[] thrown = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        final Display display = Seb7atyMainScreen.MyMidlet.getDisplay();
        display.callSerially(() -> {
            try {
                event.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
            // A setCurrent that the event made is queued behind it.
            display.callSerially(done::countDown);
        });
        try {
            // Fails the test if the host has not run the event within 10 s.
            assertTrue(done.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
        if (thrown[0] != null) {
            // Rethrown on the test thread, so an assertion failing inside the event fails the
            // test.
            throw new RuntimeException(thrown[0]);
        }
    }

    /** A key as the host hands it to the current screen, which then repaints. */
    static void key(final int code) {
        onHost(() -> {
            if (current() == main) {
                main.keyPressed(code);
            } else {
                main.getMyContainer().keyPressed(code);
            }
        });
        // Painting after each key keeps the screen state as the host would leave it.
        shown();
    }

    static void tap(final int x, final int y) {
        onHost(() -> {
            main.pointerPressed(x, y);
            main.pointerReleased(x, y);
        });
        shown();
    }

    static void keys(int code, int times) {
        for (int i = 0; i < times; i++) {
            key(code);
        }
    }

    /**
     * Opens the options menu and taps its entry at that index; the menu keeps its selection
     * between openings. Its seven rows, 24 high, end above the 27-high footer.
     */
    static void menu(int index) {
        key(LEFT_SOFT);
        // Aims at the middle of a row. Index 3 gives 320 - 27 - 24 * 4 + 12 = 209, and index 6
        // gives 281.
        tap(20, 320 - 27 - 24 * (7 - index) + 12);
    }

    /** The strings the current screen draws when it paints. */
    static Vector shown() {
        final ScreenText g = new ScreenText();
        onHost(() -> {
            if (current() == main) {
                main.paint(g);
            } else {
                main.getMyContainer().paint(g);
            }
        });
        // The strings in the order they were drawn.
        return g.strings;
    }

    static Setting setting() {
        return main.getMySetting();
    }

    static String title(int index) {
        return main.getDataManager().getRecTitle(index);
    }
}
