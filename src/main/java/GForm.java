/*
 * Shows a scrollable page of wrapped text, or a centered about block, between a header image with
 * a title and a footer image with scroll arrows, in a custom item. Text enters through
 * setFullString, which resets the scroll window and fills MyStringWrapped, or through append,
 * which only rewraps. Each paint draws the header, then the slice of lines starting at
 * CurrentLine, then the footer. Up and down keys, and taps on the footer arrows turned into those
 * keys, move CurrentLine and repaint. Other keys and all pointer events go to the GListener, which
 * must be set first.
 */
import IO.ArabicUtils;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GForm extends GItem {

    int lineWidth = 0;
    int iColor_Aqua = 0xEEEEEE;
    int iColor_Default = 0xEEEEEE;
    int iColor_Sand = 0xFBF6F0;
    /**
     * The one font for measuring and drawing header, body and about text; its height plus 5 is the
     * line pitch in init, DrawAbout and DrawImageTXT.
     */
    private Font myFontM = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * When true, init builds the about lines from FullString read as a version string instead of
     * wrapping it, and DrawTXT draws them centered.
     */
    boolean About = false;
    private Image Header;
    String HeaderText;
    private Image Footer;

    public boolean isAbout() {
        return About;
    }

    public void setAbout(boolean About) {
        this.About = About;
    }
    /**
     * Screen height used to place the footer at the bottom; footer y is MainHeight minus the
     * footer image height, e.g. 320 - 40 = 280.
     */
    private int MainHeight = 320;
    private Image Arrow_Up;
    private Image Arrow_Down;

    public Image getArrow_Down() {
        return Arrow_Down;
    }

    public Image getFooter() {
        return Footer;
    }

    public void setFooter(Image Footer) {
        this.Footer = Footer;
    }

    public void setArrow_Down(Image Arrow_Down) {
        this.Arrow_Down = Arrow_Down;
    }

    public Image getArrow_Up() {
        return Arrow_Up;
    }

    public void setArrow_Up(Image Arrow_Up) {
        this.Arrow_Up = Arrow_Up;
    }
    String FullString = null;

    public Image getHeader() {
        return Header;
    }

    public void setHeader(Image Header, String text) {
        this.Header = Header;
        // Header must be non-null; body text starts one pixel below the header image, e.g. a
        // 30-pixel header puts it at y 31.
        TranslateY = Header.getHeight() + 1;
        this.HeaderText = text;
    }
    /**
     * Lines currently shown; while null, drawing the text and scrolling both do nothing.
     */
    String[] MyStringWrapped = null;
    /**
     * Index of the first visible line; -1 until an init runs, then 0.
     */
    private int CurrentLine = -1;
    /**
     * How many lines show at once, derived in init; -1 until then.
     */
    private int NumberOfLines = -1;
    //0 is left to right, 1 is right to left (Arabic)
    private int Direction = GListener.LEFT_Dir;
    private GListener gListener;
    /**
     * TranslateX and TranslateY shift all body drawing in paint; INT_textTranslateX/Y add a
     * further offset only for wrapped text.
     */
    int TranslateX = 1;
    int INT_textTranslateX = 5;
    int INT_textTranslateY = 5;
    int TranslateY = 1;
    Canvas C;

    public int getCurrentLine() {
        return CurrentLine;
    }

    public void setCurrentLine(int CurrentLine) {
        this.CurrentLine = CurrentLine;
    }

    public String getFullString() {
        return FullString;
    }

    /**
     * In about mode the array is ignored and the about lines come from the FullString already
     * stored.
     */
    public void setFullString(String[] FullString) {
        init(FullString);
    }

    public void setFullString(String FullString) {
        this.FullString = FullString;
        init();
    }

    public GForm(Canvas c) {
        C = c;
    }

    /**
     * CurrentLine and NumberOfLines keep their values, so a later append keeps the old scroll
     * position.
     */
    public boolean removeString() {
        FullString = null;
        MyStringWrapped = null;
        repaint();
        return true;
    }

    /**
     * Replaces rather than adds to the stored text and rewraps it with the lineWidth from the last
     * init, without resetting CurrentLine or repainting; setFullString must run first so lineWidth
     * is not still 0.
     */
    public boolean append(String FullString) {
        this.FullString = FullString;
        initString();
        return true;
    }

    public void setGListener(GListener gListener) {
        this.gListener = gListener;
    }

    protected void keyPressed(int key) {

        // getGameAction returns 0 for keys with no game action, so those raw codes reach the
        // listener unchanged while mapped keys pass on as game action codes.
        if (isValidGameAction(key)) {
            key = getGameAction(key);
        }

        if (key == Canvas.DOWN) {
            DownPressed();
            repaint();
        } else if (key == Canvas.UP) {
            UpPressed();
            repaint();
        } else {
            // setGListener must have run before any key other than up or down arrives.
            gListener.GKeyPressed(key);
        }

    }
    //Draw Background screen

    private void FillDialog(Graphics g) {

        // Draws a red outline inset 5 pixels and fills one pixel inside it with the schema color,
        // then restores the caller's color; a schema outside 0 to 2 leaves the fill red.
        int prev = g.getColor();
        g.setColor(255, 0, 0);
        // HeaderHeight + FooterHeight reserves room for the header and footer bars, plus a 5-pixel margin on each
        // side.
        g.drawRect(5, 5, getWIDTH() - 10, getHEIGHT() - GListener.HeaderHeight - GListener.FooterHeight - 10);
        //set the  color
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
        g.fillRect(6, 6, getWIDTH() - 12, getHEIGHT() - GListener.HeaderHeight - GListener.FooterHeight - 11);

        g.setColor(prev);

    }

    /**
     * Splits on each single space and rebuilds the words in reverse order, each followed by a
     * space, e.g. "a b c" becomes "c b a "; two spaces in a row yield an empty word that keeps its
     * place.
     */
    private String ReverseWords(String FullS) {
        Vector Words = new Vector();
        int index;
        //break the String to vector of words
        for (index = FullS.indexOf(" "); index != -1; index = FullS.indexOf(" ")) {
            // The post-increment moves index past the space, so the rest starts at the next word.
            Words.addElement(FullS.substring(0, index++));
            FullS = FullS.substring(index);
        }
        Words.addElement(FullS);
        //reverse the vector
        FullS = "";
        for (int i = Words.size(); i > 0; i--) {
            FullS += Words.elementAt(i - 1);
            FullS += " ";
        }
        return FullS;
    }

    private void aboutContent(String ver) {
        // The version must contain a '.': the text after the last dot is the build and the rest
        // the version, e.g. "1.2.3" gives "1.2" and "3"; with no dot substring(0, -1) throws.
        int iindx = ver.lastIndexOf('.');
        String stVer = ver.substring(0, iindx);
        String stBuild = ver.substring(iindx + 1);
        // Five fixed lines chosen by direction, replacing any wrapped text.
        MyStringWrapped = new String[5];
        //based on the language will set the text properities
        if (getDirection() == GListener.RIGHT_Dir) {
            MyStringWrapped[0] = "برنامج السبحة";

            MyStringWrapped[1] = "الإصدار " + stVer;
            MyStringWrapped[2] = "الإنشاء " + stBuild;
            MyStringWrapped[3] = "جميع الحقوق محفوظة";
            MyStringWrapped[4] = "© Example Soft 2008";


        } else {
            MyStringWrapped[0] = "Al-Sebha";
            MyStringWrapped[1] = "Version " + stVer;
            MyStringWrapped[2] = "Build " + stBuild;
            MyStringWrapped[3] = "All Rights Reserved";
            MyStringWrapped[4] = "Example Soft";

        }
    }

    /**
     * Empty hook called last in paint, so a subclass can draw over header, text and footer.
     */
    public void DrawCustom(Graphics g) {
    }

    public void setIMG_Footer(Image Footer) {
        this.Footer = Footer;
    }

    private void DrawAbout(Graphics g) {
        // Lines start a quarter of the way down and each is centered, e.g. width 240 and a text 80
        // pixels wide gives x 120 - 40 = 80; the translation set in paint shifts them all.
        int starty = getMinContentHeight() / 4;
        g.setColor(0, 0, 0);
        g.setFont(myFontM);
        for (int i = 0; i < MyStringWrapped.length; i++) {
            g.drawString(MyStringWrapped[i], getMinContentWidth() / 2 - myFontM.stringWidth(MyStringWrapped[i]) / 2, starty, Graphics.TOP | Graphics.LEFT);
            starty += myFontM.getHeight() + 5;
        }

    }



    private void DrawFooter(Graphics g) {
        if (Footer != null) {
            // The footer is pinned to MainHeight, not to the item's HEIGHT.
            g.drawImage(Footer, 0, MainHeight - Footer.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        //Draw the arrows
        if (Arrow_Up != null && Arrow_Down != null) {
            // Up arrow appears only once the first line has scrolled off.
            if (CurrentLine > 0) {
                g.drawImage(Arrow_Up, WIDTH / 2, MainHeight - Footer.getHeight(), Graphics.TOP | Graphics.HCENTER);
            }
            // Down arrow appears while lines remain below the window; with 10 lines and 4 shown it
            // shows for CurrentLine up to 5.
            if (MyStringWrapped != null && CurrentLine + NumberOfLines <= MyStringWrapped.length - 1) {
                // Drawn directly under the up arrow's slot.
                g.drawImage(Arrow_Down, WIDTH / 2, MainHeight - Footer.getHeight() + Arrow_Up.getHeight(), Graphics.TOP | Graphics.HCENTER);
            }
        }
    }

    private void DrawHeader(Graphics g) {

        boolean flag = false;
        // Keeps the untrimmed title so it can be restored after drawing.
        String Title = HeaderText;

        // Trim the title if necessary
        if (HeaderText != null) {

            // Cuts two characters per pass until the title fits WIDTH; the whole title is put
            // back after drawing, so each paint trims it afresh.
            while (stringWidth(HeaderText) > WIDTH) {

                // Math.max keeps the end index from going negative when one character remains.
                HeaderText = HeaderText.substring(0, Math.max(0, HeaderText.length() - 2));
                flag = true;
            }
        }


        //Add three dots after the text is overflow
        if (flag) {
            // Only a title that needed trimming gets the ellipsis.
            HeaderText = HeaderText + "...";
        }


        g.setFont(myFontM);
        if (Header != null) {
            g.drawImage(Header, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (HeaderText != null) {
            g.setColor(255, 255, 255);

            if (Direction == GListener.LEFT_Dir) {
                g.drawString(HeaderText, 5, 2, Graphics.TOP | Graphics.LEFT);

            } else {
                // Right-to-left titles are anchored at the right edge with a 5-pixel margin.
                g.drawString(HeaderText, getMinContentWidth() - 5, 2, Graphics.TOP | Graphics.RIGHT);
            }

            g.setColor(0, 0, 0);
        }
        HeaderText = Title;

    }

    private boolean isValidGameAction(int key) {
        int keycode = getGameAction(key);
        if (keycode == 0) {
            return false;
        }
        return true;
    }

    public int getDirection() {
        return Direction;
    }

    /**
     * if Direction = 0 then direction is left to right or it is right to left for Arabian
     *
     * @param Direction
     */
    public void setDirection(int Direction) {
        this.Direction = Direction;
    }

    private void DownPressed() {
        if (MyStringWrapped == null) {
            return;
        }
        if (MyStringWrapped.length - CurrentLine <= NumberOfLines) {
            return;
        }
        if (CurrentLine < MyStringWrapped.length - 1) {
            CurrentLine++;
        }

    }

    private void UpPressed() {
        if (MyStringWrapped == null) {
            return;
        }
        if (CurrentLine > 0) {
            CurrentLine--;
        }
    }

    private void DrawImageTXT(Graphics g) {
        if (MyStringWrapped == null) {
            return;
        }

        g.setFont(myFontM);
        // Undone at the end of the method, so the footer drawing that follows is unaffected.
        g.translate(INT_textTranslateX, INT_textTranslateY);
        g.setColor(0, 0, 0);

        int startx = 0;
        int Alignment = Graphics.LEFT | Graphics.TOP;
        if (Direction == GListener.LEFT_Dir) {
            startx = 15;
            Alignment = Graphics.LEFT | Graphics.TOP;
        } else if (Direction == GListener.RIGHT_Dir) {
            // Right-to-left lines are right-anchored 15 pixels in from the right edge.
            startx = getMinContentWidth() - 15;
            Alignment = Graphics.RIGHT | Graphics.TOP;
        }
        int starty = 0;
        // Draws NumberOfLines lines from CurrentLine, stopping early at the end of the array.
        for (int i = CurrentLine; i < CurrentLine + NumberOfLines && i < MyStringWrapped.length; i++) {
            ArabicUtils.ArabicString(MyStringWrapped[i]);

            g.drawString(MyStringWrapped[i], startx, starty, Alignment);
            starty += myFontM.getHeight() + 5;
        }
        g.translate(-INT_textTranslateX, -INT_textTranslateY);
    }

    private void DrawTXT(Graphics g) {
        if (About) {
            DrawAbout(g);
        } else {
            DrawImageTXT(g);
        }
    }

    private void init(String[] str) {
        // Both init variants compute the same layout: lineWidth leaves 30 pixels of margin from
        // AppW, and scrolling resets to the top.
        lineWidth = Seb7atyMainScreen.AppW - 30;
        CurrentLine = 0;
        // E.g. if AppH minus header and footer heights is 240 and the font is 15 high, 240 / 20 =
        // 12 lines fit, decremented to 11 below.
        NumberOfLines = (Seb7atyMainScreen.AppH - GListener.HeaderHeight - GListener.FooterHeight) / (myFontM.getHeight() + 5);
        NumberOfLines--;
        if (About) {
            aboutContent(FullString);
        } else {
            MyStringWrapped = str;
        }
    }

    private void init() {
        lineWidth = Seb7atyMainScreen.AppW - 30;
        CurrentLine = 0;
        NumberOfLines = (Seb7atyMainScreen.AppH - GListener.HeaderHeight - GListener.FooterHeight) / (myFontM.getHeight() + 5);
        NumberOfLines--;
        if (About) {
            aboutContent(FullString);
        } else {
            initString();
        }
    }

    public void setMainHeight(int hi) {
        MainHeight = hi;
    }

    private int stringWidth(String string) {
        return myFontM.stringWidth(string);
    }

    /**
     * Swaps every '(' and ')' using '^' as a placeholder, e.g. "(a)" becomes ")a("; text with no
     * ')' returns unchanged, and any '^' already present ends up as ')'.
     */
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

    private boolean initString() {
        // Returns false and leaves MyStringWrapped untouched when there is no text; otherwise
        // LineEnumeration is given the font, the trimmed text and lineWidth, and each element it
        // yields becomes one entry.
        if (FullString == null) {
            return false;
        }
        FullString = FullString.trim();
        Vector Lines = new Vector();
        LineEnumeration e = new LineEnumeration(myFontM, FullString, lineWidth);
        while (e.hasMoreElements()) {
            Lines.addElement(e.nextElement());
        }
        MyStringWrapped = new String[Lines.size()];
        for (int i = 0; i < Lines.size(); i++) {
            // Carriage returns become spaces so they are not drawn as glyphs.
            MyStringWrapped[i] = ((String) Lines.elementAt(i)).replace('\r', ' ');

        }

        return true;
    }

    /**
     * Replaces a shadda followed by a vowel mark with the combined presentation form.
     *
     * @param arTXT
     * @return
     */
    private String switchDoubleDiacritics(String arTXT) {
        char[] arChar = arTXT.toCharArray();
        String strOut = "";
        // On a match the combined form is appended and i++ skips the vowel mark, so two chars
        // become one; a shadda at the end or before any other char is kept, and the next char is
        // handled on the following pass.
        for (int i = 0; i < arChar.length; i++) {
            if (arChar[i] == 0x0651) {//shda
                if (i + 1 < arChar.length) {
                    switch (arChar[i + 1]) {
                        case 0x064E://fatha
                            arChar[i] = 0xFC60;// shdatan fatha
                            strOut += arChar[i];
                            i++;
                            break;
                        case 0x064F://damma
                            arChar[i] = 0xFC61;// shdatan damma
                            strOut += arChar[i];
                            i++;
                            break;
                        case 0x0650://kasra
                            arChar[i] = 0xFC62;// shdatan kasra
                            strOut += arChar[i];
                            i++;
                            break;
                        case 0x064C://tanween damma
                            arChar[i] = 0xFC5E;// shdatan tanween damma
                            strOut += arChar[i];
                            i++;
                            break;
                        case 0x064D://tanween kasra
                            arChar[i] = 0xFC5F;// shdatan tanween kasra
                            strOut += arChar[i];
                            i++;
                            break;
                        default:
                            strOut += arChar[i];
                    }
                } else {
                    strOut += arChar[i];
                }

            } else {
                strOut += arChar[i];
            }
        }
        return strOut;
    }

    /**
     * Minimum and preferred sizes all report the WIDTH and HEIGHT set on the item.
     */
    protected int getMinContentWidth() {
        return WIDTH;
    }

    protected int getMinContentHeight() {
        return HEIGHT;
    }

    protected int getPrefContentWidth(int height) {
        return WIDTH;
    }

    protected int getPrefContentHeight(int width) {
        return HEIGHT;
    }

    protected void paint(Graphics g, int x, int y) {
        // x and y are unused; the header is drawn at the item origin.
        DrawHeader(g);

        g.translate(TranslateX, TranslateY);
        DrawTXT(g);
        // Subtracting the current translation returns the origin to 0,0 however much was added, so
        // the footer is placed in item coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        //draw footer
        DrawFooter(g);
        DrawCustom(g);
    }

    //check if the scrolldown is pressed
    private boolean isScrollDown(int x, int y) {
        // The hit zone spans the middle of the width, a third of the footer width in from each
        // side, and the bottom rows of the item as tall as the down arrow; footer and arrow images
        // must be set.
        if ((x >= getFooter().getWidth() / 3 && x < WIDTH - getFooter().getWidth() / 3) && y >= HEIGHT - getArrow_Down().getHeight()) {
            return true;
        }
        return false;
    }

    //check if the scrollup is pressed
    private boolean isScrollUp(int x, int y) {
        // The up zone runs from the footer top to one arrow height above MainHeight, e.g.
        // MainHeight 320, footer 40, arrow 20 gives y 280 to 299.
        if ((x >= getFooter().getWidth() / 3 && x < WIDTH - getFooter().getWidth() / 3) && y >= MainHeight - getFooter().getHeight() && y < MainHeight - getArrow_Up().getHeight()) {
            return true;
        }
        return false;
    }

    protected void pointerPressed(int x, int y) {
        if (isScrollDown(x, y)) {
            // Converts to a device key code so keyPressed maps it back to Canvas.DOWN through
            // getGameAction and scrolls as a key press would.
            keyPressed(C.getKeyCode(Canvas.DOWN));
        } else if (isScrollUp(x, y)) {
            keyPressed(C.getKeyCode(Canvas.UP));
        }
        // The listener gets the tap even when it also scrolled the text.
        gListener.GPointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        gListener.GPointerReleased(x, y);
    }

    protected void pointerDragged(int x, int y) {
        gListener.GPointerDragged(x, y);
    }
}
