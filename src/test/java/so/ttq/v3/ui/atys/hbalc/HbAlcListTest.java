/*
 * Drives the HbA1c list screen under Robolectric: adding a value, refusing a bad one, deleting,
 * and surviving a screen turn. Each test checks the list adapter's count, the chart's data sets or
 * the records that HbalcApi reports. The helpers openAddDialog and listOf are shared by all three
 * tests. openAddDialog opens the add dialog from the menu and finds it among the activity's
 * fragments. listOf waits for the list to reach an expected count. Every test starts from a
 * signed-in main screen; the third builds the list with an ActivityController so that it can
 * recreate it.
 */
package so.ttq.v3.ui.atys.hbalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.tap;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.R;

/** HbA1c values: added from the list's menu through its dialog, kept on the stand-in, listed, deleted. */
@RunWith(AppTestRunner.class)
public class HbAlcListTest {

    /**
     * Clicks the first menu item, then idles so the fragment transaction runs before the search.
     * It returns the first EditHbalcDlg found and throws an AssertionError instead of returning
     * null, so callers can use the dialog straight away.
     */
    private static EditHbalcDlg openAddDialog(HbAlcListAty list) throws Exception {
        assertTrue(shadowOf(list).clickMenuItem(R.id.app_menu_1));
        idle();
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof EditHbalcDlg) return (EditHbalcDlg) f;
        }
        throw new AssertionError("no HbA1c dialog");
    }

    /**
     * Idles for up to 20 rounds, stopping as soon as the adapter holds the expected count, then
     * asserts that count. On timeout the assertion reports the count actually seen. The
     * RecyclerView is returned for callers that lay it out.
     */
    private static RecyclerView listOf(HbAlcListAty list, int count) throws Exception {
        RecyclerView rv = list.findViewById(R.id.app_recyclerview);
        for (int round = 0; round < 20 && rv.getAdapter().getItemCount() != count; round++) idle();
        assertEquals(count, rv.getAdapter().getItemCount());
        return rv;
    }

    @Test
    public void aValueIsAddedListedAndDeletedAndOneOverThirtyIsNotTaken() throws Exception {
        Activity main = signedInMain();
        main.startActivity(HbAlcListAty.createIntent(main));
        HbAlcListAty list = follow(HbAlcListAty.class);
        // The list must start empty, so that the count of 1 later means exactly the value added
        // here.
        listOf(list, 0);

        EditHbalcDlg dlg = openAddDialog(list);
        View view = dlg.getView();
        View commit = view.findViewById(R.id.app_hbalc_commit_btn);
        // With neither a date nor a value given, commit starts disabled.
        assertFalse(commit.isEnabled());
        // The date, from the date chooser that the field opens: today.
        assertTrue(view.findViewById(R.id.app_chooser_date).performClick());
        idle();
        // The date chooser is a platform Dialog rather than a fragment, so it is taken as the
        // latest dialog and confirmed by its button text.
        Dialog chooser = ShadowDialog.getLatestDialog();
        tap(chooser.getWindow().getDecorView(), "确定");
        idle();
        EditText edit = view.findViewById(R.id.app_hbalc_edit);
        // Over the 30 % the field allows: not taken, nothing to commit.
        edit.setText("35");
        // 35 is rejected outright and the field is left empty, not holding the invalid text, so
        // commit stays disabled.
        assertEquals("", edit.getText().toString());
        assertFalse(commit.isEnabled());
        edit.setText("6.8");
        // 6.8 is in range and the date is already chosen, so both inputs are set and commit
        // enables.
        assertTrue(commit.isEnabled());
        tap(view, "确定");

        RecyclerView rv = listOf(list, 1);
        // Nothing lays the RecyclerView out in the test, so it is measured and laid out at 1080 by
        // 1920 by hand to give getChildAt(0) a row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        assertNotNull(row);
        // The row shows the value with a percent sign; the row's texts are also the failure
        // message.
        assertTrue(texts(row), texts(row).contains("6.8%"));

        assertTrue(row.findViewById(R.id.app_item_del).performClick());
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.getWindow().getDecorView(), "确定");
        listOf(list, 0);
        // Beyond the list, HbalcApi reports no records left either.
        assertEquals(0, new HbalcApi().getAllHblAc().records.size());
    }

    /** Deleting the last value takes its point off the chart as well as out of the list. */
    @Test
    public void deletingTheLastValueClearsTheChart() throws Exception {
        Activity main = signedInMain();
        // Seeds one value of 7.1 a day in the past: milliseconds / 1000 gives seconds, minus
        // 86400. The screen then opens with one row and one data set.
        assertTrue(new HbalcApi().addHbalcOfSync(System.currentTimeMillis() / 1000 - 86400, 7.1, 1));
        main.startActivity(HbAlcListAty.createIntent(main));
        HbAlcListAty list = follow(HbAlcListAty.class);
        RecyclerView rv = listOf(list, 1);
        LineChart chart = list.findViewById(R.id.app_chart);
        assertEquals(1, chart.getData().getDataSetCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);

        assertTrue(rv.getChildAt(0).findViewById(R.id.app_item_del).performClick());
        idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        listOf(list, 0);
        // The same chart object, read again after the delete, holds zero data sets once its only
        // value is gone.
        assertEquals(0, chart.getData().getDataSetCount());
    }

    /** A new value's dialog turned with the screen before it is filled in still takes a date and a value. */
    @Test
    public void theAddDialogStillTakesAValueAfterTheScreenTurns() throws Exception {
        Activity main = signedInMain();
        // setup() takes the activity through create, start and resume; the controller lets the
        // test recreate it as a screen turn does.
        ActivityController<HbAlcListAty> screen = Robolectric.buildActivity(HbAlcListAty.class, HbAlcListAty.createIntent(main)).setup();
        openAddDialog(screen.get());
        // After recreate(), screen.get() returns the new activity instance, whose fragment manager
        // holds the restored dialog.
        screen.recreate();
        idle();
        HbAlcListAty list = screen.get();
        // Keeps the last match and asserts it is present, rather than throwing as openAddDialog
        // does.
        EditHbalcDlg dlg = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof EditHbalcDlg) dlg = (EditHbalcDlg) f;
        }
        assertNotNull(dlg);
        View view = dlg.getView();
        View date = view.findViewById(R.id.app_chooser_date);
        // The restored dialog's date field must still be enabled and still open its chooser.
        assertTrue(date.isEnabled());
        assertTrue(date.performClick());
        idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
        ((EditText) view.findViewById(R.id.app_hbalc_edit)).setText("6.5");
        // A chosen date and an in-range value enable commit, just as before the turn.
        assertTrue(view.findViewById(R.id.app_hbalc_commit_btn).isEnabled());
    }
}
