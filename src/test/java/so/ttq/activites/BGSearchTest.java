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

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.adapter.imp.FullRecordRecycleAdapter;
import so.ttq.domain.bean.record.RecordBean;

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

    private static List<RecordBean> found(BGSearchActivity search, int count) throws Exception {
        RecyclerView rcv = search.findViewById(R.id.rcv_bgs);
        List<RecordBean> data = ((FullRecordRecycleAdapter) rcv.getAdapter()).getData();
        for (int round = 0; round < 20 && data.size() != count; round++) {
            idle();
            data = ((FullRecordRecycleAdapter) rcv.getAdapter()).getData();
        }
        return data;
    }

    @Test
    public void theHighKeyFindsTheHighRecordAndTheNormalKeyReplacesIt() throws Exception {
        // A new member has no targets of their own: the search judges by the app's defaults.
        Activity main = signedInMain();
        saveGlucose(main, "16.0");
        saveGlucose(main, "7.0");

        // The home's glucose calendar, its menu's history, the history's search button.
        assertTrue(main.findViewById(R.id.ll_home_sugar_calendar).performClick());
        DiaryContentActivity diary = follow(DiaryContentActivity.class);
        Toolbar bar = diary.findViewById(R.id.v3_def_toolbar);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.v3_mainpage_calender_menu_historyrecords, 0));
        HistoryRecord2 history = follow(HistoryRecord2.class);
        assertTrue(history.findViewById(R.id.ivw_bg_search).performClick());
        BGSearchActivity search = follow(BGSearchActivity.class);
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
    }
}
