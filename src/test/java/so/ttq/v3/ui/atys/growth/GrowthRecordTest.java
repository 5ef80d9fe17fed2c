/*
 * Tests child growth records from start to finish against the server's data. A child is created
 * with SaveChildGrowthUserProtocol, records are added through GrowthRecordEditDlg on
 * GrowCurveActivity or edited from GrowthListAty, and each result is read back with records(). The
 * first test walks the whole path in order: curve, dialog, help page, save, list and delete, since
 * the list and its empty state depend on the record saved before. The second test adds a record
 * directly and checks that changing only the head size leaves the length as it was.
 */
package so.ttq.v3.ui.atys.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.tv3.grow.activity.GrowCurveActivity;
import so.ttq.tv3.grow.bean.GrowChildDataBean;
import so.ttq.tv3.grow.fragment.GrowChildFragment;
import so.ttq.tv3.grow.protocol.GetChildGrowthDataProtocol;
import so.ttq.tv3.grow.protocol.SaveChildGrowthRecordProtocol;
import so.ttq.tv3.grow.protocol.SaveChildGrowthUserProtocol;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * Child growth records: one added on the growth curve's dialog is listed in GrowthListAty and deleted there; the dialog's
 * 身长还是身高？ opens how a child is measured.
 */
@RunWith(AppTestRunner.class)
public class GrowthRecordTest {

    /**
     * Fetches the growth data from the server on every call and returns the records of the first
     * child in the list, which in each test here is the only child created. The assertion stops
     * the test if the request did not succeed.
     */
    private static List<GrowthRecord> records() throws Exception {
        AppDataParcel parcel = (AppDataParcel) new GetChildGrowthDataProtocol().submit();
        assertTrue(parcel.isSucceed());
        return GsonSupport.IMPL.parseJson(parcel.getDataString(), GrowChildDataBean.class).list.get(0).growth_record;
    }

