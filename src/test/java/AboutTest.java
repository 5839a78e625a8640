/*
 * Opens the about screen through menu entry 6, checks its texts, and goes back with the right soft
 * key.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class AboutTest extends MidletHarness {

    @Test
    public void versionAndBuildComeFromMidletVersion() {
        menu(6);
        assertTrue(shown().contains("برنامج السبحة"));
        assertTrue(shown().contains("الإصدار 1.0"));
        assertTrue(shown().contains("الإنشاء 1"));
        key(RIGHT_SOFT);
        assertSame(main, current());
    }
}
