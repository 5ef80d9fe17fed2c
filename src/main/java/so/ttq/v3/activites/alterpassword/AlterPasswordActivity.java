/*
 * Hosts the change-password screen. It places an AlterPasswordFragment in the frame and pairs it
 * with a fresh presenter and model each time the activity is created.
 */
package so.ttq.v3.activites.alterpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class AlterPasswordActivity extends AppActivity{
    static final String TAG_CONTENT = "so.ttq.v3.Page:AlterPassword";

    /**
     * Entry point used by callers to open this screen from any activity.
     */
    public static void into(Activity activity){
        activity.startActivity(new Intent(activity, AlterPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_alterpassword);

        setTitleText(R.string.v3_alterpassword_title);

        // On first creation the fragment is built and wired before it is added. The presenter
        // constructor calls setPresenter on it, so wiring must precede use.
        if (savedInstanceState==null){
            Fragment fragment = Fragment.instantiate(this, AlterPasswordFragment.class.getCanonicalName());
            new AlterPasswordPresenterImp((AlterPasswordContarct.View)fragment,new AlterPasswordMoledImp());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v3_alterpassword_frame,fragment,TAG_CONTENT)
                    .commit();
        }else {
            // After recreation the fragment manager restores the fragment but not its presenter,
            // so a new presenter is attached. If no fragment is found under TAG_CONTENT, the
            // screen leaves through back(2).
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
            if (fragment==null){
                back(2);
            }else {
                new AlterPasswordPresenterImp((AlterPasswordContarct.View)fragment,new AlterPasswordMoledImp());
            }
        }
    }

}
