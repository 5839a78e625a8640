/*
 * Covers the list of all phrases: the listed titles, the description screen of a row, applying a
 * phrase to the main screen, and the list's drawing after removeAll when rows hold newlines.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AllPhrasesTest extends MidletHarness {

    @Test
    public void listHoldsEveryTitleMoreShowsTheDescriptionApplySetsThePhrase() {
        menu(1);
        assertTrue(item() instanceof TasabehList);
        // The data file holds nine phrases, which is the count StartTest checks.
        for (int i = 0; i < 9; i++) {
            assertTrue(shown().contains(title(i)));
        }
        // Three DOWN presses select row 3, and FIRE opens its description screen.
        keys(DOWN, 3);
        key(FIRE);
        InformationDisplayScreen more = (InformationDisplayScreen) item();
        assertEquals(main.getDataManager().getRecContent(3), more.getFullString());
        assertTrue(shown().contains(title(3)));
        // A title wider than the screen is cut the same way at every paint
        more.setMyHeader(Image.createImage(240, 27), title(7) + " " + title(7) + " " + title(7));
        assertEquals(shown(), shown());
        key(RIGHT_SOFT);
        assertTrue(item() instanceof TasabehList);
        assertEquals(title(3), ((TasabehList) item()).getTextAt(3));
        // The left soft key opens the row's choices, and FIRE on the first of them applies the
        // phrase.
        key(LEFT_SOFT);
        key(FIRE);
        assertSame(main, current());
        assertEquals(TasabehList.ALL, setting().getTasabe7Source());
        assertEquals(3, setting().getTasbe7Index());
        assertTrue(shown().contains(title(3)));
        // The applied phrase starts at the default count of 33.
        assertTrue(shown().contains("33"));
    }

    @Test
    public void theListDrawsWhatIsAppendedAfterRemoveAllAndBreaksLinesAtNewlines() {
        menu(1);
        GList list = (GList) item();
        for (int i = 0; i < 6; i++) {
            list.append(title(i));
        }
        // With nine titles and six appended rows the list holds fifteen, so these presses move the
        // selection far down before removeAll empties it.
        keys(DOWN, 14);
        list.removeAll();
        list.append("ab\ncd");
        // This row has a newline and then words wider than the screen, so it exercises both kinds
        // of line break.
        list.append("ef\ngh wwwwwwwwww wwwwwwwwww wwwwwwwwww wwwwwwwwww");
        assertTrue(shown().contains("ab"));
        assertTrue(shown().contains("cd"));
        assertTrue(shown().contains("ef"));
        key(RIGHT_SOFT);
        assertSame(main, current());
    }
}
