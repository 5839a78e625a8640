/*
 * Lists the available themes by their localized names so one can be chosen. A key in LEFTKEY, or a
 * release in the footer's left quarter, passes the selected row to the main screen's ApplyTheme. A
 * key in RIGHTKEY, or the right quarter, returns to the main screen. init sets direction, listener
 * and height, loads images, then fills the rows. Pointer presses map a line slot to an item the
 * same way as in the records list.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ThemesSelector extends GList implements GListener  {
	String Path = "/res/Themes/";
	Seb7atyMainScreen Seb7MainScr;

	public ThemesSelector(Seb7atyMainScreen seb7MainScr, int WI, int HI)
			throws Exception {
		this.Seb7MainScr = seb7MainScr;

		setWIDTH(WI);
		setHEIGHT(HI);
		init();
	}

	public void GKeyPressed(int key) {
		if (isLeftkey(key)) {
			ApplyPressed();
			return;
		} else if (isRightkey(key)) {
			BackPressed();

		}

	}

	void loadImage() {
		loadGListImage();
	}

	private void ApplyPressed() {
		// Row positions equal indexes into themes, because FillThemes appends them in array order.
		Seb7MainScr.ApplyTheme(getSelectedIndex());

	}

	private void BackPressed() {
		Seb7MainScr.getMyMidlet().getDisplay().setCurrent(Seb7MainScr);

	}

	private void FillThemes() {
		for (int i = 0; i < Seb7MainScr.themes.length; i++) {
			append(I18NSupport.getMessage(Seb7MainScr.themes[i]));
		}
	}

	private void init() {
		setDirection((Seb7MainScr.language_Ar_En == Seb7MainScr.ARABIC) ? GListener.RIGHT_Dir
				: GListener.LEFT_Dir);
		setGListener(this);
		setMainHeight(Seb7atyMainScreen.AppH);
		loadImage();
		FillThemes();
	}

	/**
	 * All images are created before any setter runs, so one missing image leaves the list without
	 * any of them. The footer has only the apply/back variant and no empty one.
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
			Image Header = Image.createImage(Path + selectedThemes + "/"
					+ LanguagePath + "/GList/title-themes");
			Image option_footer = Image.createImage(Path + selectedThemes + "/"
					+ LanguagePath + "/footer-apply-back");
			Image Selection = Image.createImage(Path + selectedThemes
					+ "/GList/item-selection");
			Image Arrow_up = Image.createImage(Path + selectedThemes + "/up");
			Image Arrow_Down = Image.createImage(Path + selectedThemes + "/down");

			setArrow_Down(Arrow_Down);
			setArrow_Up(Arrow_up);
			setHeader(Header);
			setFooterImage(null, option_footer);
			setSelection(Selection);
		} catch (IOException ex) {
			ex.printStackTrace();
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

	public void GPointerPressed(int x, int y) {
		// ignore the header and footer areas
		if (y < GListener.HeaderHeight)
			return;
		if (y > (getHEIGHT() - GListener.FooterHeight))
			return;

		y -= GListener.HeaderHeight;
		y = y / SelectionHeight;
		setselection(y);

	}

	/**
	 * y++ makes the slot 1-based; each visible item's line count is subtracted until the slot
	 * falls inside an item.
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

	/**
	 * Only footer releases act: the left quarter applies and the right quarter goes back, and
	 * releases in the body are ignored.
	 */
	public void GPointerReleased(int x, int y) {
		int unit = getWIDTH() /4;

		if (y < GListener.HeaderHeight)
			return;
		if (y > (getHEIGHT() - GListener.FooterHeight)) {

			if (x < unit) {
				ApplyPressed();
			} else if (x > getWIDTH() - unit) {
				BackPressed();
			}

		}
	}

	public void GPointerDragged(int x, int y) {
	}

}
