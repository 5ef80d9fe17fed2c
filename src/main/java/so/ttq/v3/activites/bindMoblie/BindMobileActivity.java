/*
 * Hosts the mobile-binding screen for a third-party login. Callers start it for a result with the
 * account's openId, platform type, nickname and icon, and the same keys carry those values back in
 * the result. On first creation it reads them from the intent, creates a BindMobileFragment and
 * wires it to a new presenter and model. After recreation it reads them from the saved state and
 * attaches a new presenter and model to the fragment the fragment manager restored. The fragment
 * ends the activity with the result.
 */
package so.ttq.v3.activites.bindMoblie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.v3.app.activity.AppActivity;

/**
 * 绑定手机号
 */
public class BindMobileActivity extends AppActivity {

    /**
     * The RESULT_ keys are used as intent extras in both directions and also as saved-state keys.
     */
    public final static String RESULT_NICKNAME = "BindMobileActivity.Result:NickName";

    public final static String RESULT_ICON = "BindMobileActivity.Result:Icon";

    public final static String RESULT_OPEN_ID="BindMobileActivity.Result:openId";

    public static final String RESULT_PLATFORM_TYPE="BindMobileActivity.Result:PlatformType";

    /**
     * The fragment is added under this tag so the recreation branch of onCreate can find it again.
     */
    static final String TAG_PAGE = "BindMobileActivity.Page";

    private String nickName;
    private String icon;
    private String openId;
    private int platformType;

    /**
     * Starts the screen from an activity; the result returns to that activity under requestCode.
     */
    public static void into(final Activity context,final String openId,final int platformType,final String nickName,final String icon, final int requestCode) {
        Intent intent = new Intent(context, BindMobileActivity.class);

        intent.putExtra(RESULT_NICKNAME, nickName);
        intent.putExtra(RESULT_ICON, icon);
        intent.putExtra(RESULT_OPEN_ID,openId);
        intent.putExtra(RESULT_PLATFORM_TYPE,platformType);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as into, but started from a fragment so that the fragment receives the result.
     */
    public static void fragmentInto(final Fragment fragment,final String openId,final int platformType,final String nickName,final String icon, final int requestCode) {
        Intent intent = new Intent(fragment.getContext(), BindMobileActivity.class);

        intent.putExtra(RESULT_NICKNAME, nickName);
        intent.putExtra(RESULT_ICON, icon);
        intent.putExtra(RESULT_OPEN_ID,openId);
        intent.putExtra(RESULT_PLATFORM_TYPE,platformType);

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Saves the four values so a recreated activity can rebuild the model with them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(RESULT_NICKNAME,nickName);
        outState.putString(RESULT_ICON,icon);
        outState.putString(RESULT_OPEN_ID,openId);
        outState.putInt(RESULT_PLATFORM_TYPE,platformType);

        super.onSaveInstanceState(outState);
    }

    /**
     * On recreation this runs after onCreate and reads the same values onCreate already took from
     * the bundle, with empty-string and zero defaults.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        nickName=savedInstanceState.getString(RESULT_NICKNAME,"");
        icon=savedInstanceState.getString(RESULT_ICON,"");
        openId=savedInstanceState.getString(RESULT_OPEN_ID,"");
        platformType=savedInstanceState.getInt(RESULT_PLATFORM_TYPE,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means first creation, so the values come from the launching intent.
        if (savedInstanceState == null) {
            Intent intent=getIntent();
            nickName=intent.getStringExtra(RESULT_NICKNAME);
            icon=intent.getStringExtra(RESULT_ICON);
            openId=intent.getStringExtra(RESULT_OPEN_ID);
            platformType=intent.getIntExtra(RESULT_PLATFORM_TYPE,0);

            Fragment fragment = Fragment.instantiate(this, BindMobileFragment.class.getCanonicalName());
            // The presenter's constructor calls setPresenter on the fragment, so no presenter
            // reference is kept here.
            new BindMobilePresenterImp((BindMobileContarct.View) fragment, new BindMobileMoledImp(openId,platformType,nickName,icon));

            // The fragment replaces the root content view under TAG_PAGE so it can be looked up
            // after recreation.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, BindMobileActivity.TAG_PAGE).commit();
        } else {
            // onRestoreInstanceState runs after onCreate, so the saved values are read here for the model
            nickName=savedInstanceState.getString(RESULT_NICKNAME,"");
            icon=savedInstanceState.getString(RESULT_ICON,"");
            openId=savedInstanceState.getString(RESULT_OPEN_ID,"");
            platformType=savedInstanceState.getInt(RESULT_PLATFORM_TYPE,0);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(BindMobileActivity.TAG_PAGE);
            if (fragment != null) {
                new BindMobilePresenterImp((BindMobileContarct.View) fragment, new BindMobileMoledImp(openId,platformType,nickName,icon));
            } else {
                // Without a restored fragment there is no screen to wire, so the activity closes.
                finish();
            }
        }
    }

}
