/*
 * Hosts the account information screen. It sets a white status bar with dark text, inflates the
 * layout, places the account fragment under a fixed tag and wires a presenter with a new model to
 * that fragment. On recreation it looks up the tagged fragment and builds a new presenter for it,
 * or finishes if the fragment is gone. Results from child screens arrive in onActivityResult,
 * which routes each request code's extra to the matching presenter setter.
 */
package so.ttq.v3.activites.accountmssage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 账号信息
 */
public class AccountMessageActivity extends AppActivity {

    public static void into(Context context) {
        Intent it = new Intent(context, AccountMessageActivity.class);
        context.startActivity(it);
    }

    private AccountMessageContarct.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        setContentView(R.layout.activity_account_message_v3);

        // A fresh start builds the fragment and presenter together; the tag lets a recreated
        // activity find the restored fragment.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, AccountMessageFragment.class.getCanonicalName());
            mPresenter = new AccountMessagePresenterImp((AccountMessageContarct.View) fragment, new AccountMessageMoledImp());

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.id_account_message_frame, fragment, TAG_CONTENT)
                    .commit();

        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
            if (fragment != null) {
                mPresenter = new AccountMessagePresenterImp((AccountMessageContarct.View) fragment, new AccountMessageMoledImp());
            } else {
                // Without the restored fragment there is no view for a presenter, so the screen
                // closes.
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so data is read only on success.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 600:// 选择头像
                // Only the first selected photo path becomes the new avatar; a null or empty list
                // is ignored.
                List<String> list = data.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
                if (list != null && list.size() != 0) {
                    mPresenter.setHeadIconPath(list.get(0));
                }
                break;
            case 6: // 手机号码
                // Each case reads its own extra key and passes the string unchanged to the
                // presenter.
                String value = data.getStringExtra("account");
                mPresenter.setPhoneNumber(value);
                break;
            case 100:// 昵称
                String nickName = data.getStringExtra("AlterNickNameActivity.Data:Result");
                mPresenter.setNickName(nickName);
                break;
            case 120:// 个人简介
                String signature = data.getStringExtra("AlterSignatureActivity.Data:Result");
                mPresenter.setSignature(signature);
                break;
        }

    }

    /**
     * Shared tag that links the first fragment transaction to the lookup after recreation.
     */
    static final String TAG_CONTENT = "so.ttq.v3.Page:AccountMessageActivity";

}
