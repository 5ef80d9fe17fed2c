package so.ttq.activites;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.saveGlucose;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
