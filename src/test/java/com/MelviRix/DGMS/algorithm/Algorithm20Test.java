/*
 * Feeds Algorithm20 sensor currents at five-minute steps and finger-stick references through
 * addRef, checking the glucose from calcBloodGlucose and the trend code from calRoc.
 */
package com.MelviRix.DGMS.algorithm;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class Algorithm20Test {

    private static final long MIN = 60_000L;
    private static final long T0 = 1_700_000_000_000L;

    @Test
    public void calibratedCurrentGivesGlucoseAndOutOfRangeCurrentGivesZero() {
        Algorithm20 al = new Algorithm20();
        assertEquals(0.0, al.calcBloodGlucose(200, new Date(T0)), 0);
        al.addRef(6.0, new Date(T0 + 4 * MIN));
        // the reference is reported while K waits, then K is fitted to it
        for (int i = 1; i <= 4; i++) {
            assertEquals(6.0, al.calcBloodGlucose(200, new Date(T0 + (5 * i) * MIN)), 0);
        }
        // I3 smooths the jump: 0.3 * 400 + 0.7 * 200 = 260, (260 - 60) / (140 / 6.0) = 8.57
        assertEquals(8.6, al.calcBloodGlucose(400, new Date(T0 + 25 * MIN)), 0);
        // Currents of 680 and 30 give 0.0 even after calibration, as values out of range.
        assertEquals(0.0, al.calcBloodGlucose(680, new Date(T0 + 30 * MIN)), 0);
        assertEquals(0.0, al.calcBloodGlucose(30, new Date(T0 + 35 * MIN)), 0);
    }

    /** The trend of three readings, each taken a minute after a finger stick of the given glucose. */
    private static int trend(double... glucose) {
        Algorithm20 al = new Algorithm20();
        for (int i = 0; i < glucose.length; i++) {
            al.addRef(glucose[i], new Date(T0 + 3 * i * MIN));
        }
        int roc = -1;
        for (int i = 0; i < glucose.length; i++) {
            // The current stays at 200 and each reading comes one minute after its own finger
            // stick, so only the references change the trend.
            al.calcBloodGlucose(200, new Date(T0 + (3 * i + 1) * MIN));
            roc = al.calRoc();
        }
        return roc;
    }

    @Test
    public void rocWeighsTheNewerStepMore() {
        // Two readings give one step; with three, the newer step decides: 5.0, 5.3, 5.0 gives 3
        // while 5.3, 5.3, 5.0 gives 4.
        assertEquals(0, trend(5.0, 5.9));
        assertEquals(1, trend(5.0, 5.3, 5.9));
        assertEquals(2, trend(5.0, 5.0, 5.3));
        assertEquals(3, trend(5.0, 5.3, 5.0));
        assertEquals(4, trend(5.3, 5.3, 5.0));
        assertEquals(5, trend(5.9, 5.3, 5.0));
    }
}
