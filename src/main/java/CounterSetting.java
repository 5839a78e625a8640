/*
 * Shows a full-screen counter-setting dialog: a themed header, a bordered panel, a "Counter" label
 * flanked by two arrow images around the current count, and an apply/back footer. init loads the
 * images and size once, and paint redraws them in order. keyPressed and pointerReleased change
 * Count through LeftPressed and RightPressed or finish through ApplyPressed and BackPressed.
 * drawCounterItem records where the arrows were drawn, and pointerReleased reads those positions
 * for hit testing, so touches only match arrows after at least one paint. The chosen count goes to
 * the main screen's settings, or to a TasabehList when one was supplied.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CounterSetting extends GItem {


    /**
     * Panel fill colours picked by Seb7atyMainScreen.iColorSchema in FillDialog; schemas 0 and 1
     * both give 0xEEEEEE.
     */
    int iColor_Aqua = 0xEEEEEE;
    int iColor_Default = 0xEEEEEE;
    int iColor_Sand = 0xFBF6F0;
    private int Count;
    Seb7atyMainScreen seb7amain;
    private Image Footer;
    private Image Header;
    int HeaderHeight = 0;
    /**
     * When null, Apply and Back return to the main screen; when set, they hand control back to
     * this item instead.
     */
    GItem item = null;
    Image Arrow_Left;
    Image Arrow_Right;
    /**
     * Right-edge x and top y of the arrow images as last painted, written by drawCounterItem and
     * read by pointerReleased; all stay 0 until the first paint.
     */
    int Arrow_LeftPositionX;
    int Arrow_LeftPositionY;
    int Arrow_RightPositionX;
    int Arrow_RightPositionY;
    String Path = "/res/Themes/";

    /**
     * Leaves Count at 0 and item null, so Apply writes to the main screen's settings.
     */
    public CounterSetting(Seb7atyMainScreen seb7amain) {
        this.seb7amain = seb7amain;
        init();
    }

    public CounterSetting(int Count, Seb7atyMainScreen seb7amain) {
        this.seb7amain = seb7amain;
        this.setCount(Count);
        init();
    }

    public CounterSetting(int Count, Seb7atyMainScreen seb7amain, GItem item) {
        this.seb7amain = seb7amain;
        this.setCount(Count);
        this.item = item;
        init();
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    /**
     * With no item, Count is stored in the main screen's settings and the main screen is shown
     * again; with a TasabehList, Count goes into its selfCounter before appPressed runs; any other
     * item type gets nothing.
     */
    private void ApplyPressed() {
        if (item == null) {
            seb7amain.getMySetting().setCounter(Count);
            seb7amain.setCounter();
            seb7amain.getMyMidlet().getDisplay().setCurrent(seb7amain);
        } else {
            if (item instanceof TasabehList) {
                TasabehList temp = (TasabehList) item;
                temp.selfCounter = Count;
                temp.appPressed();
            }
        }

    }

    /**
     * Leaves without saving Count; with an item, it is put back into the main screen's container,
     * replacing what that container held.
     */
    private void BackPressed() {
        if (item == null) {
            seb7amain.getMyMidlet().getDisplay().setCurrent(seb7amain);
        } else {
            seb7amain.getMyContainer().append(item);
        }
    }

    /**
     * Keeps the count at 1 or more once it is there; a count already at 0 or below stays
     * unchanged.
     */
    private void LeftPressed() {
        if (Count > 1) {
            Count--;
        }
    }

    private void RightPressed() {
        // No upper limit, so the value wraps to a negative int past Integer.MAX_VALUE.
        Count++;
    }

    private boolean isValidGameAction(int key) {
        int keycode = getGameAction(key);
        if (keycode == 0) {
            return false;
        }
        return true;
    }

    /**
     * The key is swapped for its game action when that is non-zero, so the soft-key tests below
     * compare the converted value in that case and the raw key code otherwise.
     */
    protected void keyPressed(int key) {
        if (isValidGameAction(key)) {
            key = getGameAction(key);
        }
        if (key == Canvas.RIGHT) {
            RightPressed();
        } else if (key == Canvas.LEFT) {
            LeftPressed();
        }
        if (isLeftkey(key)) {
            ApplyPressed();
        } else if (isRightkey(key)) {
            BackPressed();
        }
        // Repaint after every key so the new count shows at once.
        repaint();
    }

    private void drawFooter(Graphics g) {
        if (Footer != null) {
            // Anchored so the image's bottom edge meets the bottom of the stored height.
            g.drawImage(Footer, 0, getHEIGHT() - Footer.getHeight(), Graphics.LEFT | Graphics.TOP);
        }
    }

    private void drawHeader(Graphics g) {
        if (Header != null) {
            g.drawImage(Header, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
    }

    private boolean isLeftkey(int key) {
        boolean flag = false;
        for (int i = 0; i < GListener.LEFTKEY.length; i++) {
            if (key == GListener.LEFTKEY[i]) {
                flag = true;
                break;
            }

        }
        return flag;
    }

    private boolean isRightkey(int key) {
        boolean flag = false;
        for (int i = 0; i < GListener.RIGHTKEY.length; i++) {
            if (key == GListener.RIGHTKEY[i]) {
                flag = true;
                break;
            }

        }
        return flag;
    }

    protected int getMinContentWidth() {
        return WIDTH;
    }

    protected int getMinContentHeight() {
        return HEIGHT;
    }

    protected int getPrefContentWidth(int w) {
        return WIDTH;
    }

    protected int getPrefContentHeight(int h) {
        return HEIGHT;
    }

    /**
     * Footer is drawn last so it stays on top of the panel.
     */
    protected void paint(Graphics g, int w, int h) {
        drawHeader(g);
        drawBG(g);
        drawCounterItem(g);
        drawFooter(g);
    }

    private void drawBG(Graphics g) {
        FillDialog(g);
    }

    /**
     * The outline covers x from 5 to getWIDTH()-10, while the fill starts one pixel in and ends
     * one pixel short, leaving a 1-pixel red border on every side.
     */
    private void FillDialog(Graphics g) {
        int prev = g.getColor();
        g.setColor(0xFF, 0x00, 0x00);
        g.drawRect(5, 32, getWIDTH() - 15, getHEIGHT() - GListener.HeaderHeight - GListener.FooterHeight - 10);
        // A schema value other than 0, 1 or 2 keeps red, so the whole panel is filled red.
        switch (Seb7atyMainScreen.iColorSchema) {
            case 0:
                g.setColor(iColor_Default);
                break;
            case 1:
                g.setColor(iColor_Aqua);
                break;
            case 2:
                g.setColor(iColor_Sand);
                break;

        }
        g.fillRect(6, 33, getWIDTH() - 16, getHEIGHT() - GListener.HeaderHeight - GListener.FooterHeight - 11);
        g.setColor(prev);
    }

    /**
     * ItemX advances left to right through label, arrow, count and arrow with 10-pixel gaps; the
     * arrows sit 5 pixels below the text top.
     */
    private void drawCounterItem(Graphics g) {
        Font F = Font.getDefaultFont();
        int ItemX = 10;
        int ItemY = 60;
        g.setFont(F);
        String Counter = I18NSupport.getMessage("Counter");
        // 0 selects the left-to-right (English) layout
        if (seb7amain.language_Ar_En == seb7amain.ENGLISH) {
            g.drawString(Counter, ItemX, ItemY, Graphics.LEFT | Graphics.TOP);
            // Example: with a 50-pixel label, ItemX becomes 70; a 12-pixel arrow there puts its
            // right edge at 82, and the count starts at 92.
            ItemX += F.stringWidth(Counter) + 10;
            // As in the right-to-left layout, each arrow's right edge is saved crosswise, the left
            // arrow's as the right position, for pointerReleased.
            g.drawImage(Arrow_Left, ItemX, ItemY + 5, Graphics.LEFT | Graphics.TOP);
            Arrow_RightPositionX = ItemX + Arrow_Left.getWidth();
            Arrow_RightPositionY = ItemY + 5;
            ItemX += Arrow_Left.getWidth() + 10;
            g.drawString(String.valueOf(Count), ItemX, ItemY, Graphics.LEFT | Graphics.TOP);
            ItemX += F.stringWidth(String.valueOf(Count)) + 10;
            g.drawImage(Arrow_Right, ItemX, ItemY + 5, Graphics.LEFT | Graphics.TOP);
            Arrow_LeftPositionX = ItemX + Arrow_Right.getWidth();
            Arrow_LeftPositionY = ItemY + 5;
        } else {
            // With RIGHT anchoring, each x is measured in from the screen's right edge, so it is
            // the right edge of the drawn element and can be stored directly.
            g.drawString(Counter, seb7amain.getWidth() - ItemX, ItemY, Graphics.RIGHT | Graphics.TOP);
            ItemX += F.stringWidth(Counter) + 10;
            g.drawImage(Arrow_Right, seb7amain.getWidth() - ItemX, ItemY + 5, Graphics.RIGHT | Graphics.TOP);
            Arrow_LeftPositionX = seb7amain.getWidth() - ItemX;
            Arrow_LeftPositionY = ItemY + 5;
            ItemX += Arrow_Left.getWidth() + 10;
            g.drawString(String.valueOf(Count), seb7amain.getWidth() - ItemX, ItemY, Graphics.RIGHT | Graphics.TOP);
            ItemX += F.stringWidth(String.valueOf(Count)) + 10;
            g.drawImage(Arrow_Left, seb7amain.getWidth() - ItemX, ItemY + 5, Graphics.RIGHT | Graphics.TOP);
            Arrow_RightPositionX = seb7amain.getWidth() - ItemX;
            Arrow_RightPositionY = ItemY + 5;

        }

    }

    /**
     * Any missing image is only logged; Header and Footer may stay null and HEIGHT and WIDTH may
     * stay unset.
     */
    private void init() {
        try {
            // The theme index selects a directory under Path; the arrows are shared, while the
            // header and footer also depend on the language folder.
            String selectedThemes = seb7amain.themes[seb7amain.theme];
            Arrow_Left = Image.createImage(Path + selectedThemes + "/Arrow/arrow-left");
            Arrow_Right = Image.createImage(Path + selectedThemes + "/Arrow/arrow-right");
            String LanguagePath = (seb7amain.language_Ar_En == seb7amain.ARABIC) ? "Arabic" : "English";
            Footer = Image.createImage(Path + selectedThemes + "/" + LanguagePath + "/footer-apply-back");
            Header = Image.createImage(Path + selectedThemes + "/" + LanguagePath + "/Counter/title-counter-settings");
            // HeaderHeight is only set when the header image loads.
            HeaderHeight = Header.getHeight();
            setHEIGHT(seb7amain.getMyMidlet().getHeight());
            setWIDTH(seb7amain.getMyMidlet().getWidth());
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    protected void pointerPressed(int x, int y) {
    }

    /**
     * Touches are ignored entirely when the footer image failed to load.
     */
    protected void pointerReleased(int x, int y) {
        if (Footer != null) {
            // Footer band split into quarters: with width 240, unit is 60, x below 60 applies, x
            // above 180 goes back, and the middle half does nothing.
            int unit = getMinContentWidth() / 4;
            if (y > getMinContentHeight() - Footer.getHeight()) {
                if (x < unit) {
                    ApplyPressed();
                } else if (x > getMinContentWidth() - unit) {
                    BackPressed();
                }
            } else {
                // Each box spans from the stored right edge back by the image width; the strict
                // comparisons make the outermost pixels miss.
                if (y > Arrow_LeftPositionY && y < Arrow_LeftPositionY + Arrow_Left.getHeight() && x < Arrow_RightPositionX && x > Arrow_RightPositionX - Arrow_Left.getWidth()) {
                    LeftPressed();
                }
                if (y > Arrow_RightPositionY && y < Arrow_RightPositionY + Arrow_Left.getHeight() && x < Arrow_LeftPositionX && x > Arrow_LeftPositionX - Arrow_Right.getWidth()) {
                    RightPressed();
                }
            }
        }
    }

    protected void pointerDragged(int x, int y) {
    }
}
