/*
 * Toggles sound and vibration and checks that Apply stores them as 1 or 0 and that Back stores
 * nothing.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class NotificationSettingTest extends MidletHarness {

    @Test
    public void togglingSoundAndVibrationThenApplyStoresOneOrZeroAndBackStoresNothing() {
        menu(4);
        assertTrue(shown().contains(I18NSupport.getMessage("Sound")));
        // Both start at 1. RIGHT flips sound to 0, and after DOWN, LEFT flips vibration to 0.
        key(RIGHT);
        key(DOWN);
        key(LEFT);
        assertTrue(shown().contains(I18NSupport.getMessage("OFF")));
        key(LEFT_SOFT);
        assertSame(main, current());
        assertEquals(0, setting().getSound());
        assertEquals(0, setting().getVibration());
        menu(4);
        // UP returns to sound, and LEFT flips it back to 1 while vibration stays 0.
        key(UP);
        key(LEFT);
        key(LEFT_SOFT);
        assertEquals(1, setting().getSound());
        assertEquals(0, setting().getVibration());
        menu(4);
        // The flip back to 0 is dropped by Back, so sound stays 1.
        key(RIGHT);
        key(RIGHT_SOFT);
        assertSame(main, current());
        assertEquals(1, setting().getSound());
    }
}
