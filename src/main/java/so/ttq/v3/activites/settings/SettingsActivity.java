/*
 * Hosts the settings screen. It styles the status bar, inflates the layout and connects a
 * SettingsFragment, acting as the View, to a SettingsPresenterImp. That presenter gets a
 * SettingsMoledImp built over the cached-photo directory. On a fresh start the fragment is added
 * under TAG_PAGE; after recreation it is looked up by that tag and given a new presenter.
 */
package so.ttq.v3.activites.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

import so.ttq.FileCatalog;
import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class SettingsActivity extends AppActivity {

    /**
     * The same tag is used to add the fragment and to find it again, so the two uses must stay
     * identical.
     */
    static final String TAG_PAGE = "so.ttq.v3.Page:SettingsActivity";

    public static void into(Activity context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        setContentView(R.layout.v3_activity_settings);
        // The FragmentManager restores the fragment but not the presenter, so a new presenter is
        // built for the restored fragment.
        if (savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_PAGE);
            if (fragment != null) {
                SettingsContarct.View view = (SettingsContarct.View) fragment;
                new SettingsPresenterImp(view, new SettingsMoledImp(new File[]{FileCatalog.Cache.cachePhotoDir(this)}));
            } else {
                // With no tagged fragment there is nothing to show, so the activity closes instead
                // of showing an empty frame.
                finish();
            }
        } else {
            // The cast assumes SettingsFragment implements SettingsContarct.View; if it did not,
            // this would throw ClassCastException.
            Fragment fragment = Fragment.instantiate(this, SettingsFragment.class.getCanonicalName());
            SettingsContarct.View view = (SettingsContarct.View) fragment;
            new SettingsPresenterImp(view, new SettingsMoledImp(new File[]{FileCatalog.Cache.cachePhotoDir(this)}));
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.v3_settings_frame, fragment, TAG_PAGE)
                    .commit();
        }
    }
}
