/*
 * Shows a full-screen splash image while a background thread builds the main screen, then switches
 * the display to it. The constructor loads the image and starts the thread. run constructs the
 * main screen and registers it with the MIDlet before waiting SPLASHTIME ms, so the splash lasts
 * the build time plus two seconds. sizeChanged switches to a not-supported message for widths of
 * 640 or 800.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class Seb7atySplashScreen extends Canvas implements Runnable,CommandListener {

	int SPLASHTIME = 2000;
	MidletInterface generalMidlet;
	Image SplashImg = null;
	String ImagePath = "/res/splash";

	public Seb7atySplashScreen(MidletInterface SMidlet) {
		this.setFullScreenMode(true);
		generalMidlet = SMidlet;
		init();
		new Thread(this).start();

	}
	protected void sizeChanged(int w, int h)
	{
		// mode true means portrait; only widths 640 and 800 are treated as landscape.
		if((w==640||w==800))
		mode=land;
		else
		mode=Port;

	}
	boolean Port=true; 
	boolean land=false;
	boolean mode=Port;
    protected void paint(Graphics g)  
    {
    
       if (mode)
       {
  	       g.setColor(255,255,255);
	       g.fillRect(0,0,getWidth(), getHeight() );
	       g.setColor(0,0,0);
	       if (SplashImg!= null)
	           g.drawImage(SplashImg,getWidth()/2,getHeight()/2,g.HCENTER|g.VCENTER);
       }
       else
       {
  	       drawNotSupported(g);
       }
    }

	private void drawNotSupported(Graphics g) 
	{
		g.setColor(0,0,0);
		// The black box covers the middle half of the screen, inset a quarter on each side.
		g.fillRect(getWidth()/4, getHeight()/4, getWidth()/2, getHeight()/2);
		g.setColor(255,255,255);
		g.drawString("Not Supported Mode",getWidth()/2,	   getHeight()/2,Graphics.BASELINE|Graphics.HCENTER);
		
	}

	public void run() {
		try {
			generalMidlet.setMainScreen(new Seb7atyMainScreen(generalMidlet));
			
			Thread.sleep(SPLASHTIME);
			displayNext();

		} catch (InterruptedException IEx) {
			// An interrupt only cuts the wait short; the main screen is still shown.
			displayNext();

		}

	}


		private void displayNext() {

		generalMidlet.getDisplay().setCurrent(generalMidlet.getMainScreen());

	}

	public void commandAction(Command comm, Displayable dis) {
		if (dis instanceof List) {
			List Dummy = (List) dis;
			switch (Dummy.getSelectedIndex()) {

			}

		}

	}
	private void init() {
		try {

			SplashImg = Image.createImage(this.ImagePath);
		} catch (Exception Ex) {

			// Without the image, paint draws only the white background.
			SplashImg = null;
		}

	}

}
