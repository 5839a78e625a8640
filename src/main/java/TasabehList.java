/*
 * Shows a list of records in one of two views: ALL, with every record from the data manager, or
 * MINE, with the user's own list kept in the setting's MYTasbe7 array as (record index, counter)
 * pairs. display(kind) rebuilds the rows, then the header and the popup submenu, all of which
 * depend on the view. Keys and touches either act on the list or, while submenu is true, on the
 * submenu, whose three commands (apply, add or delete, more) reach MenuFirePressed by position.
 * Apply stores the view and selected row in the setting and returns to the main screen; delete
 * rewrites MYTasbe7 and redisplays MINE.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TasabehList extends GList implements GListener {
	/**
	 * Message key for the confirmation text shown after appPressed adds the selected row to the
	 * user's list.
	 */
	String Tasbe7add = "Success";
	/**
	 * The view constants are also what ApplyPressed stores as the setting's source, so the setting
	 * records which list the index belongs to.
	 */
	static int MINE = 0;
	static int ALL = 1;
	Seb7atyMainScreen Seb7MainScr;
	GSubMenu gSubMenu;
	boolean submenu = false;

	int currentView = ALL;// Mine or ALL
	/**
	 * Counter value stored as the odd entry of every pair that AddSelectedIndexToMyList appends.
	 */
	int selfCounter = 0;
	String Path = "/res/Themes/";

	public boolean isSubmenu() {
		return submenu;
	}

	public void setSubmenu(boolean submenu) {
		this.submenu = submenu;
		shown=!submenu;
	}

	/**
	 * Rows are not filled here. init then loads images and sets width and height from the midlet,
	 * but only if every image loads, so WI and HI remain in effect when any image is missing.
	 */
	TasabehList(Seb7atyMainScreen SMainScreen, int WI, int HI) throws Exception {
		this.Seb7MainScr = SMainScreen;
		setWIDTH(WI);
		setHEIGHT(HI);
		init();
	}

	/**
	 * display runs before init, so the rows, header and submenu are built before the direction and
	 * listener are set.
	 */
	TasabehList(Seb7atyMainScreen SMainScreen, int kind) throws Exception {
		this.Seb7MainScr = SMainScreen;
		display(kind);
		init();
	}

	/**
	 * The selected row index is stored as a record index, which matches the record only in the ALL
	 * view, where row i is record i.
	 */
	public void appPressed() {
		try {
			AddSelectedIndexToMyList(getSelectedIndex());
			getInfoDisplay(I18NSupport.getMessage(Tasbe7add));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void backPressed() {
	}

	private void AddToMyListPressed() {
		Seb7MainScr.getMyContainer().append(getCounteritem());

	}

	/**
	 * Returns null when the counter screen cannot be built.
	 */
	GItem getCounteritem() {
		try {
			return new CounterSetting(Seb7MainScr.getMySetting()
					.getCounter(), Seb7MainScr, this);
		} catch (Exception Ex) {
		}
		return null;
	}

	/**
	 * The stored index is the row position: in MINE it is the position of a pair, not a record
	 * index; row 1 refers to MYTasbe7[2] and MYTasbe7[3].
	 */
	private void ApplyPressed() {
		Seb7MainScr.getMySetting().setTasabe7Source(currentView);
		Seb7MainScr.getMySetting().setTasbe7Index(getSelectedIndex());
		Seb7MainScr.setCounter();
		closeList();
	}

	/**
	 * In MINE, row i maps to its record through the even entry MYTasbe7[i*2], so row 2 shows
	 * record MYTasbe7[4].
	 */
	private void MoreClicked() {
		if (currentView == ALL) {
			Seb7MainScr.getMyContainer().append(
					getInformationScreen(getSelectedIndex()));
		} else {
			Seb7MainScr.getMyContainer().append(
					getInformationScreen(Seb7MainScr.getMySetting()
							.getMYTasbe7()[getSelectedIndex() * 2]));
		}

	}

	/**
	 * Drops the pair at selectedIndex*2 and selectedIndex*2+1 by copying everything before it,
	 * then everything after it shifted down by two. Example: {5,0,8,3,2,1} with index 1 keeps
	 * entries 0 and 1, then copies entries 4 and 5 into slots 2 and 3, giving {5,0,2,1}. The array
	 * must hold that pair.
	 */
	private void deleteCurrentindex(int selectedIndex) {
		int[] values = Seb7MainScr.getMySetting().getMYTasbe7();

		int[] newvalues = new int[values.length - 2];
		for (int i = 0; i < selectedIndex * 2; i++) {
			newvalues[i] = values[i];
		}

		for (int i = selectedIndex * 2 + 2; i < values.length; i++) {
			newvalues[i - 2] = values[i];
		}

		Seb7MainScr.getMySetting().setMYTasbe7(newvalues);
	}

	/**
	 * Redisplaying MINE also re-checks the submenu, so it is dropped once the last pair is
	 * removed.
	 */
	private void deleteFromMyListPressed() {
		deleteCurrentindex(getSelectedIndex());
		display(MINE);
		initWindow();
		repaint();
	}

	/**
	 * Clearing the submenu means the next display builds and loads a new one.
	 */
	private void closeList() {
		gSubMenu = null;
		Seb7MainScr.getMyMidlet().getDisplay().setCurrent(Seb7MainScr);

	}

	/**
	 * The header image path depends on theme and language; if it cannot be loaded, the screen gets
	 * a null header instead of failing.
	 */
	private void getInfoDisplay(String txt) throws IOException {
		InformationDisplayScreen info = Seb7MainScr
				.getInformationDisplayScreen();
		info.setDisplayString(txt);
		try {
			String LanguagePath = (Seb7MainScr.language_Ar_En == Seb7MainScr.ARABIC) ? "Arabic"
					: "English";
			info
					.setHeader(Image
							.createImage(Path
									+ Seb7MainScr.themes[Seb7MainScr.theme]
									+ "/"
									+ LanguagePath
									+ "/GForm/title-confirmation"), "");
		} catch (IOException Ex) {
			info.setHeader(null, "");

		}
		info.setGItem(this);
		Seb7MainScr.getMyContainer().append(info);
	}

	/**
	 * Only the two known views get a title image; for any other value, or a missing image, the
	 * header is set to null.
	 */
	private void initHeader() {
		Image Header = null;
		String selectedThemes = Seb7MainScr.themes[Seb7MainScr.theme];
		String LanguagePath = (Seb7MainScr.language_Ar_En == Seb7MainScr.ARABIC) ? "Arabic"
				: "English";

		try {
			if(currentView==ALL)
			Header = Image.createImage(Path + selectedThemes + "/"
					+ LanguagePath + "/GList/title-all-tasabeh");
			else if(currentView==MINE)
				Header = Image.createImage(Path + selectedThemes + "/"
						+ LanguagePath + "/GList/title-sebhety");
		} catch (Exception Ex) {
			Header = null;
		}
		setHeader(Header);
	}

	private void initSubMenu() {

		// A submenu is only created when the list has rows, and dropped when it has none, so the left
		// key then does nothing.
		if (Element.size() == 0)
			gSubMenu = null;
		else if (gSubMenu == null) {
			// loadSubMenuImage needs gSubMenu to exist and currentView already set. An existing
			// submenu is reused as is, so its second icon stays the one loaded for the view it was
			// created in.
			gSubMenu = new GSubMenu();
			loadSubMenuImage();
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

	/**
	 * In normal mode, a key in RIGHTKEY closes the list, a key in LEFTKEY opens the submenu if one
	 * exists, and FIRE runs command 2 (more) when there are rows. In submenu mode, every key first
	 * goes to the submenu; then a right key closes it, and a left key or FIRE closes it and runs
	 * the selected command.
	 */
	public void GKeyPressed(int key) {
		if (!submenu) {
			// Normal Mode

			if (isRightkey(key)) {
				closeList();
				return;
			} else if (isLeftkey(key)) {
				if (gSubMenu != null)
					setSubmenu(true);
			} else if (key == Canvas.FIRE) {
				// shows the details of the selected item
				if (Element.size() > 0)
					MenuFirePressed(2);
			}

		} else if (submenu) {
			// Forwarded before the checks so navigation keys can move the submenu selection.
			gSubMenu.keyPressed(key);

			if (isRightkey(key)) {
				setSubmenu(false);

			} else if (isLeftkey(key) || key == Canvas.FIRE) {
				setSubmenu(false);
				MenuFirePressed(gSubMenu.getSelectedIndex());

			}

		}

	}

	/**
	 * Order matters: initHeader reads currentView and initSubMenu reads the new row count, so both
	 * must run after the rows are filled.
	 */
	public void display(int kind) {
		removeAll();
		currentView = kind;
		if (currentView == ALL)
			AddAllItem();
		else
			AddMyItem();
		initHeader();

		initSubMenu();
	}

	/**
	 * One row per record, 0 to getDataRecNo()-1; both language branches append the same title.
	 */
	private void AddAllItem() {

		int Size = Seb7MainScr.getDataManager().getDataRecNo();
		for (int i = 0; i < Size; i++) {

			if (Seb7MainScr.language_Ar_En == Seb7MainScr.ARABIC) {
				append(Seb7MainScr.getDataManager().getRecTitle(i));
			} else {

				append(Seb7MainScr.getDataManager().getRecTitle(i));
			}
		}
	}

	/**
	 * Reads only the even entries (record indices), so row i corresponds to pair i.
	 */
	private void AddMyItem() {
		int[] MyItems = Seb7MainScr.getMySetting().getMYTasbe7();

		for (int i = 0; i < MyItems.length; i = i + 2) {
			if (Seb7MainScr.language_Ar_En == Seb7MainScr.ARABIC) {
				append(Seb7MainScr.getDataManager().getRecTitle(MyItems[i]));
			} else {

				append(Seb7MainScr.getDataManager().getRecTitle(MyItems[i]));
			}

		}
	}

	/**
	 * The submenu is painted over the list only while it is open, sized to the midlet.
	 */
	protected void DrawCustom(Graphics g) {
		if (submenu) {
			gSubMenu.paint(g, Seb7MainScr.getMyMidlet().getWidth(), Seb7MainScr
					.getMyMidlet().getHeight());
		}
	}

	/**
	 * If the record is already in the list (matched on even entries), nothing changes. Otherwise a
	 * new pair is added at the end: {5,0} with index 8 becomes {5,0,8,selfCounter}.
	 */
	private void AddSelectedIndexToMyList(int selectedIndex) {

		// check
		int[] values = Seb7MainScr.getMySetting().getMYTasbe7();

		for (int i = 0; i < values.length; i = i + 2) {
			if (values[i] == selectedIndex)
				return;
		}

		int[] newvalues = new int[values.length + 2];
		for (int i = 0; i < values.length; i++) {
			newvalues[i] = values[i];
		}
		newvalues[values.length] = selectedIndex;
		newvalues[values.length + 1] = selfCounter;
		Seb7MainScr.getMySetting().setMYTasbe7(newvalues);

	}

	/**
	 * Indexes 0, 1 and 2 match the order loadSubMenuImage adds the apply, add/delete and more
	 * commands. Index 1 opens the counter screen in ALL and deletes the row in MINE.
	 */
	private void MenuFirePressed(int selectedIndex) {
		switch (selectedIndex) {
		case 0:
			ApplyPressed();
			break;
		case 1:
			if (currentView == ALL) {

				// append

				AddToMyListPressed();
			} else {
				deleteFromMyListPressed();
			}

			break;
		case 2:
			MoreClicked();
			break;
		default:
			break;

		}
		repaint();
	}

	/**
	 * This header path has no language folder. Returns null if the image cannot be loaded.
	 */
	private GItem getInformationScreen(int index) {
		try {
			InformationDisplayScreen infoDis = Seb7MainScr
					.getInformationDisplayScreen();
			infoDis.setGItem(this);

			if (Seb7MainScr.language_Ar_En == Seb7MainScr.ARABIC) {

				infoDis.setDisplayString(Seb7MainScr.getDataManager()
						.getRecContent(index));
			} else {

				infoDis.setDisplayString(Seb7MainScr.getDataManager()
						.getRecContent(index));
			}

			infoDis.setMyHeader(Image.createImage(Path
					+ Seb7MainScr.themes[Seb7MainScr.theme]
					+ "/GForm/title-empty"), Seb7MainScr.getDataManager()
					.getRecTitle(index));
			return infoDis;
		}

		catch (IOException ex) {
		}		return  null;

	}

	/**
	 * Commands are removed first and re-added only after every image loads, so a missing image
	 * leaves the submenu with no commands. The order in which they are added fixes the indexes
	 * MenuFirePressed expects.
	 */
	private void loadSubMenuImage() {
		try {
			String selectedThemes = Seb7MainScr.themes[Seb7MainScr.theme];
			String LanguagePath;
			if (Seb7MainScr.language_Ar_En == Seb7MainScr.ARABIC) {
				LanguagePath = "Arabic";
			} else {
				LanguagePath = "English";
			}

			gSubMenu.removeAllCommands();

			Image Selection = Image.createImage(Path + selectedThemes
					+ "/SubMenu/menu-selection");
			Image Footer = Image.createImage(Path + selectedThemes + "/"
					+ LanguagePath + "/footer-select-back");
			Image Apply = Image.createImage(Path + selectedThemes + "/"
					+ LanguagePath + "/SubMenu/apply");
			Image AddToTasbe7 = null;
			if (currentView == ALL)
				AddToTasbe7 = Image.createImage(Path + selectedThemes + "/"
						+ LanguagePath + "/SubMenu/to-sebhaty");
			else
				AddToTasbe7 = Image.createImage(Path + selectedThemes + "/"
						+ LanguagePath + "/SubMenu/delete");

			Image More = Image.createImage(Path + selectedThemes + "/"
					+ LanguagePath + "/SubMenu/more");
			Image background = Image.createImage(Path + selectedThemes
					+ "/SubMenu/menu-background");
			Image background_WaterMark = Image.createImage(Path
					+ selectedThemes + "/SubMenu/menu-watermark");


			gSubMenu.setSelectionImage(Selection);
			gSubMenu.setBG(background, background_WaterMark);
			gSubMenu.setFooter(Footer);

			gSubMenu.addCommand(Apply);
			gSubMenu.addCommand(AddToTasbe7);
			gSubMenu.addCommand(More);

		} catch (IOException ex) {

			ex.printStackTrace();
		}

	}

	/**
	 * Arabic lays the list out right to left.
	 */
	private void init() {
		setDirection((Seb7MainScr.language_Ar_En == Seb7MainScr.ARABIC) ? GListener.RIGHT_Dir
				: GListener.LEFT_Dir);
		setGListener(this);
		loadGListImage();

	}

	/**
	 * Every image is created before any setter runs, so a missing image leaves the size and all
	 * images unchanged.
	 */
	public void loadGListImage() {
		try {
			String selectedThemes = Seb7MainScr.themes[Seb7MainScr.theme];
			String LanguagePath;
			if (Seb7MainScr.language_Ar_En == Seb7MainScr.ARABIC) {
				LanguagePath = "Arabic";
			} else {
				LanguagePath = "English";
			}

			Image empty_footer = Image.createImage(Path + selectedThemes + "/"
					+ LanguagePath + "/footer-back");
			Image option_footer = Image.createImage(Path + selectedThemes + "/"
					+ LanguagePath + "/footer-options-back");
			Image Selection = Image.createImage(Path + selectedThemes
					+ "/GList/item-selection");
			Image Selection2 = Image.createImage(Path + selectedThemes
					+ "/GList/item-selection2");
			Image Selection3 = Image.createImage(Path + selectedThemes
					+ "/GList/item-selection3");
			Image Arrow_up = Image.createImage(Path + selectedThemes + "/up");
			Image Arrow_Down = Image.createImage(Path + selectedThemes + "/down");

			setMainHeight(Seb7MainScr.getMyMidlet().getHeight());
			setHEIGHT(Seb7MainScr.getMyMidlet().getHeight());
			setWIDTH(Seb7MainScr.getMyMidlet().getWidth());
			setFooterImage(empty_footer, option_footer);
			setArrow_Up(Arrow_up);
			setArrow_Down(Arrow_Down);

			setSelection(Selection);
			setSelection2(Selection2);
			setSelection3(Selection3);
		} catch (IOException ex) {

			ex.printStackTrace();
		}
	}

	/**
	 * Converts a touch in the body into a line slot below the header. Example: with
	 * SelectionHeight 20, a touch 45 pixels below the header gives slot 2.
	 */
	public void GPointerPressed(int x, int y) {
		// ignore the header and footer areas
		if (y < GListener.HeaderHeight)
			return;
		if (y > (getHEIGHT() - GListener.FooterHeight))
			return;

		if (!submenu) {
			y -= GListener.HeaderHeight;
			y = y / SelectionHeight;
			setselection(y);

		}

	}

	/**
	 * The footer is split into quarters. The left quarter opens the submenu or runs its selected
	 * command, the right quarter closes the list or the submenu, and the middle half does nothing.
	 * Body releases matter only while the submenu is open.
	 */
	public void GPointerReleased(int x, int y) {
		int unit = getWIDTH() / 4;

		if (y < GListener.HeaderHeight)
			return;
		if (y > (getHEIGHT() - GListener.FooterHeight)) {

			if (!submenu) {
				if (x < unit) {
					if (gSubMenu != null)
						setSubmenu(true);
				} else if (x > getWIDTH() - unit) {
					closeList();
					return;
				}

			} else if (submenu) {
				if (x < unit) {
					setSubmenu(false);
					MenuFirePressed(gSubMenu.getSelectedIndex());

				} else if (x > getWIDTH() - unit) {

					setSubmenu(false);

				}

			}

		} else if (!submenu) {

		} else {

			// The submenu occupies a bottom-left rectangle as tall as its items plus the footer. A
			// release inside it selects by offset from its top and runs the command; a release
			// anywhere else just closes it.
			int subMenuHeight = gSubMenu.getItemsHeight()
					+ GListener.FooterHeight;
			int SubMenuWidth = gSubMenu.getWidth();
			int uplimit = getHEIGHT() - subMenuHeight;
			if (y > uplimit && x < SubMenuWidth) {
				gSubMenu.setPointerPressed(y - uplimit);
				setSubmenu(false);
				MenuFirePressed(gSubMenu.getSelectedIndex());

			} else {
				setSubmenu(false);

			}

		}

	}

	public void GPointerDragged(int x, int y) {

	}

	/**
	 * Turns a slot into an item, counting items that span several lines; y++ makes the slot
	 * 1-based. Example: visible items of 2, 1 and 3 lines with slot 2 give y=3, leaving 1 after
	 * the first item, so the second item is selected. Slots past the last visible line leave the
	 * selection unchanged.
	 */
	private void setselection(int y) {
		y++;
		int len = 0;
		for (int i = startindex; i < EndIndex; i++) {
			len = ((GList.item) Element.elementAt(i)).getNumberofLines();
			if (y <= len) {
				SelectedIndex = i;
				return;
			}
			y -= len;
		}

	}

}
