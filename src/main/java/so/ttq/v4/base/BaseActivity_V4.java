/*
 * Deprecated activity base with a fixed start-up order: onCreate sets the view returned by
 * initView, then init stores the context, styles the status bar, registers with EventBus if asked
 * and finally calls initData. Subclasses opt in or out of status-bar styling and EventBus by
 * overriding the two boolean hooks. onDestroy unregisters under the same initEventBus check. It
 * also offers a toast helper and login checks that read the app status.
 */
package so.ttq.v4.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Login;
import so.ttq.base.BaseActivity;
import so.ttq.utils.THintUtil;

@Deprecated
public abstract class BaseActivity_V4 extends BaseActivity {


    public Context mContext;
    public final String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before init, so mContext is still null while the subclass builds its view.
        setContentView(initView());
        init();
    }

    protected void init() {
        mContext=this;
        if (isImmersionBar())
            initImmersionBar();
        if (initEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
    }


    private void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
    }


    /**
     * 沉浸式状态栏
     */
    public boolean isImmersionBar() {
        return true;
    }


    /**
     * 获取布局视图
     */
    public abstract View initView();

    /**
     * 数据初始化
     */
    public abstract void initData();


    /**
     * 是否绑定EventBus
     */
    public boolean initEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initEventBus is asked again here, so it must return the same answer as it did in init to
        // keep register and unregister paired.
        if (initEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showToast(String msg) {
        THintUtil.t(msg);
    }

    /**
     * 判断是否登录
     *
     * @return true 已经登录;false 未登录;
     */
    public boolean isLogin() {
        return Config.App.status() == Config.App.STATUS_HAS_USER;
    }

    /**
     * 判断是否登录 跳到登录页
     *
     * @return true 已经登录;false 未登录跳转至登录页;
     */
    public boolean isNotLoginGoto() {
        // When no user is logged in, this opens the login screen through the application context
        // and returns false, so the caller should stop its action.
        if (!isLogin()) {
            Login.into(AppAgentX.getApplication());
            return false;
        }
        return true;
    }
}
