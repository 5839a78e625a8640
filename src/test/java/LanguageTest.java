/*
 * Runs against the first start, where the language box is still open. Choosing English stores it,
 * the restart notice appears, and the choice survives in a fresh store manager.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class LanguageTest extends MidletHarness {

    /** Keeps the language box that the first start opens. */
    @BeforeClass
    public static void startMidlet() throws Exception {
        // Unlike the harness, this does not press the right soft key after start, so the language
        // box stays open.
        start();
    }

    @Test
    public void firstStartOpensTheBoxAndChoosingEnglishStoresItWithTheRestartNotice() {
        assertNotNull(main.languageScreen);
        // DOWN selects the second entry, English, and the left soft key confirms it.
        key(DOWN);
        key(LEFT_SOFT);
        assertEquals(main.ENGLISH, setting().getLanguage());
        assertSame(main.getMyContainer(), current());
        assertEquals(I18NSupport.getMessage("restart"), ((GForm) item()).getFullString());
        Seb7tyRSManager store = new Seb7tyRSManager();
        assertEquals(main.ENGLISH, store.getSetting().getLanguage());
        // FirstTime is false once the choice is saved, so a later start skips the box.
        assertFalse(store.FirstTime);
    }
}
