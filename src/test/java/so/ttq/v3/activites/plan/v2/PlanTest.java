package so.ttq.v3.activites.plan.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.v3.protocol.AppDataParcel;

/** The insulin plan job: the plan screen, as the member pages open it, sends the chosen plan to the server. */
@RunWith(AppTestRunner.class)
public class PlanTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    /** Opens the plan list and taps the plan at the index, as the user does. */
    static void choose(Activity plan, int index) throws Exception {
        CustomSpinnar spinner = plan.findViewById(R.id.id_item_customspinnar_01);
        assertTrue(spinner.performClick());
        ListView list = spinner.getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        for (int round = 0; round < 20 && Config.User.createMemberHelper().get("plan", 0) != 1 << index; round++) idle();
    }

    /** The plan the server holds for the member, as getMyArchives answers it. */
    static int serverPlan() throws Exception {
        AppDataParcel parcel = (AppDataParcel) new GetMyArchivesProtocol(1).submit();
        assertTrue(parcel.message(), parcel.isSucceed());
        return new JSONObject(parcel.getDataString()).getJSONObject("member_info").getInt("insulin_plan");
    }

    @Test
    public void aChosenPlanIsStoredOnTheServerAndShowsItsDetails() throws Exception {
        Activity main = signedInMain();
        PlanActivity.into(main);
        PlanActivity plan = follow(PlanActivity.class);

        // Short-acting before meals with a long-acting base: plan value 2.
        choose(plan, 1);
        assertEquals(2, Config.User.createMemberHelper().get("plan", 0));
        assertEquals(2, serverPlan());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.id_item_group02).getVisibility());
        assertTrue(plan.getSupportFragmentManager().findFragmentById(R.id.id_item_group02) instanceof PlanBeforeMealAndBaseFragment);

        // Oral drugs only (8): no insulin details to show.
        choose(plan, 3);
        assertEquals(8, serverPlan());
        assertEquals(View.GONE, plan.findViewById(R.id.id_item_group02).getVisibility());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.item_oral_drug).getVisibility());
    }
}
