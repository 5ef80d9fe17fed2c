package so.ttq.ui.hardwares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.shownPart;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.data.hardwares.ndf.NdfDataSource;
import so.ttq.tv3.hardware.activity.TTQBgDataActivity;
import so.ttq.tv3.hardware.activity.TTQScanActivity;
import so.ttq.ui.hardwares.queue.BgQueueAty;
import so.ttq.ui.hardwares.ndf.NdfScanActivity;
import so.ttq.ui.hardwares.ndf.NdfViewModel;
import so.ttq.ui.hardwares.ndf.NdfszjcAty;
import so.ttq.ui.hardwares.wcxty.WcxtyAty;
import so.ttq.ui.hardwares.queue.GetCheckDeviceProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.data.DataResult;

/** The device hub: its rows and labels, a meter bound by its typed id, shown, and unbound on the stand-in; the urine strip's pages. */
@RunWith(AppTestRunner.class)
public class HardwaresJobTest {

    /** The hub as the personal centre's device entry opens it, with its rows laid out. */
    static HardwaresAty openHub(Activity main) throws Exception {
        main.startActivity(HardwaresAty.createIntent(main));
        return laidOut(follow(HardwaresAty.class));
    }

    /** The hub with its rows laid out at a phone's width. */
    static HardwaresAty laidOut(HardwaresAty hub) {
        RecyclerView rv = hub.findViewById(R.id.recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return hub;
    }

    static String row(HardwaresAty hub, int position) {
        RecyclerView rv = hub.findViewById(R.id.recyclerview);
        return texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens the device screen of a row by tapping it. */
    static <T extends Activity> T tapRow(HardwaresAty hub, int position, Class<T> cls) throws Exception {
        RecyclerView rv = hub.findViewById(R.id.recyclerview);
        assertTrue(rv.findViewHolderForAdapterPosition(position).itemView.performClick());
        return follow(cls);
    }

    static TTQScanActivity bindTyped(BgQueueAty page, String id) throws Exception {
        return bind(page, id, false);
    }

    /**
     * Taps bind on the meter page, then types the id into the scan screen and taps its bind button, or hands
     * it over as the camera's decoded code; the scan screen's result goes back to the page.
     */
    static TTQScanActivity bind(BgQueueAty page, String id, boolean scanned) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(page.findViewById(R.id.id_tv_bind).performClick());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TTQScanActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<TTQScanActivity> scan = Robolectric.buildActivity(TTQScanActivity.class, started).setup();
        int toasts = ShadowToast.shownToastCount();
        if (scanned) {
            scan.get().onScanQRCodeSuccess(id);
        } else {
            ((EditText) scan.get().findViewById(R.id.ed_devices_id)).setText(id);
            assertTrue(shownPart(scan.get().getWindow().getDecorView(), "绑定").performClick());
        }
        // Until it closes on success, or shows why not.
        for (int round = 0; round < (scanned ? 3 : 20) && !scan.get().isFinishing() && ShadowToast.shownToastCount() == toasts; round++) idle();
        if (scan.get().isFinishing()) {
            shadowOf(page).receiveResult(started, shadowOf(scan.get()).getResultCode(), shadowOf(scan.get()).getResultIntent());
            idle();
        }
        return scan.get();
    }

    /** The member's devices of the type as the server lists them to the app. */
    static JsonArray devices(int type) throws Exception {
        AppDataParcel dp = new GetCheckDeviceProtocol(0, type).submit();
        assertTrue(dp.message(), dp.isSucceed());
        return JsonParser.parseString(dp.getDataString()).getAsJsonArray();
    }

    @Test
    public void aMeterBoundOnItsPageShowsBoundOnTheHubAndUnbinds() throws Exception {
        Activity main = signedInMain();
        HardwaresAty hub = openHub(main);
        RecyclerView rv = hub.findViewById(R.id.recyclerview);
        assertEquals(9, rv.getAdapter().getItemCount());
        String queueRow = row(hub, 1);
        assertTrue(queueRow, queueRow.contains(hub.getString(R.string.hardware_1xzxdlzyxty_title) + "|"));
        assertTrue(queueRow, queueRow.contains(hub.getString(R.string.not_bound) + "|"));
        // The urine strip row, used without binding, always asks to test.
        assertTrue(row(hub, 5), row(hub, 5).contains("去检测|"));

        BgQueueAty page = tapRow(hub, 1, BgQueueAty.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_ly_root1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.id_ly_root2).getVisibility());

        assertTrue(bindTyped(page, "qa860001").isFinishing());
        assertEquals(1, devices(1).size());
        assertEquals("QA860001", devices(1).get(0).getAsJsonObject().get("smei").getAsString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_ly_root2).getVisibility());
        assertTrue(texts(page.findViewById(R.id.id_ly_root2)).contains("IMEI:QA860001"));
        // Its readings page: none uploaded yet.
        assertTrue(page.findViewById(R.id.id_tv_bgdata).performClick());
        TTQBgDataActivity data = follow(TTQBgDataActivity.class);
        assertEquals("SN:QA860001", ((android.widget.TextView) data.findViewById(R.id.id_appbar_subtitle)).getText().toString());
        for (int round = 0; round < 5 && data.findViewById(R.id.empty).getVisibility() != View.VISIBLE; round++) idle();
        assertEquals(View.VISIBLE, data.findViewById(R.id.empty).getVisibility());
        data.finish();

