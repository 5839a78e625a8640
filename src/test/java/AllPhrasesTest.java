import static org.junit.Assert.*;

import org.junit.Test;

public class AllPhrasesTest extends MidletHarness {

    @Test
    public void listHoldsEveryTitleMoreShowsTheDescriptionApplySetsThePhrase() {
        menu(1);
        assertTrue(item() instanceof TasabehList);
        for (int i = 0; i < 9; i++) {
            assertTrue(shown().contains(title(i)));
        }
        keys(DOWN, 3);
        key(FIRE);
        InformationDisplayScreen more = (InformationDisplayScreen) item();
        assertEquals(main.getDataManager().getRecContent(3), more.getFullString());
        assertTrue(shown().contains(title(3)));
        key(RIGHT_SOFT);
        assertTrue(item() instanceof TasabehList);
        key(LEFT_SOFT);
        key(FIRE);
        assertSame(main, current());
        assertEquals(TasabehList.ALL, setting().getTasabe7Source());
        assertEquals(3, setting().getTasbe7Index());
        assertTrue(shown().contains(title(3)));
        assertTrue(shown().contains("33"));
    }
}
