/*
 * Drives the main screen of a counter app. It shows one phrase and its remaining count, lowers the
 * count on each FIRE key or body tap, and when the count is spent it moves to the next phrase,
 * reloads the count and plays a sound or vibrates. The constructor builds the settings, data and
 * container through init, starts a background thread that loads submenu images, the container
 * background and the wrapped help text, and meanwhile loads the main images and sound itself. Two
 * flags, SubMenu and Language, decide which overlay paint draws and which branch the key and
 * pointer handlers take. Submenu choices build a screen item, append it to the shared GContainer
 * and make that container current. Theme and language changes are saved and answered with a
 * restart message.
 */
import IO.DataManager;
import IO.Windows1256;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.ToneControl;
import javax.microedition.media.control.VolumeControl;

/**
 * run is the body of the background thread started by the constructor, and commandAction receives
 * the commands of alerts this canvas listens to.
 */
public class Seb7atyMainScreen extends Canvas implements Runnable, PlayerListener, CommandListener {

    /**
     * Static, so setMyMidlet, which writes it through this, changes the value seen by every
     * instance; the constructor sets it before anything reads it.
     */
    public static MidletInterface MyMidlet = null;
    /**
     * Set in the constructor to the saved theme index, and readable through the class without an
     * instance.
     */
    public static int iColorSchema = 0;

    public MidletInterface getMyMidlet() {
        return MyMidlet;
    }

    public void setMyMidlet(MidletInterface MyMidlet) {
        this.MyMidlet = MyMidlet;
    }

    public Seb7tyRSManager getRecordStoreManager() {
        return recordStoreManager;
    }

    public void setRecordStoreManager(Seb7tyRSManager recordStoreManager) {
        this.recordStoreManager = recordStoreManager;
    }

    public Setting getMySetting() {
        return MySetting;
    }

    public void setMySetting(Setting MySetting) {
        this.MySetting = MySetting;
    }

    private Font myFontM = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * True while the language picker overlay is active. The constructor sets it on first start,
     * and keyPressed clears it after a choice or the right soft key.
     */
    private boolean Language = false;
    /**
     * paint and drawString compare the saved language setting with these values; LanguageSelected
     * stores them.
     */
    public final int ARABIC = 1;
    public final int ENGLISH = 0;
    /**
     * Read once from the settings in the constructor. Later language changes are saved but leave
     * this unchanged for the life of the canvas, which is why a restart message follows them.
     */
    public final int language_Ar_En;
    /**
     * Like language_Ar_En, fixed at construction. Theme-dependent drawing in this instance indexes
     * themes with it.
     */
    public final int theme;
    /**
     * Layout holds one of these two values, and paint draws the normal screen only when Layout is
     * true, that is PORT.
     */
    private boolean PORT = true;
    private boolean LandScape = false;
    /**
     * Captured in the constructor. initString derives its wrap width from AppW.
     */
    public static int AppW = 0;
    public static int AppH = 0;
    /**
     * Root of the theme resources; image paths are built as Path + theme name + optional language
     * folder + image name.
     */
    String Path = "/res/Themes/";
    /**
     * The help text split into display lines. PrepareHelpFile sets it on the background thread and
     * readHelpFile waits for it.
     */
    private String[] Wrapped;
    /**
     * Presses left for the current phrase. MainScreenFired lowers it, setCounter reloads it, and
     * paint advances the phrase once it is 0 or below.
     */
    private int Tasbee7CounterValue;
    /**
     * The counter is drawn horizontally centred on this x with its baseline at the y below.
     */
    private int Theme1_XCountPos = 120;
    private int Theme1_YCountPos = 80;
    private int Theme1_XPhrasePos = 120;
    private int Theme1_YPhrasePos = 320;
    /**
     * Theme folder names; the saved theme index selects one of them.
     */
    public final String[] themes;
    private GSubMenu subMenu;
    boolean Layout;
    boolean SubMenu = false;
    private Image img_Header = null;
    private Image img_Footer = null;
    private Image img_BackGround = null;
    private Seb7tyRSManager recordStoreManager = null;
    private GContainer gContainer;
    private Setting MySetting;
    private DataManager MyDataManager;
    Player play;
    InputStream is;
    TasabehList tasabehList;
    CounterSetting counterSetting;
    ThemesSelector themesSelector;
    NotificationSetting notificationSetting;
    InformationDisplayScreen info;
    settingScreen languageScreen;
    /**
     * pointerDragged reacts only when this is true, that is when the device reported pointer
     * motion events at construction.
     */
    boolean pointerDragging = false;

