/*
 * Adds phrases to my list, applies them with their own counts, and deletes them, checking the
 * stored pairs and where the main screen falls back. Both tests share one started MIDlet and its
 * settings, so they run in name order.
 */
import static org.junit.Assert.*;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyListTest extends MidletHarness {

    /** In all phrases, picks the row and adds it to my list with a count two above the default. */
    static void addToMyList(int row) {
        menu(1);
        keys(DOWN, row);
        key(LEFT_SOFT);
        key(DOWN);
        key(FIRE);
        // Two RIGHT presses raise the default count from 33 to 35.
        keys(RIGHT, 2);
        key(LEFT_SOFT);
    }

    @Test
    public void a_addApplyWithItsOwnCountDeleteThenTheMainScreenFallsBackToAll() {
        addToMyList(2);
        assertTrue(shown().contains(I18NSupport.getMessage("Success")));
        // My list is stored as flat pairs of phrase index and count, here phrase 2 with count 35.
        assertArrayEquals(new int[] {2, 35}, setting().getMYTasbe7());
        // Two backs close the success notice and the phrase list.
        key(RIGHT_SOFT);
        key(RIGHT_SOFT);
        menu(0);
        assertTrue(shown().contains(title(2)));
        key(LEFT_SOFT);
        key(FIRE);
        assertEquals(TasabehList.MINE, setting().getTasabe7Source());
        assertTrue(shown().contains("35"));
        assertTrue(shown().contains(title(2)));
        menu(0);
        key(LEFT_SOFT);
        key(DOWN);
        key(FIRE);
        // Deleting the only entry leaves an empty array, and the list shows its no-items message.
        assertEquals(0, setting().getMYTasbe7().length);
        assertTrue(shown().contains(I18NSupport.getMessage("Items")));
        // Applying from the empty list changes nothing, and the message stays.
        key(LEFT_SOFT);
        key(FIRE);
        assertEquals(0, setting().getMYTasbe7().length);
        assertTrue(shown().contains(I18NSupport.getMessage("Items")));
        key(RIGHT_SOFT);
        // Back on the main screen the source has fallen back to all phrases, at the default count.
        assertTrue(shown().contains("33"));
        assertEquals(TasabehList.ALL, setting().getTasabe7Source());
    }

    @Test
    public void b_noPhraseTwiceAndDeletingAnEntryUnderTheCurrentOneWrapsToTheFirst() {
        // The pairs are phrase 4 with count 2, phrase 6 with 3 and phrase 8 with 5.
        setting().setMYTasbe7(new int[] {4, 2, 6, 3, 8, 5});
        addToMyList(6);
        // Phrase 6 is already listed, so adding it again leaves the array as it was.
        assertArrayEquals(new int[] {4, 2, 6, 3, 8, 5}, setting().getMYTasbe7());
        key(RIGHT_SOFT);
        key(RIGHT_SOFT);
        menu(0);
        // The third entry, phrase 8 with count 5, is selected and applied.
        keys(DOWN, 2);
        key(LEFT_SOFT);
        key(FIRE);
        assertTrue(shown().contains(title(8)));
        assertTrue(shown().contains("5"));
        menu(0);
        // DOWN selects the second entry, phrase 6, which is then deleted.
        key(DOWN);
        key(LEFT_SOFT);
        key(DOWN);
        key(FIRE);
        assertArrayEquals(new int[] {4, 2, 8, 5}, setting().getMYTasbe7());
        key(RIGHT_SOFT);
        // The current entry was the third, but only two remain, so the main screen wraps to the
        // first: phrase 4 with count 2.
        assertTrue(shown().contains(title(4)));
        assertTrue(shown().contains("2"));
    }
}
