/*
 * Starts the app without a member, finds the HomeFragment's view among the main activity's
 * fragments, and taps its shop title twenty times. The switch screen must open only on the
 * twentieth tap, and a tap on its environment label must write the isDebug flag to SPUtils at
 * once.
 */
package so.ttqv2.ui.activity.other;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.v4.ui.home.HomeFragment;

/** The hidden environment switch: twenty taps on the home shop title. */
@RunWith(AppTestRunner.class)
public class EnvironmentSwitchTest {

    @Test
    public void twentyTapsOnTheShopTitleOpenTheSwitchWhichStoresTheTestServerChoice() throws Exception {
        Activity main = RunApp.startApp();
        View home = null;
        // If several HomeFragments are held, the last one wins; with none, home stays null.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = f.getView();
        }
        View title = home.findViewById(R.id.tv_home_shop_title);
        for (int i = 0; i < 19; i++) assertTrue(title.performClick());
        Jobs.idle();
        // After nineteen taps and an idle, the next started activity may be none or any but
        // TestActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("not before the twentieth", next == null || !TestActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(title.performClick());
        TestActivity test = Jobs.follow(TestActivity.class);
        TextView env = test.findViewById(R.id.change_env);
        // Before the switch, the label ends with the production name.
        assertTrue(env.getText().toString().endsWith("生产"));
        // Stored at once; the app then restarts itself (not run here) and reads it at start.
        assertTrue(env.performClick());
        // The default of false is returned unless a value was stored, so true shows the click
        // wrote it.
        assertTrue(SPUtils.getInstance().getBoolean("isDebug", false));
    }
}
