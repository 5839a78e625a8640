/*
 * Checks what is stored: pauseApp saves the settings, a saved my-list source with an empty list
 * starts on all phrases, and saving the data path leaves the settings record usable.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PersistenceTest extends MidletHarness {

    @Test
    public void pauseSavesTheSettingsThatANewStoreManagerReadsBack() {
        menu(3);
        // The counter goes from 33 to 34, and below, sound goes from 1 to 0 while vibration keeps
        // 1.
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
        // Theme and language are not changed here, so they keep the values the start left.
        assertEquals(1, saved.getThemeIndex());
        assertEquals(1, saved.getLanguage());
        assertArrayEquals(new int[] {5, 7}, saved.getMYTasbe7());
    }

    @Test
    public void aSavedSourceOfMyListThatIsNowEmptyStartsOnAllPhrases() {
        // A setting whose source is my list, at index 2, with an empty list, is stored for the
        // main screen built below to read.
        Setting saved = new Seb7tyRSManager().getSetting();
        saved.setTasabe7Source(TasabehList.MINE);
        saved.setTasbe7Index(2);
        saved.setMYTasbe7(new int[0]);
        main.getRecordStoreManager().saveSetting(saved);
        Seb7atyMainScreen started = new Seb7atyMainScreen(Seb7atyMainScreen.MyMidlet);
        assertEquals(9, started.getDataManager().getDataRecNo());
        ScreenText g = new ScreenText();
        started.paint(g);
        // The new screen shows phrase 2 of all phrases and has switched its source to ALL.
        assertTrue(g.strings.contains(title(2)));
        assertEquals(TasabehList.ALL, started.getMySetting().getTasabe7Source());
    }

    @Test
    public void savingTheDataPathLeavesTheSettingsRecordAndItsStoreInPlace() throws Exception {
        Seb7tyRSManager store = main.getRecordStoreManager();
        store.saveSetting(setting());
        // The path is a file URL, and saving it must leave the settings record in place, as the
        // two checks below show.
        store.setDataURL("file:///root1/SebhatyData/SebhatyData.xml");
        store.saveDataPath();
        assertEquals(setting().getCounter(), new Seb7tyRSManager().getSetting().getCounter());
        assertTrue(store.saveSetting(setting()));
    }
}
