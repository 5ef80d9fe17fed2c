package so.ttq.v4.ui.home.linechart.bgwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.returnTo;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.waitForText;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.ui.hardwares.queue.GetCheckDeviceProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.ui.home.HomePostLayout;
import so.ttqv2.constants.DeviceConstants;
import stubs.server.Devices;

/**
 * The glucose watch: bound from the home card by its serial number, refused without one, its latest heart rate, oxygen and
 * steps shown on the card, unbound on its unbind screen.
 */
@RunWith(AppTestRunner.class)
public class BgWatchJobTest {

    static int watches() throws Exception {
        AppDataParcel dp = new GetCheckDeviceProtocol(0, DeviceConstants.INSTANCE.getDEVICE_TYPE_LS_BG_WATCH()).submit();
        assertTrue(dp.message(), dp.isSucceed());
        return JsonParser.parseString(dp.getDataString()).getAsJsonArray().size();
    }

    @Test
    public void aWatchBoundFromTheHomeCardIsThenUnbound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = signedInMain();
        HomePostLayout post = main.findViewById(R.id.fl_home_post);
        BgWatchLayout card = post.binding.bgWatch;
        tap(post.binding.tabView, "血糖手表");
        tap(card, "绑定血糖手表");
        BgWatchScanBindActivity scan = follow(BgWatchScanBindActivity.class);
        // Nothing scanned or typed: nothing is sent.
        assertTrue(scan.findViewById(R.id.tv_bind).performClick());
        idle();
        assertFalse(scan.isFinishing());
        assertEquals(0, watches());

        ((EditText) scan.findViewById(R.id.ed_devices_id)).setText("LSW2024001");
        assertTrue(scan.findViewById(R.id.tv_bind).performClick());
        for (int round = 0; round < 5 && !scan.isFinishing(); round++) idle();
        assertTrue(scan.isFinishing());
        assertEquals(1, watches());

        // The watch has uploaded two readings of the last days; the card shows the latest heart rate, oxygen and steps.
        long now = System.currentTimeMillis() / 1000;
        Devices.watchReading(Config.User.memberID(), now - 2 * 86400, "62", "68", "97", "1200");
        Devices.watchReading(Config.User.memberID(), now - 3600, "74", "72", "98", "3560");

        // Back on the home, as when the screen above it closes: the card checks the binding and reads bound, and its
        // entry then opens the unbind screen.
        returnTo(main);
        waitForText(card, "血糖手表已绑定");
        waitForText(card, "72 次/分");
        waitForText(card, "98 %");
        waitForText(card, "3560 步/天");
        assertEquals(View.GONE, card.binding.bindLayout.getVisibility());
        tap(card, "连接手表");
        BgWatchUnbindDeviceActivity unbind = follow(BgWatchUnbindDeviceActivity.class);
        tap(unbind.getWindow().getDecorView(), "解绑");
        for (int round = 0; round < 5 && !unbind.isFinishing(); round++) idle();
        assertTrue(unbind.isFinishing());
        assertEquals(0, watches());
    }
}
