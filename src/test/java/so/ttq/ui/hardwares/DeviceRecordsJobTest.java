/*
 * Checks the record screens of the pump and the two pens against data the test first sends to the
 * server through the app's own request classes. Each screen is then opened from the hub, and its
 * list is read back as text. Every upload goes through succeeded, so a failed request stops the
 * test with the server's message, and rows idles and lays out a list before reading it. One test
 * reads KLLBBleUtils' static errorCallbacks list by reflection to follow the record screen's
 * lifecycle, and the last drives a shadowed BLE scan to check which pen gets connected.
 */
package so.ttq.ui.hardwares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.ui.hardwares.HardwaresJobTest.openHub;
import static so.ttq.ui.hardwares.HardwaresJobTest.tapRow;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.common.SPConstants;
import so.ttq.data.hardwares.kllb.LBRecordEntity;
import so.ttq.ui.hardwares.klinnopen.KLInnopenHistoryAty;
import so.ttq.ui.hardwares.klinnopen.KlInnopenAty;
import so.ttq.ui.hardwares.kllb.KLLBBleUtils;
import so.ttq.ui.hardwares.kllb.KlLbDetailAty;
import so.ttq.ui.hardwares.kllb.LBRecordAty;
import so.ttq.ui.hardwares.weizhen.WeizhenInsulinPenActivity;
import so.ttq.ui.hardwares.weizhen.WeizhenRecordActivity;
import so.ttq.utils.SPTTQUtils;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.BaseEntity;
import so.ttqv2.repository.entity.BatchNotifyData;

/** The pump's and pens' record screens, listing what the app uploaded to the stand-in. */
@RunWith(AppTestRunner.class)
public class DeviceRecordsJobTest {

