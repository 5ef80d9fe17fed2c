// Stand-in for the TaiDoc PCLink class com.taidoc.pclinklibrary.meter.util.MeterManager.
// The meter driver is not rebuilt: no meter is ever found on a connection.
package com.taidoc.pclinklibrary.meter.util;

import com.taidoc.pclinklibrary.connection.AndroidBluetoothConnection;
import com.taidoc.pclinklibrary.exceptions.NotSupportMeterException;
import com.taidoc.pclinklibrary.meter.AbstractMeter;

public class MeterManager {

    public static AbstractMeter detectConnectedMeter(AndroidBluetoothConnection connection) {
        throw new NotSupportMeterException();
    }
}
