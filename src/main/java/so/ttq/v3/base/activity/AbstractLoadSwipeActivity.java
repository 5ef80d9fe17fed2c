/*
 * Swaps the fragment in one container to match the state an initialize helper reports. A subclass
 * calls openInitialize, the helper reports status codes through onChangeStatus, and each code
 * picks a content, loading, error or empty fragment that replaces whatever sits in getFrameId's
 * container. reset restarts the same helper, and onDestroy releases it.
 */
package so.ttq.v3.base.activity;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;
import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeHelper;

import so.ttq.fragment.status.OnEmptyFragment0;
import so.ttq.fragment.status.OnErrorFragment0;
import so.ttq.fragment.status.OnLoadingFragment0;

public abstract class AbstractLoadSwipeActivity extends AbstractSwipeActivity implements InitializeContarct.OnCallback {
    private InitializeContarct.Helper mInitializeHelper;

    /**
     * This is the only place the helper is assigned, so a subclass must call it before reset can
     * work; the activity itself is the helper's callback.
     */
    protected final void openInitialize() {
        mInitializeHelper = new InitializeHelper(this);
        mInitializeHelper.action();
    }

    @Override
    public void reset() {
        // Assumes openInitialize has already run; the helper is reset before action so the load
        // starts over.
        mInitializeHelper.reset();
        mInitializeHelper.action();
    }

    /**
     * 1 表示显示内容页
     * 2 表示显示加载页
     * 3 表示显示错误页
     * 4 表示显示空页
     */
    @Override
    public final void onChangeStatus(int action, InitializeContarct.Moled moled) {
        Fragment fragment = null;
        switch (action) {
            case 1:
                fragment = createContentFragment(moled);
                break;
            case 2:
                fragment = createLoadingFragment();
                break;
            case 3:
                fragment = createErrorFragment();
                break;
            case 4:
                fragment = createEmptyFragmet();
                break;
        }

        int frameId = getFrameId();
        // commitAllowingStateLoss lets a status that arrives after the activity has saved its
        // state still swap the page instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(frameId, fragment).commitAllowingStateLoss();

    }

    protected androidx.fragment.app.Fragment createErrorFragment() {
        return Fragment.instantiate(this, OnErrorFragment0.class.getCanonicalName());
    }

    protected androidx.fragment.app.Fragment createEmptyFragmet() {
        return Fragment.instantiate(this, OnEmptyFragment0.class.getCanonicalName());
    }

    protected androidx.fragment.app.Fragment createLoadingFragment() {
        return Fragment.instantiate(this, OnLoadingFragment0.class.getCanonicalName());
    }

    @Override
    protected void onDestroy() {
        // The null check covers activities that never called openInitialize.
        if (mInitializeHelper != null) mInitializeHelper.release();
        super.onDestroy();
    }

    /**
     * 页面容器的id
     *
     * @return 容器id
     */
    @IdRes
    protected abstract int getFrameId();

    /**
     * 创建内容页
     *
     * @param moled 加载完成时的数据
     * @return 内容页
     */
    @NonNull
    protected abstract androidx.fragment.app.Fragment createContentFragment(InitializeContarct.Moled moled);
}