    /** The rows of a list, laid out as the screen shows them. */
    static String rows(RecyclerView rv) throws Exception {
        // Waits up to five idle rounds for data loaded off the main thread; a list still empty
        // after that is read as empty instead of failing here.
        for (int round = 0; round < 5 && rv.getAdapter().getItemCount() == 0; round++) idle();
        // A fixed 1080 px width and at most 4000 px height create holders only for rows that fit;
        // a row beyond that height would have no holder, and the lookup below would throw
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each row becomes its texts wrapped in brackets, so two rows read as [a|b|][c|d|] in
            // the assertions below.
            out.append('[').append(texts(rv.findViewHolderForAdapterPosition(i).itemView)).append(']');
        }
        return out.toString();
    }

    /**
     * Builds a pump record from strings, as LBRecordEntity's setters take them: a numeric time, an
     * amount in units, a duration in minutes and a mode code.
     */
    static LBRecordEntity dose(String time, String amount, String minutes, String mode) {
        LBRecordEntity record = new LBRecordEntity();
        record.setTime(time);
        record.setAmount(amount);
        record.setDuration(minutes);
        record.setMode(mode);
        return record;
    }

    /** Asserts the app's request succeeded on the stand-in. */
    static void succeeded(BaseHttpResult<? extends BaseEntity> result) {
        // On failure, the assertion message is the error text for OnError, or the result's
        // toString for any other non-success result, so a broken request shows why.
        assertTrue(String.valueOf(result instanceof BaseHttpResult.OnError ? ((BaseHttpResult.OnError<?>) result).getMsg() : result),
                result instanceof BaseHttpResult.OnSuccess);
    }

    static void upload(String source, int type, BatchNotifyData... records) {
        // Copies the varargs into an ArrayList because dataServiceNotify takes a list; the pen
        // test below sends type 1 for injections and type 2 for an alarm.
        succeeded(RequestManager.Analysis.INSTANCE.dataServiceNotify(new ArrayList<>(Arrays.asList(records)), source, type));
    }

    @Test
    public void thePumpsLargeDosesReadOverBleListNewestFirst() throws Exception {
        Activity main = signedInMain();
        // What the pump screen uploads after reading the pump: two doses, one read twice.
        LBRecordEntity older = dose("1767312000", "3.5", "30", "2");
        LBRecordEntity newer = dose("1767340800", "2", "0", "1");
        // The third record repeats older's time, amount, duration and mode, yet the list below
        // must show only two rows, so the repeat is not listed twice.
        succeeded(RequestManager.Hardware.LenoMed.INSTANCE.saveLBRecordData(2, Arrays.asList(older, newer, dose("1767312000", "3.5", "30", "2"))));

        // Row 6 of the hub opens the pump's detail screen.
        KlLbDetailAty pump = tapRow(openHub(main), 6, KlLbDetailAty.class);
        assertTrue(pump.findViewById(R.id.ll_large_dose).performClick());
        LBRecordAty records = follow(LBRecordAty.class);
        String shown = rows(records.findViewById(R.id.rv_list));
        // The regex expects the 2U record (time 1767340800) before the 3.5U one (time 1767312000),
        // so the larger time comes first; [^]]* matches each row's time text without fixing its
        // format, and the two mode codes show as different labels.
        assertTrue(shown, shown.matches("\\[2U\\|[^]]*\\|常规\\|]\\[3\\.5U\\|\\(时长：30min\\)\\|[^]]*\\|方波\\|]"));
        assertEquals(View.GONE, records.findViewById(R.id.ll_not_data).getVisibility());
        // Refreshing from the pump with no pump connected is refused.
        assertTrue(records.findViewById(R.id.iv_refresh).performClick());
        // Refreshing needs a connected pump; with none, the screen only shows the please-connect
        // toast.
        assertEquals(records.getString(R.string.please_line_device), latestToast());

        // The alarm list has none.
        records.finish();
        // The alarm list opens the same LBRecordAty from another row, so the first screen is
        // finished before it.
        assertTrue(pump.findViewById(R.id.ll_alarm).performClick());
        records = follow(LBRecordAty.class);
        // No alarms were uploaded, so the empty notice shows.
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_not_data).getVisibility());
    }

    /** The pump's record screen keeps one link error callback while shown, and none once in the background or closed. */
    @Test
    public void thePumpsRecordScreenLetsGoOfTheLinkErrorsWhenHiddenOrClosed() throws Exception {
        Activity main = signedInMain();
        KlLbDetailAty pump = tapRow(openHub(main), 6, KlLbDetailAty.class);
        // Sizes are compared against before because other screens, such as the open pump detail,
        // may already hold callbacks.
        List<?> errorCallbacks = ReflectionHelpers.getStaticField(KLLBBleUtils.class, "errorCallbacks");
        int before = errorCallbacks.size();
        assertTrue(pump.findViewById(R.id.ll_large_dose).performClick());
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built with a controller instead of follow, so the test drives pause, stop, restart and
        // destroy itself.
        ActivityController<LBRecordAty> records = Robolectric.buildActivity(LBRecordAty.class, started).setup();
        assertEquals(before + 1, errorCallbacks.size());

        // To the background and back, twice: still one.
        for (int i = 0; i < 2; i++) {
            records.pause().stop();
            // Once stopped, the screen's callback must be removed, leaving the count it had before
            // the screen opened.
            assertEquals(before, errorCallbacks.size());
            // Restarting and resuming registers it again; two rounds check that it is never added
            // a second time.
            records.restart().resume();
        }
        assertEquals(before + 1, errorCallbacks.size());

        records.pause().stop().destroy();
        // Destroying the screen leaves none of its callbacks behind.
        assertEquals(before, errorCallbacks.size());
    }

    @Test
    public void theKaiLianPensInjectionsListNewestFirst() throws Exception {
        Activity main = signedInMain();
        // The pen screen uploads the times as the pen gives them (hour and minute unpadded).
        upload("kailian_innopen", 0, new BatchNotifyData("KL-PEN", "4.00", "2026-03-02 7:5", null, null),
                new BatchNotifyData("KL-PEN", "6.50", "2026-03-02 12:30", null, null));

        // Row 7 of the hub opens the pen screen.
        KlInnopenAty pen = tapRow(openHub(main), 7, KlInnopenAty.class);
        assertTrue(pen.findViewById(R.id.iv_more).performClick());
        KLInnopenHistoryAty history = follow(KLInnopenHistoryAty.class);
        // The unpadded 7:5 comes back as 07:05:00, and 12:30 is listed first.
        assertEquals("[2026-03-02 12:30:00|6.50|][2026-03-02 07:05:00|4.00|]", rows(history.findViewById(R.id.records)));
        // Syncing from the pen while no pen is bound is refused.
        assertTrue(history.findViewById(R.id.iv_more).performClick());
        // Without a bound pen, the sync only shows the not-bound toast.
        assertEquals(history.getString(R.string.the_device_is_not_bound_please_bind_the_device), latestToast());
    }

    @Test
    public void theWeizhenPensRecordsOfTheBoundPenList() throws Exception {
        Activity main = signedInMain();
        // Binds the lower-case serial as type 14, while the uploads below use upper-case serials;
        // the test expects the bound pen's records to match regardless of case.
        succeeded(RequestManager.Hardware.INSTANCE.bindDevice("wz-pen-01", 14));
        upload("epen_innopen", 1, new BatchNotifyData("WZ-PEN-01", "3", "2026-03-02 08:00:00", 1, "诺和"),
                new BatchNotifyData("WZ-PEN-02", "9", "2026-03-02 09:00:00", 1, "诺和"));
        // A type 2 record with an empty amount, which the injection list must leave out.
        upload("epen_innopen", 2, new BatchNotifyData("WZ-PEN-01", "", "2026-03-02 10:00:00", 2, "电量低"));

        WeizhenInsulinPenActivity pen = tapRow(openHub(main), 8, WeizhenInsulinPenActivity.class);
        // The records card shows once a pen is bound.
        assertEquals(View.VISIBLE, pen.findViewById(R.id.records_card).getVisibility());
        assertTrue(pen.findViewById(R.id.ll_large_dose).performClick());
        WeizhenRecordActivity injections = follow(WeizhenRecordActivity.class);
        String shown = rows(injections.findViewById(R.id.recordList));
        // Only the bound pen's injection, not the other pen's nor the alarm.
        assertTrue(shown, shown.contains("3.0U") && shown.contains("2026-03-02 08:00:00"));
        // Amount 3 shows as 3.0U, so 9.0U would be the other pen's injection.
        assertFalse(shown, shown.contains("9.0U") || shown.contains("电量低"));
        assertEquals(View.GONE, injections.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void aWeizhenSyncThatFindsNoPenKeepsTheNoRecordsNotice() throws Exception {
        Activity main = signedInMain();
        // Bluetooth is left off here, so the sync below finds no pen.
        succeeded(RequestManager.Hardware.INSTANCE.bindDevice("wz-pen-03", 14));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        WeizhenInsulinPenActivity pen = tapRow(openHub(main), 8, WeizhenInsulinPenActivity.class);
        assertTrue(pen.findViewById(R.id.ll_large_dose).performClick());
        WeizhenRecordActivity injections = follow(WeizhenRecordActivity.class);
        assertEquals(View.VISIBLE, injections.findViewById(R.id.emptyLayout).getVisibility());
        // Syncing from the pen: no pen is found, the sync fails and the page still says it has none.
        assertTrue(injections.findViewById(R.id.right_image).performClick());
        // Advances the main looper clock 31 seconds, so any delayed work the sync posted within
        // that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        idle();
        // The toast text is the assertion message, so a wrong toast is shown in the failure.
        assertTrue(latestToast(), latestToast().startsWith("同步失败"));
        assertEquals(View.VISIBLE, injections.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void aWeizhenSyncConnectsTheBoundPenAndNotANearbyPenWhoseNameHoldsItsName() throws Exception {
        Activity main = signedInMain();
        succeeded(RequestManager.Hardware.INSTANCE.bindDevice("wz-pen-04", 14));
        // The pen was bound on this phone, which kept its address; Bluetooth is on.
        SPTTQUtils.INSTANCE.getSPUtils().put(SPConstants.INSTANCE.getUSER_BLUETOOTH_DEVICE_WZ_INNOPEN(), "00:11:22:33:44:04");
        // The adapter comes from BluetoothManager, the object the scan uses; it is enabled so the
        // sync starts a scan.
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        WeizhenInsulinPenActivity pen = tapRow(openHub(main), 8, WeizhenInsulinPenActivity.class);
        assertTrue(pen.findViewById(R.id.ll_large_dose).performClick());
        WeizhenRecordActivity injections = follow(WeizhenRecordActivity.class);
        assertTrue(injections.findViewById(R.id.right_image).performClick());
        idle();
        // The scan hears another pen first, wz-pen-040, then the bound one.
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
        // The other pen's name starts with the bound pen's name, so matching by prefix or
        // containment would pick it; it is also heard first and at the stronger signal, -50.
        BluetoothDevice other = ShadowBluetoothDevice.newInstance("00:11:22:33:44:40");
        shadowOf(other).setName("wz-pen-040");
        BluetoothDevice bound = ShadowBluetoothDevice.newInstance("00:11:22:33:44:04");
        shadowOf(bound).setName("wz-pen-04");
        scan.onLeScan(other, -50, new byte[0]);
        // The bound pen's address equals the one saved above.
        scan.onLeScan(bound, -60, new byte[0]);
        idle();
        // Only the bound pen gets a GATT connection, exactly one, and the other pen gets none.
        assertTrue(shadowOf(other).getBluetoothGatts().isEmpty());
        assertEquals(1, shadowOf(bound).getBluetoothGatts().size());
    }
}
