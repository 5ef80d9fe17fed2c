package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.saveGlucose;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.typeGlucose;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.widget.WheelView;
import com.widget.adapters.AbstractWheelTextAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.FullRecordRecycleAdapter;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.v3.activites.Record.EditRecordv3;

/** The record search (home → glucose calendar → history → search): its glucose keys find the records over, or within, the member's targets. */
@RunWith(AppTestRunner.class)
public class BGSearchTest {

    private static View key(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            for (View row = v; row != null; row = (View) row.getParent()) if (row.hasOnClickListeners()) return row;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = key(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The rows of the load a key started, once its thread has ended (it dismisses its progress dialog last). */
    private static List<RecordBean> found(BGSearchActivity search, int count) throws Exception {
        RecyclerView rcv = search.findViewById(R.id.rcv_bgs);
        Dialog progress = ShadowDialog.getLatestDialog();
        List<RecordBean> data = ((FullRecordRecycleAdapter) rcv.getAdapter()).getData();
        for (int round = 0; round < 20 && (data.size() != count || progress.isShowing()); round++) {
            idle();
            data = ((FullRecordRecycleAdapter) rcv.getAdapter()).getData();
        }
        return data;
    }

    /** The history's search, as the home's glucose calendar and the diary's menu open it. */
    private static BGSearchActivity openSearch(Activity main) throws Exception {
        assertTrue(main.findViewById(R.id.ll_home_sugar_calendar).performClick());
        DiaryContentActivity diary = follow(DiaryContentActivity.class);
        Toolbar bar = diary.findViewById(R.id.v3_def_toolbar);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.v3_mainpage_calender_menu_historyrecords, 0));
        HistoryRecord2 history = follow(HistoryRecord2.class);
        assertTrue(history.findViewById(R.id.ivw_bg_search).performClick());
        return follow(BGSearchActivity.class);
    }

    @Test
    public void theHighKeyFindsTheHighRecordAndTheNormalKeyReplacesIt() throws Exception {
        // A new member has no targets of their own: the search judges by the app's defaults.
        Activity main = signedInMain();
        saveGlucose(main, "16.0");
        saveGlucose(main, "7.0");

        BGSearchActivity search = openSearch(main);
        View keys = search.findViewById(R.id.search_keys);
        View high = key(keys, "高血糖");
        assertNotNull(high);
        assertTrue(high.performClick());
        List<RecordBean> data = found(search, 1);
        assertEquals(1, data.size());
        assertEquals(16.0, data.get(0).bloodSugarEntry.value, 1e-9);
        // Its row shows the glucose.
        RecyclerView rcv = search.findViewById(R.id.rcv_bgs);
        layOutLists(rcv);
        assertTrue(texts(rcv), texts(rcv).contains("16.0"));

        // Normal, high and low exclude each other: the normal key drops the high one.
        assertTrue(key(keys, "正常血糖").performClick());
        data = found(search, 1);
        assertFalse(high.isSelected());
        assertEquals(1, data.size());
        assertEquals(7.0, data.get(0).bloodSugarEntry.value, 1e-9);

        // The mood page's two rows of 11 scroll sideways: the last mood, past the screen's edge, is brought in and tapped.
        assertTrue(key(keys, "心情").performClick());
        idle();
        ViewGroup row = search.findViewById(R.id.mood_group2);
        View other = row.getChildAt(row.getChildCount() - 1);
        other.requestRectangleOnScreen(new Rect(0, 0, other.getWidth(), other.getHeight()), true);
        Rect seen = new Rect();
        assertTrue("the last mood scrolled into view", other.getGlobalVisibleRect(seen) && seen.width() == other.getWidth());
        assertTrue(other.performClick());
        assertTrue(other.isSelected());
        assertEquals(0, found(search, 0).size()); // no record has that mood
    }

    @Test
    public void aNewMembersFastingReadingIsJudgedByOneRangeInTheAnalysisAndTheSearch() throws Exception {
        // No birthday given: the server's analysis and the app's search both judge by the app's default fasting range.
        Activity main = signedInMain();
        for (String value : new String[]{"4.6", "3.5"}) {
            assertTrue(main.findViewById(R.id.id_nav_insert_record).performClick());
            EditRecordv3 edit = follow(EditRecordv3.class);
            typeGlucose(edit, value);
            WheelView point = edit.getWindow().getDecorView().findViewById(R.id.flt_holder_select_container).findViewById(R.id.wheel);
            point.setCurrentItem(1);
            assertEquals("空腹", ((AbstractWheelTextAdapter) point.getViewAdapter()).getItemText(point.getCurrentItem()).toString());
            assertTrue(edit.findViewById(R.id.tvw_add).performClick());
            for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
            assertTrue("saved and closed", edit.isFinishing());
        }
        BloodSugarTargetBean range = Config.User.loadSugarTarget();
        assertTrue(range.mealBeginMin < 4.6 && 4.6 < range.mealBeginMax);

        // Only 3.5 is low: its analysis quotes the app's range and counts one low reading.
        String result = BloodAnalysisTest.analysisResult(follow(BloodGlucoseActivity.class));
        String quoted = String.format("3.5 mmol/L，低于目标范围%.1f-%.1f mmol/L", range.mealBeginMin, range.mealBeginMax);
        assertTrue(result, result.contains(quoted) && result.contains("偏低1次"));
        BGSearchActivity search = openSearch(main);
        assertTrue(key(search.findViewById(R.id.search_keys), "正常血糖").performClick());
        List<RecordBean> data = found(search, 1);
        assertEquals(1, data.size());
        assertEquals(4.6, data.get(0).bloodSugarEntry.value, 1e-9);
    }
}
