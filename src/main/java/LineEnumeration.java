import java.util.Enumeration;

import javax.microedition.lcdui.Font;

/**
 * The lines of a text as wrapped to a width in a font. Lines break at spaces and at '\n'; a word
 * wider than the line stands alone on its line.
 */
public class LineEnumeration implements Enumeration {

    private Font font;
    private String text;
    private int width;
    private int start = 0;

    public LineEnumeration(Font font, String text, int width) {
        this.font = font;
        this.text = text;
        this.width = width;
    }

    public boolean hasMoreElements() {
        // An empty text gives no lines. A trailing '\n' ends the text without adding an empty
        // line.
        return start < text.length();
    }

    public Object nextElement() {
        int end = text.indexOf('\n', start);
        if (end == -1) {
            end = text.length();
        }
        // Skips the '\n' itself, so "aaa\n\nbbb" gives "aaa", "" and "bbb".
        int next = end + 1;
        // Words are dropped from the end until the line fits, but the first word always stays.
        while (font.substringWidth(text, start, end - start) > width) {
            int space = text.lastIndexOf(' ', end - 1);
            // No space after the line start means one word is left, and it is kept even when too
            // wide.
            if (space <= start) {
                break;
            }
            end = space;
            // The next line starts after the space, never with it.
            next = space + 1;
        }
        String line = text.substring(start, end);
        start = next;
        return line;
    }
}
