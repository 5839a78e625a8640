import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public interface MidletInterface {

	void destroy();
	Display getDisplay();
	void setDisplay(Display myDisplay);
	//Get height and width properties
	int getWidth();
	//height
	int getHeight();
	//Set the width
	void setWidth(int Width_);
	
	void setHeight(int Height_);

	/**
	 * Returns the named application property.
	 */
	String getProperty(String Property);
	//Functions to access mainscreen
	/**
	 * Sets the main screen
	 * @param displayable
	 */
	void setMainScreen(Displayable displayable);
	/**
	 * 
	 * @return Dispalyable return main screen
	 */
	Displayable getMainScreen();
}
