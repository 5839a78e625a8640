import static org.junit.Assert.*;

import org.junit.Test;

public class PersistenceTest extends MidletHarness {

    @Test
    public void pauseSavesTheSettingsThatANewStoreManagerReadsBack() {
        menu(3);
        key(RIGHT);
        key(LEFT_SOFT);
        menu(4);
        key(RIGHT);
        key(LEFT_SOFT);
        setting().setMYTasbe7(new int[] {5, 7});
        ((Seb7atyMidlet) Seb7atyMainScreen.MyMidlet).pauseApp();
        Setting saved = new Seb7tyRSManager().getSetting();
        assertEquals(34, saved.getCounter());
        assertEquals(0, saved.getSound());
        assertEquals(1, saved.getVibration());
        assertEquals(1, saved.getThemeIndex());
        assertEquals(1, saved.getLanguage());
        assertArrayEquals(new int[] {5, 7}, saved.getMYTasbe7());
    }
}
