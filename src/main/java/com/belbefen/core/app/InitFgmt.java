/*
 * Fragment base that lazily builds a LoadConsole with this fragment as its LoadUI and moves it to
 * STATE_LOAD when the fragment is shown, by one of two modes. With INIT_MODE_USER_MAX_LIFECYCLE
 * the trigger is onResume; with INIT_MODE_USER_VISBLE_HINT it is onResume or setUserVisibleHint,
 * only while a view exists and the hint is true. The mode is kept across state save and restore,
 * and the UI console is unregistered in onDestroy. Nothing loads until getLoadConsole has created
 * the console.
 */
package com.belbefen.core.app;

import android.os.Bundle;

import com.belbefen.core.components.load.LoadConsole;
import com.belbefen.core.components.load.LoadUIConsole;
import com.belbefen.core.components.load.impls.interceptors.OldStateSpecifiedInterceptor;
import com.belbefen.core.components.load.impls.interceptors.RepeatInterceptor;
import com.belbefen.core.components.load.impls.listeners.OnLoadMoreListener;

import so.ttq.v4.base.AppFgmt;

/**
 * 初始化Fragment
 * <p>
 * 懒加载创建 loadConsole & loadUIConsole
 */

@Deprecated
public abstract class InitFgmt extends AppFgmt implements LoadUIConsole.LoadUI {
    
    public static final int INIT_MODE_USER_VISBLE_HINT = 1;
    public static final int INIT_MODE_USER_MAX_LIFECYCLE = 2;
    
    private int initMode;
    private LoadConsole loadConsole;
    private LoadUIConsole loadUIConsole;
    
    public int getInitMode() {
        return initMode;
    }
    
    /**
     * 设置初始化模式
     *
     * @param initMode 初始化模式
     */
    public void setInitMode(int initMode) {
        this.initMode = initMode;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under a fixed key so onViewStateRestored can read it back.
        outState.putInt("InitFgmt.Args:InitMode", initMode);
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key yields 0, which matches neither mode, so onResume and the visibility
            // hint then trigger nothing.
            initMode = savedInstanceState.getInt("InitFgmt.Args:InitMode", 0);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (INIT_MODE_USER_MAX_LIFECYCLE == initMode) {
            internalInitModeMaxLifecycle();
        } else if (INIT_MODE_USER_VISBLE_HINT == initMode) {
            internalInitUserVisbleHint();
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When called before the view exists, getView() is null and the call returns without
        // loading.
        internalInitUserVisbleHint();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadConsole != null && loadUIConsole != null) {
            loadConsole.unregisterLoadUIConsole(loadUIConsole);
        }
    }
    
    protected void internalInitModeMaxLifecycle() {
        if (INIT_MODE_USER_MAX_LIFECYCLE == initMode) {
            // Without a view nothing is loaded, even in the matching mode.
            if (getView() == null) return;
            if (loadConsole != null) {
                loadConsole.alterState(LoadConsole.STATE_LOAD);
            }
        }
    }
    
    private void internalInitUserVisbleHint() {
        if (INIT_MODE_USER_VISBLE_HINT == initMode) {
            if (getView() == null || !getUserVisibleHint()) {
                return;
            }
            if (loadConsole != null) {
                loadConsole.alterState(LoadConsole.STATE_LOAD);
            }
        }
    }
    
    public LoadConsole getLoadConsole() {
        if (this.loadConsole == null) {
            loadConsole = new LoadConsole();
            loadUIConsole = new LoadUIConsole(this);
            initLoadConsole();
        }
        // Runs on every call, including the four made inside initLoadConsole, so each one pushes
        // the current state to the UI again.
        loadUIConsole.onStateChange(loadConsole.state());
        return loadConsole;
    }
    
    /**
     * 初始化LoadConsole
     */
    protected void initLoadConsole() {
        getLoadConsole().addInterceptor(new RepeatInterceptor());
        // Once the state is STATE_COMPLETE, non-forced changes are rejected, so later resumes or
        // visibility changes no longer reach STATE_LOAD.
        getLoadConsole().addInterceptor(new OldStateSpecifiedInterceptor(LoadConsole.STATE_COMPLETE));
        getLoadConsole().registerLoadUIConsole(loadUIConsole);
        getLoadConsole().registerOnStateChangeListener(new OnLoadMoreListener() {
            @Override
            protected void onLoadMored() {
                InitFgmt.this.onLoadMored();
            }
        });
    }
    
    protected abstract void onLoadMored();
}
