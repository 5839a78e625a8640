import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GList extends GItem {
	int lineWidth = 0;
	int startindex = 0;
	int iColor_Aqua = 0XEEEEEE;
	int iColor_Default = 0XEEEEEE;
	int iColor_Sand = 0XFBF6F0;
	Image TXTBG = null;
	protected Vector Element;
	private int NumberOfLines = -1;
	private int LinesHeight = 20;
	int EndIndex = 0;
	protected int SelectedIndex = 0;
	Image Header = null;
	Image Selection2 = null;
	Image Selection3 = null;

	public boolean isFirstTime() {
		return FirstTime;
	}

	public void setFirstTime(boolean firstTime) {
		FirstTime = firstTime;
	}

	boolean FirstTime = true;

	/**
	 * Recomputes EndIndex as one past the last item, counting from startindex, whose lines still
	 * fit in NumberOfLines. Items are counted in order, so once the running total passes the limit
	 * no later item is added. With 6 visible lines and items of 2, 3 and 2 lines, EndIndex ends at
	 * startindex + 2.
	 */
	private void calculateEndIndex() {
		int TotalNumber = 0;
		EndIndex = startindex;
		for (int i = startindex; i < Element.size(); i++) {
			item temp = (item) Element.elementAt(i);
			TotalNumber += temp.getNumberofLines();
			if (TotalNumber <= NumberOfLines)
				EndIndex++;
		}

	}

	/**
	 * Walks back from EndIndex to find the earliest start whose items fit in NumberOfLines, then
	 * recomputes EndIndex from that start. The window can therefore grow past the item just
	 * scrolled into view when later items also fit.
	 */
	private void calculateStartIndex() {
		int TotalNumber = 0;
		startindex = EndIndex;
		for (int i = EndIndex - 1; i >= 0; i--) {
			item temp = (item) Element.elementAt(i);
			TotalNumber += temp.getNumberofLines();
			if (TotalNumber <= NumberOfLines)
				startindex--;
		}
		calculateEndIndex();
	}

	/**
	 * Counts the wrapped lines above the selected item inside the visible window. DrawSelection
	 * multiplies this by SelectionHeight to place the highlight, so it assumes SelectedIndex is not
	 * below startindex.
	 */
	private int getSelectionindex() {
		int sel = 0;
		for (int i = startindex; i < SelectedIndex; i++) {
			sel += ((item) Element.elementAt(i)).getNumberofLines();
		}
		return sel;
	}

	/**
	 * One list entry, stored as its wrapped lines. Height uses the LinesHeight in effect when the
	 * item is built, so items appended before setSelection keep the old row height.
	 */
	class item {
		String Text;
		String[] StringItem;
		int Height;
		int len;

		item(String str) {
			Text = str;
			StringItem = initString(str);
			Height = StringItem.length * LinesHeight;
			len = StringItem.length;
		}

		int getNumberofLines() {
			return len;
		}

		int getHeight() {
			return Height;
		}

		/**
		 * Advances by font height plus 5 per line, which can differ from LinesHeight. DrawTXT moves
		 * between items by getHeight, so rows can drift from the selection highlight when the two
		 * differ.
		 */
		private void paint(Graphics g, int x, int y, int Alignment) {
			for (int i = 0; i < StringItem.length; i++) {
				g.drawString(StringItem[i], x, y, Alignment);
				y += MyFont.getHeight() + 5;

			}
		}
	}

	private int stringWidth(String string) {
		return MyFont.stringWidth(string);
	}

	/**
	 * used to split FullString into lines that fit the list width
	 * 
	 * @param FullString
	 * @return the wrapped lines
	 */
	private String[] initString(String FullString) {
		if (FullString == null)
			return null;

		String currentLine = "";
		Vector Lines = new Vector();
		int index = -1;
		String nextWord = "";

		int lineWidth = getMinContentWidth() - 30;// so that we start with small
		// space from each side
		while (FullString.length() > 0) {
			// Fast path: the rest of the text fits on the current line, so it is appended and
			// split at any newlines.
			if (stringWidth(currentLine + FullString) <= lineWidth) {
				currentLine = currentLine + " " + FullString;
				int lineIndex = currentLine.indexOf("\n");
				while (lineIndex != -1) {
					// The line ends just before the newline.
					String toAppend = currentLine.substring(0, lineIndex)
							.trim();
					currentLine = currentLine.substring(lineIndex + 1);
					lineIndex = currentLine.indexOf("\n");
					Lines.addElement(toAppend);
				}
				if (currentLine.length() > 0)
					Lines.addElement(currentLine.trim());
				FullString = "";
			} else {
				index = FullString.indexOf(" ");
				// When no space is left, the whole remaining text becomes one line even if it is
				// too wide, and an empty current line still adds an empty entry.
				if (index == -1) {
					Lines.addElement(currentLine.trim());
					Lines.addElement(FullString.trim());
					break;
				}

				// index++ leaves index past the space, so FullString drops the separator.
				nextWord = FullString.substring(0, index++);
				FullString = FullString.substring(index);

				if (stringWidth(currentLine + nextWord) > lineWidth) {
					int lineIndex = currentLine.indexOf("\n");
					// A newline in the current line forces the break there, and the text after the
					// newline is pushed back into FullString to be wrapped again.
					if (lineIndex != -1) {
						String whole = currentLine;
						currentLine = currentLine
								.substring(0, lineIndex).trim();
						FullString = whole.substring(lineIndex + 1) + " "
								+ nextWord + " " + FullString;
						Lines.addElement(currentLine.trim());
						currentLine = "";
					} else {
						Lines.addElement(currentLine.trim());
						currentLine = "" + nextWord;
					}

				} else {
					currentLine = currentLine + " " + nextWord;
				}
			}
		}

		// Copies the Vector into an array so item can read the line count and the lines directly.
		String[] MyStringWrapped = new String[Lines.size()];
		for (int i = 0; i < Lines.size(); i++) {
			MyStringWrapped[i] = (String) Lines.elementAt(i);
		}
		return MyStringWrapped;
	}

	private Font MyFont = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	public Image getArrow_Down() {
		return Arrow_Down;
	}

	public void setArrow_Down(Image arrow_Down) {
		Arrow_Down = arrow_Down;
	}

	public Image getArrow_Up() {
		return Arrow_Up;
	}

	public void setArrow_Up(Image arrow_Up) {
		Arrow_Up = arrow_Up;
	}

	Image img_Item = null;
	int SelectionHeight = 20;
	Image empty_Footer = null;
	private Image Arrow_Up;
	private Image Arrow_Down;

	public int getDirection() {
		return Direction;
	}

	public void setDirection(int direction) {
		Direction = direction;
	}

	Image Option_Footer = null;
	private int MainHeight = 320;
	private int Direction = GListener.LEFT_Dir;
	GListener glistener;

	public Image getItem() {
		return img_Item;
	}

	public void setItem(Image item) {
		img_Item = item;
	}

	public Image getHeader() {
		return Header;
	}

	public void setHeader(Image header) {
		Header = header;
	}

	public Image getSelection() {
		return Selection;
	}

	/**
	 * The selection image also sets row height and line height. Call this before appending items
	 * and before the first paint, because initWindow uses LinesHeight to size the window.
	 */
	public void setSelection(Image selection) {
		Selection = selection;
		SelectionHeight = selection.getHeight();
		LinesHeight = selection.getHeight();

	}

	public Image getTXTBG() {
		return TXTBG;
	}

	public void setTXTBG(Image txtbg) {
		TXTBG = txtbg;
	}

	public GListener getGlistener() {
		return glistener;
	}

	public void setGListener(GListener glistener) {
		this.glistener = glistener;
	}

	Image Selection = null;

	public GList() throws Exception {
		init();
	}

	protected void DrawCustom(Graphics g) {

	}

	public void setMainHeight(int Hi) {
		MainHeight = Hi;
	}

	private void ArrowsDown() {

		DOWNPressed();

	}

	private void ArrowsUp() {

		UPPressed();

	}

	int getNextElementLength() {
		// Returns 0 for the last item, which has no next one.
		if (SelectedIndex + 1 > Element.size() - 1)
			return 0;

		return ((item) Element.elementAt(SelectedIndex + 1)).getNumberofLines();
	}

	private void UPPressed() {
		if (SelectedIndex > 0) {
			SelectedIndex--;
			// Scrolls by one item and rebuilds the end from the new start.
			if (SelectedIndex < startindex) {
				// scroll the visible window up by one item
				startindex--;
				calculateEndIndex();
			}
		}
	}

	private void DOWNPressed() {
		if (SelectedIndex >= Element.size() - 1)
			return;

		if (SelectedIndex < Element.size() - 1) {
			SelectedIndex++;
			// The selection moved past the window, so the end is pushed out by one and the start
			// is derived backward from it.
			if (SelectedIndex > EndIndex - 1) {
				EndIndex++;
				calculateStartIndex();
			}
		}
	}

	/**
	 * Both footer images must be set, and Option_Footer is used for the arrow positions even when
	 * the list is empty.
	 */
	private void DrawFooter(Graphics g) {
		if (Element.size() > 0)
			g.drawImage(Option_Footer, 0, MainHeight
					- Option_Footer.getHeight(), Graphics.TOP | Graphics.LEFT);
		else
			g.drawImage(empty_Footer, 0, MainHeight
					- empty_Footer.getHeight(), Graphics.TOP | Graphics.LEFT);
		
		if(Arrow_Up!=null&&Arrow_Down!=null)
		{
			
			if (SelectedIndex > 0) {
				g.drawImage(Arrow_Up, getWIDTH() / 2, MainHeight
						- Option_Footer.getHeight(), Graphics.TOP
						| Graphics.HCENTER);
			}
			if (SelectedIndex < Element.size() - 1) {
				g.drawImage(Arrow_Down, getWIDTH() / 2, MainHeight
						- Option_Footer.getHeight() + Arrow_Up.getHeight(),
						Graphics.TOP | Graphics.HCENTER);
					}
			}
	}

	private void DrawHeader(Graphics g) {
		if (Header != null)
			g.drawImage(Header, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	private void init() throws Exception {
		Element = new Vector();
	}

	/**
	 * SHOUD be called onece in the first time
	 * 
	 */
	protected void initWindow() {
		this.lineWidth = getMinContentWidth() - 20;
		NumberOfLines = (getMinContentHeight() - Option_Footer.getHeight() - Header
				.getHeight())
				/ LinesHeight;
		startindex = 0;
		calculateEndIndex();

	}

	protected void keyPressed(int key) {
		if (isValidGameAction(key)) {
			key = getGameAction(key);
		}

		// The listener is notified before the isShown check and before scrolling, so it sees every
		// key. glistener must be set or this throws.
		glistener.GKeyPressed(key);

		if (!isShown())
			return;

		if (key == Canvas.UP) {
			UPPressed();

		} else if (key == Canvas.DOWN) {
			DOWNPressed();

		}
	}

	/**
	 * whether the list is shown
	 * 
	 * @return
	 */
	public boolean isShown() {
		return shown;
	}

	public boolean shown = true;

	/**
	 * The selection and window always reset to the top after a removal.
	 */
	public void remove(int index) {
		Element.removeElementAt(index);
		SelectedIndex = 0;
		startindex = 0;
		calculateEndIndex();
		repaint();
	}

	/**
	 * The selection and window reset to the top, as after remove.
	 */
	public void removeAll() {
		Element.removeAllElements();
		SelectedIndex = 0;
		startindex = 0;
		calculateEndIndex();
		repaint();
	}

	public String getTextAt(int index) {
		// Element holds item objects, each keeping the text it was appended with.
		return ((item) Element.elementAt(index)).Text;
	}

	/**
	 * 
	 * @param txt
	 *            append new Item
	 */
	public void append(String txt) {
		Element.addElement(new item(txt));
		calculateEndIndex();
	}

	private void DrawSelection(Graphics g) {
		// Only the one-line image is null-checked. Selection2 and Selection3 must be set before
		// multi-line items are shown.
		if (Selection != null && Element.size() != 0) {
			if (((item) Element.elementAt(SelectedIndex)).getNumberofLines() > 2) {
				//size is three or more
				g.drawImage(Selection3, 5, 6 + getSelectionindex()
						* SelectionHeight + Header.getHeight(), Graphics.TOP
						| Graphics.LEFT);
			} else if (((item) Element.elementAt(SelectedIndex))
					.getNumberofLines() > 1) {
				//size is two
				g.drawImage(Selection2, 5, 6 + getSelectionindex()
						* SelectionHeight + Header.getHeight(), Graphics.TOP
						| Graphics.LEFT);

			} else {

				g.drawImage(Selection, 5, 6 + getSelectionindex()
						* SelectionHeight + Header.getHeight(), Graphics.TOP
						| Graphics.LEFT);
			}
		}

	}

	/**
	 * Draws a red border, fills it with the colour for the current scheme, and restores the
	 * caller's colour. An unknown scheme leaves the fill red.
	 */
	private void FillDialog(Graphics g) {
		int prev = g.getColor();
		g.setColor(0XFF0000);
		g.drawRect(5, GListener.HeaderHeight + 5, getWIDTH() - 10, getHEIGHT()
				- GListener.HeaderHeight - GListener.FooterHeight - 10);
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

		g.fillRect(6, GListener.HeaderHeight + 5 + 1, getWIDTH() - 12, getHEIGHT()
				- GListener.HeaderHeight - GListener.FooterHeight - 10 - 1);
		g.setColor(prev);

	}

	private void DrawTXT(Graphics g) {

		// Sizing is deferred to the first paint so it can use the images and dimensions set after
		// construction.
		if (FirstTime) {
			initWindow();

			FirstTime = false;
		}

		int startx = 2;
		int starty = 2;

		if (Header != null)
			starty += Header.getHeight();

		FillDialog(g);
		int Alignment = Graphics.TOP | Graphics.LEFT;

		if (Element.size() == 0) {
			g.drawString(I18NSupport.getMessage("Items"),
					getMinContentWidth() / 2, getMinContentHeight() / 2,
					Graphics.TOP | Graphics.HCENTER);
		} else {
			if (Direction == GListener.LEFT_Dir) {
				//left to right
				startx += 4;
				Alignment = Graphics.TOP | Graphics.LEFT;
			} else if (Direction == GListener.RIGHT_Dir) {
				//right to left
				startx = getMinContentWidth() - 4;
				Alignment = Graphics.TOP | Graphics.RIGHT;
			}

			starty += 5; // some more spaces		
			starty += 3; //to put it in the middle of the section
			

			int size = Element.size();
			// The size check keeps the loop inside the list.
			for (int i = startindex; i < EndIndex && i <= size - 1; i++) {
				item temp = (item) Element.elementAt(i);
				if (Direction == GListener.LEFT_Dir) {//left to right
					temp.paint(g, startx + 2, starty + 2, Alignment);
				} else if (Direction == GListener.RIGHT_Dir) {//right to left
					temp.paint(g, startx - 2, starty - 2, Alignment);
				}
				starty += temp.getHeight();
			}

		}
		// Resets the clip to the whole item for the drawing steps that follow.
		g.setClip(0, 0, WIDTH, HEIGHT);
	}

	public int getSelectedIndex() {
		return SelectedIndex;
	}

	protected int getMinContentWidth() {

		return getWIDTH();
	}

	protected int getMinContentHeight() {
		return getHEIGHT();
	}

	protected int getPrefContentWidth(int height) {
		return getWIDTH();
	}

	protected void setSelection2(Image selection) {
		Selection2 = selection;

	}

	protected void setSelection3(Image selection) {
		Selection3 = selection;

	}

	protected int getPrefContentHeight(int width) {
		return getHEIGHT();
	}
	String Key = "";
	/**
	 * Drawing order matters: the selection highlight is drawn over the text, and the footer and
	 * custom drawing go on top.
	 */
	protected void paint(Graphics g, int x, int y) {

		g.setFont(MyFont);
		DrawHeader(g);
		DrawTXT(g);
		DrawSelection(g);
		DrawFooter(g);
		g.drawString(Key+"",50, 50, Graphics.TOP|Graphics.LEFT) ;
		DrawCustom(g);

	}

	/**
	 * Any exception, or a game action of 0 meaning none, is treated as not a game action, and the
	 * raw key code is then kept.
	 */
	private boolean isValidGameAction(int key) {
		int keycode = 0;
		try {
			keycode = getGameAction(key);
		} catch (Exception Ex) {
			return false;
		}
		if (keycode == 0) {
			return false;
		}

		return true;

	}

	public void setFooterImage(Image empty, Image Option) {
		try {
			Option_Footer = Option;
			empty_Footer = empty;

		} catch (Exception Ex) {
			Ex.printStackTrace();
		}

	}

	boolean NOTDragging = true;

	protected void pointerDragged(int x, int y) {

	}

	int PointerX, PointerY;

	protected void pointerPressed(int x, int y) {
		glistener.GPointerPressed(x, y);


		NOTDragging = true;
		PointerX = x;
		PointerY = y;

	}

	protected void pointerReleased(int x, int y) {
		glistener.GPointerReleased(x, y);

		if (NOTDragging)
		// i.e. scrolling not happening i.e. not dragging
		{
			int HeaderHeight = Header.getHeight();
			int FooterHeight = Option_Footer.getHeight();
			int unit = getWIDTH() / 4;
			if (y < HeaderHeight) {
				return;// user pressed on Header
			}
			// check the keys location
			if (y > getHEIGHT() - FooterHeight) {
				//Clicked on the Footer
				//Check if it is up or down key
				if (x > getWIDTH() / 3 && x < (getWIDTH()) - (getWIDTH() / 3))
				{
					// make y relative to the footer top
					y -= HEIGHT - FooterHeight;
					if (y < FooterHeight / 2)
					{
						//UP
						ArrowsUp();
					}
					else
					{
						//DOWN
						ArrowsDown();
					}

				}
			}
		}
	}

}
