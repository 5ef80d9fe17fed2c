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

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.LoginIng;
import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.protocol.iprivate.get.GetDayBateProtocol;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * The insulin plan job: the plan screen, as the personal centre's treatment-plan row opens it for a member whose care
 * team published no plan page, sends the chosen plan and the day's basal line to the server.
 */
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

    /** A signed-in member whose data LoginIng has loaded, as the app does after every login (plan model, basal-rate settings). */
    private static Activity signedInAndLoaded() throws Exception {
        Activity main = signedInMain();
        LoginIng.into(main, 3);
        LoginIng loading = follow(LoginIng.class);
        for (int round = 0; round < 40 && !loading.isFinishing(); round++) idle();
        assertTrue("LoginIng finished", loading.isFinishing());
        return main;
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
        Activity main = signedInAndLoaded();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty mine = follow(DetailUserInfoAty.class);
        assertTrue(mine.findViewById(R.id.m_user_lable_cureplan).performClick());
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

        // The day's basal line of the last plan reached the server, which the next login loads back.
        GetDayBateProtocol lines = new GetDayBateProtocol(main);
        for (int round = 0; round < 20 && !(lines.submit() && !((List<?>) lines.getData()).isEmpty()); round++) idle();
        List<DayRateLineBean> stored = (List<DayRateLineBean>) lines.getData();
        assertEquals(1, stored.size());
        assertEquals(TDateUtil.formatyyyyMMdd(System.currentTimeMillis()), stored.get(0).dayId);
    }
}
