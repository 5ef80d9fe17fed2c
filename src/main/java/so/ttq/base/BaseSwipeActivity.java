package so.ttq.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import so.ttq.v3.utils.ActionBarUtils;

/**
 * 旧版页面基类: toolbar 标题, 等待框显示与关闭, 返回
 */
public abstract class BaseSwipeActivity extends BaseSubActivity {

    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        createViews(savedInstanceState);
        initEvents(savedInstanceState);
    }

    /**
     * Sets the content view and finds the views; runs in onCreate before initEvents.
     */
    protected abstract void createViews(Bundle savedInstanceState);

    /**
     * Sets the listeners on the views made in createViews.
     */
    protected abstract void initEvents(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    public final <V extends View> V $(int id) {
        return (V) findViewById(id);
    }

    /**
     * Uses the layout's id_toolbar as the action bar, with the up arrow and the given title.
     */
    protected void initToolbar(int titleRes) {
        ActionBarUtils.initToolbarAndSetTitleText(this, titleRes);
    }

    /**
     * May be called from a worker thread; the dialog is shown on the UI thread while the page lives.
     */
    protected void showDialog(final Dialog dialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && !isFinishing() && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    protected void dismissDialog(final Dialog dialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void scrollToFinishActivity() {
        finish();
    }

    /**
     * No swipe-back layer is attached, so there is nothing to switch.
     */
    public void setSwipeBackEnable(boolean enable) {
    }
}
