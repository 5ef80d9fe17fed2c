package com.MelviRix.DGMS.algorithm;

import java.util.Date;

/**
 * A manual calibration: the blood glucose value measured by finger stick and when it was taken.
 */
public class Reference {
    private final double value;
    private final Date time;

    public Reference(double value, Date time) {
        this.value = value;
        this.time = time;
    }

    public double getValue() {
        return value;
    }

    public Date getTime() {
        return time;
    }
}
