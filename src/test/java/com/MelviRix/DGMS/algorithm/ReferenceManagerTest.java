/*
 * Checks how ReferenceManager pairs a reading time with a finger-stick reference, and how its
 * isWaitCalK and isCalK flags move over the readings that follow.
 */
package com.MelviRix.DGMS.algorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class ReferenceManagerTest {

    private static final long MIN = 60_000L;
    private static final long T0 = 1_700_000_000_000L;

    @Test
    public void aReadingOneToThreeMinutesAfterAFingerStickUsesIt() {
        ReferenceManager manager = new ReferenceManager();
        manager.addReference(6.0, new Date(T0 + 10 * MIN));
        // References added out of time order are still matched by time.
        manager.addReference(5.0, new Date(T0));
        assertEquals(5.0, manager.findReference(new Date(T0 + MIN)).getValue(), 0);
        assertEquals(5.0, manager.findReference(new Date(T0 + 3 * MIN)).getValue(), 0);
        // Four minutes after a finger stick, or 30 seconds after one, finds nothing: the window
        // runs from one to three minutes after.
        assertNull(manager.findReference(new Date(T0 + 4 * MIN)));
        assertNull(manager.findReference(new Date(T0 + 10 * MIN + 30_000)));
        assertEquals(6.0, manager.findReference(new Date(T0 + 12 * MIN)).getValue(), 0);
    }

    @Test
    public void kIsFittedOnTheSecondReadingWithoutAReference() {
        ReferenceManager manager = new ReferenceManager();
        manager.addReference(5.0, new Date(T0));
        assertFalse(manager.isCalK() || manager.isWaitCalK());
        // A matched reading raises the wait flag, which holds five minutes later; the third
        // reading sets isCalK, the fourth clears both, and getRefValue still gives the reference.
        manager.findReference(new Date(T0 + MIN));
        assertTrue(manager.isWaitCalK());
        manager.findReference(new Date(T0 + 6 * MIN));
        assertTrue(manager.isWaitCalK());
        manager.findReference(new Date(T0 + 11 * MIN));
        assertTrue(manager.isCalK());
        manager.findReference(new Date(T0 + 16 * MIN));
        assertFalse(manager.isCalK() || manager.isWaitCalK());
        assertEquals(5.0, manager.getRefValue().getValue(), 0);
    }
}
