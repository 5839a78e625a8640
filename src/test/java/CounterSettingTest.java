/*
 * Checks the counter setting screen. The arrows step the count, which stays at 1 or above, Apply
 * stores it, Back discards it, and in the English layout a tap on either drawn arrow steps the
 * count too.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class CounterSettingTest extends MidletHarness {

    @Test
    public void rightAndLeftChangeTheCountNeverBelowOneAndApplySetsIt() {
        menu(3);
        assertTrue(shown().contains(I18NSupport.getMessage("Counter")));
        key(RIGHT);
        // One RIGHT press raises the default 33 to 34.
        assertTrue(shown().contains("34"));
        // Forty LEFT presses from 34 would reach -6, but the count stops at 1.
        keys(LEFT, 40);
        assertTrue(shown().contains("1"));
        key(LEFT_SOFT);
        assertSame(main, current());
        assertEquals(1, setting().getCounter());
        assertTrue(shown().contains("1"));
    }

    @Test
    public void backLeavesTheCountAsItWas() {
        int before = setting().getCounter();
        menu(3);
        key(RIGHT);
        key(RIGHT_SOFT);
        assertSame(main, current());
        assertEquals(before, setting().getCounter());
    }

    @Test
    public void inTheEnglishLayoutATapOnAnArrowStepsTheCount() {
        // The language is set and stored before the screens below are built, for the English
        // layout the test name refers to.
        setting().setLanguage(main.ENGLISH);
        main.getRecordStoreManager().saveSetting(setting());
        CounterSetting counter = new CounterSetting(33, new Seb7atyMainScreen(Seb7atyMainScreen.MyMidlet));
        counter.paint(new ScreenText(), 240, 320);
        Font font = Font.getDefaultFont();
        // Counter, the left arrow, the number and the right arrow, 10 px apart from x 10
        int left = 10 + font.stringWidth(I18NSupport.getMessage("Counter")) + 10;
        int right = left + counter.Arrow_Left.getWidth() + 10 + font.stringWidth("33") + 10;
        // The tap lands 2 px inside the left arrow, at y 67, and lowers 33 to 32.
        counter.pointerReleased(left + 2, 60 + 5 + 2);
        assertEquals(32, counter.getCount());
        // The layout is painted again before the second tap, since the right arrow's x was
        // computed from the width of "33".
        counter.paint(new ScreenText(), 240, 320);
        counter.pointerReleased(right + 2, 60 + 5 + 2);
        assertEquals(33, counter.getCount());
    }
}
