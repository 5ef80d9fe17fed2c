package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.dybg.bleServicePkg.BleService;
import so.ttq.dybg.bleServicePkg.CalService;

/**
 * The own CGM's device screen: it binds the BLE service (CalService, which binds its BleService
 * worker) and loads the member's CGM data from the server, and its 10 s scan, with no sensor around, lists
 * nothing and stops.
 */
@RunWith(AppTestRunner.class)
public class HistoryDeviceJobTest {

    @Test
    public void theScreenBindsTheCgmServiceAndItsScanFindsNoSensor() throws Exception {
        signedInMain();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The system creates the service the screen binds and hands its binder over.
        Intent calIntent = new Intent(app, CalService.class);
        CalService service = Robolectric.buildService(CalService.class, calIntent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CalService.class), service.onBind(calIntent));

        HistoryDeviceActivity screen = Robolectric.buildActivity(HistoryDeviceActivity.class).setup().get();
        idle();
        assertFalse(screen.isFinishing());
        assertTrue(screen.hasBind);
        // The service starts and binds its BLE worker as it is created.
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) started.add(next.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(BleService.class.getName()));
        // Its first load (the last sensor, the week's readings, the member's transmitters) reads the server's answers.
        int loaded = -1;
        for (int i = 0; i < 10 && loaded < 0; i++) {
            idle();
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                int status = sent.getIntExtra(CalService.KEY_LOAD_DATA, 1);
                if (CalService.ACTION_LOAD_DATA.equals(sent.getAction()) && status != 1) loaded = status;
            }
        }
        assertEquals(0, loaded);

        ListView list = screen.findViewById(R.id.lvw_history);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(screen.findViewById(R.id.tvw_new).performClick());
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(0, shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().size());
        assertEquals(0, list.getAdapter().getCount());
    }
}
