/*
 * Drives LinkedTimeHelperImp over a day of adjacent blocks from minute 0 to 1440, using Rate
 * blocks whose check compares rates. blocks() renders the whole list as "[start,end)rate", so each
 * assertion checks the entire day at once, including where blocks split, shrink and merge.
 */
package cn.pelnovia.talnelor.t.tools.timechain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * The basal rate day line: minutes 0..1440 in blocks, each ending where the next starts.
 */
public class LinkedTimeHelperImpTest {

    /** A rate block as RateEntry keeps it: blocks with equal rates merge. */
    private static final class Rate implements TimeLinked {
        int start, end;
        final double value;

        Rate(int start, int end, double value) {
            this.start = start;
            this.end = end;
            this.value = value;
        }

        public int start() { return start; }
        public int end() { return end; }
        public void setStart(int start) { this.start = start; }
        public void setEnd(int end) { this.end = end; }
        /**
         * Two blocks match when their rates are equal; the tests expect matching neighbours to end
         * up as one block.
         */
        public boolean check(TimeLinked other) { return ((Rate) other).value == value; }
        public Object clone() { return new Rate(start, end, value); }
    }

    private static LinkedTimeHelper<TimeLinked> day(double rate) {
        // Each day starts as one block covering the whole range at the given rate.
        return LinkedTimeHelperImp.newInstance(LinkedTimeHelperImp.Type.M).init(new Rate(0, 1440, rate));
    }

    private static String blocks(LinkedTimeHelper<TimeLinked> helper) {
        StringBuilder b = new StringBuilder();
        List<TimeLinked> list = helper.list();
        for (TimeLinked t : list) {
            b.append('[').append(t.start()).append(',').append(t.end()).append(')').append(((Rate) t).value);
        }
        return b.toString();
    }

    @Test
    public void insertSplitsCoversAndMergesEqualRates() {
        LinkedTimeHelper<TimeLinked> helper = day(0.5);
        helper.insert(new Rate(300, 600, 1.0));
        helper.insert(new Rate(600, 900, 1.0));
        // Inserting [300,600) splits the day in three; [600,900) at the same rate then touches it
        // and the two merge into [300,900).
        assertEquals("[0,300)0.5[300,900)1.0[900,1440)0.5", blocks(helper));

        helper.insert(new Rate(900, 1440, 2.0));
        // [200,1000) at 0.5 swallows the 1.0 block, trims the 2.0 block to start at 1000, and
        // merges with the 0.5 block before it.
        helper.insert(new Rate(200, 1000, 0.5));
        assertEquals("[0,1000)0.5[1000,1440)2.0", blocks(helper));
    }

    @Test
    public void deleteHandsTheGapToANeighbourAndMergesEqualRates() {
        LinkedTimeHelper<TimeLinked> middle = day(0.5);
        middle.insert(new Rate(300, 600, 1.0));
        middle.insert(new Rate(600, 900, 2.0));
        // A delete has to match a block's bounds exactly; [300,500) matches none, returns false
        // and leaves the day unchanged.
        assertFalse(middle.delete(new Rate(300, 500, 1.0)));
        assertTrue(middle.delete(new Rate(300, 600, 1.0)));
        // The removed [300,600) goes to the block before it, which grows to [0,600).
        assertEquals("[0,600)0.5[600,900)2.0[900,1440)0.5", blocks(middle));

        LinkedTimeHelper<TimeLinked> equal = day(0.5);
        equal.insert(new Rate(300, 600, 1.0));
        assertTrue(equal.delete(new Rate(300, 600, 1.0)));
        assertEquals("[0,1440)0.5", blocks(equal));

        LinkedTimeHelper<TimeLinked> first = day(0.5);
        first.insert(new Rate(0, 300, 1.0));
        assertTrue(first.delete(new Rate(0, 300, 1.0)));
        // With no block before it, the removed first block's range is taken by the block after it.
        assertEquals("[0,1440)0.5", blocks(first));

        LinkedTimeHelper<TimeLinked> last = day(0.5);
        last.insert(new Rate(1200, 1440, 1.0));
        assertTrue(last.delete(new Rate(1200, 1440, 1.0)));
        assertEquals("[0,1440)0.5", blocks(last));
    }

    @Test
    public void aDayWhoseOnlyBlockWasDeletedTakesANewWholeDay() {
        LinkedTimeHelper<TimeLinked> helper = day(0.5);
        assertTrue(helper.delete(new Rate(0, 1440, 0.5)));
        assertEquals("", blocks(helper));
        assertTrue(helper.insert(new Rate(0, 1440, 1.0)));
        assertEquals("[0,1440)1.0", blocks(helper));
    }

    @Test(expected = IllegalArgumentException.class)
    public void insertRejectsABlockPastTheDay() {
        day(0.5).insert(new Rate(1000, 1500, 1.0));
    }
}
