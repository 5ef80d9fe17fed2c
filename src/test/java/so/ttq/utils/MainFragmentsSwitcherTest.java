package so.ttq.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static so.ttq.Jobs.idle;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.RunApp;
import so.ttq.framework.fragment.StudyContent;
import so.ttq.v4.ui.community.luncher.CommunityLuncherFgmt;
import so.ttq.v4.ui.home.HomeFragment;

/** The tab switch by broadcast that the main tabs register: types 1 to 4 select their tab; others and a missing type are ignored. */
@RunWith(AppTestRunner.class)
public class MainFragmentsSwitcherTest {

    /** The tab's fragment once it shows (a loaded suite may take some rounds), else null. */
    private static Fragment shown(FragmentActivity act, Class<?> cls) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Fragment f = act.getSupportFragmentManager().findFragmentByTag(cls.getName());
            if (f != null && f.isVisible()) return f;
            idle();
        }
        return null;
    }

    @Test
    public void broadcastSwitchesTheMainTab() throws Exception {
        FragmentActivity main = (FragmentActivity) RunApp.startApp();
        MainFragmentsSwitcher.jump(main, 4);
        idle();
        assertNotNull(shown(main, StudyContent.class));

        MainFragmentsSwitcher.jump(main, 5);
        main.sendBroadcast(new Intent(MainFragmentsSwitcher.ACTION));
        idle();
        assertNotNull(shown(main, StudyContent.class));

        MainFragmentsSwitcher.jump(main, 2);
        idle();
        assertNotNull(shown(main, CommunityLuncherFgmt.class));
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
    }
}
