package so.ttq.activites;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.fragment.RecordDataFragment;
import so.ttq.v3.activites.Record.EditRecordv3;

/** The records history (as the diary's menu opens it): a saved glucose shows in its data page. */
@RunWith(AppTestRunner.class)
public class HistoryRecord2Test {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    private static void saveGlucose(Activity main, String value) throws Exception {
        assertTrue(main.findViewById(R.id.id_nav_insert_record).performClick());
        EditRecordv3 edit = follow(EditRecordv3.class);
        RecyclerView rcv = edit.findViewById(R.id.rcv);
        View row = null;
        for (int i = 0; i < rcv.getChildCount(); i++) {
            TextView title = rcv.getChildAt(i).findViewById(R.id.id_item_textview_01);
            if (title != null && edit.getString(R.string.item_message_bloodsugar).contentEquals(title.getText())) {
                for (row = title; !row.hasOnClickListeners(); ) row = (View) row.getParent();
            }
        }
        assertNotNull(row);
        assertTrue(row.performClick());
        idle();
        EditText et = edit.getWindow().getDecorView().findViewById(R.id.flt_holder_select_container).findViewById(R.id.et);
        et.setText(value);
        idle();
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("saved and closed", edit.isFinishing());
    }

    @Test
    public void aSavedGlucoseIsListedInTheHistoryData() throws Exception {
        Activity main = signedInMain();
        saveGlucose(main, "7.7");

        HistoryRecord2.into(main, HistoryRecord2.type_other);
        HistoryRecord2 history = follow(HistoryRecord2.class);

        assertTrue(history.findViewById(R.id.tvw_data).performClick());
        idle();
        RecordDataFragment data = null;
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordDataFragment) data = (RecordDataFragment) f;
        }
        assertNotNull(data);
        StickyListHeadersListView lv = data.getView().findViewById(R.id.id_listview_01);
        for (int round = 0; round < 20 && (lv.getAdapter() == null || lv.getAdapter().getCount() == 0); round++) idle();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) shown.append(texts(lv.getAdapter().getView(i, null, lv)));
        assertTrue(shown.toString(), shown.toString().contains("7.7"));
    }
}