    @Test
    public void aRecordAddedOnTheCurveIsListedAndDeleted() throws Exception {
        Activity main = signedInMain();
        // Epoch seconds going back 2 × 365 days, that is 63,072,000 seconds, so the child is two
        // years old when the dialog checks which fields it needs.
        long twoYearsAgo = System.currentTimeMillis() / 1000 - 2L * 365 * 24 * 3600;
        // The child is created on the server before the curve opens, so the chart has a child to
        // show.
        assertTrue(((AppDataParcel) new SaveChildGrowthUserProtocol(0, "小红", 2, twoYearsAgo).submit()).isSucceed());

        // The home's 生长曲线 shortcut opens the curve.
        Jobs.waitForText(main.findViewById(R.id.hfl_func), "生长曲线");
        // waitForText above holds until the shortcut's label is shown, so this tap finds it.
        Jobs.tap(main.findViewById(R.id.hfl_func), "生长曲线");
        GrowCurveActivity curve = follow(GrowCurveActivity.class);
        // The chart is a GrowChildFragment among the curve activity's fragments; if there are
        // several, the last match is kept.
        GrowChildFragment charts = null;
        for (Fragment f : curve.getSupportFragmentManager().getFragments()) {
            if (f instanceof GrowChildFragment) charts = (GrowChildFragment) f;
        }
        assertNotNull(charts);
        // The title that names the child appears only after the chart's data loads, so up to 10
        // idle rounds are allowed.
        for (int round = 0; round < 10 && !texts(charts.getView()).contains("小红的生长记录曲线"); round++) idle();
        assertTrue(texts(charts.getView()).contains("小红的生长记录曲线"));

        assertTrue(charts.getView().findViewById(R.id.app_add_btn).performClick());
        idle();
        GrowthRecordEditDlg dlg = null;
        // The add dialog is attached to the chart fragment's child fragment manager, not the
        // activity's, so it is looked for there.
        for (Fragment f : charts.getChildFragmentManager().getFragments()) {
            if (f instanceof GrowthRecordEditDlg) dlg = (GrowthRecordEditDlg) f;
        }
        assertNotNull("record dialog shown", dlg);
        // 身长还是身高？ opens page 4083: how a child is measured by age.
        assertTrue(dlg.getView().findViewById(R.id.app_btn).performClick());
        // The help button opens WebH5Activity. Its page is fetched from the fragment's DATA_URL
        // argument rather than from what the WebView loaded.
        WebH5Activity how = follow(WebH5Activity.class);
        // The page fragment is added to id_webh5_frame after a delay, so up to 10 idle rounds are
        // allowed before its arguments are read.
        for (int round = 0; round < 10 && how.getSupportFragmentManager().findFragmentById(R.id.id_webh5_frame) == null; round++) idle();
        String html = Jobs.page(how.getSupportFragmentManager().findFragmentById(R.id.id_webh5_frame).getArguments().getString(WebH5Activity.DATA_URL));
        assertTrue(html, html.contains("<h3>身长还是身高？</h3>") && html.contains("2岁以下（0-24月）量身长（卧位）") && html.contains("2岁及以上量身高（立位）"));
        ((EditText) dlg.getView().findViewById(R.id.app_height_edit)).setText("86.5");
        ((EditText) dlg.getView().findViewById(R.id.app_weight_edit)).setText("12");
        // Two years old: head size is asked, and the button waits for it.
        assertTrue(!dlg.getView().findViewById(R.id.app_finish_btn).isEnabled());
        ((EditText) dlg.getView().findViewById(R.id.app_head_size_edit)).setText("47");
        // The finish button now accepts the click because all three sizes are filled in. Saving
        // goes to the server.
        assertTrue(dlg.getView().findViewById(R.id.app_finish_btn).performClick());
        // records() is polled until the saved record shows up. One more idle then lets the chart's
        // own refresh run before the list is opened.
        for (int round = 0; round < 10 && records().isEmpty(); round++) idle();
        idle();
        List<GrowthRecord> saved = records();
        assertEquals(1, saved.size());
        // The height field is stored as length and the head size as head_circumference, each
        // compared within 0.01.
        assertEquals(86.5f, saved.get(0).length, 0.01f);
        assertEquals(47f, saved.get(0).head_circumference, 0.01f);

        // The enter button opens GrowthListAty for the same child.
        assertTrue(charts.getView().findViewById(R.id.app_enter_btn).performClick());
        GrowthListAty list = follow(GrowthListAty.class);
        RecyclerView rows = list.findViewById(R.id.app_recyclerview);
        for (int round = 0; round < 10 && rows.getChildCount() == 0; round++) idle();
        assertEquals(1, rows.getChildCount());
        // The row shows the length with two decimals, so 86.5 is displayed as "86.50".
        assertTrue(texts(rows.getChildAt(0)).contains("86.50"));
        // Child 0 of the view animator is the filled list; child 2, checked at the end, is the
        // empty state.
        assertEquals(0, ((ViewAnimator) list.findViewById(R.id.app_view_animator)).getDisplayedChild());

        // Deleting asks for confirmation in a plain Dialog, taken here as the latest dialog shown.
        assertTrue(rows.getChildAt(0).findViewById(R.id.app_item_del_btn).performClick());
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.findViewById(R.id.app_dlg_enter_btn).performClick());
        // The delete request is polled until the server's list is empty, and one more idle lets
        // the list switch to its empty state.
        for (int round = 0; round < 10 && !records().isEmpty(); round++) idle();
        assertEquals(0, records().size());
        idle();
        // The list shows its empty state.
        assertEquals(2, ((ViewAnimator) list.findViewById(R.id.app_view_animator)).getDisplayedChild());
    }

    /** A listed record whose head size alone is corrected on its edit dialog is saved with the new head size. */
    @Test
    public void correctingOnlyTheHeadSizeIsSaved() throws Exception {
        Activity main = signedInMain();
        long now = System.currentTimeMillis() / 1000;
        // A second child, also born two years ago, is created with 1 in place of the first test's
        // 2.
        assertTrue(((AppDataParcel) new SaveChildGrowthUserProtocol(0, "小明", 1, now - 2L * 365 * 24 * 3600).submit()).isSucceed());
        AppDataParcel children = (AppDataParcel) new GetChildGrowthDataProtocol().submit();
        // The child_id is needed both to add the record and to open the list for this child.
        long childId = GsonSupport.IMPL.parseJson(children.getDataString(), GrowChildDataBean.class).list.get(0).child_id;
        // The record is added directly, dated a day earlier (24 × 3600 = 86,400 seconds), with the
        // same sizes the first test entered.
        assertTrue(((AppDataParcel) SaveChildGrowthRecordProtocol.newInstanceOfAdd(childId, 86.5f, 12f, 47f, now - 24 * 3600).submit()).isSucceed());

        // Opens the list straight from its intent for this child, without going through the curve.
        main.startActivity(GrowthListAty.enterIntent(main, childId));
        GrowthListAty list = follow(GrowthListAty.class);
        RecyclerView rows = list.findViewById(R.id.app_recyclerview);
        for (int round = 0; round < 10 && rows.getChildCount() == 0; round++) idle();
        // The edit dialog is attached to the list activity's own fragment manager, where the loop
        // below looks for it.
        assertTrue(rows.getChildAt(0).findViewById(R.id.app_item_edit_btn).performClick());
        idle();
        GrowthRecordEditDlg dlg = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof GrowthRecordEditDlg) dlg = (GrowthRecordEditDlg) f;
        }
        assertNotNull("record dialog shown", dlg);
        ((EditText) dlg.getView().findViewById(R.id.app_head_size_edit)).setText("47.5");
        // Only the head size is typed. The button is enabled because the other fields are already
        // filled from the listed record.
        assertTrue(dlg.getView().findViewById(R.id.app_finish_btn).isEnabled());
        assertTrue(dlg.getView().findViewById(R.id.app_finish_btn).performClick());
        // Polled until the head size is exactly 47.5, which a float holds exactly. The length must
        // then still be 86.5, so the edit kept the fields it did not touch.
        for (int round = 0; round < 10 && records().get(0).head_circumference != 47.5f; round++) idle();
        assertEquals(47.5f, records().get(0).head_circumference, 0.01f);
        assertEquals(86.5f, records().get(0).length, 0.01f);
    }
}