    public Seb7atyMainScreen(MidletInterface seb7aMIDlet) {
        // Starts in portrait so the first paint draws the screen; sizeChanged may switch it.
        Layout = PORT;
        // A quarter of the width; pointerPressed treats footer taps within this distance of either
        // edge as soft keys.
        unit = getWidth() / 4;
        PointerFirstTime = true;
        setFullScreenMode(true);
        AppW = getWidth();
        AppH = getHeight();
        if (hasPointerMotionEvents()) {
            pointerDragging = true;
        }
        MyMidlet = seb7aMIDlet;
        // readAvailableThemes returns a fixed array, so this is assigned before any themes lookup.
        themes = readAvailableThemes();	//Must be called before the images are loaded
        // init must run before the settings are read on the next lines, because it creates
        // MySetting.
        init();
        language_Ar_En = getMySetting().getLanguage();
        // The thread is started only after theme is assigned, because loadGContainerImage on that
        // thread indexes themes with it.
        iColorSchema = theme = getMySetting().getThemeIndex();
        if (language_Ar_En == ARABIC) {
            I18NSupport.initLocalizationSupport("ar-EG");
        } else {
            I18NSupport.initLocalizationSupport("en-US");
        }
        // The background thread fills the submenu, container background and help lines while this
        // thread loads the main images and sound.
        new Thread(this).start();
        loadImage();
        initsound();
        // The language is chosen on the first start, when the settings record has just been made.
        if (recordStoreManager.FirstTime) {
            getLanguageScreen();
            Language = true;
        }
    }

    /**
     * Widths of exactly 640 or 800 are treated as landscape, so paint then shows only the
     * not-supported box; any other width restores portrait. The new size is passed on to the
     * midlet either way.
     */
    protected void sizeChanged(int w, int h) {
        if ((w == 640) || (w == 800)) {
            Layout = LandScape;
        } else {
            Layout = PORT;
        }
        MyMidlet.setHeight(h);
        MyMidlet.setWidth(w);
    }

    /**
     * The layers are drawn back to front: background, header, footer, phrase, counter, then at
     * most one overlay. The submenu overlay wins over the language picker if both flags are set.
     */
    protected void paint(Graphics g) {

        if (Layout) {
            // The phrase anchor is tied to the current height on each paint; drawString then lifts
            // it above the footer and the text lines.
            Theme1_YPhrasePos = getHeight() - 20;
            MyMidlet.setHeight(getHeight());
            MyMidlet.setWidth(getWidth());
            drawBackGround(g);
            drawHeader(g);
            drawFooter(g);
            drawTasabee7Phrase(g, Theme1_XPhrasePos, Theme1_YPhrasePos);
            drawTasabee7Counter(g, Theme1_XCountPos, Theme1_YCountPos);
            if (SubMenu) {
                subMenu.paint(g, getWidth(), getHeight());
            } else if (Language) {
                languageScreen.paint(g, getWidth(), getHeight());
            }
        } else {
            drawNotSupported(g);
        }

    }

    DataManager getDataManager() {
        return MyDataManager;
    }

    public GContainer getMyContainer() {
        return gContainer;
    }

    private void ApplyCounter(int count) {
        if (count < 1) {
            return;
        }
        MySetting.setCounter(count);
        getRSManager().saveSetting(MySetting);
    }

    /**
     * An index past the last theme is ignored. A valid one is saved, but the screen keeps drawing
     * the old theme because theme is final, so the restart message is shown.
     */
    public void ApplyTheme(int selectedIndex) {
        if (selectedIndex > themes.length - 1) {
            return;
        }
        MySetting.setThemeIndex(selectedIndex);
        getRSManager().saveSetting(MySetting);
        notifyCloseScreen();
    }

    private void ExitTheApp() {
        MyMidlet.destroy();
    }

    /**
     * Index 0 chooses Arabic and 1 English; any other index leaves the language as it was, but the
     * setting is still saved and the restart message still shown.
     */
    private void LanguageSelected(int selectedIndex) {
        if (selectedIndex == 0) {
            MySetting.setLanguage(ARABIC);
        } else if (selectedIndex == 1) {
            MySetting.setLanguage(ENGLISH);
        }
        getRSManager().saveSetting(MySetting);
        notifyCloseScreen();
    }

    /**
     * Loads the blip sound from the application resources and realises the player once, at
     * construction, so PlaySound only has to start it.
     */
    public void initsound() {
        try {
            is = getClass().getResourceAsStream("/res/Data/Blip.amr");
            play = Manager.createPlayer(is, "audio/amr");
            // A host that cannot play AMR may return no player; PlaySound then plays a tone.
            if (play == null) {
                return;
            }

            play.realize();
            ToneControl tc = (ToneControl) play.getControl("ToneControl");//null if the tone control is not supported
            // Volume is raised to the maximum of 100 only when the player offers both ToneControl
            // and VolumeControl.
            if (tc != null) {
                VolumeControl vc = (VolumeControl) play.getControl("VolumeControl");//will set the v obj control if found
                if (vc != null) {
                    vc.setLevel(100);
                }
            }
            // Exceptions below are ignored, so on failure play may be null or unrealised and
            // PlaySound falls back to a tone.
            play.addPlayerListener(this);
        } catch (java.io.IOException ex) {
        } catch (MediaException ex) {
        }
    }

    /**
     * Any failure to start the player, a null player included, falls back to playTone with note 60
     * for 200 ms at volume 100, in the argument order playTone takes. A failure of the tone is
     * also ignored.
     */
    private void PlaySound() {
        try {
            play.start();
        } catch (Exception ex) {
            try {
                Manager.playTone(60, 200, 100);
            } catch (Exception ex1) {
            }
        }
    }

