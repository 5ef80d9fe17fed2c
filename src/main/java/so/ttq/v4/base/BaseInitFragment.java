/*
 * Fragment base on AppInitFgmt with the same flow as the other fragment base. onCreateView stores
 * the host activity as mContext and returns the layout from initView. onViewCreated optionally
 * registers with EventBus and then calls initData. onDestroyView unregisters when initEventBus is
 * still true. Toast and login-check helpers read the shared app status.
 */
package so.ttq.v4.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.ttq.bases.AppInitFgmt;

import org.greenrobot.eventbus.EventBus;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.activites.Login;
import so.ttq.utils.THintUtil;

public abstract class BaseInitFragment extends AppInitFgmt {

    public Context mContext;
    public final String TAG = this.getClass().getSimpleName();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is detached, so mContext is non-null for initView
        // and initData.
        mContext = requireActivity();
        return initView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    public abstract void initData();

    public abstract View initView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so the subscription lasts only while the
        // view exists and is renewed when the view is recreated.
        if (initEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 是否绑定EventBus
     */
    public boolean initEventBus() {
        return false;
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
        // Returns false after starting the login screen, which tells the caller to abandon the
        // action that needs a user.
        if (!isLogin()) {
            Login.into(AppAgentX.getApplication());
            return false;
        }
        return true;
    }
}
