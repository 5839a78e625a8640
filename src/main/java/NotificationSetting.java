/*
 * Shows a notification settings screen with two rows, sound and vibration, each holding an on/off
 * flag that keys or touch can toggle. init copies the current flags from the main screen's setting
 * object and loads the theme and language images. keyPressed and pointerPressed change the local
 * flags and the selected row, and only the left soft key path writes the flags back before
 * returning to the main screen. paint draws the header, framed background, rows and footer.
 * drawItems records the first row's start point, which pointerPressed later hit-tests against, so
 * touch handling relies on an earlier paint.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NotificationSetting extends GItem
{

	/**
	 * Fill colours for the dialog body, picked by the main screen's colour schema index in
	 * FillDialog.
	 */
	int         iColor_Aqua      = 0xEEEEEE;
	int         iColor_Default   = 0xEEEEEE;
	int         iColor_Sand      = 0xFBF6F0;

	private boolean    Vibration = false;
	private boolean    Sound = false;
	private Image      Selection;
	private Image      Footer;
	private Image      Header;
	Seb7atyMainScreen 	seb7amain;
	Image      Arrow_Left;
	Image     Arrow_Right;
	/**
	 * True while the sound row is selected and false for the vibration row; it decides which flag
	 * the left and right actions toggle.
	 */
	private boolean    SoundSelected=true;

	String		    Path="/res/Themes/";

	NotificationSetting(Seb7atyMainScreen seb7amain)
	{
		this.seb7amain=seb7amain;
		init();
	}
	private boolean isValidGameAction(int key) {
		// getGameAction returns 0 for a key with no game action, so keyPressed replaces only
		// mapped keys.
		int keycode = getGameAction(key);
		if(keycode==0)
			return false;
		return true;
	}
	private void FillDialog(Graphics g) {

		// The current colour is saved and restored at the end so text drawn after this uses the
		// caller's colour.
		int prev = g.getColor();
		g.setColor(255,0,0);
		// The frame spans from y=32 down to HEIGHT-54-10. The fill below starts one pixel inside it
		// on every side.
		g.drawRect (5,32,getWIDTH()-15, getHEIGHT() - GListener.HeaderHeight - GListener.FooterHeight - 10) ;

		  // A schema value other than 0, 1 or 2 leaves the red frame colour set, so the body is
		  // filled red as well.
		  switch(seb7amain.iColorSchema)
		  {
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
		g.fillRect (6,33,getWIDTH()-16, getHEIGHT() - GListener.HeaderHeight - GListener.FooterHeight - 11) ;
		g.setColor(prev);

	}
	/**
	 * Stores the size that the min and preferred content size methods below return.
	 */
	public void setDimensions(int w,int h )
	{
		this.WIDTH =w ;
		this.HEIGHT = h;
	}
	protected void keyPressed(int key) {

		// The key code is replaced by its game action before the soft-key lists are checked, so
		// where a mapping exists both lists are compared with the mapped value.
		if (isValidGameAction(key)) {
			key = getGameAction(key);
		}

		if(isLeftkey(key))
		{
			// Apply: the flags go back as 1 or 0 into the shared setting object, which the MIDlet
			// writes to the record store in pauseApp and destroyApp.
			seb7amain.getMySetting().setSound((Sound)?1:0);
			seb7amain.getMySetting().setVibration((Vibration)?1:0);
			seb7amain.getMyMidlet().getDisplay().setCurrent(seb7amain);
		}
		else if(isRightkey(key))
		{

			// Back: returns without writing, so toggles made here stay only in this screen's
			// fields.
			seb7amain.getMyMidlet().getDisplay().setCurrent(seb7amain);
		}

		if ( key ==Canvas.RIGHT )
			rightPressed();
		else if ( key == Canvas.LEFT )
			leftPressed();
		// With only two rows, up and down both just flip the selection.
		if ( key ==Canvas.UP )
			SoundSelected=!SoundSelected;
		else if ( key ==Canvas.DOWN )
			SoundSelected=!SoundSelected;
		// Repaints after every key, handled or not.
		repaint();
	}


    private void drawBG(Graphics g)
	{
		FillDialog(g);

	}

	int StartDrwX=0;
	int StartDrwY=0;

	private void drawItems(Graphics g)
	{

		// Rows are laid out from x=10, and each element's x moves past the previous one plus a 10
		// px gap. Example: a label 30 wide and an arrow 8 wide put the label at 10, the left arrow
		// at 50 and ON/OFF at 68.
		int ItemX=10;
		int ItemY=60;
		// Saved on each paint for pointerPressed's hit-testing.
		StartDrwX=ItemX;
		StartDrwY=ItemY;
		Font F = Font.getDefaultFont();
		String STR_Sound=I18NSupport.getMessage("Sound");
		String STR_ON=I18NSupport.getMessage("ON");
		String STR_OFF=I18NSupport.getMessage("OFF");
		String STR_Vibration=I18NSupport.getMessage("Vibration");

		// 0 is English (left to right), otherwise Arabic (right to left)
		if(seb7amain.language_Ar_En ==seb7amain.ENGLISH){

			g.drawString(STR_Sound,ItemX,ItemY,g.TOP|g.LEFT);

			ItemX+=Font.getDefaultFont().stringWidth(STR_Sound)+10 ;
			g.drawImage(Arrow_Left,ItemX,ItemY, g.TOP|g.LEFT);

			ItemX+=Arrow_Left.getWidth()+10;

			if(Sound)
			{
				g.drawString(STR_ON,ItemX,ItemY, g.TOP|g.LEFT);
				ItemX+= F.stringWidth(STR_ON)+10;
			}
			else
			{
				g.drawString(STR_OFF,ItemX,ItemY,g.TOP|g.LEFT);
				ItemX+= F.stringWidth(STR_OFF)+10;

			}

			g.drawImage(Arrow_Right,ItemX,ItemY, g.TOP|g.LEFT);
		// The selection bar is drawn 5 px above the row's text.
		if(SoundSelected)g.drawImage(Selection,5,ItemY-5, g.TOP|g.LEFT);

			ItemX=10;
			ItemY=100;
			F = Font.getDefaultFont();
			g.drawString(STR_Vibration,ItemX,ItemY,g.TOP|g.LEFT);
			ItemX+= F.stringWidth(STR_Vibration)+10;
			g.drawImage(Arrow_Left,ItemX,ItemY, g.TOP|g.LEFT);

			ItemX+=Arrow_Left.getWidth()+10;
			if(Vibration)
			{
				g.drawString(STR_ON,ItemX,ItemY, g.TOP|g.LEFT);
				ItemX+= F.stringWidth(STR_ON)+10;
			}
			else
			{
				g.drawString(STR_OFF,ItemX,ItemY,g.TOP|g.LEFT);
				ItemX+= F.stringWidth(STR_OFF)+10;

			}

			g.drawImage(Arrow_Right,ItemX,ItemY, g.TOP|g.LEFT);
		}
		else
		{
			// Right to left: the same offsets are measured back from the screen's right edge with
			// RIGHT anchors, and the two arrow images trade places.
			int width=seb7amain.getWidth();

			g.drawString(STR_Sound,width-ItemX,ItemY,g.TOP|g.RIGHT);

			ItemX+=Font.getDefaultFont().stringWidth(STR_Sound)+10 ;
			g.drawImage(Arrow_Right,width-ItemX,ItemY, g.TOP|g.RIGHT);

			ItemX+=Arrow_Right.getWidth()+10;

			if(Sound)
			{
				g.drawString(STR_ON,width-ItemX,ItemY, g.TOP|g.RIGHT);
				ItemX+= F.stringWidth(STR_ON)+10;
			}
			else
			{
				g.drawString(STR_OFF,width-ItemX,ItemY,g.TOP|g.RIGHT);
				ItemX+= F.stringWidth(STR_OFF)+10;

			}

			g.drawImage(Arrow_Left,width-ItemX,ItemY, g.TOP|g.RIGHT);
	    	if(SoundSelected)g.drawImage(Selection,8,ItemY-5, g.TOP|g.LEFT);

			ItemX=10;
			ItemY=100;
			F = Font.getDefaultFont();
			g.drawString(STR_Vibration,width-ItemX,ItemY,g.TOP|g.RIGHT);
			ItemX+= F.stringWidth(STR_Vibration)+10;
			g.drawImage(Arrow_Right,width-ItemX,ItemY, g.TOP|g.RIGHT);

			ItemX+=Arrow_Right.getWidth()+10;
			if(Vibration)
			{
				g.drawString(STR_ON,width-ItemX,ItemY, g.TOP|g.RIGHT);
				ItemX+= F.stringWidth(STR_ON)+10;
			}
			else
			{
				g.drawString(STR_OFF,width-ItemX,ItemY,g.TOP|g.RIGHT);
				ItemX+= F.stringWidth(STR_OFF)+10;

			}

			g.drawImage(Arrow_Left,width-ItemX,ItemY, g.TOP|g.RIGHT);


		}
    	// ItemY is 100 here in both branches, so the vibration row's selection bar lands at y=95.
    	if(!SoundSelected)g.drawImage(Selection,8,ItemY-5, g.TOP|g.LEFT);


	}
    private void init()
	{
    	     try
    	     {

    	    	// The theme name picks the image folder under Path, and the header and footer also
    	    	// come from a per-language subfolder.
    	    	String selectedThemes=seb7amain.themes[seb7amain.theme];
       	    	// Any nonzero stored value counts as on.
       	    	Sound=(seb7amain.getMySetting().getSound()!=0);
       	    	Vibration=(seb7amain.getMySetting().getVibration()!=0);
       	    	Arrow_Left = Image.createImage(Path+selectedThemes+"/Arrow/"+"arrow-left");
       	    	Arrow_Right = Image.createImage(Path+selectedThemes+"/Arrow/"+"arrow-right");
       	    	Selection= Image.createImage(Path+selectedThemes+"/Notification/"+"item-selection");

    	    	 String  LanguagePath=(seb7amain.language_Ar_En ==seb7amain.ARABIC)?"Arabic":"English";
    	    	Footer= Image.createImage(Path+selectedThemes +"/"+LanguagePath+"/"+"footer-apply-back");

    	    	 Header= Image.createImage(Path+selectedThemes+"/"+LanguagePath+"/Notification/"+"title-notification-settings");



    	    	 setHEIGHT(seb7amain.getMyMidlet().getHeight());
     	    	 setWIDTH(seb7amain.getMyMidlet().getWidth());




    	     }
    	     catch (Exception Ex)
    	     {
    	    	 // An exception stops loading where it happened, leaving later images and the size
    	    	 // unset; drawHeader and drawFooter skip null images.
    	    	 Ex.printStackTrace();
    	     }


	}
    private boolean isLeftkey(int key)
	{
		boolean flag=false;
		// Linear search of the key codes GListener lists for the left soft key; isRightkey does
		// the same for the right list.
		for(int i=0;i<GListener.LEFTKEY.length;i++)
		{

			if(key==GListener.LEFTKEY[i])
			{
				flag=true;
				break;
			}
		}
		return flag;
	}
    private boolean isRightkey(int key)
	{
		boolean flag=false;
		for(int i=0;i<GListener.RIGHTKEY.length;i++)
		{

			if(key==GListener.RIGHTKEY[i])
			{

				flag=true;
				break;
			}
		}
		return flag;
	}


	protected int getMinContentWidth()
		{
			return WIDTH;
		}

		protected int getMinContentHeight()
		{
			return HEIGHT;
		}

		protected int getPrefContentWidth(int height)
		{
			return WIDTH;
		}

		protected int getPrefContentHeight(int width)
		{
			return HEIGHT;
		}

		protected void paint(Graphics g,int x,int y)
		{
			// The footer is drawn last so it covers anything beneath it; the x and y arguments are
			// not used.
			drawHeader(g);
			drawBG(g);
			drawItems(g);
			drawFooter(g);
		}








	private void drawFooter(Graphics g)
	{
		if (Footer!=null)
			g.drawImage(Footer,0,getHEIGHT()-Footer.getHeight(),g.TOP|g.LEFT);
	}

	private void drawHeader(Graphics g)
	{
		if(Header!=null)
			g.drawImage(Header,0,0, g.TOP|g.LEFT);
	}
	protected void pointerPressed(int x, int y) {

		int  HeaderHeight=Header.getHeight();
		int  FooterHeight=Footer.getHeight();
		// The footer is split into quarters. With WIDTH 240, unit is 60: x below 60 acts as the
		// left soft key, x above 180 as the right one, and the middle does nothing.
		int unit   = WIDTH/4;

			if(y<HeaderHeight)
			         return;
		    else if(y > HEIGHT-FooterHeight)
		    {
		    	if (x<unit)
		    		keyPressed(GListener.LEFTKEY[0]);
		    	else if (x>WIDTH-unit)
		    		keyPressed(GListener.RIGHTKEY[0]);
		    	return;
		    }
		    else if(SoundSelected&&(y>StartDrwY&&y<StartDrwY+Selection.getHeight()))
		    {
            // Within the selected row's band, a touch less than one arrow width right of StartDrwX
            // hits the left zone and one past two arrow widths hits the right zone. Both just
            // toggle the row's flag, and the strict comparisons leave zone edges and the gap
            // between them unhandled.
            if(x>StartDrwX&&x<(StartDrwX+Arrow_Left.getWidth()))
             	leftPressed();
            else if (x>StartDrwX+2*Arrow_Left.getWidth())
            	rightPressed();
		    }
		    else if(!SoundSelected&&(y>StartDrwY+Selection.getHeight()&&y<StartDrwY+2*Selection.getHeight()))
		    {

		    	if(x>StartDrwX&&x<(StartDrwX+Arrow_Left.getWidth()))
                   leftPressed();

		    	else if (x>StartDrwX+2*Arrow_Left.getWidth())
		    		 rightPressed();

		    }
		    else
			{
				// This fallback only switches the selected row. It uses header-relative y, with
				// the first row starting at 60-HeaderHeight.
				y -= HeaderHeight;
				// Example: with a header height of 30 and a selection height of 30, startSelection
				// is 30, so raw y from 61 to 89 selects sound and 91 to 119 selects vibration.
				int startSelection=60-HeaderHeight;
				int selectionHeight = Selection.getHeight();

		    	     if(y>startSelection&&y<selectionHeight+startSelection)
		    	     {
		     	         SoundSelected=true;
		     	     }

		    	     else if (y>selectionHeight+startSelection&&y<startSelection+selectionHeight*2)
		    	     {
		    	          SoundSelected=false;

		    	     }

		     }
	}
	protected void pointerReleased(int x, int y) {

	}
	protected void pointerDragged(int x, int y) {

	}
	/**
	 * Left and right do the same thing: with an on/off value, either direction flips the selected
	 * row's flag.
	 */
	private void leftPressed()
	{
		if(SoundSelected)
		{
			Sound = !Sound;
		}
		else
		{
			Vibration = !Vibration;
		}

	}
	private void rightPressed()
	{
		if(SoundSelected)
		{
		    Sound = !Sound;
		}
		else
		{
			Vibration =!Vibration;
		}
	}





}
