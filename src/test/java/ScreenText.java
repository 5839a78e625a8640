import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A Graphics that draws nothing and keeps every string drawn, so a test reads what a screen shows.
 */
public class ScreenText extends Graphics {

    /**
     * Strings in the order they were drawn.
     */
    final Vector strings = new Vector();

    public void drawString(String text, int x, int y, int anchor) {
        // Position and anchor are ignored, so tests check only what is drawn, not where.
        strings.addElement(text);
    }

    public void drawImage(Image img, int x, int y, int anchor) {
    }

    public void setFont(Font font) {
    }

    public void setColor(int rgb) {
    }

    public void setColor(int red, int green, int blue) {
    }

    public int getColor() {
        // Always 0, since setColor keeps nothing.
        return 0;
    }

    public void drawRect(int x, int y, int width, int height) {
    }

    public void fillRect(int x, int y, int width, int height) {
    }

    public void setClip(int x, int y, int width, int height) {
    }
}
