/*
 * Opens the gesture-lock guidance screen, which places a GestureLockGuidanceFragment in its frame
 * under a toolbar with a title from resources.
 */
package so.ttq.v3.activites.gesture.guidance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class GestureLockGuidanceActivity extends BaseSubActivity {
    public static void into(Activity activity) {
        Intent intent = new Intent(activity, GestureLockGuidanceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_gesturelock_guidance);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.v3_gesturelock_guidance_title);

        // A new fragment is built on every onCreate, including after recreation. replace swaps out
        // whatever the frame already holds, so only one guidance fragment is shown.
        Fragment fragment = Fragment.instantiate(this, GestureLockGuidanceFragment
                .class.getCanonicalName());

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.v3_gesturelock_guidance_frame, fragment)
                .commit();
    }
}
