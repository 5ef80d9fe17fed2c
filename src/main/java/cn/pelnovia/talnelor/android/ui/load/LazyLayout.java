/*
 * FrameLayout that shows a single child, built by a LoadFactory each time the load state changes.
 * loading() moves the state from none to loading, shows the loading view and then calls the
 * callback. A later error(), unerror(), empty() or finish() replaces that view, but only while the
 * state is still loading. Everything runs on the caller's thread, so these calls must come from
 * the thread that owns the view.
 */
package cn.pelnovia.talnelor.android.ui.load;

import android.content.Context;
import android.os.Build;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class LazyLayout extends FrameLayout {
    /**
     * Created as DefualtLoadFactory on the first view change if none was set.
     */
    private LoadFactory mLoadFactory;
    /**
     * Holds one of the LoadStatus codes, starting at STATUS_NONE.
     */
    private int mStatus = LoadStatus.STATUS_NONE;
    private Callback mCallback;

    public LazyLayout(@NonNull Context context) {
        super(context);
    }

    public LazyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LazyLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null argument installs the default factory rather than clearing the field.
     */
    public final synchronized void setLoadFactory(LoadFactory factory) {
        if (factory == null) {
            mLoadFactory = new DefualtLoadFactory();
        } else {
            this.mLoadFactory = factory;
        }
    }

    public final void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public void loading() {
        // Acts only from NONE, so calls made while loading or after a result are ignored;
        // resetloading() starts again.
        if (mStatus == LoadStatus.STATUS_NONE) {
            this.mStatus = LoadStatus.STATUS_LOADING;
            replaceView();
            // The callback runs after the loading view is already in place.
            if (mCallback != null) {
                mCallback.onCallLoading();
            }
        }
    }

    public final void resetloading() {
        // Ignored while loading, so a load in progress is not restarted. Example: after finish()
        // the state goes FINISH to NONE to LOADING, the loading view is shown and the callback
        // fires again.
        if (LoadStatus.STATUS_LOADING != mStatus) {
            mStatus = LoadStatus.STATUS_NONE;
            loading();
        }
    }

    public final void error() {
        // Result calls made outside the loading state do nothing.
        if (LoadStatus.STATUS_LOADING == mStatus) {
            mStatus = LoadStatus.STATUS_ERROR;
            replaceView();
        }
    }

    public final void unerror() {
        if (LoadStatus.STATUS_LOADING == mStatus) {
            mStatus = LoadStatus.STATUS_UNERROR;
            replaceView();
        }
    }

    public final void empty() {
        if (LoadStatus.STATUS_LOADING == mStatus) {
            mStatus = LoadStatus.STATUS_EMPTY;
            replaceView();
        }
    }

    public final void finish() {
        if (LoadStatus.STATUS_LOADING == mStatus) {
            mStatus = LoadStatus.STATUS_FINISH;
            replaceView();
        }
    }

    private void replaceView() {
        if (mLoadFactory == null) {
            setLoadFactory(null);
        }
        View v = createView();
        // The old child is removed before the new view is added, so the layout holds exactly one
        // child afterwards.
        removeAllViews();
        addView(v);
        requestLayout();
    }

    private View createView() {
        View view;
        // STATUS_UNERROR has no case of its own and lands in the default branch, which builds the
        // unerror view.
        switch (mStatus) {
            case LoadStatus.STATUS_ERROR:
                view = mLoadFactory.onCreateErrorView(LayoutInflater.from(getContext()), this);
                break;
            case LoadStatus.STATUS_EMPTY:
                view = mLoadFactory.onCreateEmptyView(LayoutInflater.from(getContext()), this);
                break;
            case LoadStatus.STATUS_LOADING:
                view = mLoadFactory.onCreateLoadingView(LayoutInflater.from(getContext()), this);
                break;
            case LoadStatus.STATUS_FINISH:
                view = mLoadFactory.onCreateContentView(LayoutInflater.from(getContext()), this);
                break;
            default:
                view = mLoadFactory.onCreateUnErrorView(LayoutInflater.from(getContext()), this);
                break;
        }
        return view;
    }

    /**
     * Notified on each entry into the loading state.
     */
    public interface Callback {
        void onCallLoading();
    }
}
