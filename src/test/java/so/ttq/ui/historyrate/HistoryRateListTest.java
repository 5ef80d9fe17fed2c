/*
 * Drives the basal-rate history screen under Robolectric against the test server. Each test signs
 * a member in, saves lines through the app's own save protocol, opens the history activity, and
 * then checks its card list, its line chart and the choose dialog that adds an older line. The
 * cards load asynchronously, so every opening polls idle rounds until the card adapter has an
 * item. Before any pick, the newest line is the only card and the only data set. Picking an older
 * line adds a second card and a second data set, and these survive a recreate.
 */
package so.ttq.ui.historyrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import so.ttq.AppAgentX;
import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.domain.bean.record.CalculateRateBean;
import so.ttq.domain.entry.RateEntry;
import so.ttq.protocol.SaveBaseRateSettingsProtocol;
import so.ttq.v3.activites.plan.v2.PlanActivity;
import so.ttq.v3.activites.plan.v2.PlanPumpFragment;
import so.ttq.v3.activites.rate.EditBasisRateActivity;
import so.ttq.v3.protocol.AppDataParcel;

/** The basal-rate history job: the lines a member saved, the newest as the current one, older ones picked onto the chart. */
@RunWith(AppTestRunner.class)
public class HistoryRateListTest {

    /**
     * Builds one segment in minutes of the day, so 0 to 1440 spans the whole day; the
     * CalculateRateBean is returned as the RateEntry that the protocol's list takes.
     */
    private static RateEntry segment(int beginMinute, int endMinute, double value) {
        CalculateRateBean rate = new CalculateRateBean();
        rate.beginTime = beginMinute;
        rate.endTime = endMinute;
        rate.value = value;
        return rate;
    }

    /**
     * Sends the segments, in the order given, as one line and returns whether the server answered
     * with success; submit is called directly and its answer is cast to AppDataParcel.
     */
    private static boolean save(RateEntry... segments) throws Exception {
        List<RateEntry> line = new ArrayList<>();
        for (RateEntry s : segments) line.add(s);
        return ((AppDataParcel) new SaveBaseRateSettingsProtocol(20, line).submit()).isSucceed();
    }

