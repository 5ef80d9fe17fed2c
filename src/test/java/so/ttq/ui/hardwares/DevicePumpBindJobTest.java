/*
 * Drives the pump page, opened from the device hub, through a bind attempt under Robolectric. It
 * wires the SDK's pump link service into bindService, grants the Bluetooth and location
 * permissions, and turns on the adapter and the BLE feature, all before the page opens, so that
 * the page's bind call reaches a real binder. It then types a serial into the input dialog and
 * idles the main looper until the timeout toast appears. Last, it checks that the waiting dialog
 * is gone and that the header row still reads not bound.
 */
package so.ttq.ui.hardwares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.ui.hardwares.HardwaresJobTest.openHub;
import static so.ttq.ui.hardwares.HardwaresJobTest.tapRow;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlator.app_sdk.service.service_control.ServiceControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.ui.dlgs.InputDlg;
import so.ttq.ui.hardwares.wt.WTPumpAty;
import so.ttq.ui.hardwares.wt.WTPumpFgmt;

/** The Weitai pump screen from the hub: binding a pump by its serial, which the pump link (a stand-in) never finds. */
@RunWith(AppTestRunner.class)
public class DevicePumpBindJobTest {

    /** The system binds the SDK's pump link service; Robolectric leaves that to the test. */
    private static void bindPumpLink() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ServiceControl.class);
        // Robolectric does not start a service for bindService, so this builds and creates the
        // service directly and calls onBind itself; the returned binder is what the app's
        // connection receives.
        IBinder binder = Robolectric.buildService(ServiceControl.class, intent).create().get().onBind(intent);
        // Registers that binder for the ServiceControl component, so any later bindService aimed
        // at it connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServiceControl.class), binder);
    }

    @Test
    public void aPumpSerialTypedInIsSearchedAndNotFound() throws Exception {
        Activity main = signedInMain();
        bindPumpLink();
        // Granted up front, so the page's permission checks pass without a runtime request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);

        // Row 2 of the hub is the pump screen; tapRow taps it and returns the activity it started.
        WTPumpAty pump = tapRow(openHub(main), 2, WTPumpAty.class);
        WTPumpFgmt page = null;
        // Keeps the last WTPumpFgmt among the activity's fragments; if none is attached, page
        // stays null and the next line throws NullPointerException.
        for (Fragment f : pump.getSupportFragmentManager().getFragments()) {
            if (f instanceof WTPumpFgmt) page = (WTPumpFgmt) f;
        }
        RecyclerView rv = page.requireView().findViewById(R.id.hardware_recyclerview);
        // RecyclerView creates no view holders until measured and laid out, so without this
        // findViewHolderForAdapterPosition(0) would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        View head = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(pump.getString(R.string.not_bound), ((TextView) head.findViewById(R.id.hardware_state_tv)).getText().toString());

        // Bind: the serial is typed into the app's input dialog.
        assertTrue(head.findViewById(R.id.hardware_btn).performClick());
        // Runs queued main-thread work so the dialog fragment is committed before the child
        // fragments are searched.
        idle();
        InputDlg input = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof InputDlg) input = (InputDlg) f;
        }
        ((EditText) input.requireView().findViewById(R.id.app_dlg_input_edit)).setText(" wt10086 ");
        // The serial was set with spaces around it, so the bind path receives the padded text as
        // typed.
        assertTrue(input.requireView().findViewById(R.id.app_dlg_finish_btn).performClick());
        // The SDK asks the pump link for the pump's info after its 2 s settling delay; no pump answers.
        for (int round = 0; round < 6 && !"蓝牙连接超时".equals(toast()); round++) idle();
        // The loop above idles at most six rounds and stops early once the timeout toast shows; if
        // it never shows, this assertion fails.
        assertEquals("蓝牙连接超时", latestToast());
        // No child fragment tagged await may remain after the lookup fails.
        assertEquals(null, page.getChildFragmentManager().findFragmentByTag("await"));
        assertEquals(pump.getString(R.string.not_bound), ((TextView) head.findViewById(R.id.hardware_state_tv)).getText().toString());
    }

    /** The latest toast's text, or null before any. */
    private static String toast() {
        // Checks for a toast first so that latestToast is called only once one exists; the loop
        // above compares against null until the first toast appears.
        return ShadowToast.getLatestToast() == null ? null : latestToast();
    }
}
