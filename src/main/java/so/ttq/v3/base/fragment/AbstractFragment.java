/*
 * Routes fragment hidden-state changes into the onShow and onHide hooks, which by default only log
 * the subclass's simple name at verbose level; subclasses override the hooks to react.
 */
package so.ttq.v3.base.fragment;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

public abstract class AbstractFragment extends Fragment {
    private static final String TAG = AbstractFragment.class.getSimpleName();

    @Override
    public void onHiddenChanged(boolean hidden) {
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
}
