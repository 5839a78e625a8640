import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Graphics;

/**
 * Base custom item with a settable width and height.
 */
public abstract class GItem extends CustomItem{

    int WIDTH;
    int HEIGHT;

    public GItem() {

        // The item has an empty label, so no label area is taken from the content.
        super("");

    }

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    /**
     * The items are painted by GContainer rather than placed in a Form, so the keys are mapped by
     * that Canvas.
     */
    public int getGameAction(int keyCode) {
        return ((Seb7atyMainScreen) Seb7atyMainScreen.MyMidlet.getMainScreen()).getMyContainer().getGameAction(keyCode);
    }

    protected abstract void keyPressed(int keyCode);

    protected abstract void pointerPressed(int x, int y);

    protected abstract void pointerReleased(int x, int y);

    protected abstract void pointerDragged(int x, int y);

    protected abstract int getMinContentWidth();

    protected abstract int getMinContentHeight();

    protected abstract int getPrefContentWidth(int height);

    protected abstract int getPrefContentHeight(int width);

    protected abstract void paint(Graphics g, int w, int h);
}