    /**
     * Runs on the background thread. It produces Wrapped, which getHelpScreen waits for through
     * readHelpFile.
     */
    private void PrepareHelpFile() {
        InputStream is = null;
        try {
            is = getClass().getResourceAsStream("/res/Data/Help.txt");
            // The whole help file, sized by available(), is read in full, then decoded as
            // Windows-1256 text.
            int len = is.available();
            byte[] bytes = new byte[len];
            new DataInputStream(is).readFully(bytes);
            String Help = Windows1256.resolve(bytes);
            // Wrapping uses AppW, so the help lines match the screen width captured at
            // construction.
            Wrapped = initString(Help);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Fills a black box over the middle half of the screen and centres white text in it.
     */
    private void drawNotSupported(Graphics g) {
        g.setFont(myFontM);
        g.setColor(0, 0, 0);
        g.fillRect(getWidth() / 4, getHeight() / 4, getWidth() / 2, getHeight() / 2);
        g.setColor(255, 255, 255);
        g.drawString("Not Supported Mode", getWidth() / 2, getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
    }

    /**
     * Breaks the text into lines with initString and stacks them bottom-up above the footer. White
     * is used, or black when the theme is aqua. Arabic lines are right-aligned 5 px from the right
     * edge and English lines left-aligned 5 px from the left.
     */
    private void drawString(Graphics g, String title_Ar, int x, int y) {
        g.setColor(255, 255, 255);
        if (themes[theme].equals("aqua")) {
            g.setColor(0, 0, 0);
        }
        String[] MyString = initString(title_Ar);
        int lineHeight = myFontM.getHeight();
        int lineWidth = getWidth();
        if (img_Footer != null) {
            y -= img_Footer.getHeight();
        }
        // The text is drawn upward from y: first it is raised above the footer image, then by one
        // font height per line, so the last line ends just above the footer. Each line then
        // advances by one font height.
        y -= (lineHeight * MyString.length);
        // With height 320, y arrives as 300; a 40 px footer and two 16 px lines move it to 228, so
        // the lines have their tops at 228 and 244 and end at 260.
        for (int i = 0; i < MyString.length; i++) {
            if (language_Ar_En == ARABIC) {
                g.drawString(MyString[i], lineWidth - 5, y, Graphics.RIGHT | Graphics.TOP);
            } else if (language_Ar_En == ENGLISH) {
                g.drawString(MyString[i], 5, y, Graphics.LEFT | Graphics.TOP);
            }
            y += lineHeight;
        }
    }
    //left soft key

    private boolean isLeftkey(int key) {
        // A linear scan of GListener.LEFTKEY. keyPressed calls it after any game-action
        // conversion, so it compares the converted code.
        boolean flag = false;
        for (int i = 0; i < GListener.LEFTKEY.length; i++) {
            if (key == GListener.LEFTKEY[i]) {
                flag = true;
                break;
            }
        }
        return flag;
    }
    //right soft key

    private boolean isRightkey(int key) {
        // Same scan as isLeftkey, over GListener.RIGHTKEY.
        boolean flag = false;
        for (int i = 0; i < GListener.RIGHTKEY.length; i++) {
            if (key == GListener.RIGHTKEY[i]) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * The list is built once and reused; display(kind) switches its content between the personal
     * and the full set, and setFirstTime(true) resets it for a fresh showing. Any Exception yields
     * null.
     */
    GItem getTasabe7item(int kind) {
        try {
            if (tasabehList == null) {
                tasabehList = new TasabehList(this, getWidth(), getHeight());
            }
            tasabehList.display(kind);
            tasabehList.setFirstTime(true);
            return tasabehList;
        } catch (Exception ex) {
            return null;
        } catch (OutOfMemoryError oome) {
            themesSelector = null;
            counterSetting = null;
            notificationSetting = null;
            info = null;
            languageScreen = null;
            tasabehList = null;
            return getTasabe7item(kind);
        }
    }

    /**
     * Reuses one ThemesSelector, sized to the canvas, and resets it through setFirstTime(true)
     * each time it is shown.
     */
    GItem getThemesitem() {
        try {
            if (themesSelector == null) {
                themesSelector = new ThemesSelector(this, getWidth(), getHeight());
            }
            themesSelector.setFirstTime(true);
            return themesSelector;
        } catch (Exception ex) {
            return null;
        } catch (OutOfMemoryError oome) {
            counterSetting = null;
            notificationSetting = null;
            info = null;
            languageScreen = null;
            tasabehList = null;
            themesSelector = null;
            return getThemesitem();
        }
    }

    /**
     * The cached CounterSetting is refreshed with the saved count on every call, so it always
     * opens on the current value.
     */
    GItem getCounteritem() {
        try {
            if (counterSetting == null) {
                counterSetting = new CounterSetting(this);
            }
            counterSetting.setCount(MySetting.getCounter());
            return counterSetting;
        } catch (Exception Ex) {
            return null;
        } catch (OutOfMemoryError oome) {
            themesSelector = null;
            notificationSetting = null;
            info = null;
            languageScreen = null;
            tasabehList = null;
            counterSetting = null;
            return getCounteritem();
        }
    }

    /**
     * The dimensions are set only when the item is first created; later calls return the cached
     * item as it is.
     */
    GItem getNotificationItem() {
        try {
            if (notificationSetting == null) {
                notificationSetting = new NotificationSetting(this);
                notificationSetting.setDimensions(getWidth(), getHeight());
            }
            return notificationSetting;
        } catch (Exception Ex) {
            return null;
        } catch (OutOfMemoryError oome) {
            themesSelector = null;
            counterSetting = null;
            info = null;
            languageScreen = null;
            tasabehList = null;
            notificationSetting = null;
            return getNotificationItem();
        }
    }

    /**
     * One InformationDisplayScreen is shared by the help, about and restart-message screens; each
     * caller sets its text and header before showing it.
     */
    InformationDisplayScreen getInformationDisplayScreen() {

        try {
            if (info == null) {
                info = new InformationDisplayScreen(this);
            }
            return info;
        } catch (OutOfMemoryError oome) {
            themesSelector = null;
            counterSetting = null;
            info = null;
            tasabehList = null;
            languageScreen = null;
            notificationSetting = null;
            return getInformationDisplayScreen();
        }
    }

    /**
     * Blocks through readHelpFile until the background thread has wrapped the help text. The
     * header path uses the saved setting, not the final fields: theme index 1 with Arabic gives
     * "/res/Themes/aqua/Arabic/GForm/title-help". Any Exception yields null.
     */
    GItem getHelpScreen() {

        try {
            InformationDisplayScreen info_ = getInformationDisplayScreen();
            info_.setDisplayString(readHelpFile());
            String LanguagePath = (MySetting.getLanguage() == ARABIC) ? "Arabic" : "English";
            info_.setMyHeader(Image.createImage(Path + themes[MySetting.getThemeIndex()] + "/" + LanguagePath + "/GForm/title-help"), null);
            return info_;
        } catch (Exception Ex) {
            return null;
        } catch (OutOfMemoryError oome) {
            themesSelector = null;
            notificationSetting = null;
            counterSetting = null;
            languageScreen = null;
            info = null;
            tasabehList = null;
            return getHelpScreen();
        }
    }

    /**
     * Shows the MIDlet-Version application property in about mode, with a header built like the
     * help one.
     */
    GItem getAboutScreen() {

        try {
            InformationDisplayScreen info_ = getInformationDisplayScreen();
            info_.setAbout(true);
            info_.setDisplayString(getMyMidlet().getProperty("MIDlet-Version"));
            String LanguagePath = (MySetting.getLanguage() == ARABIC) ? "Arabic" : "English";
            info_.setMyHeader(Image.createImage(Path + themes[MySetting.getThemeIndex()] + "/" + LanguagePath + "/GForm/title-about"), null);
            return info_;
        } catch (Exception Ex) {
            Ex.printStackTrace();
            return null;
        } catch (OutOfMemoryError oome) {
            themesSelector = null;
            notificationSetting = null;
            counterSetting = null;
            languageScreen = null;
            info = null;
            tasabehList = null;
            return getAboutScreen();
        }
    }

    /**
     * Builds the language picker from four theme images. Each image is loaded in its own try, so a
     * missing file leaves just that image null and the picker is still created.
     */
    void getLanguageScreen() {
        try {
            String selectedtheme = themes[theme];
            String LanguagePath = (MySetting.getLanguage() == ARABIC) ? "Arabic" : "English";
            Image Setting = null;
            Image Selection = null;
            Image Footer = null;
            Image BG = null;
            try {
                BG = Image.createImage(Path + selectedtheme + "/Language/dimming-layer");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                Setting = Image.createImage(Path + selectedtheme + "/Language/lang-box");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                Selection = Image.createImage(Path + selectedtheme + "/Language/selection");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                Footer = Image.createImage(Path + selectedtheme + "/" + LanguagePath + "/footer-apply-back");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            languageScreen = new settingScreen(BG, Setting, Selection, Footer);
        } catch (OutOfMemoryError oome) {
            themesSelector = null;
            notificationSetting = null;
            counterSetting = null;
            languageScreen = null;
            info = null;
            tasabehList = null;
            getLanguageScreen();
        }
    }

    /**
     * The index follows the order of the addCommand calls in loadSubMenuImage; if that order
     * changes, this switch must change with it. Each case appends the built item to the container
     * and makes the container the current display.
     */
    private void MenuFirePressed(int selectedIndex) {
        //GSubMenu ,Tasabe7, All Tasabe7, themes, counter, Notification, Help, About
        switch (selectedIndex) {
            case 0:
                gContainer.append(getTasabe7item(TasabehList.MINE));
                getMyMidlet().getDisplay().setCurrent(gContainer);
                break;
            case 1:
                gContainer.append(getTasabe7item(TasabehList.ALL));
                getMyMidlet().getDisplay().setCurrent(gContainer);
                break;
            case 2:
                //themesSelector
                gContainer.append(getThemesitem());
                getMyMidlet().getDisplay().setCurrent(gContainer);
                break;
            case 3:
                //counter

                gContainer.append(getCounteritem());
                getMyMidlet().getDisplay().setCurrent(gContainer);
                break;
            case 4:
                //notification
                gContainer.append(getNotificationItem());
                getMyMidlet().getDisplay().setCurrent(gContainer);
                break;
            case 5:
                //help
                gContainer.append(getHelpScreen());
                getMyMidlet().getDisplay().setCurrent(gContainer);
                break;
            case 6:
                //About
                gContainer.append(getAboutScreen());
                System.out.println("after append about screen");
                getMyMidlet().getDisplay().setCurrent(gContainer);
                break;

            default:

                break;
        }
    }

    String[] readHelpFile() {
        // Wrapped is filled by PrepareHelpFile on the thread started in the constructor; this
        // polls every 10 ms until that finishes. If the help text fails to load, Wrapped stays
        // null and this loop never returns.
        while (Wrapped == null) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        return Wrapped;
    }

    String readAboutFile() {
        return "About";
    }

    /**
     * Anchored to the bottom edge, so the footer's top is at the height minus the image height.
     */
    private void drawFooter(Graphics g) {
        if (img_Footer != null) {
            g.drawImage(img_Footer, 0, getHeight() - img_Footer.getHeight(),
                    Graphics.TOP | Graphics.LEFT);
        }
    }

    private void drawHeader(Graphics g) {
        if (img_Header != null) {
            g.drawImage(img_Header, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Black is set again at the end so later drawing does not inherit the counter colour.
     */
    private void drawTasabee7Counter(Graphics g, int x, int y) {
        g.setColor(255, 255, 255);
        if (themes[theme].equals("aqua")) {
            g.setColor(0, 0, 0);
        }
        g.setFont(myFontM);
        g.drawString(Tasbee7CounterValue + "", x, y, Graphics.BASELINE | Graphics.HCENTER);
        g.setColor(0, 0, 0);
    }

    /**
     * Works out how many phrases the current source has, advances the phrase when the count is
     * spent or the index is out of range, and then draws its text.
     */
    private void drawTasabee7Phrase(Graphics g, int x, int y) {
        int TASABEE7MAXNo = 0;
        if (MySetting.getTasabe7Source() == TasabehList.MINE) {
            // The personal list holds pairs of a phrase record number and its count, so {4, 33, 9,
            // 100} holds two phrases: record 4 with 33 and record 9 with 100.
            TASABEE7MAXNo = MySetting.getMYTasbe7().length / 2;
            if (TASABEE7MAXNo == 0) {
                // An empty personal list switches the source to the full set and reloads the
                // counter from the global count.
                MySetting.setTasabe7Source(TasabehList.ALL);
                setCounter();
            }
        }
        if (MySetting.getTasabe7Source() == TasabehList.ALL) {
            TASABEE7MAXNo = MyDataManager.getDataRecNo();
        }
        int Tindex = MySetting.getTasbe7Index();
        // A counter of 0 or below (presses that came before a repaint) means the current phrase is
        // finished, and an index past the end means the list shrank. Either way it advances; the
        // index wraps to 0, the counter is reloaded for the new phrase, and sound or vibration is
        // played.
        if ((Tasbee7CounterValue <= 0) || (Tindex > TASABEE7MAXNo - 1)) {
            // Example: three phrases, index 2, counter 0. The index becomes 3, which is past 2, so
            // it wraps to 0; the counter is then reloaded for phrase 0.
            MySetting.setTasbe7Index(++Tindex);
            if (MySetting.getTasbe7Index() > TASABEE7MAXNo - 1) {
                MySetting.setTasbe7Index(0);
            }
            setCounter();
            // Sound and vibration are triggered from inside paint, at the moment the phrase
            // changes on screen.
            notifyNextTasbe7();
        }
        g.setColor(0, 0, 0);
        g.setFont(myFontM);
        // For the full set the index is the record number itself. For the personal list, index * 2
        // picks the record-number half of the pair, so index 1 reads slot 2.
        if (MySetting.getTasabe7Source() == TasabehList.ALL) {
            if (language_Ar_En == ARABIC) {
                 drawString(g, MyDataManager.getRecTitle(MySetting.getTasbe7Index()), x, y);
            } else {
                drawString(g, MyDataManager.getRecTitle(MySetting.getTasbe7Index()), x, y);
            }
        } else if (MySetting.getTasabe7Source() == TasabehList.MINE) {
            if (language_Ar_En == ARABIC) {
                drawString(g, MyDataManager.getRecTitle(MySetting.getMYTasbe7()[MySetting.getTasbe7Index()*2]), x, y);
            } else {
                drawString(g, MyDataManager.getRecTitle(MySetting.getMYTasbe7()[MySetting.getTasbe7Index()*2]), x, y);
            }
        }
    }

    /**
     * The white fill comes first, so any area the background image does not cover shows white.
     */
    private void drawBackGround(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (img_BackGround != null) {
            g.drawImage(img_BackGround, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    private Seb7tyRSManager getRSManager() {
        return recordStoreManager;
    }

    /**
     * The order matters: the record store manager must exist before the settings are read, and the
     * settings before setCounter. An exception prints and leaves the later fields unset.
     */
    private void init() {
        try {
            setFullScreenMode(true);
            MyMidlet.setWidth(getWidth());
            MyMidlet.setHeight(getHeight());
            recordStoreManager = new Seb7tyRSManager();
            MySetting = recordStoreManager.getSetting();
            setCounter();
            MyDataManager = new DataManager("/res/Data/SebhatyData.xml");
            gContainer = new GContainer(this);
            subMenu = new GSubMenu();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private String getDataPath() {
        boolean Exist = false;
        String path = recordStoreManager.getDataURL();
        if (path == null) {
            Enumeration e = FileSystemRegistry.listRoots();
            while (e.hasMoreElements()) {
                try {
                    String root = (String) e.nextElement();
                    FileConnection fc = (FileConnection) Connector.open("file:///" + root + "SebhatyData/SebhatyData.xml");
                    if (fc.exists()) {
                        Exist = true;
                        path = "";
                        path = "file:///" + root + "SebhatyData/SebhatyData.xml";
                        recordStoreManager.setDataURL(path);
                        fc.close();
                        break;
                    }

                } catch (Exception ex) {
                    path = null;
                    ex.printStackTrace();
                }
            }
        } else {
            try {
                FileConnection fc = (FileConnection) Connector.open(path);
                if (fc.exists()) {
                    Exist = true;
                    fc.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        if (!Exist) {
            Command CMD_OK = new Command("OK", Command.OK, 0);
            Alert A = new Alert("Al-Sebha");
            A.setCommandListener(this);
            A.addCommand(CMD_OK);
            A.setString("Demo version Expired");
            A.setTimeout(Alert.FOREVER);
            A.setType(AlertType.WARNING);
            getMyMidlet().getDisplay().setCurrent(gContainer);
        }
        return path;
    }

    /**
     * Gives the shared container the theme's Background image; it runs on the background thread.
     */
    private void loadGContainerImage() {
        try {
            String selectedThemes = themes[theme];
            Image BG = Image.createImage(Path + selectedThemes + "/Background");
            gContainer.setBackground(BG);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the three main-screen images. On an exception the remaining images stay null, which
     * drawHeader, drawFooter and drawBackGround skip. Theme "sand" with English gives a header
     * path of "/res/Themes/sand/English/Main/title-al-sebha".
     */
    private void loadImage() {
        try {
            String selectedtheme = themes[MySetting.getThemeIndex()];
            img_BackGround = Image.createImage(Path + selectedtheme + "/Main/main-background");
            String LanguagePath = (language_Ar_En == ARABIC) ? "Arabic" : "English";
            img_Header = Image.createImage(Path + selectedtheme + "/" + LanguagePath + "/Main/title-al-sebha");
            img_Footer = Image.createImage(Path + selectedtheme + "/" + LanguagePath + "/Main/footer-options+exit");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadSubMenuImage() {
        try {
            String selectedThemes = themes[MySetting.getThemeIndex()];
            // Existing commands are cleared first so a repeat call does not add a second set of
            // seven. If any image below fails to load, the commands after it are not added.
            subMenu.removeAllCommands();
            Image Selection = Image.createImage(Path + selectedThemes + "/SubMenu/menu-selection");
            Image BG = Image.createImage(Path + selectedThemes + "/SubMenu/menu-background");
            Image watermark = Image.createImage(Path + selectedThemes + "/SubMenu/menu-watermark");
            String LanguagePath = (language_Ar_En == ARABIC) ? "Arabic" : "English";
            Image Footer = Image.createImage(Path + selectedThemes + "/" + LanguagePath + "/footer-select-back");

            Image Tasbe7 = Image.createImage(Path + selectedThemes + "/" + LanguagePath + "/SubMenu/sebhety");
            Image AllTasbe7 = Image.createImage(Path + selectedThemes + "/" + LanguagePath + "/SubMenu/all-tasabeh");
            Image Themes = Image.createImage(Path + selectedThemes + "/" + LanguagePath + "/SubMenu/themes");
            Image Counter = Image.createImage(Path + selectedThemes + "/" + LanguagePath + "/SubMenu/counter");
            Image Notifications = Image.createImage(Path + selectedThemes + "/" + LanguagePath + "/SubMenu/notifications");
            Image Help = Image.createImage(Path + selectedThemes + "/" + LanguagePath + "/SubMenu/help");
            Image About = Image.createImage(Path + selectedThemes + "/" + LanguagePath + "/SubMenu/about");

            subMenu.setSelectionImage(Selection);
            subMenu.setFooter(Footer);
            subMenu.setBG(BG, watermark);

            // This order gives the submenu indexes 0 to 6 that MenuFirePressed switches on.
            subMenu.addCommand(Tasbe7);
            subMenu.addCommand(AllTasbe7);
            subMenu.addCommand(Themes);
            subMenu.addCommand(Counter);
            subMenu.addCommand(Notifications);
            subMenu.addCommand(Help);
            subMenu.addCommand(About);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * getGameAction throws IllegalArgumentException for an invalid key code and returns 0 when the
     * key has no game action; both count as not a game action.
     */
    private boolean isValidGameAction(int key) {
        int keycode;
        try {
            keycode = getGameAction(key);
        } catch (IllegalArgumentException Ex) {
            return false;
        }
        if (keycode == 0) {
            return false;
        }
        return true;
    }

    /**
     * Closing resets PointerFirstTime, so the submenu geometry is measured again on the next
     * pointer press while the submenu is open.
     */
    public void setSubMenu(boolean flag) {
        if (!flag) {
            SubMenu = false;
            PointerFirstTime = true;
        } else {
            SubMenu = true;
        }
    }

    /**
     * Only lowers the count. The move to the next phrase happens in paint once it reaches 0, so
     * with a count of 3, the third press triggers the change on the repaint that follows.
     */
    private void MainScreenFired() {
        Tasbee7CounterValue--;
        repaint();
    }

    /**
     * Shows the localised "restart" message in the shared info screen, with the empty-title header
     * of the theme this canvas was built with.
     */
    private void notifyCloseScreen() {
        try {
            InformationDisplayScreen info1 = getInformationDisplayScreen();
            info1.setDisplayString(I18NSupport.getMessage("restart"));
            info1.setMyHeader(Image.createImage(Path + themes[theme] + "/GForm/title-empty"), "");
            gContainer.append(info1);
            getMyMidlet().getDisplay().setCurrent(gContainer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private int stringWidth(String string) {
        return myFontM.stringWidth(string);
    }

    /**
     * Acts on the submenu's current selection and then closes the submenu.
     */
    private void subMenuFired() {
        MenuFirePressed(subMenu.getSelectedIndex());
        setSubMenu(false);
    }

    /**
     * The converted code is checked in this order: submenu open, then language picker, then the
     * main screen. In the submenu the left key selects and the right key closes; in the picker the
     * left key or FIRE applies the choice and the right key dismisses it without saving; on the
     * main screen the left key opens the submenu, the right key exits and FIRE lowers the count.
     */
    protected void keyPressed(int keyCode) {
        if (isValidGameAction(keyCode)) //if it is a game action
        {
            keyCode = getGameAction(keyCode);			//convert the keycode to game action code
        }
        if (SubMenu) {
            if (isLeftkey(keyCode)) {
                MenuFirePressed(subMenu.getSelectedIndex());
                setSubMenu(false);
            } else if (isRightkey(keyCode)) {
                setSubMenu(false);
                repaint();
            } else {
                // The submenu sees every other key first, FIRE included, so it can move its
                // selection before a FIRE is acted on below.
                subMenu.keyPressed(keyCode);
               
                switch (keyCode) {
                    case FIRE:
                        subMenuFired();
                        break;
                    default:
                        break;
                }
                repaint();
            }
        } else {
            if (Language) {
                if (isLeftkey(keyCode)) {
                    LanguageSelected(languageScreen.getSelectedIndex());
                    Language = false;
                } else if (isRightkey(keyCode)) {
                    Language = false;
                } else if (keyCode == FIRE) {
                    LanguageSelected(languageScreen.getSelectedIndex());
                    Language = false;
                } else {
                    languageScreen.keyPressed(keyCode);
                }
                repaint();
            } else {
                if (isLeftkey(keyCode)) {
                    setSubMenu(true);
                    repaint();
                } else if (isRightkey(keyCode)) {
                    ExitTheApp();
                } else {
                    switch (keyCode) {
                        case FIRE:

                            MainScreenFired();
                            break;

                        default:
                            break;
                    }
                    repaint();
                }
            }
        }
    }

    /**
     * A setting value of 1 turns the blip sound on, and likewise turns on a 300 ms vibration;
     * failures of either are ignored.
     */
    private void notifyNextTasbe7() {
        if (MySetting.getSound() == 1) {
            try {
                PlaySound();
            } catch (Exception Ex) {
            }
        }
        if (MySetting.getVibration() == 1) {
            try {
                getMyMidlet().getDisplay().vibrate(300);
            } catch (Exception Ex) {
            }
        }
    }

    /**
     * A fixed list whose order matches the saved theme index; "aqua" is also compared by name to
     * switch the text colour to black.
     */
    private String[] readAvailableThemes() {
        return new String[] {"default", "aqua", "sand"};
    }

    /**
     * For the full set every phrase uses the global count. For the personal list the count comes
     * from the pair at the current index.
     */
    public void setCounter() {
        if (MySetting.getTasabe7Source() == TasabehList.ALL) {
            Tasbee7CounterValue = MySetting.getCounter();
        } else {
            // *2+1 picks the count half of the pair. Index 2 reads slot 5. An index past the end of
            // a shortened list takes the global count until paint moves to a phrase in the list.
            int index = MySetting.getTasbe7Index() * 2 + 1;
            Tasbee7CounterValue = index < MySetting.getMYTasbe7().length ? MySetting.getMYTasbe7()[index] : MySetting.getCounter();
        }
    }

    /**
     * Taps on the header or footer are ignored here. In the submenu, a release inside the menu
     * area selects the item under the pointer and fires it; anywhere else it is handled as the
     * right soft key, which closes the menu.
     */
    protected void pointerReleased(int x, int y) {
        if (y < GListener.HeaderHeight) {
            return;
        }
        if (y > getHeight() - GListener.FooterHeight) {
            return;
        }
        if (SubMenu) {
            // uplimit and SubMenuWidth are measured in pointerPressed, so this test depends on a
            // press having come first after the menu opened.
            if (y > uplimit && x < SubMenuWidth) {
                subMenu.setPointerPressed(y - uplimit);
                subMenuFired();
            } else {
                keyPressed(GListener.RIGHTKEY[0]);
            }
            repaint();
        }
    }

    /**
     * While dragging, only the submenu highlight follows the pointer; the release is what fires
     * the item.
     */
    protected void pointerDragged(int x, int y) {
        if (pointerDragging) {

            if (y > getHeight() - GListener.FooterHeight) {
                return;
            }

            if (SubMenu) {
                if (y > uplimit && x < SubMenuWidth) {
                    subMenu.setPointerPressed(y - uplimit);
                }
                repaint();
            }
        }
    }
    /**
     * Submenu geometry, measured on the first pointer press after the submenu opens and reused
     * until setSubMenu(false) resets PointerFirstTime.
     */
    int subMenuHeight;
    int SubMenuWidth;
    int uplimit;
    int unit = getWidth() / 4;
    boolean PointerFirstTime = true;

    /**
     * Footer taps act as soft keys only in the outer quarters: with width 240, unit is 60, so x
     * below 60 is the left key, x above 180 is the right key, and the middle does nothing. Body
     * taps go to the picker, to the submenu, or else lower the count.
     */
    protected void pointerPressed(int x, int y) {
        if (y < GListener.HeaderHeight) {
            return;
        }

        if (y > getHeight() - GListener.FooterHeight) {
            if (x < unit) {
                keyPressed(GListener.LEFTKEY[0]);
            } else if (x > getWidth() - unit) {
                keyPressed(GListener.RIGHTKEY[0]);
            }
        } else {
            if (Language) {
                languageScreen.pointerPressed(x, y);
                repaint();
            } else if (SubMenu) {
                if (PointerFirstTime) {
                    subMenuHeight = subMenu.getItemsHeight() + GListener.FooterHeight;
                    SubMenuWidth = subMenu.getWidth();
                    // The menu sits at the bottom of the screen: height 320 with 210 px of items
                    // and a 30 px footer gives uplimit 80, so a press at y 150 is passed to the
                    // submenu as offset 70.
                    uplimit = getHeight() - subMenuHeight;
                    PointerFirstTime = false;
                }
                if (y > uplimit && x < SubMenuWidth) {
                    subMenu.setPointerPressed(y - uplimit);
                    repaint();
                }
            } else {
                MainScreenFired();
            }
        }
    }

    private String ReverseWords(String FullS) {
        Vector Words = new Vector();
        int index = FullS.indexOf(" ");
        while (index != -1) {
            Words.addElement(FullS.substring(0, index++));
            FullS = FullS.substring(index);
            index = FullS.indexOf(" ");
        }
        Words.addElement(FullS);
        FullS = "";
        for (int i = Words.size(); i > 0; i--) {
            FullS += Words.elementAt(i - 1);
            FullS += " ";
        }
        return FullS;
    }

    /**
     * Runs on the thread started by the constructor; PrepareHelpFile comes last, and getHelpScreen
     * waits for its result.
     */
    public void run() {
        loadSubMenuImage();
        loadGContainerImage();
        PrepareHelpFile();
    }

    private String fixcircleBrackets(String inStr) {
        int brIndex = inStr.indexOf(')');
        if (brIndex == -1) {
            return inStr;
        }
        inStr = inStr.replace('(', '^');
        inStr = inStr.replace(')', '(');
        inStr = inStr.replace('^', ')');
        return inStr;
    }

    private String fixBrackets(String inStr) {
        int brIndex = inStr.indexOf('>');
        if (brIndex == -1) {
            return inStr;
        }
        inStr = inStr.replace('<', '^');
        inStr = inStr.replace('>', '<');
        inStr = inStr.replace('^', '>');
        inStr = fixcircleBrackets(inStr);
        return inStr;
    }

    /**
     * Wraps the text with LineEnumeration to AppW minus 30 px and turns carriage returns into
     * spaces; null input returns null.
     */
    private String[] initString(String FullString) {
        if (FullString == null) {
            return null;
        }
        int lineWidth = AppW - 30;
        Vector Lines = new Vector();
        LineEnumeration e = new LineEnumeration(myFontM, FullString, lineWidth);
        while (e.hasMoreElements()) {
            Lines.addElement(e.nextElement());
        }
        String[] MyStringWrapped = new String[Lines.size()];
        for (int i = 0; i < Lines.size(); i++) {
            MyStringWrapped[i] = ((String) Lines.elementAt(i)).replace('\r', ' ');
        }
        return MyStringWrapped;
    }

    public void playerUpdate(Player p, String arg, Object obj) {
        if (p == play) {
        }
    }

    public void commandAction(Command comm, Displayable dis) {
        if (dis instanceof Alert) {
            getMyMidlet().destroy();
        }
    }
}
