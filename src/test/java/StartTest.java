/*
 * Checks that the splash comes first and then the main screen with nine phrases, the first phrase
 * and the default count 33, and that a pause taken on the splash resumes on the main screen.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends MidletHarness {

    @Test
    public void splashThenMainScreenWithDefaultCountAndFirstPhrase() {
        assertTrue(firstScreen instanceof Seb7atySplashScreen);
        assertSame(main, current());
        assertEquals(9, main.getDataManager().getDataRecNo());
        assertEquals("سبحان الله", title(0));
        assertTrue(shown().contains("33"));
        assertTrue(shown().contains("سبحان الله"));
    }

    @Test
    public void aPauseOnTheSplashResumesOnTheMainScreen() {
        final Seb7atyMidlet midlet = (Seb7atyMidlet) Seb7atyMainScreen.MyMidlet;
        // The splash is made current again on the host's event thread.
        onHost(() -> midlet.getDisplay().setCurrent(firstScreen));
        // Paused before the splash thread has built the main screen, resumed after
        midlet.seb7aty = null;
        midlet.pauseApp();
        midlet.seb7aty = main;
        // startApp runs on the host thread, and the main screen it builds becomes current.
        onHost(midlet::startApp);
        assertSame(main, current());
    }
}
