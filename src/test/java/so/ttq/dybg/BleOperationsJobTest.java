/*
 * Robolectric tests that create each CGM service, send it an operation through its static
 * notifyBleOp, and after idling check the application's recorded broadcasts for the reply action.
 * Broadcasts from earlier steps are cleared first, so only the operation under test can satisfy
 * answered. The transmitter test goes on to drive the link's GATT callback directly with
 * hand-built notification frames, reading the service's fields by reflection after each frame. The
 * link's request flag is set for that part and reset at the end.
 */
package so.ttq.dybg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Application;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.UUID;

import so.ttq.AppTestRunner;
import so.ttq.dybg.ble.impl.IBtConnectionImpl;
import so.ttq.dybg.bleServicePkg.CalService;

/**
 * The CGM services take the operations the app's screens send them (notifyBleOp), and the transmitter link reports
 * each command's reply to the service that sent it, also when a current reading comes in between.
 */
@RunWith(AppTestRunner.class)
public class BleOperationsJobTest {

    /**
     * Scans every broadcast the shadow application has recorded since the last clear and matches
     * on the action string only, ignoring extras.
     */
    private static boolean answered(Application app, String action) {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) if (action.equals(sent.getAction())) return true;
        return false;
    }

    @Test
    public void theCgmServiceTakesTheAppsOperationsAndAReferenceBeforeAnySensorIsDropped() throws Exception {
        signedInMain();
        Application app = RuntimeEnvironment.getApplication();
        // The service must be created, and the main looper idled, before notifyBleOp, or the
        // operation has no receiver.
        Robolectric.buildService(CalService.class, new Intent(app, CalService.class)).create();
        idle();
        // A reference entered while no sensor is registered yet.
        Bundle ref = new Bundle();
        ref.putInt(CalService.KEY_BLE_OP, CalService.op_setref);
        ref.putDouble(CalService.KEY_REF_VALUE, 6.5);
        ref.putLong(CalService.KEY_REF_TIME, System.currentTimeMillis());
        CalService.notifyBleOp(app, ref);
        idle();
        // Drops the broadcasts caused by the reference, so the assertion below can only pass on
        // the voltage reply.
        shadowOf(app).clearBroadcastIntents();
        Bundle volt = new Bundle();
        volt.putInt(CalService.KEY_BLE_OP, CalService.op_getCurVolt);
        CalService.notifyBleOp(app, volt);
        idle();
        assertTrue(answered(app, CalService.ACTION_VOLT_CUR));
    }

    /**
     * Builds a characteristic with the link's data UUID whose value is the given bytes, as a
     * transmitter notification would carry them.
     */
    private static BluetoothGattCharacteristic frame(int... bytes) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(IBtConnectionImpl.THStringUUID),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        byte[] value = new byte[bytes.length];
        // The cast keeps only the low eight bits, so 0xFA becomes the signed byte -6, as on the
        // wire.
        for (int i = 0; i < bytes.length; i++) value[i] = (byte) bytes[i];
        c.setValue(value);
        return c;
    }

    @Test
    public void theTransmitterServiceTakesTheAppsOperationsAndGetsEachReplyAfterACurrentReading() throws Exception {
        signedInMain();
        Application app = RuntimeEnvironment.getApplication();
        THserviceV3 service = Robolectric.buildService(THserviceV3.class, new Intent(app, THserviceV3.class)).create().get();
        idle();
        shadowOf(app).clearBroadcastIntents();
        Bundle volt = new Bundle();
        volt.putInt(THserviceV3.KEY_BLE_OP, THserviceV3.op_getCurVolt);
        THserviceV3.notifyBleOp(app, volt);
        idle();
        assertTrue(answered(app, THserviceV3.ACTION_VOLT_CUR));

        // The transmitter's link is up (bindBluetooth initializes it, and finding its data characteristic opens it).
        IBtConnectionImpl link = IBtConnectionImpl.getInstance();
        link.initialize(service);
        link.setRequest(true);
        // The private callback is fetched so frames can be fed as if the GATT stack delivered
        // them; the gatt argument is passed as null.
        BluetoothGattCallback gatt = ReflectionHelpers.getField(link, "mGattCallback");
        try {
            // Sends the count command; its reply arrives only as the second frame.
            service.getAllDataCount();
            // Current reading number 5 (25.0, 3.00 V) comes in before the count's reply, 30.
            gatt.onCharacteristicChanged(null, frame(0x0E, 0x2C, 0x01, 0x63, 0x00, 0x05, 0x00, 0xFA, 0x00));
            assertEquals(5, (int) ReflectionHelpers.getField(service, "totalCount"));
            gatt.onCharacteristicChanged(null, frame(0x00, 0x00, 0x00, 0x01, 0x06, 0x1E, 0x00));
            assertEquals(30, (int) ReflectionHelpers.getField(service, "totalCount"));
            // The version's reply carries the chain on after the authorization.
            service.getVersion();
            gatt.onCharacteristicChanged(null, frame(0x00, 0x00, 0x00, 0x01, 0x14, 'V', '1', '.', '0'));
            assertEquals("V1.0", service.deviceVer);
        } finally {
            // Runs even when an assertion fails, so the flag does not stay set on the instance
            // getInstance returns for later tests.
            link.setRequest(false);
        }
    }
}
