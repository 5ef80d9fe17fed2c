/*
 * Deprecated activity base that drives an InitializeHelper and swaps one child fragment in the
 * frame given by getFrameId to match the status the helper reports. openInitialize must run before
 * reset, since reset uses the helper it creates. The helper is released in onDestroy.
 */
package so.ttq.v3.base.activity;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;
import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeHelper;

import so.ttq.fragment.status.OnEmptyFragment0;
import so.ttq.fragment.status.OnErrorFragment0;
import so.ttq.fragment.status.OnLoadingFragment0;
import so.ttq.v3.app.activity.AppActivity;

@Deprecated
public abstract class BasisLoadSwipeActivity extends AppActivity
        implements InitializeContarct.OnCallback {
    /**
     * 初始化工具
     */
    private InitializeContarct.Helper mInitializeHelper;

    protected final void openInitialize() {
        mInitializeHelper = new InitializeHelper(this);
        mInitializeHelper.action();
    }

    /**
     * 重置数据处理，并重新启动
     */
    @Override
    public void reset() {
        mInitializeHelper.reset();
        mInitializeHelper.action();
    }

    /**
     * Status 1 shows the subclass's content fragment built from the model, 2 the loading screen, 3
     * the error screen and 4 the empty screen; each call replaces whatever fragment held the
     * frame.
     */
    @Override
    public final void onChangeStatus(int status, InitializeContarct.Moled moled) {
        Fragment child = null;
        // 1:完成 2:加载中 3:错误 4:空
        switch (status) {
            case 1:
                child = createContentFragment(moled);
                break;
            case 2:
                child = createLoadingFragment();
                break;
            case 3:
                child = createErrorFragment();
                break;
            case 4:
                child = createEmptyFragmet();
                break;
        }
        //添加Fragment
        int frameId = getFrameId();
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, at the cost that the change may be missing after a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(frameId, child)
                .commitAllowingStateLoss();
    }

    protected abstract Fragment createContentFragment(InitializeContarct.Moled moled);

    /**
     * The default error, empty and loading screens are created by class name, and subclasses can
     * override them with their own fragments.
     */
    protected Fragment createErrorFragment() {
        return Fragment.instantiate(this, OnErrorFragment0.class.getCanonicalName());
    }

    protected Fragment createEmptyFragmet() {
        return Fragment.instantiate(this, OnEmptyFragment0.class.getCanonicalName());
    }

    protected Fragment createLoadingFragment() {
        return Fragment.instantiate(this, OnLoadingFragment0.class.getCanonicalName());
    }

    // 需要子视图的位置
    protected abstract int getFrameId();

    @Override
    protected void onDestroy() {
        // The null check covers activities that never called openInitialize.
        if (mInitializeHelper != null) mInitializeHelper.release();
        super.onDestroy();
    }

}
