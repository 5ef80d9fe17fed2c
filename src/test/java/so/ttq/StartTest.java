package so.ttq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.framework.fragment.StudyContent;
import so.ttq.ui.fgmts.WebShoppingFgmt;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v4.ui.community.luncher.CommunityLuncherFgmt;
import so.ttq.v4.ui.doctor.DoctorFragment;
import so.ttq.v4.ui.home.HomeFragment;

/** The start: from the launcher, through consent, to the main tabs; each tab shows its fragment. */
@RunWith(AppTestRunner.class)
public class StartTest {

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
        // The home draws its content on the screen: its quick buttons are in view.
        View add = Jobs.shownPart(main.findViewById(R.id.id_frame_content_group), main.getString(R.string.home_sugar_add));
        assertNotNull(add);
        assertTrue(add.getGlobalVisibleRect(new Rect()));

        int[] tabs = {R.id.id_nav_shared, R.id.id_nav_service, R.id.id_nav_study, R.id.id_nav_mall, R.id.id_nav_home};
        Class<?>[] fragments = {CommunityLuncherFgmt.class, DoctorFragment.class, StudyContent.class,
                WebShoppingFgmt.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            assertTrue(main.findViewById(tabs[i]).performClick());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNotNull(fragments[i].getSimpleName() + " shown", shown(main, fragments[i]));
        }
    }
}
