/*
 * Hosts the login screen as a single fragment, wires that fragment to a presenter and model, and
 * passes the result of the bind-phone screen back into an authorized login. On a fresh start the
 * fragment is created and added under TAG_PAGE. After recreation the existing fragment is found by
 * that tag and a new presenter is built for it, because the presenter field does not survive
 * recreation.
 */
package so.ttq.v3.activites.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import so.ttq.v3.app.activity.AppActivity;

public class LoginActivity extends AppActivity {
    //当前页面
    static final String TAG_PAGE = "so.ttq.v3.Page.Login";

    /**
     * onActivityResult reads the three BindMobileActivity result extras only for this request
     * code.
     */
    static final int REQUEST_CODE_BIND_PHONE_FOR_AUTHORIZE = 1;
    private LoginContarct.Presenter mPresenter;

    /**
     * 进入登录页面
     */
    public static void into(Context c) {
        Intent intent = new Intent(c, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets into() be called with a Context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment f;
        FragmentManager fm;
        // A null bundle means a fresh start. The LoginPresenterImp constructor calls setPresenter
        // on the fragment, so building the presenter is enough to connect the two.
        if (savedInstanceState == null) {
            f = Fragment.instantiate(this, LoginFragment.class.getCanonicalName());
            this.mPresenter = new LoginPresenterImp((LoginContarct.View) f, new LoginMoledImp(),
                    LocalBroadcastManager.getInstance(this));
            fm = getSupportFragmentManager();
            fm.beginTransaction().replace(android.R.id.content, f, TAG_PAGE).commit();
        } else {
            fm = getSupportFragmentManager();
            f = fm.findFragmentByTag(TAG_PAGE);
            // If no fragment carries the tag after recreation, there is no view to bind a
            // presenter to, so back(1) is called instead.
            if (f != null) {
                this.mPresenter = new LoginPresenterImp((LoginContarct.View) f, new LoginMoledImp(),
                        LocalBroadcastManager.getInstance(this));
            } else {
                back(1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored. For the bind-phone request, the nickname, openId and
        // platform type (0 when the extra is absent) go to the presenter to run the authorized
        // login.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_BIND_PHONE_FOR_AUTHORIZE: {
                    String nickName = data.getStringExtra("BindMobileActivity.Result:NickName");
                    String openId = data.getStringExtra("BindMobileActivity.Result:openId");
                    int platformType = data.getIntExtra("BindMobileActivity.Result:PlatformType", 0);
                    mPresenter.authorizeLogin(nickName, openId, platformType);
                }
                break;
            }
        }
    }
}
