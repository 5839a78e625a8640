import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class OptionsMenuTest extends MidletHarness {

    @Test
    public void menuOpensAndClosesAndExitSavesTheSettingsAndEndsTheMidlet() {
        key(LEFT_SOFT);
        assertTrue(main.SubMenu);
        key(RIGHT_SOFT);
        assertFalse(main.SubMenu);
        assertSame(main, current());
        menu(3);
        key(RIGHT);
        key(LEFT_SOFT);
        assertEquals(34, setting().getCounter());
        // Exit: the MIDlet's display stops serving events, so the key is pressed here directly.
        main.keyPressed(RIGHT_SOFT);
        assertNotSame(Seb7atyMainScreen.MyMidlet, MIDletBridge.getCurrentMIDlet());
        assertEquals(34, new Seb7tyRSManager().getSetting().getCounter());
    }
}
