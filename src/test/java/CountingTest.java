/*
 * Counts down with FIRE and with a tap, moves to the next phrase at zero, wraps from the last
 * phrase to the first, and checks a double press that comes before a repaint.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CountingTest extends MidletHarness {

    @Test
    public void fireAndTapCountDownThenTheNextPhraseComesAndTheLastWrapsToTheFirst() {
        key(FIRE);
        assertTrue(shown().contains("32"));
        tap(120, 160);
        assertTrue(shown().contains("31"));
        // 31 more presses take the count from 31 to 0, which moves to phrase 1 and starts it again
        // at 33.
        keys(FIRE, 31);
        assertEquals(1, setting().getTasbe7Index());
        assertTrue(shown().contains("33"));
        assertTrue(shown().contains(title(1)));
        // Eight phrases of 33 presses each run through phrases 1 to 8, and the last one wraps to
        // phrase 0.
        keys(FIRE, 33 * 8);
        assertEquals(0, setting().getTasbe7Index());
        assertTrue(shown().contains(title(0)));
        // 32 presses leave phrase 0 at a count of 1.
        keys(FIRE, 32);
        // Two presses before one repaint take the count past zero
        onHost(() -> {
            main.keyPressed(FIRE);
            main.keyPressed(FIRE);
        });
        assertTrue(shown().contains(title(1)));
    }
}
