/*
 * Two Robolectric tests check the records history screen after glucose readings are saved through
 * the shared Jobs helpers. The first opens the data tab and finds the RecordDataFragment among the
 * activity's fragments. It waits until that fragment's sticky list has rows, then searches their
 * joined texts for the saved value. The second makes the signed-in member a patient and saves two
 * readings at adjacent measure points on the record wheel. A second member then opens the first
 * member's table, and the test lays the fragment out at a fixed size. The helpers cell, left and
 * headingOver find each reading's cell and the heading name drawn over its horizontal middle.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.newMember;
import static so.ttq.Jobs.newMobile;
import static so.ttq.Jobs.saveGlucose;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.typeGlucose;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.user.ui.atys.SimpleUserInfoAty;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.widget.adapters.AbstractWheelTextAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.fragment.RecordDataFragment;
import so.ttq.fragment.TableRecordFragment;
import so.ttq.protocol.iprivate.post.SetGuardianship;
import so.ttq.v3.activites.Record.EditRecordv3;

/**
 * The records history (as the diary's menu opens it): a saved glucose shows in its data page; another member's (TA的血糖)
 * table shows their readings, each under the heading of its measure point.
 */
@RunWith(AppTestRunner.class)
public class HistoryRecord2Test {

    @Test
    public void aSavedGlucoseIsListedInTheHistoryData() throws Exception {
        Activity main = signedInMain();
        saveGlucose(main, "7.7");

        HistoryRecord2.into(main, HistoryRecord2.type_other);
        HistoryRecord2 history = follow(HistoryRecord2.class);

        // performClick returns true only when a click listener ran, so this fails if the data tab
        // has no handler.
        assertTrue(history.findViewById(R.id.tvw_data).performClick());
        idle();
        // The fragment is found by type, not by tag; if several match, the last one in the
        // manager's list is kept.
        RecordDataFragment data = null;
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordDataFragment) data = (RecordDataFragment) f;
        }
        assertNotNull(data);
        StickyListHeadersListView lv = data.getView().findViewById(R.id.id_listview_01);
        // At most 20 idle rounds; the loop stops as soon as an adapter with at least one row
        // exists.
        for (int round = 0; round < 20 && (lv.getAdapter() == null || lv.getAdapter().getCount() == 0); round++) idle();
        StringBuilder shown = new StringBuilder();
        // Each row is built fresh from the adapter with no recycled view, so every row is checked,
        // not only those laid out on screen.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) shown.append(texts(lv.getAdapter().getView(i, null, lv)));
        // The joined text is the failure message, so a failing run shows what was listed.
        assertTrue(shown.toString(), shown.toString().contains("7.7"));
    }

    @Test
    public void anotherMembersTableShowsTheirReadingsInTheirRows() throws Exception {
        Activity main = signedInMain();
        // The id is read while this member is signed in; the viewer opens this member's page with
        // it later.
        long theirs = Config.User.memberID();
        // A patient (identity 1): their page offers TA的血糖.
        assertTrue(new SetGuardianship(main, 1).submit());
        saveGlucose(main, "6.6");
        // The second at the next measure point on the record screen's wheel, so both have their own column in the day's row.
        assertTrue(main.findViewById(R.id.id_nav_insert_record).performClick());
        EditRecordv3 edit = follow(EditRecordv3.class);
        typeGlucose(edit, "9.9");
        com.widget.WheelView wheel = edit.findViewById(R.id.flt_holder_select_container).findViewById(R.id.wheel);
        AbstractWheelTextAdapter points = (AbstractWheelTextAdapter) wheel.getViewAdapter();
        // The wheel's current point before moving; the heading over the 6.6 cell is expected to
        // name it.
        String firstPoint = points.getItemText(wheel.getCurrentItem()).toString();
        // Steps one point forward and wraps with the modulo: at item 7 of 8 the next is (7 + 1) %
        // 8 = 0.
        wheel.setCurrentItem((wheel.getCurrentItem() + 1) % wheel.getViewAdapter().getItemsCount());
        String secondPoint = points.getItemText(wheel.getCurrentItem()).toString();
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        // Saving may finish asynchronously, so the screen is idled for up to 20 rounds until it is
        // closing.
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("saved and closed", edit.isFinishing());

        newMember(newMobile(), "Viewer Qian");
        UserInfoEnterLogic.enterUserInfoLauncher(main, theirs);
        SimpleUserInfoAty page = follow(SimpleUserInfoAty.class);
        // The page fills in its text after loading, so the test waits for the label before tapping
        // it.
        Jobs.waitForText(page.getWindow().getDecorView(), "TA的血糖");
        Jobs.tap(page.getWindow().getDecorView(), "TA的血糖");
        HistoryRecord2 history = follow(HistoryRecord2.class);
        assertTrue(history.findViewById(R.id.tvw_table).performClick());
        idle();
        TableRecordFragment table = null;
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof TableRecordFragment) table = (TableRecordFragment) f;
        }
        assertNotNull(table);
        ListView lv = table.getView().findViewById(R.id.id_listview_01);
        // Waits for at least two rows, or 20 rounds at most.
        for (int round = 0; round < 20 && (lv.getAdapter() == null || lv.getAdapter().getCount() < 2); round++) idle();
        // Today's row comes first: both readings in it.
        String today = texts(lv.getAdapter().getView(0, null, lv));
        // The bars around each value require it to stand as a whole text in the joined output, so
        // 6.6 does not match inside a longer number.
        assertTrue(today, today.contains("|6.6|") && today.contains("|9.9|"));

        // Drawn, the heading above the rows names the measure point of each reading's column.
        View root = table.getView();
        // Without an exact measure and layout every left, top and width stays 0, and no cell could
        // be matched to a heading name; 720 by 2400 pixels gives real positions.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2400);
        View heading = root.findViewById(R.id.id_scrollview_01);
        assertTrue("heading above the rows", heading.getBottom() <= lv.getTop());
        // getChildAt(0) is the first row as laid out in the list. The earlier getView(0, …) built
        // a detached copy, which has no position.
        assertEquals(firstPoint, headingOver(cell(lv.getChildAt(0), "6.6"), heading));
        assertEquals(secondPoint, headingOver(cell(lv.getChildAt(0), "9.9"), heading));
    }

    /** The text view under v that reads the text. */
    private static View cell(View v, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        // The search is depth first and returns the first match, or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = cell(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The left edge of v as drawn in the fragment's view: each parent's offset, less its scroll. */
    private static int left(View v) {
        int x = 0;
        // Each step adds the view's left inside its parent, less the parent's horizontal scroll. A
        // cell at left 300 in a row scrolled by 120 counts 180. The walk ends at the first parent
        // that is not a View. The cell and the heading names are measured to the same top, so
        // their offsets compare.
        for (; v.getParent() instanceof View; v = (View) v.getParent()) x += v.getLeft() - ((View) v.getParent()).getScrollX();
        return x;
    }

    /** The heading's name drawn over the middle of the cell; null when none is. */
    private static String headingOver(View cell, View heading) {
        // Cell at 180 with width 100 gives middle 230. A name spanning 200 to 300 matches, because
        // 200 <= 230 < 300. The range is half-open, so a middle on a boundary belongs to the
        // right-hand name.
        int middle = left(cell) + cell.getWidth() / 2;
        // The names are taken as the children of the heading's first child. If that child is null,
        // the loop guard returns null.
        ViewGroup names = (ViewGroup) ((ViewGroup) heading).getChildAt(0);
        for (int i = 0; names != null && i < names.getChildCount(); i++) {
            View name = names.getChildAt(i);
            if (left(name) <= middle && middle < left(name) + name.getWidth()) return ((TextView) name).getText().toString();
        }
        return null;
    }
}
