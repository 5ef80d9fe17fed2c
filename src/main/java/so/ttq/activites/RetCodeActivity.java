/*
 * Hosts a dialog chosen by a server return code over an empty, transparent activity, and acts on
 * the user's answer. into1007 updates the app status and starts it in a new task with code -1007
 * and a message. onCreate builds the dialog through DialogFactory and, for -1007, wires an
 * AccountFailureDialog whose cancel logs out and whose commit logs in again with the stored
 * account. The back key is consumed so the dialog has to be answered, and onDestroy dismisses a
 * dialog still showing.
 */
package so.ttq.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.dao.imp.DyBGFromDeviceDaoImpl;
import so.ttq.dialog.imp.retcode.AccountFailureDialog;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.ipublic.post.LoginProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TSystemUtil;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.activity.AppActivity;

public class RetCodeActivity extends AppActivity implements View.OnClickListener
{
    /**
     * Created in onCreate; for code -1007 it is cast to AccountFailureDialog, so the factory must
     * return that type for this code.
     */
    private Dialog dialog;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // -1 when the extra is missing; it matches no case below, so the dialog is shown without
        // extra wiring.
        int retCode = intent.getIntExtra("data1", -1);
        content = intent.getStringExtra("data2");
        
        FrameLayout fl = new FrameLayout(this);
        // A fully transparent background leaves only the dialog visible over whatever screen lies
        // beneath.
        fl.setBackgroundColor(0x00000000);
        setContentView(fl);

        dialog = DialogFactory.optionDialog(this, DialogFactory.Type.RETCODE, retCode);
        optionInitDialog(retCode);
        dialog.show();
    }

    private void optionInitDialog(int retCode)
    {
        // Only -1007 gets listeners here; any other code shows the factory's dialog as it is.
        switch (retCode)
        {
            case -1007:
                initAccountFailureDialog((AccountFailureDialog) dialog);
                break;
        }
    }

    private void initAccountFailureDialog(AccountFailureDialog aDialog)
    {
        aDialog.setContent(content);
        aDialog.onCancalListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exit();
            }
        });
        aDialog.onCommitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLogin();
            }
        });
    }

    // The back key is swallowed so the dialog must be answered
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void into1007(Context context, String content)
    {
        Config.App.setStatus(3);
        Intent intent = new Intent(context, RetCodeActivity.class);
        intent.putExtra("data1", -1007);
        intent.putExtra("data2", content);
        // Needed because context may not be an activity, and starting an activity from such a
        // context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // The confirm text view triggers a fresh login and the cancel text view a full logout.
        if(v.getId() == R.id.id_dialog_textview_02){
            resetLogin();
        }else if(v.getId() == R.id.id_dialog_textview_03){
            exit();
        }
    }

    private void resetLogin() {
        SSTDeployHelper deployHelper = Config.User.createMemberSpecialHelper();
        // Stored credentials; the area code defaults to "+86" when none was saved.
        final String areaCode = deployHelper.get("areaCode", "+86");
        final String account = deployHelper.get("account", null);
        final String password = deployHelper.get("password", null);

        // Both account and password must be present to log in again; otherwise the user is sent to
        // the login screen.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {

                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                        // A null protocol means the request gave no result and asks the user to
                        // retry; a protocol with null data shows the server's message instead.
                        LoginProtocol protocol = Login.performLogin(RetCodeActivity.this, areaCode, account, password);
                        if (null != protocol) {
                            LoginResultBean data = (LoginResultBean) protocol.getData();
                            if (null != data) {
                                // On success the data mask is handed on to LoginIng and this
                                // screen closes.
                                LoginIng.into(RetCodeActivity.this, data.dataMask);
                                finish();
                            } else
                                THintUtil.t("" + protocol.getDataPackage().message);
                        } else
                            THintUtil.t("请重新尝试");
                    } else {
                        // When credentials are empty, the user returns to login through the main
                        // screen if it is running, then this screen closes.
                        if (TSystemUtil.isActivityRunning(RetCodeActivity.this, BottomNavigationMainActivity.class)) {
                            BottomNavigationMainActivity.exitToLogin(RetCodeActivity.this);

                        }
                        finish();
                    }
                }
            });
        } else {
            THintUtil.t("请重新三方验证。。");
            Login.into(this);

        }
    }

    private void exit() {
        // Logout clears the gesture lock password, resets its status to 0 and unlocks it, releases
        // the device blood sugar store, closes this screen and then sends the main screen to its
        // logged-out state.
        GestureLockConfig.Tools.get(this).edit().putString("GestureLock.Password", null).putInt("GestureLock.Status", 0).commit();
        GestureLockConfig.Tools.unLock();
        DyBGFromDeviceDaoImpl.destory();
        finish();
        BottomNavigationMainActivity.logoutInto(RetCodeActivity.this);
    }
    @Override
    protected void onDestroy()
    {
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (null != dialog && dialog.isShowing())
            dialog.dismiss();
        super.onDestroy();
    }
}
