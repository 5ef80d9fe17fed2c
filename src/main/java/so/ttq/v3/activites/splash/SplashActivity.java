/*
 * Builds the splash screen by creating the fragment, wiring a new presenter and model to it, and
 * making the fragment the activity's whole content.
 */
package so.ttq.v3.activites.splash;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import so.ttq.v3.app.activity.AppActivity;

/**
 * 启动界面
 */
public class SplashActivity extends AppActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            Fragment fragment = Fragment.instantiate(this, SplashFragment.class.getCanonicalName());
            // The presenter is not kept here; its constructor calls setPresenter on the fragment,
            // which then holds it.
            new SplashPresenterImp((SplashContarct.View) fragment, new SplashMoledImp());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

}
