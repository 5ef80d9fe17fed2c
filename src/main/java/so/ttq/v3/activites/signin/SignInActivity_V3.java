/*
 * Hosts the sign-in page. SignInFragment2 serves as the view, and on each creation it is wired to
 * a new SigninPresenterImp2 and a new SignInMoledImp2. On a fresh start the fragment is added
 * under TAG_PAGE. After recreation the restored fragment is found by that tag and given a new
 * presenter; if it is gone, the activity finishes.
 */
package so.ttq.v3.activites.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.tv3.mall.activites.myintegral.MyIntegralActivity;
import so.ttq.v3.activites.signin.dialog.SignInbarDialog;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class SignInActivity_V3 extends AppActivity {

    static final String TAG_PAGE = "so.ttq.v3.Page:SignInActivity";
    /**
     * Static, so every instance shares it and it reflects the most recent launch; onCreate sets it
     * from the isFromIndex extra.
     */
    static boolean isFromIndex = false;

    public static void into(Activity context) {
        Intent intent = new Intent(context, SignInActivity_V3.class);
        context.startActivity(intent);
    }

    SignInbarDialog signInbarDialog = null;

    public static void intoIndex(Activity context) {
        Intent intent = new Intent(context, SignInActivity_V3.class);
        intent.putExtra("isFromIndex", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_signin);

        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.sign);

        isFromIndex = getIntent().getBooleanExtra("isFromIndex", false);

        if (savedInstanceState == null) {
            final Fragment container = Fragment.instantiate(this, SignInFragment2.class.getCanonicalName());

            // The activity keeps no reference to the presenter; only the view and model are handed
            // to its constructor.
            new SigninPresenterImp2((SignInContract2.View) container, new SignInMoledImp2());

            // commitAllowingStateLoss lets the transaction proceed even after the activity state
            // has been saved, in which case the change may be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.v3_signin_frame, container, TAG_PAGE).commitAllowingStateLoss();
        } else {
            final Fragment container = getSupportFragmentManager().findFragmentByTag(TAG_PAGE);
            if (container != null) {
                // The fragment manager restores the fragment itself, but a new presenter and model
                // are built around it.
                new SigninPresenterImp2((SignInContract2.View) container, new SignInMoledImp2());
            } else {
                finish();
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_1)
            MyIntegralActivity.into(this);
        return super.onOptionsItemSelected(item);
    }
}
