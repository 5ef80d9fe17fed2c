package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.FullRecordRecycleAdapter;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.pool.BloodSugarMeasurePointPool;

/** The record search: its glucose keys find the records over, or within, the member's targets. */
@RunWith(AppTestRunner.class)
public class BGSearchTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    private static void saveGlucose(long time, double value, String memo) {
        RecordBean record = new RecordBean();
        record.mDateLine = time;
        record.memoEntry.desc = memo;
        ((RecordBloodSugarBean) record.bloodSugarEntry).value = value;
        ((RecordBloodSugarBean) record.bloodSugarEntry).measurePoint = BloodSugarMeasurePointPool.defualtPoint(time);
        record.clean();
        TTQDBCoreEngine.getInstance().saveOffLineRecord(record);
    }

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
        Activity main = signedInMain();
        Config.User.saveBgTarget(BloodSugarTargetBean.getDefault());
        long now = System.currentTimeMillis();
        saveGlucose(now - 3600 * 1000L, 16.0, "聚餐");
        saveGlucose(now - 2 * 3600 * 1000L, 5.6, "");

        BGSearchActivity.into(main);
        BGSearchActivity search = follow(BGSearchActivity.class);
        View keys = search.findViewById(R.id.search_keys);
        View high = key(keys, "高血糖");
        assertNotNull(high);
        assertTrue(high.performClick());
        List<RecordBean> data = found(search, 1);
        assertEquals(1, data.size());
        assertEquals(16.0, data.get(0).bloodSugarEntry.value, 1e-9);
        // Its row shows the glucose and the memo in the record's slots.
        RecyclerView rcv = search.findViewById(R.id.rcv_bgs);
        layOutLists(rcv);
        assertTrue(texts(rcv), texts(rcv).contains("16.0") && texts(rcv).contains("聚餐"));

        // Normal, high and low exclude each other: the normal key drops the high one.
        assertTrue(key(keys, "正常血糖").performClick());
        data = found(search, 1);
        assertFalse(high.isSelected());
        assertEquals(1, data.size());
        assertEquals(5.6, data.get(0).bloodSugarEntry.value, 1e-9);
    }
}