    /** Opened as the basal-rate editor's header button does it. */
    private static HistoryRateListAty open() throws Exception {
        // The application is the context here rather than an activity, so the new-task flag is
        // set, as any start from outside an activity needs.
        Intent intent = new Intent(AppAgentX.getApplication(), HistoryRateListAty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HistoryRateListAty aty = Robolectric.buildActivity(HistoryRateListAty.class, intent).setup().get();
        RecyclerView cards = aty.findViewById(R.id.app_recyclerview);
        // Runs up to 20 idle rounds until the adapter holds a card and stops early once one shows;
        // with no saved line it runs all 20 rounds and the list stays empty.
        for (int round = 0; round < 20 && (cards.getAdapter().getItemCount() == 0); round++) idle();
        // One more round for work the load posts after the first card.
        idle();
        return aty;
    }

    @Test
    public void theNewestLineIsCurrentAndAnOlderOneIsPickedOntoTheChart() throws Exception {
        signedInMain();
        assertTrue(save(segment(0, 1440, 0.5)));
        // Minute 480 is 08:00, so this line's first segment is the card's 00:00 - 08:00 row at
        // 0.8U/H, and this later save becomes the current line.
        assertTrue(save(segment(0, 480, 0.8), segment(480, 1440, 1.2)));

        HistoryRateListAty aty = open();
        RecyclerView cards = aty.findViewById(R.id.app_recyclerview);
        // Before any pick, only the current line is a card, although two lines are saved.
        assertEquals(1, cards.getAdapter().getItemCount());
        RecyclerView nodes = cards.getChildAt(0).findViewById(R.id.app_item_recyclerview);
        // Each segment of the current line is one row in the card's inner list.
        assertEquals(2, nodes.getAdapter().getItemCount());
        String current = texts(cards.getChildAt(0));
        assertTrue(current, current.contains("00:00 - 08:00") && current.contains("0.8U/H"));
        LineChart chart = aty.findViewById(R.id.app_chart);
        // The chart starts with the current line alone.
        assertEquals(1, chart.getData().getDataSetCount());
        // One point an hour: 8 at 0.8 then 16 at 1.2.
        assertEquals(24, ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntryCount());

        // The add button lists the older line; ticking it and finishing draws it beside the current one.
        assertTrue(aty.findViewById(R.id.app_add_btn).performClick());
        idle();
        DialogFragment dlg = null;
        // The dialog is found by its type among the activity's fragments.
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryRateChooseDlg) dlg = (DialogFragment) f;
        }
        assertNotNull(dlg);
        RecyclerView list = dlg.getView().findViewById(R.id.app_dlg_recyclerview);
        // The dialog's rows exist as child views only after a layout, so this waits up to 10
        // rounds for a child rather than for the adapter count.
        for (int round = 0; round < 10 && list.getChildCount() == 0; round++) idle();
        // Only the 0.5 line is offered; the current line is not listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.getChildAt(0).performClick());
        assertTrue(dlg.getView().findViewById(R.id.app_dlg_finish_btn).performClick());
        idle();
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals(2, cards.getAdapter().getItemCount());
        // The second data set is the picked line, and its first point carries that line's single
        // whole-day value of 0.5.
        assertEquals(0.5f, ((LineDataSet) chart.getData().getDataSetByIndex(1)).getEntryForIndex(0).getY(), 1e-6);
    }

    @Test
    public void aPickedOlderLineStaysOnTheChartWhenTheScreenTurns() throws Exception {
        signedInMain();
        assertTrue(save(segment(0, 1440, 0.5)));
        // Two whole-day lines, so the dialog has an older line to pick.
        assertTrue(save(segment(0, 1440, 1.0)));
        Intent intent = new Intent(AppAgentX.getApplication(), HistoryRateListAty.class);
        // Built through a controller rather than through open(), so the same screen can be
        // recreated later.
        ActivityController<HistoryRateListAty> screen = Robolectric.buildActivity(HistoryRateListAty.class, intent).setup();
        HistoryRateListAty aty = screen.get();
        RecyclerView cards = aty.findViewById(R.id.app_recyclerview);
        for (int round = 0; round < 20 && cards.getAdapter().getItemCount() == 0; round++) idle();
        assertTrue(aty.findViewById(R.id.app_add_btn).performClick());
        idle();
        HistoryRateChooseDlg dlg = null;
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryRateChooseDlg) dlg = (HistoryRateChooseDlg) f;
        }
        RecyclerView list = dlg.getView().findViewById(R.id.app_dlg_recyclerview);
        for (int round = 0; round < 10 && list.getChildCount() == 0; round++) idle();
        assertTrue(list.getChildAt(0).performClick());
        assertTrue(dlg.getView().findViewById(R.id.app_dlg_finish_btn).performClick());
        idle();

        // Turning the screen keeps the picked line beside the current one.
        screen.recreate();
        // After the recreate the controller holds a new activity, so the chart is read again from
        // screen.get().
        idle();
        LineChart chart = screen.get().findViewById(R.id.app_chart);
        assertEquals(2, chart.getData().getDataSetCount());
    }

    @Test
    public void aNewMemberWithNoLineSeesNoCurrentLineAndNoChart() throws Exception {
        // From the pump plan's basal-rate row, the editor's header button opens the history.
        Activity main = signedInMain();
        // Reaches the history the way a member does: the plan screen, its pump fragment's
        // basal-rate row, the editor, then the button in the editor's first row.
        PlanActivity.into(main);
        PlanActivity plan = follow(PlanActivity.class);
        PlanPumpFragment pump = (PlanPumpFragment) plan.getSupportFragmentManager().findFragmentById(R.id.id_item_group02);
        assertTrue(pump.getView().findViewById(R.id.id_group_01).performClick());
        EditBasisRateActivity edit = follow(EditBasisRateActivity.class);
        RecyclerView rows = null;
        // The editor's list is looked up again on each round until it exists, for up to 20 rounds.
        for (int round = 0; round < 20 && (rows = edit.findViewById(R.id.id_edit_basis_rate_recyclerview)) == null; round++) idle();
        // Laid out by hand so that the first row's view holder and its button exist.
        Jobs.layOutLists(rows);
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_btn).performClick());
        HistoryRateListAty aty = follow(HistoryRateListAty.class);
        LineChart chart = aty.findViewById(R.id.app_chart);
        assertEquals(0, ((RecyclerView) aty.findViewById(R.id.app_recyclerview)).getAdapter().getItemCount());
        // The chart has no data at all rather than an empty data set, and the screen stays open on
        // the empty history.
        assertEquals(null, chart.getData());
        assertFalse(aty.isFinishing());
    }

    @Test
    public void segmentsOutOfOrderAreRefusedAndNothingOfThemIsKept() throws Exception {
        signedInMain();
        // The end minute comes before the begin minute, so the server refuses the line.
        assertFalse(save(segment(480, 0, 0.8)));
        // The first segment runs to minute 600 but the second starts at 480, so the overlapping
        // line is refused as a whole.
        assertFalse(save(segment(0, 600, 0.8), segment(480, 1440, 1.0)));
        // Only this line is kept, so it is the current card and nothing older is left to pick.
        assertTrue(save(segment(0, 1440, 0.6)));

        HistoryRateListAty aty = open();
        RecyclerView cards = aty.findViewById(R.id.app_recyclerview);
        assertEquals(1, cards.getAdapter().getItemCount());
        String current = texts(cards.getChildAt(0));
        assertTrue(current, current.contains("0.6U/H"));
        // No older line to pick.
        assertTrue(aty.findViewById(R.id.app_add_btn).performClick());
        idle();
        RecyclerView list = null;
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            // The list is taken from whichever chooser fragment is present, so it stays null if no
            // dialog opened.
            if (f instanceof HistoryRateChooseDlg) list = f.getView().findViewById(R.id.app_dlg_recyclerview);
        }
        assertNotNull(list);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
