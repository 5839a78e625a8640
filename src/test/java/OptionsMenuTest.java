/*
 * Opens and closes the options menu, checks that exit saves the settings and ends the MIDlet, and
 * checks that a menu given only item images still paints and takes a tap.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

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
        // After exit the emulator no longer holds this MIDlet as its current one.
        assertNotSame(Seb7atyMainScreen.MyMidlet, MIDletBridge.getCurrentMIDlet());
        // A fresh store manager reads 34, so exit saved the counter set just before.
        assertEquals(34, new Seb7tyRSManager().getSetting().getCounter());
    }

    @Test
    public void aMenuWithItsItemsButNoOtherImagesPaintsAndTakesATap() {
        GSubMenu menu = new GSubMenu();
        menu.addCommand(Image.createImage(126, 24));
        menu.paint(new ScreenText(), 240, 320);
        assertEquals(0, menu.getItemsHeight());
        // A press at y 30 selects the only item, index 0.
        menu.setPointerPressed(30);
        assertEquals(0, menu.getSelectedIndex());
    }
}
