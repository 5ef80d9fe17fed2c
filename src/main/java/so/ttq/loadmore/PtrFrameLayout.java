/*
 * A ViewGroup that moves its header and content down by a pull offset and runs a small state
 * machine around that offset. dispatchTouchEvent decides when a downward drag belongs to the pull,
 * scales the finger travel and feeds moveTo. Releases and programmatic calls animate the offset
 * with a Scroller, whose steps computeScroll also sends to moveTo. moveTo stores the offset,
 * updates PtrIndicator, requests layout and notifies every PtrUIHandler; PtrHandler is asked
 * whether a pull may start and is told when a refresh begins. Load-more is separate: it finds a
 * list inside the content, adds a footer and calls the listener when that list reaches the bottom.
 */
package so.ttq.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.loadmore.indicator.PtrIndicator;
import so.ttq.loadmore.loadmore.OnLoadMoreListener;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;

/**
 * 下拉刷新 + 上拉加载更多的容器.
 * 头部由 {@link #setHeaderView(View)} 给出, 内容为布局里的子 View; 下拉超过头部高度松手即刷新
 * ({@link PtrHandler#onRefreshBegin}), {@link #refreshComplete()} 收回.
 * 内容 (或其中的) RecyclerView / ListView 滑到底时调 {@link OnLoadMoreListener#loadMore()}, 尾部显示状态.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * Status cycle: INIT, then PREPARE when a drag starts or autoRefresh runs, LOADING after
     * release past the threshold, COMPLETE after refreshComplete, and back to INIT once the offset
     * animates to 0. A release short of the threshold goes from PREPARE straight back to INIT.
     */
    public final static byte PTR_STATUS_INIT = 1;
    public final static byte PTR_STATUS_PREPARE = 2;
    public final static byte PTR_STATUS_LOADING = 3;
    public final static byte PTR_STATUS_COMPLETE = 4;

    /**
     * 下拉阻尼: 手指移动距离 / 内容移动距离
     */
    private static final float RESISTANCE = 1.7f;

    private View mHeaderView;
    /**
     * Cached first non-header child; getContent rescans when it is null or no longer a child of
     * this layout.
     */
    private View mContent;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private byte mStatus = PTR_STATUS_INIT;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private float mDownY;
    private float mLastY;
    private boolean mIsBeingDragged;
    /**
     * Current pull distance in pixels; the header and the content are both laid out this far below
     * the top padding.
     */
    private int mOffset;

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean isLoadMoreEnable;
    /**
     * isLoadingMore blocks new requests until loadMoreComplete or setShowFail runs; a false
     * hasMore stops requests, and isFail stops them until the footer is tapped.
     */
    private boolean isLoadingMore;
    private boolean hasMore = true;
    private boolean isFail;
    /**
     * The list last bound for load-more; binding the same list again only shows the footer, so
     * listeners are not added twice.
     */
    private View mLoadMoreTarget;
    private LinearLayout mFooter;
    private ProgressBar mFooterProgress;
    private TextView mFooterText;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // Duplicates are ignored, so each handler hears each event once.
        if (!mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        // Assigned before addView, so onViewAdded recognizes the header and does not take it as
        // the content.
        mHeaderView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    private View getContent() {
        // Rescans when the cached child has been removed; the first child that is not the header
        // wins.
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeaderView) {
                    mContent = getChildAt(i);
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            // The header's height is left out, so the layout is as tall as its content alone and
            // the header hangs above it.
            if (child != mHeaderView) {
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        if (mHeaderView != null) {
            // The indicator keeps the header height, which is also the offset the layout rests at
            // while loading.
            mPtrIndicator.setHeaderHeight(mHeaderView.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mHeaderView) {
                // The header's bottom edge sits at the content's top: at offset 0 it lies wholly
                // above the top padding, and at an offset equal to its height it is fully shown.
                // Example: a 120 px header at offset 50 gets top -70 and bottom 50, relative to
                // the top padding.
                int headerTop = top + mOffset - child.getMeasuredHeight();
                child.layout(left, headerTop, left + child.getMeasuredWidth(), headerTop + child.getMeasuredHeight());
            } else {
                child.layout(left, top + mOffset, left + child.getMeasuredWidth(), top + mOffset + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The first non-header child added becomes the content; if load-more was already enabled,
        // it is bound now that a list may exist.
        if (child != mHeaderView && mContent == null) {
            mContent = child;
            if (isLoadMoreEnable) {
                bindLoadMore();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no header or no content there is nothing to pull, so events pass through untouched.
        if (!isEnabled() || mHeaderView == null || getContent() == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mIsBeingDragged = false;
                // A touch during an animation stops it and leaves the header where the finger
                // caught it; the snap-back on release moves it on.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - mLastY;
                // A pull starts only once the finger is more than the touch slop below the down
                // point, the layout is fully closed, no refresh is running and the handler (if
                // any) agrees.
                if (!mIsBeingDragged && mStatus != PTR_STATUS_LOADING && y - mDownY > mTouchSlop && mOffset == 0
                        && (mPtrHandler == null || mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView))) {
                    mIsBeingDragged = true;
                    if (mStatus == PTR_STATUS_INIT || mStatus == PTR_STATUS_COMPLETE) {
                        mStatus = PTR_STATUS_PREPARE;
                        for (PtrUIHandler handler : mUIHandlers) {
                            handler.onUIRefreshPrepare(this);
                        }
                    }
                    // The children get ACTION_CANCEL, so a list stops its own scrolling or pending
                    // click once the pull takes over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                mLastY = y;
                if (mIsBeingDragged) {
                    // Finger travel is divided by RESISTANCE and clamped at 0: 34 px of finger
                    // movement moves the header 20 px, and dragging back up stops at closed.
                    moveTo(Math.max(0, (int) (mOffset + dy / RESISTANCE)), true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease();
                    return true;
                }
                // A released touch that was not a pull still snaps the offset back to its resting
                // place (the header height while loading, otherwise 0), unless an animation is
                // already running.
                int rest = mStatus == PTR_STATUS_LOADING ? mPtrIndicator.getHeaderHeight() : 0;
                if (mOffset != rest && mScroller.isFinished()) {
                    scrollOffsetTo(rest);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onRelease() {
        // Past the threshold, the header rests at its own height and a refresh begins; otherwise
        // it springs closed, and moveTo then resets the status to INIT.
        if (mPtrIndicator.isOverOffsetToRefresh() && mStatus == PTR_STATUS_PREPARE) {
            mStatus = PTR_STATUS_LOADING;
            scrollOffsetTo(mPtrIndicator.getHeaderHeight());
            // UI handlers hear of the refresh before PtrHandler starts the work.
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIRefreshBegin(this);
            }
            if (mPtrHandler != null) {
                mPtrHandler.onRefreshBegin(this);
            }
        } else {
            scrollOffsetTo(0);
        }
    }

    private void moveTo(int offset, boolean underTouch) {
        // Equal offsets are skipped, so handlers are never told about a move that did not happen.
        if (offset == mOffset) {
            return;
        }
        mOffset = offset;
        mPtrIndicator.setCurrentPos(offset);
        requestLayout();
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIPositionChange(this, underTouch, mStatus, mPtrIndicator);
        }
        // Reaching 0 by animation rather than by a finger ends the cycle: the status returns to
        // INIT and the handlers reset, except while loading.
        if (offset == 0 && !underTouch && mStatus != PTR_STATUS_LOADING) {
            mStatus = PTR_STATUS_INIT;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIReset(this);
            }
        }
    }

    private void scrollOffsetTo(int to) {
        // Animates from the current offset over 250 ms, and computeScroll applies each step; for
        // example, from 80 to 0 the Scroller moves by -80.
        mScroller.startScroll(0, mOffset, 0, to - mOffset, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Steps arrive with underTouch false, which is what lets moveTo reset the status at 0.
            moveTo(mScroller.getCurrY(), false);
            postInvalidateOnAnimation();
        }
    }

    /**
     * 刷新结束, 收回头部
     */
    public void refreshComplete() {
        // Handlers hear of completion only if a refresh was running, but the header always goes
        // back to 0.
        if (mStatus == PTR_STATUS_LOADING) {
            mStatus = PTR_STATUS_COMPLETE;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIRefreshComplete(this);
            }
        }
        scrollOffsetTo(0);
    }

    /**
     * 开始刷新, 如同下拉后松手
     */
    public void autoRefresh() {
        if (mStatus == PTR_STATUS_LOADING) {
            return;
        }
        // Skips the drag: the status becomes PREPARE and the indicator is placed at the header
        // height, as if dragged that far, before onRelease checks it and animates the offset.
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshPrepare(this);
        }
        mPtrIndicator.setCurrentPos(mPtrIndicator.getHeaderHeight());
        onRelease();
    }

    // ---------------- 加载更多 ----------------

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        // Setting the current value again does nothing; disabling only hides the footer, and the
        // scroll listeners stay but onScrollBottom ignores them while disabled.
        if (isLoadMoreEnable == loadMoreEnable) {
            return;
        }
        isLoadMoreEnable = loadMoreEnable;
        if (loadMoreEnable) {
            bindLoadMore();
        } else if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
    }

    /**
     * 一次加载结束; hasMore 为 false 时尾部显示没有更多, 不再加载
     */
    public void loadMoreComplete(boolean hasMore) {
        // Clears both the loading and the failed flags, so the next scroll to the bottom may load
        // again when hasMore is true.
        isLoadingMore = false;
        isFail = false;
        this.hasMore = hasMore;
        if (mFooter != null) {
            if (hasMore) {
                showFooter(false, "上拉加载更多");
            } else {
                showFooter(false, "没有更多了");
            }
        }
    }

    public void setFootVisibility(boolean visible) {
        if (mFooter != null) {
            mFooter.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 加载失败, 点尾部重试
     */
    public void setShowFail() {
        isLoadingMore = false;
        // isFail blocks loads triggered by scrolling; only a tap on the footer clears it.
        isFail = true;
        if (mFooter != null) {
            showFooter(false, "加载失败, 点击重试");
        }
    }

    private void showFooter(boolean loading, String text) {
        // Callers check mFooter first, because the progress bar and the text exist only after
        // createFooter has run.
        mFooterProgress.setVisibility(loading ? VISIBLE : GONE);
        mFooterText.setText(text);
    }

    private void bindLoadMore() {
        View content = getContent();
        View target = findLoadMoreTarget(content);
        // If no list is found, or it is the same list as before, the footer is only made visible
        // again and no second listener is added.
        if (target == null || target == mLoadMoreTarget) {
            if (mFooter != null) {
                mFooter.setVisibility(VISIBLE);
            }
            return;
        }
        mLoadMoreTarget = target;
        if (mFooter == null) {
            // One footer is created and then reused for every target.
            mFooter = createFooter();
        }
        mFooter.setVisibility(VISIBLE);
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            // The footer enters a RecyclerView only when its adapter is a RecyclerAdapterWithHF;
            // with another adapter the list still triggers load-more but shows no footer.
            if (recyclerView.getAdapter() instanceof RecyclerAdapterWithHF) {
                ((RecyclerAdapterWithHF) recyclerView.getAdapter()).addFooter(mFooter);
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    // Fires only on downward content scrolls (dy > 0) that reach the end; a list
                    // that fits on screen produces no positive dy, so it never triggers load-more.
                    if (dy > 0 && !rv.canScrollVertically(1)) {
                        onScrollBottom();
                    }
                }
            });
        } else if (target instanceof ListView) {
            ListView listView = (ListView) target;
            listView.addFooterView(mFooter);
            // setOnScrollListener replaces any listener the ListView already had.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Fires when the last item is visible, rows are on screen and the list cannot
                    // scroll further down; for example, first 10 plus 8 visible reaches 18 in
                    // total.
                    if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                            && view.getChildCount() > 0 && !view.canScrollVertically(1)) {
                        onScrollBottom();
                    }
                }
            });
        }
    }

    private static View findLoadMoreTarget(View view) {
        // A depth-first search in child order; the first RecyclerView or ListView found is used,
        // and lists nested inside it are not searched.
        if (view instanceof RecyclerView || view instanceof ListView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findLoadMoreTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private LinearLayout createFooter() {
        LinearLayout footer = new LinearLayout(getContext());
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        // Converts 12dp to pixels; at density 3 this is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        mFooterProgress.setVisibility(GONE);
        footer.addView(mFooterProgress);
        mFooterText = new TextView(getContext());
        mFooterText.setText("上拉加载更多");
        mFooterText.setPadding(padding, 0, 0, 0);
        footer.addView(mFooterText);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the last load failed; a retry also sets hasMore back to
                // true before trying.
                if (isFail) {
                    isFail = false;
                    hasMore = true;
                    onScrollBottom();
                }
            }
        });
        return footer;
    }

    private void onScrollBottom() {
        // Ignored while disabled, already loading, out of data, failed, without a listener, or
        // while a pull refresh runs, so a load never overlaps a refresh.
        if (!isLoadMoreEnable || isLoadingMore || !hasMore || isFail || mOnLoadMoreListener == null
                || mStatus == PTR_STATUS_LOADING) {
            return;
        }
        // The flag is set before the listener is called, so scroll events during or after the call
        // do not start a second load.
        isLoadingMore = true;
        showFooter(true, "正在加载...");
        mOnLoadMoreListener.loadMore();
    }
}
