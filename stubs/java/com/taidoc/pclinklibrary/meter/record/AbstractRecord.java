// Stand-in for the TaiDoc PCLink class com.taidoc.pclinklibrary.meter.record.AbstractRecord: one stored meter record.
package com.taidoc.pclinklibrary.meter.record;

import java.util.Date;

public abstract class AbstractRecord {

    private final Date measureTime;

    protected AbstractRecord(Date measureTime) {
        this.measureTime = measureTime;
    }

    public Date getMeasureTime() {
        return measureTime;
    }
}
