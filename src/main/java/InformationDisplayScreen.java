/*
 * A GForm that shows text and handles its own key and pointer events as its GListener. Each
 * constructor picks the text direction from the language, registers itself, then loads themed
 * footer and arrow images. The right soft key, or a release over the footer's right quarter, calls
 * BackPressed. BackPressed returns to the main screen, or appends the stored GItem to the main
 * container.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class InformationDisplayScreen extends GForm implements GListener {
	Seb7atyMainScreen seb7aMain;
	GItem gItem=null;
	String Path = "/res/Themes/";
	
	

	public GItem getGItem() {
		return gItem;
	}

	public void setGItem(GItem item) {
		gItem = item;
	}

	public InformationDisplayScreen(Seb7atyMainScreen seb7aMain)
	{
		super(seb7aMain);
		this.seb7aMain = seb7aMain;
		setGListener(this);
		// language 1 is Arabic, shown right to left
		setDirection(seb7aMain.language_Ar_En == seb7aMain.ARABIC ? GListener.RIGHT_Dir
				: GListener.LEFT_Dir);
		
		init();
	}
	InformationDisplayScreen(Seb7atyMainScreen Seb7MainScr,GItem item) {
		super(Seb7MainScr);
		seb7aMain = Seb7MainScr;
		gItem=item;
		setDirection(seb7aMain.language_Ar_En == seb7aMain.ARABIC ? GListener.RIGHT_Dir
				: GListener.LEFT_Dir);
		setGListener(this);
		init();
		
		
	}

	void setDisplayString(String str) {
		setFullString(str);
	}

	void setDisplayString(String str[]) {
		setFullString(str);
	}

	public void setMyHeader(Image header, String Txt) {
		setHeader(header, Txt);
	}

	private void ApplyPressed() {
	}

	private void BackPressed() {
		setAbout(false);
		
		if(gItem==null){
			seb7aMain.getMyMidlet().getDisplay().setCurrent(seb7aMain);	
		}else{
			seb7aMain.getMyContainer().append(gItem);
			// With gItem cleared, a later back press returns to the main screen instead of
			// appending the item again.
			gItem=null;
		}

	}

	private void init() {
		try {
			setMainHeight(seb7aMain.AppH);
			this.setHEIGHT(seb7aMain.AppH);
			this.setWIDTH(seb7aMain.AppW);

			// Paths join Path, the theme name, the language folder and the file name; the arrow
			// images skip the language folder.
			String selectedThemes = seb7aMain.themes[seb7aMain.theme];
			String LanguagePath = seb7aMain.language_Ar_En == seb7aMain.ARABIC ? "Arabic" : "English";
			Image Footer = Image.createImage(Path + selectedThemes + "/"
					+ LanguagePath + "/" + "footer-back");
			this.setIMG_Footer(Footer);

			Image Arrow_up = Image.createImage((Path + selectedThemes + "/"
					+ "up"));
			Image Arrow_Down = Image.createImage((Path + selectedThemes + "/"
					+ "down"));
			setArrow_Down(Arrow_Down);
			setArrow_Up(Arrow_up);
		} catch (IOException ex) {
			// Any failed load leaves the footer null, even one that loaded before an arrow failed.
			this.setIMG_Footer(null);

		}

	}

	private boolean isRightkey(int key) {
		boolean flag = false;
		for (int i = 0; i < RIGHTKEY.length; i++) {
			if (key == RIGHTKEY[i]) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	public void GKeyPressed(int key) {
		if (isRightkey(key)) {// Back
			BackPressed();
		}

	}

	public void GPointerPressed(int x, int y) {

	}

	public void GPointerReleased(int x, int y) {
		if (getFooter() != null) {
			// With width 240, unit is 60: a release at x below 60 applies, above 180 goes back,
			// and between does nothing.
			int unit = getMinContentWidth() / 4;
			if (y > getMinContentHeight() - getFooter().getHeight()) {
				if (x < unit) {
					ApplyPressed();
				} else if (x > getMinContentWidth() - unit) {
					BackPressed();
				}

			}
		}

	}

	public void GPointerDragged(int x, int y) {

	}

}
