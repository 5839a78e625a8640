/*
 * Checks the help screen: its text arrives decoded and wrapped to the screen width, and it scrolls
 * down and back within its bounds. Also checks how LineEnumeration breaks lines at the width, at
 * newlines and around a word too wide for a line.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class HelpTest extends MidletHarness {

    @Test
    public void helpArrivesDecodedAndWrappedAndScrollsDownAndBack() {
        menu(5);
        InformationDisplayScreen help = (InformationDisplayScreen) item();
        String[] lines = help.MyStringWrapped;
        assertEquals("السبحة ", lines[0]);
        assertTrue(shown().contains(lines[0]));
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        for (int i = 0; i < lines.length; i++) {
            // The 240 px screen less 30 px of margin leaves 210 px for each wrapped line in the
            // bold medium font.
            assertTrue(font.stringWidth(lines[i]) <= 240 - 30);
        }
        key(DOWN);
        assertEquals(1, help.getCurrentLine());
        // One DOWN scrolls the first line off the screen.
        assertFalse(shown().contains(lines[0]));
        key(UP);
        key(UP);
        assertEquals(0, help.getCurrentLine());
        // As many DOWN presses as there are lines reach the last scroll position, and the extra
        // DOWN below leaves it unchanged.
        keys(DOWN, lines.length);
        int last = help.getCurrentLine();
        assertTrue(shown().contains(lines[lines.length - 1]));
        key(DOWN);
        assertEquals(last, help.getCurrentLine());
        // With its text removed the form still paints
        help.removeString();
        shown();
        key(RIGHT_SOFT);
        assertSame(main, current());
    }

    static Vector lines(String text, int width) {
        Vector lines = new Vector();
        LineEnumeration e = new LineEnumeration(Font.getDefaultFont(), text, width);
        while (e.hasMoreElements()) {
            lines.addElement(e.nextElement());
        }
        return lines;
    }

    @Test
    public void linesBreakAtTheWidthAtNewlinesAndAWideWordStandsAlone() {
        // The width is exactly that of "aaa bbb", so the first text breaks before "ccc", the
        // double newline gives an empty line, and the wide word takes a line of its own.
        int width = Font.getDefaultFont().stringWidth("aaa bbb");
        assertEquals("[aaa bbb, ccc]", lines("aaa bbb ccc", width).toString());
        assertEquals("[aaa, , bbb]", lines("aaa\n\nbbb", width).toString());
        assertEquals("[aaa, wwwwwwwwwwww, bbb]", lines("aaa wwwwwwwwwwww bbb", width).toString());
    }
}
