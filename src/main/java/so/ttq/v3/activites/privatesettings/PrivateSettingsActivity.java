/*
 * Hosts the private settings fragment and wires it to a presenter built from the gesture lock
 * config, the fragment as its view, and a new model. On first launch it creates and adds the
 * fragment. After recreation it takes the fragment the manager restored under TAG_CONTENT and
 * builds a new presenter for it, because the activity keeps no reference to the old one.
 */
package so.ttq.v3.activites.privatesettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.app.activity.AppActivity;

public class PrivateSettingsActivity extends AppActivity {

    /**
     * The same tag is used to add the fragment and to find it again after recreation.
     */
    public static final String TAG_CONTENT = "so.ttq.v3.Page:PrivateSettingsActivity";

    public static void into(Activity carrier) {
        carrier.startActivity(new Intent(carrier, PrivateSettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_privatesettings);
        setTitleText(R.string.v3_privatesettings_title);
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, PrivateSettingsFragment.class.getCanonicalName());
            // The presenter attaches itself to the view
            new PrivateSettingsPresenterImp(GestureLockConfig.Tools.get(this), (PrivateSettingsContarct.View) fragment, new PrivateSettingsMoledImp());
            getSupportFragmentManager().beginTransaction().replace(R.id.v3_privatesettings_frame, fragment, TAG_CONTENT).commit();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
            if (fragment != null) {
                new PrivateSettingsPresenterImp(GestureLockConfig.Tools.get(this), (PrivateSettingsContarct.View) fragment, new PrivateSettingsMoledImp());
            } else {
                // Without the restored fragment there is nothing to attach a presenter to, so the
                // screen closes.
                finish();
            }
        }
    }
}
