// Stand-in for the TaiDoc PCLink class com.taidoc.pclinklibrary.meter.AbstractMeter: a connected meter, read record
// by record. No meter is ever detected here (see MeterManager), so nothing implements it.
package com.taidoc.pclinklibrary.meter;

import com.taidoc.pclinklibrary.constant.PCLinkLibraryEnum;
import com.taidoc.pclinklibrary.meter.record.AbstractRecord;

import java.util.Date;

public abstract class AbstractMeter {

    /** How many records the meter stores. */
    public interface StorageNumberAndNewestIndex {
        int getStorageNumber();
    }

    public abstract StorageNumberAndNewestIndex getStorageNumberAndNewestIndex(PCLinkLibraryEnum.User user);

    public abstract AbstractRecord getStorageDataRecord(int index, PCLinkLibraryEnum.User user);

    public abstract void setSystemClock(Date date);

    public abstract void turnOffMeterOrBluetooth(int mode);
}
