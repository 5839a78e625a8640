import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GSubMenu {
	// menu main properites
	/**
	 * used to indicate if menu is opened or not
	 */
	private static boolean SUBMENU_STATUS = false;
	// menu items vector
	private Vector MenuItems;
	// selected menu item index
	private int selectedItemIndex = 0;
	// Menu images
	private Image img_Footer = null;
	private Image img_selected = null;
	private Image img_BG = null;
	private Image img_watermark = null;
	
	public void Open(){
		SUBMENU_STATUS=true;
	}
	
	public void Close(){
		
		SUBMENU_STATUS=false;
		selectedItemIndex = 0;
	}
	
	/**
	 * tells whether a submenu is open
	 */
	public static boolean isShown(){
		return SUBMENU_STATUS;
	}
	// Submenu Y
	private int SubMenuY;
	// screen size properites
	private int ScreenHeight;

	// constructure
	public GSubMenu() {
		MenuItems = new Vector();
		img_selected = null;
		img_Footer = null;
		img_BG = null;

	}

	public GSubMenu(Image BG,Image Selection, Image Footer) {
		MenuItems = new Vector();
		img_selected = Selection;
		img_Footer = Footer;
		img_BG = BG;

	}

	// Main menu Drawing Function
	public void paint(Graphics g, int width, int height) {
		ScreenHeight = height;
		drawSubMenu(g);
	}

	boolean firsttime = false;

	public void setBG(Image img,Image water) {
		img_BG = img;
		firsttime = true;
		img_watermark = water;

	}

	// properities setting Functions
	// Menu Footer
	public void setFooter(Image footer) {
		img_Footer = footer;
	}

	// selection
	public void setSelectionImage(Image Selection) {
		img_selected = Selection;
	}

	// get/set selected item index
	public int getSelectedItemIndex() {
		return selectedItemIndex;
	}

	public void setSelectedItemIndex(int i) {
		selectedItemIndex = i;
	}

	// Get menu items Length
	public int getItemsHeight() {
		int size = MenuItems.size();
		int MenuItemHeight = 0;
		// Without a selection image the items take no height.
		if (img_selected != null)
			MenuItemHeight = img_selected.getHeight();

		return MenuItemHeight * size;
	}

	public int getWidth() {
		if (img_BG != null) {
			return img_BG.getWidth();
		}
		return 0;
	}

	// pointer Released event Function
	void setPointerPressed(int y) {
		// get the real width of each item;
		int MenuItemHeight = 0;
		// Without a selection image the selection stays as it is.
		if (img_selected != null) {
			MenuItemHeight = img_selected.getHeight();
			// set the corret index
			setSelectedItemIndex(y / MenuItemHeight);
		}
	}

	private void drawSubMenu(Graphics g) {
		if (MenuItems.isEmpty())
			return;
		
		// Row height comes from the first item image, not from the selection image used for hit
		// testing.
		int MenuItemHeight = ((Image) MenuItems.firstElement()).getHeight();
		// After setBG, the background is cropped once to fit the items plus 5 pixels of padding.
		if (img_BG != null && firsttime == true) {
			if (MenuItems.size() * MenuItemHeight + 5 < img_BG.getHeight()) {
				img_BG = Image.createImage(img_BG, 0, 0, img_BG.getWidth(),
						MenuItemHeight * MenuItems.size() + 5,
						Sprite.TRANS_NONE);
			}
			firsttime = false;
		}
		
		//set the start Y of the Menu
		SubMenuY = ScreenHeight
				- (MenuItems.size() * MenuItemHeight + (img_Footer != null ? img_Footer.getHeight() : 0) + 5);
		//set the translate
		g.translate(0, SubMenuY);
		// Background box
		if (img_BG != null)
			g.drawImage(img_BG, 0, 0, Graphics.TOP
					| Graphics.LEFT);
		if (img_watermark != null)
			g.drawImage(img_watermark, 0, 0, Graphics.TOP
					| Graphics.LEFT);
		// menu items
		int starty = 5;
		for (int i = 0; i < MenuItems.size(); i++) {
			g.drawImage((Image) MenuItems.elementAt(i), 7, starty,
					Graphics.TOP | Graphics.LEFT);

			starty += MenuItemHeight;
		}
		if (img_selected != null){
			g.drawImage(img_selected, 3, selectedItemIndex
					* MenuItemHeight + 5, Graphics.TOP
					| Graphics.LEFT);}
		if (img_Footer != null)
			g.drawImage(img_Footer, 0, starty,
					Graphics.TOP | Graphics.LEFT);
		// Undoes the translate so later drawing uses screen coordinates again.
		g.translate(0, -SubMenuY);

	}
	//functions to support access
	
	public boolean removeAllCommands(){
		MenuItems.removeAllElements();
		return true;
	}
	public boolean removeCommand(int index){
		MenuItems.removeElementAt(index);
		return true;
	}
	public void addCommand(Image img_Item) {
		MenuItems.addElement(img_Item);
	}
	public int getSelectedIndex(){
		return selectedItemIndex;
	}
	// menu screen pointer Pressed
	public void pointerPressed(int x, int y) {

	}
	
	public void keyPressed(int keyCode) {
		switch (keyCode) {
		// Up and down wrap around between the first and last items.
		case Canvas.UP: {
			if (selectedItemIndex > 0)
				selectedItemIndex--;
			else
				selectedItemIndex = MenuItems.size() - 1;
		}
			break;
		case Canvas.DOWN: {
			if (selectedItemIndex < MenuItems.size() - 1)
				selectedItemIndex++;
			else
				selectedItemIndex = 0;
		}
		break;

		}

	}

}
