package so.ttq.v3.activites.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class AboutTTQActivity extends BaseSubActivity {

    public static void into(Activity context) {
        Intent it = new Intent(context, AboutTTQActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_about_ttq);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.v3_about_title);
        // A new fragment is built only on first creation. After recreation the fragment manager
        // restores the fragment, and only a new presenter is built for it here.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.v3_about_frame);
        if (fragment == null) {

            fragment = Fragment.instantiate(this, AboutTTQFragment.class.getCanonicalName());

            getSupportFragmentManager().beginTransaction().replace(R.id.v3_about_frame, fragment).commit();
        }
        // The presenter registers itself with the fragment through setPresenter, so the result
        // does not need to be kept.
        new AboutTTQPresenterImp((AboutTTQContarct.View) fragment);

    }

}
