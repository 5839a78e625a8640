/*
 * Tests the text helpers without a running MIDlet: the Windows-1256 table, the parse error of the
 * data file, the message keys of both locales, and the Arabic letter forms.
 */
import static org.junit.Assert.*;

import IO.ArabicUtils;
import IO.Windows1256;
import IO.XMLParse;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

public class TextRulesTest {

    @Test
    public void windows1256KeepsAsciiAndMapsTheHighHalfThroughTheCodePage() {
        // Bytes below 0x80, CR and LF among them, pass unchanged.
        assertEquals("A\r\n", Windows1256.resolve(new byte[] {0x41, 0x0D, 0x0A}));
        assertEquals("\u0627\u0644\u0644\u0647", Windows1256.resolve(new byte[] {(byte) 0xC7, (byte) 0xE1, (byte) 0xE1, (byte) 0xE5}));
        // The bytes cover both ends of the table, 0x80 and 0xFF, and the two sides of the
        // 0x9F/0xA0 boundary.
        assertEquals("\u20AC\u067E\u06BA\u00A0\u06D2", Windows1256.resolve(new byte[] {(byte) 0x80, (byte) 0x81, (byte) 0x9F, (byte) 0xA0, (byte) 0xFF}));
    }

    @Test(expected = IOException.class)
    public void aMalformedDataFileReachesTheCallerAsIOException() throws IOException {
        // Tasbeeh closes while Title is still open, so the parser fails and the failure surfaces
        // as an IOException.
        new XMLParse().parse(new ByteArrayInputStream("<Sebhaty><Tasbeeh><Title>x</Tasbeeh>".getBytes("UTF-8")));
    }

    @Test
    public void everyMessageInUseHasATextInBothLanguages() {
        // The keys the screens look up, each of which must have a text in both locales.
        String[] keys = {"restart", "Items", "Success", "Counter", "Sound", "ON", "OFF", "Vibration", "default", "aqua", "sand"};
        I18NSupport.initLocalizationSupport("en-US");
        assertEquals("No items", I18NSupport.getMessage("Items"));
        for (int i = 0; i < keys.length; i++) {
            assertNotNull(keys[i], I18NSupport.getMessage(keys[i]));
        }
        I18NSupport.initLocalizationSupport("ar-EG");
        // After ar-EG is loaded, the Arabic text has replaced the English one for the same key.
        assertEquals("لا توجد عناصر", I18NSupport.getMessage("Items"));
        for (int i = 0; i < keys.length; i++) {
            assertNotNull(keys[i], I18NSupport.getMessage(keys[i]));
        }
    }

    @Test
    public void arabicLettersTakeTheirFormByTheirNeighbours() {
        // beh seen meem: initial, medial, final
        assertEquals("\uFE91\uFEB4\uFEE2", ArabicUtils.ArabicString("\u0628\u0633\u0645"));
        // dal does not join the letter after it, so both stand isolated
        assertEquals("\uFEA9\uFE8F", ArabicUtils.ArabicString("\u062F\u0628"));
        // a vowel mark between two letters does not break their join; other text passes unchanged
        assertEquals("\uFE91\u064E\uFE90 a1", ArabicUtils.ArabicString("\u0628\u064E\u0628 a1"));
    }
}
