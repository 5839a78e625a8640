/*
 * Hosts one GItem at a time on a full-screen canvas: append replaces it and remove clears it.
 * Every key and pointer event is forwarded to that item and followed by a repaint. paint draws the
 * optional background image and then the item at the size captured in init, unless sizeChanged has
 * switched to landscape mode, where only a notice is drawn. run repaints every 200 ms for as long
 * as its thread lives.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GContainer extends Canvas implements Runnable {

    Image Background;
    int Width;
    int Height;
    GItem Item = null;
    int Focus = -1;
    int iColor_Aqua = 0xAEE0E9;
    int iColor_Default = 0x878B8E;
    int iColor_Sand = 0xB7A496;
    Seb7atyMainScreen seb7a;

    public GContainer(Seb7atyMainScreen seb) {
        setFullScreenMode(true);
        this.seb7a = seb;
        init();
    }

    protected void sizeChanged(int w, int h) {
        // Only widths 640 and 800 count as landscape; any other width returns to portrait.
        if (w == 640 || w == 800) {
            mode = land;
        } else {
            mode = Port;
        }
    }
    /**
     * Field initializers run before the constructor body, so mode starts as portrait (true)
     * despite being declared here.
     */
    boolean Port = true;
    boolean land = false;
    boolean mode = Port;

    protected void paint(Graphics g) {
        if (mode) {//Port
            drawBG(g);
            drawItems(g);
        } else {
            drawNotSupported(g);
        }
    }

    private void drawNotSupported(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(getWidth() / 4, getHeight() / 4, getWidth() / 2, getHeight() / 2);
        g.setColor(255, 255, 255);
        g.drawString("Not Supported Mode", getWidth() / 2, getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);

    }

    public void FillBG(Graphics g) {
        int iPrevColor = g.getColor();
        // Fills the whole canvas with the schema colour and restores the previous colour; an
        // unknown schema fills with whatever colour was already set.
        switch (Seb7atyMainScreen.iColorSchema) {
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
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(iPrevColor);
    }


    public void append(GItem item) {
        Item = item;
    }

    protected void drawBG(Graphics g) {
        if (Background != null) {
            g.drawImage(Background, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
    }

    private void drawItems(Graphics g) {
        if (Item != null) {
            // Width and Height are read once in init and not refreshed on sizeChanged, so the item
            // keeps the initial size.
            Item.paint(g, Width, Height);
        }

        // Undoes any translation the item left on the Graphics, so later drawing starts at the
        // origin.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
    }

    protected void pointerPressed(int x, int y) {
        if (Item != null) {
            Item.pointerPressed(x, y);
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        if (Item != null) {
            Item.pointerReleased(x, y);
        }
        repaint();
    }

    protected void pointerDragged(int x, int y) {
        if (Item != null) {
            Item.pointerDragged(x, y);
        }
        repaint();
    }

    protected void keyPressed(int key) {
        if (Item != null) {
            Item.keyPressed(key);
        }
        repaint();
    }

    public static void re() {
    }

    private void init() {
        setFullScreenMode(true);
        // Read after full-screen mode is on, so the size includes the area freed by that mode.
        Width = getWidth();
        Height = getHeight();
    }

    public Image getBackground() {
        return Background;
    }

    public void setBackground(Image Background) {
        this.Background = Background;
    }

    /**
     * The index is ignored; the single held item is always cleared.
     */
    public void remove(int index) {
        Item = null;
    }

    public void run() {
        // Exceptions are printed and the loop continues; the method never returns.
        for (;;) {
            try {
                repaint();
                Thread.sleep(200);
            } catch (Exception Ex) {
                Ex.printStackTrace();
            }
        }
    }
}
