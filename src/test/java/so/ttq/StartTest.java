package so.ttq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belbefen.ttq.modules.liveroom.ui.LiveNavigationAty;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.framework.fragment.StudyContent;
import so.ttq.tv3.appointment.AppointmentActivity;
import so.ttq.tv3.foodlib.activity.FoodLibIndexActivity;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.tv3.medicalInsurance.MedicalInsuranceActivity;
import so.ttq.ui.fgmts.WebShoppingFgmt;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v4.ui.ai.AIDiscernActivity;
import so.ttq.v4.ui.calculate.CarbonCalculateActivity;
import so.ttq.v4.ui.community.luncher.CommunityLuncherFgmt;
import so.ttq.v4.ui.doctor.DoctorFragment;
import so.ttq.v4.ui.home.HomeFragment;

/**
 * The start: from the launcher, through consent, to the main tabs; each tab shows its fragment. The signed-in home:
 * its shortcut cards open their screens, the live banner the live room.
 */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        Jobs.dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        Jobs.releaseEngine();
    }

    private static Fragment shown(FragmentActivity act, Class<?> cls) {
        Fragment f = act.getSupportFragmentManager().findFragmentByTag(cls.getName());
        return f != null && f.isVisible() ? f : null;
    }

    @Test
    public void launcherReachesTheMainTabsAndEachTabShowsItsFragment() throws Exception {
        Activity act = RunApp.startApp();
        assertEquals(BottomNavigationMainActivity.class, act.getClass());
        FragmentActivity main = (FragmentActivity) act;
        assertNotNull(shown(main, HomeFragment.class));

        int[] tabs = {R.id.id_nav_shared, R.id.id_nav_service, R.id.id_nav_study, R.id.id_nav_mall, R.id.id_nav_home};
        Class<?>[] fragments = {CommunityLuncherFgmt.class, DoctorFragment.class, StudyContent.class,
                WebShoppingFgmt.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            assertTrue(main.findViewById(tabs[i]).performClick());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNotNull(fragments[i].getSimpleName() + " shown", shown(main, fragments[i]));
        }
    }

    /** The next screen the app starts, by its class name. */
    private static String nextStarted() throws InterruptedException {
        Jobs.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theHomesShortcutCardsAndLiveBannerOpenTheirScreens() throws Exception {
        Activity main = Jobs.signedInMain();
        String[][] cards = {{"碳水计算", CarbonCalculateActivity.class.getName()}, {"食物库", FoodLibIndexActivity.class.getName()},
                {"AI识食物", AIDiscernActivity.class.getName()}, {"名医汇", AppointmentActivity.class.getName()},
                {"医保汇总", MedicalInsuranceActivity.class.getName()}};
        while (nextStarted() != null) {
        }
        for (String[] card : cards) {
            View v = Jobs.waitForText(main.findViewById(R.id.hfl_func), card[0]);
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            assertTrue(v.performClick());
            assertEquals(card[0], card[1], nextStarted());
        }
        // The food page's nutrient template came with the home.
        assertTrue(MallSpUtils.getSp(main).getString("FoodSort", "").contains("碳水化合物"));

        View live = main.findViewById(R.id.rl_study_live);
        for (int i = 0; i < 10 && live.getVisibility() != View.VISIBLE; i++) Jobs.idle();
        assertEquals(View.VISIBLE, live.getVisibility());
        assertTrue(live.performClick());
        Jobs.idle();
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveNavigationAty.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getLongExtra(LiveNavigationAty.KEY_LIVE_ROOM_ID, 0) > 0);
    }
}
