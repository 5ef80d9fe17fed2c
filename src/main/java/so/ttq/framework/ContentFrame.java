/*
 * Abstract base fragment that logs its lifecycle, records whether it is hidden and turns
 * onHiddenChanged into onShow and onHide hooks for subclasses. As an OnInsertTimeListener it
 * reports the current wall-clock time in milliseconds as the insert time.
 */
package so.ttq.framework;

import android.os.Bundle;
import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.base.BaseFragment;

/**
 * <strong>弃之不用</strong>
 * 内容碎片,所有包含内容的Fragment都需要实现
 */
@Deprecated//弃之不用
public abstract class ContentFrame extends BaseFragment implements OnInsertTimeListener {

    public static final String TAG = "ContentFrame";
    /**
     * Mirrors the last onHiddenChanged value; false until the fragment is first hidden.
     */
    public boolean hidden;

    /**
     * @return 内容是否有保存
     */
    public abstract boolean isSave();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.v(TAG, getClass().getSimpleName()+"onCreate");
    }

    /**
     * 该类活动后会被调用
     */
    @Override
    public void onResume() {
        super.onResume();
        LogManager.v(TAG, getClass().getSimpleName());
    }

    /**
     * 隐藏时回调
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stored before the hook runs so onShow and onHide overrides can read it.
        this.hidden = hidden;
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    protected void onShow() {
        LogManager.v(TAG, "onShow->" + getClass().getSimpleName());
    }

    protected void onHide() {
        LogManager.v(TAG, "onHide->" + getClass().getSimpleName());
    }

    @Override
    public long millisecond() {
        // Each call gives a fresh timestamp; nothing is stored.
        return System.currentTimeMillis();
    }
}
