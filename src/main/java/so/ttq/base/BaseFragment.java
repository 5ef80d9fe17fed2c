/*
 * Keeps one visibility flag per fragment. Lifecycle, hide/show and pager-hint callbacks all go
 * through checkVisibility, which sets the flag only when the callback agrees and the fragment is
 * resumed, not hidden, user-visible and inside a visible parent. Listeners hear only real changes,
 * and each BaseFragment child is then re-checked against the new flag.
 */
package so.ttq.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 基类: 通知可见性变化 (resumed, not hidden, user-visible and inside a visible parent).
 */
public class BaseFragment extends Fragment {

    private final List<OnFragmentVisibilityChangedListener> mVisibilityListeners = new ArrayList<>();
    private boolean mVisible;

    public void addOnVisibilityChangedListener(OnFragmentVisibilityChangedListener listener) {
        if (listener != null && !mVisibilityListeners.contains(listener)) {
            mVisibilityListeners.add(listener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibility(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility(isVisibleToUser);
    }

    private void checkVisibility(boolean expected) {
        // expected lets the calling callback force invisible, whatever the other checks report at
        // that moment.
        boolean visible = expected && isResumed() && !isHidden() && getUserVisibleHint() && isParentVisible();
        // Equal states return early, so a repeated onResume or hint call notifies nobody.
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        // Listeners are walked over a copy, so a listener that registers another during the
        // callback causes no ConcurrentModificationException.
        for (OnFragmentVisibilityChangedListener listener : new ArrayList<>(mVisibilityListeners)) {
            listener.onFragmentVisibilityChanged(visible);
        }
        // Child fragments follow their parent.
        if (isAdded()) {
            // Children are checked after mVisible is stored, because their isParentVisible reads
            // it.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseFragment) {
                    ((BaseFragment) child).checkVisibility(visible);
                }
            }
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            return ((BaseFragment) parent).mVisible;
        }
        // With no parent, the parent counts as visible; a non-BaseFragment parent falls back to
        // the framework's isVisible and hint.
        return parent == null || (parent.isVisible() && parent.getUserVisibleHint());
    }
}
