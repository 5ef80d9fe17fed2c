/*
 * Activity base that lazily builds a LoadConsole with this activity as its LoadUI, and requests
 * STATE_LOAD on each resume once the console exists. Subclasses implement the show callbacks and
 * onLoadMored, which fires whenever the console enters STATE_LOAD.
 */
package com.belbefen.core.app;

import com.belbefen.core.components.load.LoadConsole;
import com.belbefen.core.components.load.LoadUIConsole;
import com.belbefen.core.components.load.impls.interceptors.OldStateSpecifiedInterceptor;
import com.belbefen.core.components.load.impls.interceptors.RepeatInterceptor;
import com.belbefen.core.components.load.impls.listeners.OnLoadMoreListener;

import so.ttq.base.BaseActivity;

/**
 * 初始化Activity
 * <p>
 * 懒加载创建 loadConsole & loadUIConsole
 */

@Deprecated
public abstract class InitAty extends BaseActivity implements LoadUIConsole.LoadUI {
    
    private LoadConsole loadConsole;
    private LoadUIConsole loadUIConsole;
    
    @Override
    protected void onResume() {
        super.onResume();
        // Before the first getLoadConsole call there is no console, so resuming triggers nothing.
        if (loadConsole!=null){
            loadConsole.alterState(LoadConsole.STATE_LOAD);
        }
    }
    
    public LoadConsole getLoadConsole() {
        // Both fields are assigned before initLoadConsole runs, so its own getLoadConsole calls
        // return this console instead of recursing.
        if (this.loadConsole == null) {
            loadConsole = new LoadConsole();
            loadUIConsole = new LoadUIConsole(this);
            initLoadConsole();
        }
        return loadConsole;
    }
    
    /**
     * 初始化LoadConsole
     */
    protected void initLoadConsole() {
        getLoadConsole().addInterceptor(new RepeatInterceptor());
        // Once the state is STATE_COMPLETE, every non-forced alterState is rejected, including the
        // STATE_LOAD from onResume.
        getLoadConsole().addInterceptor(new OldStateSpecifiedInterceptor(LoadConsole.STATE_COMPLETE));
        getLoadConsole().registerLoadUIConsole(loadUIConsole);
        getLoadConsole().registerOnStateChangeListener(new OnLoadMoreListener() {
            @Override
            protected void onLoadMored() {
                InitAty.this.onLoadMored();
            }
        });
        // Registering does not notify, so the current state is pushed to the UI once here.
        loadUIConsole.onStateChange(loadConsole.state());
    }
    
    protected abstract void onLoadMored();
}
