// Stand-in for the TaiDoc PCLink class com.taidoc.pclinklibrary.meter.record.BloodGlucoseRecord: a glucose reading
// in mg/dL.
package com.taidoc.pclinklibrary.meter.record;

import java.util.Date;

public class BloodGlucoseRecord extends AbstractRecord {

    private final int glucoseValue;

    public BloodGlucoseRecord(Date measureTime, int glucoseValue) {
        super(measureTime);
        this.glucoseValue = glucoseValue;
    }

    public int getGlucoseValue() {
        return glucoseValue;
    }
}
