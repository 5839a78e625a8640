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
}