        // Back on the hub, the row reads bound.
        page.finish();
        hub = openHub(main);
        assertTrue(row(hub, 1), row(hub, 1).contains(hub.getString(R.string.hardware_state_bind) + "|"));

        page = tapRow(hub, 1, BgQueueAty.class);
        assertTrue(page.findViewById(R.id.id_tv_unbind).performClick());
        idle();
        assertEquals(0, devices(1).size());
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_ly_root1).getVisibility());
    }

    @Test
    public void anEmptyIdOrAShortScanIsNotSentAndAWrongSnOrABoundIdIsRefused() throws Exception {
        Activity main = signedInMain();
        HardwaresAty hub = openHub(main);
        BgQueueAty page = tapRow(hub, 0, WcxtyAty.class);

        // An empty id never reaches the server.
        assertFalse(bindTyped(page, "   ").isFinishing());
        assertEquals("请输入正确的设备ID", latestToast());
        assertEquals(0, devices(4).size());
        // The 维测 meter's SN has 11 characters.
        assertFalse(bindTyped(page, "SN123").isFinishing());
        assertEquals("设备SN码错误", latestToast());
        assertEquals(0, devices(4).size());
        // A scanned code of another length isn't sent; one of 11 binds.
        assertFalse(bind(page, "SN1234", true).isFinishing());
        assertEquals(0, devices(4).size());
        assertTrue(bind(page, "sn123456789", true).isFinishing());
        assertEquals("SN123456789", devices(4).get(0).getAsJsonObject().get("sn").getAsString());
        assertTrue(texts(page.findViewById(R.id.id_ly_root2)).contains("SN:SN123456789"));
        // The same meter can't be bound twice.
        assertFalse(bindTyped(page, "SN123456789").isFinishing());
        assertEquals("您已绑定该设备", latestToast());
        assertEquals(1, devices(4).size());
    }

    @Test
    public void eachRowNamesAndOpensItsDeviceScreen() throws Exception {
        Activity main = signedInMain();
        // The personal centre's device row opens the hub, titled.
        Jobs.bindMusicService();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        assertTrue(follow(DetailUserInfoAty.class).findViewById(R.id.m_user_lable_device).performClick());
        HardwaresAty hub = laidOut(follow(HardwaresAty.class));
        assertEquals("我的设备", ((android.widget.TextView) hub.findViewById(R.id.title)).getText().toString());
        Class<?>[] screens = {WcxtyAty.class, BgQueueAty.class, so.ttq.ui.hardwares.wt.WTPumpAty.class,
                so.ttq.ui.hardwares.ns.NsAty.class, so.ttq.ui.hardwares.balance.HardwareBalanceActivity.class,
                so.ttq.ui.hardwares.ndf.NdfszjcAty.class, so.ttq.ui.hardwares.kllb.KlLbDetailAty.class,
                so.ttq.ui.hardwares.klinnopen.KlInnopenAty.class, so.ttq.ui.hardwares.weizhen.WeizhenInsulinPenActivity.class};
        String[] names = {"维测血糖仪", "小糖医血糖仪", "微泰胰岛素贴泵", "动态血糖仪", "智能食物秤", "尿常规试纸检测",
                "凯联胰岛素泵", "凯联智能胰岛素笔", "微针胰岛素笔"};
        for (int i = 0; i < screens.length; i++) {
            // The row's own name field, whichever of its words comes first.
            assertTrue(row(hub, i), ("|" + row(hub, i)).contains("|" + names[i] + "|"));
            @SuppressWarnings("unchecked")
            Activity screen = tapRow(hub, i, (Class<Activity>) screens[i]);
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
            // The device's own page is titled with the name the row reads (the Nightscout link and the food scale's diet page have their own).
            if (i != 3 && i != 4) {
                String shown = texts(screen.getWindow().getDecorView());
                assertTrue(shown, shown.contains(names[i] + "|"));
            }
            screen.finish();
        }
    }

    @Test
    public void theUrineStripsRowsOpenTheirPages() throws Exception {
        Activity main = signedInMain();
        Jobs.bindMusicService();
        NdfszjcAty strip = tapRow(openHub(main), 5, NdfszjcAty.class);
        int[] rows = {R.id.ll_product, R.id.ll_color_card, R.id.ll_record};
        String[] titles = {"<h3>产品介绍</h3>", "<h3>比色卡</h3>", "<h3>检测记录</h3>"};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(strip.findViewById(rows[i]).performClick());
            String page = Jobs.page(Jobs.openedPage());
            assertTrue(page, page.contains(titles[i]));
        }
    }

    @Test
    public void theUrineStripVendorRefusesItsTokenAndTheScanSaysTheUploadFailed() throws Exception {
        Activity main = signedInMain();
        Jobs.bindMusicService();
        NdfszjcAty strip = tapRow(openHub(main), 5, NdfszjcAty.class);
        // The vendor's host, the stand-in here, never licenses the app's key.
        assertTrue(inBackground(() -> new NdfDataSource().getUserToken("user_1")) instanceof DataResult.Fail);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(strip.findViewById(R.id.iv_ndf_camera).performClick());
        NdfScanActivity scan = follow(NdfScanActivity.class);
        new ViewModelProvider(scan).get(NdfViewModel.class).handlerResult(new JSONArray(), 0);
        for (int round = 0; round < 5 && !scan.isFinishing(); round++) idle();
        assertEquals("提交检测结果失败，请重新扫描", latestToast());
        assertTrue(scan.isFinishing());
    }
}
