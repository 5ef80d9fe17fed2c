/*
 * Robolectric tests of oral-drug picking, run against the server. The test picks a drug class on
 * the insulin plan, hands the choice back to the plan, and checks that both the member's stored
 * settings and the server's member info keep it. It then saves a record with a pill count and
 * reads the count back from the server's record list. The helpers share one approach: `at` scrolls
 * to a position and lays the list out, and `row` walks every position through `at` to find a row
 * by its title.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.protocol.iprivate.get.GetBgListProtocol;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.plan.v2.PlanActivity;

/** Oral drugs: picked on the insulin plan from the server's drug classes, kept for the member; a record then carries its pill count. */
@RunWith(AppTestRunner.class)
public class DrugSelectTest {

    /**
     * A fixed 1080×6000 size binds many rows in one pass, without needing a window to size the
     * list.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** The row of the list whose title shows the text, scrolled to and laid out. */
    private static View row(RecyclerView list, int titleId, String text) {
        // Positions are scanned in order and the first matching title wins. If none matches, an
        // AssertionError names the text.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View item = at(list, position);
            // The holder, and so the row, is null when the position was not bound in this layout.
            TextView title = item == null ? null : item.findViewById(titleId);
            if (title != null && text.contentEquals(title.getText())) return item;
        }
        throw new AssertionError("no row " + text);
    }

    private static View at(RecyclerView list, int position) {
        // `scrollToPosition` only takes effect on the next layout, so the list must be laid out
        // before asking for the holder.
        list.scrollToPosition(position);
        laidOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void aDrugClassPickedOnThePlanIsKeptAndARecordCarriesItsPills() throws Exception {
        Activity main = signedInMain();
        PlanActivity.into(main);
        PlanActivity plan = follow(PlanActivity.class);

        assertTrue(plan.findViewById(R.id.item_oral_drug).performClick());
        DrugSelectActivity2 select = follow(DrugSelectActivity2.class);
        RecyclerView drugs = select.findViewById(R.id.rcv);
        // The server's drug classes are expected to number exactly seven.
        assertEquals(7, drugs.getAdapter().getItemCount());
        assertTrue(row(drugs, R.id.id_item_textview_01, "双胍类").findViewById(R.id.id_item_imageview_01).performClick());
        // Leaving the list (back, which finishes a screen that is not its task's root) hands the choice back.
        select.finish();
        // Robolectric delivers the result by hand: the plan receives the select screen's result
        // code and intent, as onActivityResult would.
        shadowOf(plan).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The loop idles up to 20 rounds until the stored `oral_drug` value reads "1", the id that
        // the server info below confirms for this class.
        for (int round = 0; round < 20 && !"1".equals(Config.User.createMemberHelper().get("oral_drug", "")); round++) idle();
        assertEquals("双胍类", ((TextView) plan.findViewById(R.id.item_oral_drug).findViewById(R.id.id_item_textview_02)).getText().toString());
        GetInfoProtocol info = GetInfoProtocol.newOwnerAllInfoProtocol(main);
        assertTrue(info.submit());
        assertEquals("1", ((OwnerOfPatientBean) info.getData()).oralDrugIdList);

        // A record of two pills.
        assertTrue(main.findViewById(R.id.id_nav_insert_record).performClick());
        EditRecordv3 edit = follow(EditRecordv3.class);
        // The pill row is among the options shown on "show all".
        RecyclerView options = edit.findViewById(R.id.rcv);
        // The last option row holds the "show all" button, which reveals the pill row.
        assertTrue(at(options, options.getAdapter().getItemCount() - 1).findViewById(R.id.tvw_show_all).performClick());
        idle();
        View pills = row(options, R.id.id_item_textview_01, edit.getString(R.string.item_message_oraldrug));
        View tapped = pills.findViewById(R.id.id_item_textview_01);
        while (!tapped.hasOnClickListeners()) tapped = (View) tapped.getParent();
        assertTrue(tapped.performClick());
        idle();
        ((EditText) pills.findViewById(R.id.id_item_edittext_01)).setText("2");
        idle();
        assertTrue(edit.findViewById(R.id.tvw_add).performClick());
        // Saving finishes the editor, so finishing is waited for as the sign of a save.
        for (int round = 0; round < 20 && !edit.isFinishing(); round++) idle();
        assertTrue("saved", edit.isFinishing());
        List<RecordBean> remote = null;
        // Up to 20 fetches are made, idling between empty replies, while the saved record reaches
        // the server.
        for (int round = 0; round < 20 && (remote == null || remote.isEmpty()); round++) {
            GetBgListProtocol list = new GetBgListProtocol(main, Config.User.memberID(), System.currentTimeMillis());
            assertTrue(list.submit());
            remote = list.getData();
            if (remote.isEmpty()) idle();
        }
        assertNotNull(remote);
        // Exactly one record exists for today: the one just saved.
        assertEquals(1, remote.size());
        assertEquals(2f, remote.get(0).insulinEntry.drugCount, 0.001);
    }
}
