package com.MelviRix.DGMS.algorithm;

/**
 * Background currents tried when fitting K: I4 = I3 - value. I4_40 is the baseline a series starts
 * with; the others are the steps below and above it.
 */
public enum I4Algorithm {
    I4_0(0),
    I4_20(20),
    I4_40(40),
    I4_60(60),
    I4_80(80);

    private final int value;

    I4Algorithm(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
