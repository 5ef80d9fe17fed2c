/*
 * Hosts the registration screen: a RegisterAccountFragment fills the content area and is paired
 * with a new RegisterAccountPresenterImp. When complete is called, the activity sets a per-member
 * preference flag, opens EditBaseInfoAty with empty arguments and closes itself.
 */
package so.ttq.v3.activites.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import so.ttq.Config;
import so.ttq.v3.activites.editbaseinfo.EditBaseInfoAty;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v4.ui.dlgs.givecourse.GiveCoursesDlgFgmt;

public class RegisterAccountActivity extends AppActivity implements OnRegisterAccountCallback {

    public final static  int    REQUEST_CODE = 0x01;
    public final static  String RESULT       = RegisterAccountActivity.class.getCanonicalName() + ".Result";
    /**
     * Tag of the content fragment, used to find it again after the activity is recreated.
     */
    final static         String CONTENT_TAG  = RegisterAccountActivity.class.getCanonicalName() + ".ContentTag";

    public static void into(Activity context) {
        context.startActivity(new Intent(context, RegisterAccountActivity.class));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up by tag instead of being added twice, and only a fresh presenter is built for it.
        if (null != savedInstanceState) {
            Fragment cf = getSupportFragmentManager().findFragmentByTag(CONTENT_TAG);
            new RegisterAccountPresenterImp((RegisterAccountContarct.View) cf);
        } else {
            Fragment cf = Fragment.instantiate(this, RegisterAccountFragment.class.getCanonicalName());
            new RegisterAccountPresenterImp((RegisterAccountContarct.View) cf);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, cf, CONTENT_TAG).commit();
        }
    }

    @Override
    public void complete(String account) {
        // The key appends the current member ID, so the flag is set for this member only.
        GiveCoursesDlgFgmt.getSharedPreferences(this).edit().putBoolean("key_sho_letter" + Config.User.memberID(), true).apply();
        EditBaseInfoAty.into(this, "", "");
        finish();
    }
}
