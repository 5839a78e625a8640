import static org.junit.Assert.*;

import org.junit.Test;

public class CounterSettingTest extends MidletHarness {

    @Test
    public void rightAndLeftChangeTheCountNeverBelowOneAndApplySetsIt() {
        menu(3);
        assertTrue(shown().contains(I18NSupport.getMessage("Counter")));
        key(RIGHT);
        assertTrue(shown().contains("34"));
        keys(LEFT, 40);
        assertTrue(shown().contains("1"));
        key(LEFT_SOFT);
        assertSame(main, current());
        assertEquals(1, setting().getCounter());
        assertTrue(shown().contains("1"));
    }

    @Test
    public void backLeavesTheCountAsItWas() {
        int before = setting().getCounter();
        menu(3);
        key(RIGHT);
        key(RIGHT_SOFT);
        assertSame(main, current());
        assertEquals(before, setting().getCounter());
    }
}
