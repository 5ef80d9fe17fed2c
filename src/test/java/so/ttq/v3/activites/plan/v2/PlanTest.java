package so.ttq.v3.activites.plan.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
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

    /** Opens the plan list and taps the plan that reads the name, as the user does; waits until it is the member's plan. */
    static void choose(Activity plan, String name) throws Exception {
        CustomSpinnar spinner = plan.findViewById(R.id.id_item_customspinnar_01);
        assertTrue(spinner.performClick());
        ListView list = spinner.getListView();
        for (int index = 0; index < list.getAdapter().getCount(); index++) {
            View row = list.getAdapter().getView(index, null, list);
            if (!texts(row).equals(name + "|")) continue;
            list.performItemClick(row, index, index);
            for (int round = 0; round < 20 && Config.User.createMemberHelper().get("plan", 0) != 1 << index; round++) idle();
            return;
        }
        throw new AssertionError(name + " not listed");
    }

    /** The plan name the spinner shows. */
    static String shownPlan(Activity plan) {
        return ((TextView) plan.findViewById(R.id.id_custom_textview_01)).getText().toString();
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
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty mine = follow(DetailUserInfoAty.class);
        assertTrue(mine.findViewById(R.id.m_user_lable_cureplan).performClick());
        PlanActivity plan = follow(PlanActivity.class);
        // A new member's plan is the pump (1): named so, with the pump's details.
        assertEquals("胰岛素泵", shownPlan(plan));
        assertTrue(plan.getSupportFragmentManager().findFragmentById(R.id.id_item_group02) instanceof PlanPumpFragment);

        // Short-acting before meals with a long-acting base: plan value 2.
        choose(plan, "餐时+基础");
        assertEquals(2, Config.User.createMemberHelper().get("plan", 0));
        assertEquals(2, serverPlan());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.id_item_group02).getVisibility());
        assertTrue(plan.getSupportFragmentManager().findFragmentById(R.id.id_item_group02) instanceof PlanBeforeMealAndBaseFragment);

        // Premixed insulin (4) opens the premix details.
        choose(plan, "预混胰岛素");
        assertEquals(4, serverPlan());
        assertEquals("预混胰岛素", shownPlan(plan));
        assertTrue(plan.getSupportFragmentManager().findFragmentById(R.id.id_item_group02) instanceof PlanPremixFragment);

        // Oral drugs only (8): no insulin details to show.
        choose(plan, "口服药");
        assertEquals(8, serverPlan());
        assertEquals(View.GONE, plan.findViewById(R.id.id_item_group02).getVisibility());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.item_oral_drug).getVisibility());

        // The day's basal line of the last plan reached the server, which the next login loads back.
        GetDayBateProtocol lines = new GetDayBateProtocol(main);
        for (int round = 0; round < 20 && !(lines.submit() && !lines.getData().isEmpty()); round++) idle();
        List<DayRateLineBean> stored = lines.getData();
        assertEquals(1, stored.size());
        assertEquals(TDateUtil.formatyyyyMMdd(System.currentTimeMillis()), stored.get(0).dayId);
    }

    @Test
    public void aTurnedPlanScreenStillStoresTheChosenPlan() throws Exception {
        Activity main = signedInMain();
        PlanActivity.into(main);
        Intent next = null;
        for (int round = 0; round < 30 && (next == null || !PlanActivity.class.getName().equals(next.getComponent().getClassName())); round++) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Turned: recreated with its saved state, so the plan list comes back restored.
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, next).setup().recreate().get();
        idle();
        choose(plan, "餐时+基础");
        assertEquals(2, Config.User.createMemberHelper().get("plan", 0));
        assertEquals(2, serverPlan());
    }
}
