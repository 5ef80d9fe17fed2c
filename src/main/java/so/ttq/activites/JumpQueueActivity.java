/*
 * Shows a blocking prompt whose text comes from the data1 extra. It offers two choices: log in
 * again with the saved credentials, or leave for the login screen. Back key presses are consumed,
 * so the prompt closes only through those two buttons. into1007 is the entry point that supplies
 * the text.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.activity.AppActivity;

public class JumpQueueActivity extends AppActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        String data = intent.getStringExtra("data1");
        setContentView(R.layout.dialog_reset_login);
        TextView tv = findViewById(R.id.id_dialog_textview_01);
        tv.setText(data);
        findViewById(R.id.id_dialog_textview_02).setOnClickListener(this);
        findViewById(R.id.id_dialog_textview_03).setOnClickListener(this);
    }

    /**
     * Back is swallowed in both onKeyDown and onKeyUp, so the default back handling is reached
     * through neither path.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static void into1007(Context mContext, String data) {
        Intent intent = new Intent(mContext, JumpQueueActivity.class);
        intent.putExtra("data1", data);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_dialog_textview_02) {
            resetLogin();
        } else if (v.getId() == R.id.id_dialog_textview_03) {
            exit();
        }
    }

    private void resetLogin() {
        // Credentials are read on the calling thread before the worker starts. A missing key comes
        // back as null and is passed to performLogin as is.
        SSTDeployHelper dshelper = Config.User.createMemberSpecialHelper();
        final String areaCode = dshelper.get("areaCode", null);
        final String account = dshelper.get("account", null);
        final String password = dshelper.get("password", null);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                LoginResultBean resultBean = (LoginResultBean) Login.performLogin(JumpQueueActivity.this, areaCode, account, password).getData();
                // A dataMask of 0 picks the first hint and any other value picks the second; the
                // screen closes after either one.
                if (resultBean.dataMask == 0) {
                    THintUtil.t("没有数据需要同步");
                } else {
                    THintUtil.t("数据需要同步");
                }
                finish();
            }
        });
    }


    /**
     * Closes this prompt first, then asks the main navigation activity to route to the login
     * screen.
     */
    private void exit() {
        finish();
        BottomNavigationMainActivity.exitToLogin(this);
    }

}
