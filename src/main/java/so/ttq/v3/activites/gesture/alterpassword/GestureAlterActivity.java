/*
 * Hosts the screen where the user draws a new gesture twice to set it. It places the fragment in
 * its frame and wires a presenter to it over the shared gesture preferences.
 */
package so.ttq.v3.activites.gesture.alterpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 手势密码修改
 */
public class GestureAlterActivity extends BaseSubActivity {

    public static void into(Activity activity) {
        Intent intent = new Intent(activity, GestureAlterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_gesturelcok_alterpassword);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.v3_gesturelock_alterpassword_title);

        // Only a first creation adds a new fragment. The presenter constructor calls setPresenter
        // on the fragment, so the pairing is complete before the transaction commits.
        if (null == savedInstanceState) {
            Fragment gestureLockFragment = Fragment.instantiate(this,
                    GestureAlterFragment.class.getCanonicalName());
            new GestureAlterPresenterImp((GestureAlterContarct.View) gestureLockFragment, GestureLockConfig.Tools.get(this));
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.v3_gesturelock_alterpassword_frame, gestureLockFragment)
                    .commit();
        } else {
            // After recreation the FragmentManager has already restored the fragment, but not its
            // presenter, so a fresh one is attached. Its empty temporary password means drawing
            // starts again from the first step. If the frame holds anything else, no presenter is
            // attached.
            Fragment restoredFragment = getSupportFragmentManager()
                    .findFragmentById(R.id.v3_gesturelock_alterpassword_frame);
            if (restoredFragment instanceof GestureAlterContarct.View) {
                new GestureAlterPresenterImp((GestureAlterContarct.View) restoredFragment, GestureLockConfig.Tools.get(this));
            }
        }
    }
}
