package so.ttq.v4.ui.home.linechart.bgwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.ui.hardwares.queue.GetCheckDeviceProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttqv2.constants.DeviceConstants;

/** The glucose watch: bound by its scanned serial number, refused without one, unbound on its unbind screen. */
@RunWith(AppTestRunner.class)
public class BgWatchJobTest {

    static int watches() throws Exception {
        AppDataParcel dp = new GetCheckDeviceProtocol(0, DeviceConstants.INSTANCE.getDEVICE_TYPE_LS_BG_WATCH()).submit();
        assertTrue(dp.message(), dp.isSucceed());
        return JsonParser.parseString(dp.getDataString()).getAsJsonArray().size();
    }

    @Test
    public void aScannedWatchIsBoundAndThenUnbound() throws Exception {
        Activity main = signedInMain();
        main.startActivity(new Intent(main, BgWatchScanBindActivity.class));
        BgWatchScanBindActivity scan = follow(BgWatchScanBindActivity.class);
        // Nothing scanned or typed: nothing is sent.
        assertTrue(scan.findViewById(R.id.tv_bind).performClick());
        idle();
        assertFalse(scan.isFinishing());
        assertEquals(0, watches());

        scan.onScanQRCodeSuccess("LSW2024001");
        assertEquals("LSW2024001", ((EditText) scan.findViewById(R.id.ed_devices_id)).getText().toString());
        assertTrue(scan.findViewById(R.id.tv_bind).performClick());
        for (int round = 0; round < 5 && !scan.isFinishing(); round++) idle();
        assertTrue(scan.isFinishing());
        assertEquals(1, watches());

        // The home's watch card checks the binding, and its bind entry then opens the unbind screen.
        BgWatchViewModel card = new ViewModelProvider((FragmentActivity) main).get(BgWatchViewModel.class);
        card.checkBind();
        idle();
        card.toBind(main);
        BgWatchUnbindDeviceActivity unbind = follow(BgWatchUnbindDeviceActivity.class);
        tap(unbind.getWindow().getDecorView(), "解绑");
        for (int round = 0; round < 5 && !unbind.isFinishing(); round++) idle();
        assertTrue(unbind.isFinishing());
        assertEquals(0, watches());
    }
}
