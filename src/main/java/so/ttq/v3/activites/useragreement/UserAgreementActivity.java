/*
 * Shows the user agreement screen: a toolbar titled from resources over a frame that holds
 * UserAgreementFragment, which is added only when the activity is first created.
 */
package so.ttq.v3.activites.useragreement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 用户协议: hosts UserAgreementFragment, which shows the terms page.
 */
public class UserAgreementActivity extends BaseSubActivity {

    /**
     * Takes an Activity, so the activity starts in the caller's task without a new-task flag; the
     * intent carries no extras and the fragment gets no arguments.
     */
    public static void into(Activity context) {
        Intent it = new Intent(context, UserAgreementActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_useragreement);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.v3_useragreement_title);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, UserAgreementFragment.class.getCanonicalName());
            getSupportFragmentManager().beginTransaction().replace(R.id.v3_useragreement_frame, fragment).commit();
        }
    }
}
