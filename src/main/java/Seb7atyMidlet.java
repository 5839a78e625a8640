/*
 * Acts as the MIDlet entry point and the shared hub the screens call back into. The first startApp
 * shows the splash screen, whose thread builds the main screen and registers it through
 * setMainScreen. pauseApp and destroyApp save the main screen's setting through its record store
 * manager. It also holds the screen size set through setWidth and setHeight, and ends the app when
 * a command arrives from an Alert.
 */
import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Seb7atyMidlet extends  MIDlet implements MidletInterface,CommandListener{
	Display display = null;
	boolean firsttime=true;
	int ScreenWidth;
    int ScreenHeight;


    public Display getDisplay()
    {
	  // The Display is looked up once and cached.
	  if (display == null)
	       display = Display.getDisplay(this);
	  return display;
    }

    public void setDisplay(Display display) {
		this.display = display;
	}

    public int getHeight() {
		return ScreenHeight;
	}


	public int getWidth() {
		return ScreenWidth;
	}

	

	Displayable	displayable;

	public Seb7atyMainScreen seb7aty;
    private boolean DemoVersion()
    {
    	Calendar c=Calendar.getInstance();
        c.setTime(new Date());
        if(c.get(Calendar.YEAR)==2008)
        {
           if(c.get(Calendar.MONTH)<9)
	         return false;
        }
        return true;
    }
public void startApp()
{
		// The first start shows the splash screen. After a pause, the screen that was current at
		// pause is shown again; a splash paused after the main screen was built hands over to it.
		if (firsttime  )
			getDisplay().setCurrent(getSplash());
		else getDisplay().setCurrent(displayable instanceof Seb7atySplashScreen && seb7aty != null ? seb7aty : displayable);	

}
  
   public Displayable getDemoNotifierClose()
   {
   	Command CMD_OK  = new Command("OK", Command.OK, 0);
   	Alert A = new Alert ("Al-Sebha");
   	A.setCommandListener (this);
   	A.addCommand(CMD_OK);	
   	String State;
   	    State="Demo version Expired";
   	
   	A.setString(State);
   	
   	A.setTimeout(Alert.FOREVER);
   	A.setType(AlertType.WARNING);
   	return (Displayable)A ;
   }

private Displayable getSplash() {
	   return new Seb7atySplashScreen(this);
   }


    /**
     * Settings are saved on every pause, once the splash thread has set seb7aty.
     */
    public void pauseApp() {
		// Cleared so the next startApp resumes instead of showing a new splash.
		this.firsttime=false;
		if (seb7aty != null)
			seb7aty.getRecordStoreManager().saveSetting(seb7aty.getMySetting());
		// Remembered so startApp can show it again after the pause.
		displayable = this.getDisplay().getCurrent();
    }


    public void destroyApp(boolean cond) 
    {

    	// If seb7aty was never set, the resulting exception is caught like any save failure.
    	try {
	    	seb7aty.getRecordStoreManager().saveSetting(seb7aty.getMySetting());	
		}catch (Exception Ex)
		{
			
		}
		
	
    }

    public void destroy() 
    {
		destroyApp(true);
		this.notifyDestroyed();
    }
	public void setWidth(int Width) 
	{
		ScreenWidth=Width;
		
	}
	public void setHeight(int height) {
		ScreenHeight = height;
	}
	public String getProperty(String name) {
		return getAppProperty(name);
	}
	public void commandAction(Command comm , Displayable dis)
	{
		// Any command on an Alert, such as the OK on getDemoNotifierClose's alert, ends the
		// MIDlet.
		if (dis instanceof Alert){
			notifyDestroyed();}
			
		
	}
	public void setMainScreen(Displayable dis) {
		// The cast throws ClassCastException for any other Displayable type.
		this.seb7aty =  (Seb7atyMainScreen) dis;
		
	}
	public Displayable getMainScreen() {
		return seb7aty;
	}


}
