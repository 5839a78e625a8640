/*
 * Applies a theme and checks that it is saved at once and that the restart notice appears.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ThemesTest extends MidletHarness {

    @Test
    public void applySavesTheThemeAndShowsTheRestartNotice() {
        menu(2);
        assertTrue(item() instanceof ThemesSelector);
        assertTrue(shown().contains(I18NSupport.getMessage("sand")));
        // Two DOWN presses select theme 2.
        keys(DOWN, 2);
        key(LEFT_SOFT);
        // A fresh store manager already reads theme 2, so Apply saved it without waiting for pause
        // or exit.
        assertEquals(2, new Seb7tyRSManager().getSetting().getThemeIndex());
        assertSame(main.getMyContainer(), current());
        assertEquals(I18NSupport.getMessage("restart"), ((GForm) item()).getFullString());
        key(RIGHT_SOFT);
        assertSame(main, current());
    }
}
