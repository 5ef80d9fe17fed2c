/*
 * Stacks three FrameLayout panes, a content pane, a top pane and a draggable pane drawn over both,
 * and uses ViewDragHelper to let the user drag the draggable pane vertically between positions
 * confined by mDragMover. Each drag step flows from TierCallback.onViewPositionChanged into the
 * two Mover objects and the content pane's alpha and scale. requestLayout then makes onLayout
 * place the panes at the positions the Movers report. onMeasure sets both Movers' confines from
 * the measured pane heights, and onSizeChanged resets their positions. When the drag settles, the
 * open/close status is updated, registered listeners are notified and one of the two upper panes
 * is hidden.
 */
package so.ttq.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;

public class TierLayout extends ViewGroup {

    public static final int STATUS_CLOSE = 0;

    public static final int STATUS_OPEN = 1;

    private static final int STATUS_NONE = -1;

    /**
     * 滑动的敏感度
     */
    public static final float SENSITIVITY_DRAG = 1f;

    /**
     * Created with this layout as parent; all drag touch handling and settling go through it, and
     * TierCallback restricts it to mDragView.
     */
    protected final ViewDragHelper mDragHelper = ViewDragHelper.create(this, SENSITIVITY_DRAG, new TierCallback());

    /** 每一层的内容 */
    protected ViewGroup mContentView;
    /** 顶部内容 */
    protected ViewGroup mTopContent;
    /** 可拖拽的内容 */
    protected ViewGroup mDragView;

    /** 状态 */
    protected int mStatus = STATUS_NONE;

    /** 状态改变的监听 */
    protected List<OnChangeStatusListener> mOnChangeStatusListeners = new ArrayList<>();

    /**
     * Holds the drag pane's confine and current top; onLayout, the release logic and the slide
     * helpers read it.
     */
    protected final Mover mDragMover = new Mover();
    /**
     * Holds the top pane's position, driven from the drag offset and read by onLayout.
     */
    protected final Mover mTopMover  = new Mover();


    /**
     * This constructor skips parseAttr, so no inflated layouts or attribute colours are applied.
     */
    public TierLayout(Context context) {
        super(context);
        init(context);
    }

    public TierLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init must come before parseAttr, which adds inflated views into the panes that init
        // creates.
        init(context);
        parseAttr(context, attrs, defStyle, 0);
    }

    public TierLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
        parseAttr(context, attrs, defStyleAttr, defStyleRes);
    }

    public TierLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void parseAttr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // topLayout, centerLayout and bottomLayout are each optional and are inflated without a
        // parent into their panes. The three background colours default to red, green and yellow
        // when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TierLayout, defStyleAttr, defStyleRes);
        if (typedArray.hasValue(R.styleable.TierLayout_topLayout)) {
            int    topLayoutId = typedArray.getResourceId(R.styleable.TierLayout_topLayout, -1);
            View view        = LayoutInflater.from(context).inflate(topLayoutId, null);
            mTopContent.addView(view);
        }
        if (typedArray.hasValue(R.styleable.TierLayout_centerLayout)) {
            int    contentLayoutId = typedArray.getResourceId(R.styleable.TierLayout_centerLayout, -1);
            View view            = LayoutInflater.from(context).inflate(contentLayoutId, null);
            mContentView.addView(view);
        }
        if (typedArray.hasValue(R.styleable.TierLayout_bottomLayout)) {
            int    dragViewLayoutId = typedArray.getResourceId(R.styleable.TierLayout_bottomLayout, -1);
            View dragView         = LayoutInflater.from(context).inflate(dragViewLayoutId, null);
            mDragView.addView(dragView);
        }
        setBackgroundColorOfContentView(typedArray.getColor(R.styleable.TierLayout_centerLayoutBackground, Color.RED));
        setBackgroundColorOfDragView(typedArray.getColor(R.styleable.TierLayout_bottomLayoutBackground, Color.GREEN));
        setBackgroundColorOfTopView(typedArray.getColor(R.styleable.TierLayout_topLayoutBackground, Color.YELLOW));
        typedArray.recycle();
    }

    protected void init(Context context) {
        // Content pane: full width, wrapping its child but at least 200 px tall.
        mContentView = new FrameLayout(context) {{
            setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setMinimumHeight(200);
        }};
        // The drag pane is MATCH_PARENT here, but onMeasure gives it an exact height.
        mDragView = new FrameLayout(context) {{
            setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }};
        // Top pane: full width, wrapping its child but at least 50 px tall.
        mTopContent = new FrameLayout(context) {{
            setMinimumHeight(50);
            setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }};
        // Add order sets drawing order: content first, then top, then the drag pane over both.
        addView(mContentView);
        addView(mTopContent);
        addView(mDragView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the layout is disabled, every event is consumed here and no child or drag handling
        // sees it.
        if (isEnabled()) {
            return super.dispatchTouchEvent(ev);
        } else {
            return true;
        }
    }

    /**
     * Down position of the current gesture, used to measure the move for intercept decisions.
     */
    private int  mTouchDownX;
    private int  mTouchDownY;
    /**
     * Set once a vertical drag has been captured, so later MOVE events are intercepted without
     * rechecking.
     */
    private boolean isIntercept;
    /**
     * Result of OnCanDragListener.canDrag sampled at ACTION_DOWN; true when no listener is set.
     */
    private boolean externalTag = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int maskedAction = MotionEventCompat.getActionMasked(ev);
        switch (maskedAction) {
            case MotionEvent.ACTION_MOVE:
                if (isIntercept) {
                    return true;
                }
                int diffX = calculateDistanceX(ev);
                int diffY = calculateDistanceY(ev);
                // Distances are down minus current, so a positive diffY means the finger moved up.
                // Capture needs a mostly vertical move, permission from the listener and the
                // current point over mDragView.
                if (Math.abs(diffY) > Math.abs(diffX) && externalTag
                        && mDragHelper.isViewUnder(mDragView, (int) ev.getX(), (int) ev.getY())) {
                    // Only the direction matching the current status is taken: upward when open,
                    // downward when closed. With STATUS_NONE nothing is captured here.
                    if ((mStatus == STATUS_OPEN && diffY > 0)
                            || (mStatus == STATUS_CLOSE && diffY < 0)) {
                        isIntercept = true;
                        // Capturing directly bypasses the helper's own slop detection; the first
                        // pointer's id is used.
                        mDragHelper.captureChildView(mDragView, ev.getPointerId(0));
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = (int) ev.getX();
                mTouchDownY = (int) ev.getY();
                isIntercept = false;
                externalTag = true;
                if (null != mOnCanDragListener) {
                    externalTag = mOnCanDragListener.canDrag();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isIntercept = false;
                externalTag = true;
                // Resets the helper so the next gesture starts from a clean state.
                mDragHelper.cancel();
                return false;
            default:
                break;
        }
        // On every path that reaches this line, the event is fed to the helper through
        // shouldInterceptTouchEvent. Its result is only logged, and this method still returns
        // false.
        LogManager.d("TierLayout", "onIntercept->" + mDragHelper.shouldInterceptTouchEvent(ev));
        return false;
    }

    /**
     * Positive when the finger moved up since ACTION_DOWN.
     */
    private int calculateDistanceY(MotionEvent ev) {
        return (int) (mTouchDownY - ev.getY());
    }

    /**
     * Positive when the finger moved left since ACTION_DOWN.
     */
    private int calculateDistanceX(MotionEvent ev) {
        return (int) (mTouchDownX - ev.getX());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After interception every event goes to the helper, which moves mDragView and later calls
        // onViewReleased.
        mDragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances settle animations started by smoothSlideTo or settleCapturedViewAt and keeps
        // requesting frames until they finish.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * The target top is the drag pane's top padding plus slideOffset. Returns false when the
     * helper has no movement to animate.
     */
    boolean smoothSlideTo(float slideOffset) {
        final int topBound = (int) (mDragView.getPaddingTop() + slideOffset);
        if (mDragHelper.smoothSlideViewTo(mDragView, mDragView.getLeft(), topBound)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    /**
     * setToggle uses this for STATUS_CLOSE, and smoothSlideToMax for STATUS_OPEN.
     */
    protected void smoothSlideToMin() {
        smoothSlideTo(mDragMover.min());
    }

    protected void smoothSlideToMax() {
        smoothSlideTo(mDragMover.max());
    }

    /**
     * 处理view拖拽
     */
    class TierCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the drag pane can be captured, whether through captureChildView or through the
            // helper's own detection.
            return child == mDragView;
        }


        @Override
        public int clampViewPositionVertical(View releasedChild, int top, int dy) {
            // Every vertical position proposed during a drag passes through
            // mDragMover.checkConfine. Horizontal movement falls to the callback default of 0.
            return mDragMover.checkConfine(top);
        }


        @Override
        public int getViewHorizontalDragRange(View child) {
            // Zero when the drag pane fills the width, as its MATCH_PARENT params give.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // The drag pane is sized to the total height minus the top pane, so this equals the
            // top pane's height: a 1000 px layout with a 100 px top pane gives 100.
            return getMeasuredHeight() - child.getMeasuredHeight();
        }


        @Override
        public void onViewDragStateChanged(int state) {
            switch (state) {
                // While the pane moves, all three panes are disabled and both upper panes are made
                // visible so they show around the moving pane.
                case ViewDragHelper.STATE_DRAGGING:
                case ViewDragHelper.STATE_SETTLING:
                    mTopContent.setEnabled(false);
                    mContentView.setEnabled(false);
                    mDragView.setEnabled(false);
                    mTopContent.setVisibility(VISIBLE);
                    mContentView.setVisibility(VISIBLE);
                    Log.d("onViewDragStateChanged", "拖动中" + mDragMover);
                    break;
                case ViewDragHelper.STATE_IDLE:
                    mTopContent.setEnabled(true);
                    mContentView.setEnabled(true);
                    mDragView.setEnabled(true);
                    // The settled position alone decides the status. Listeners get onChangeBefore
                    // with the new status before mStatus changes and onChange after; neither fires
                    // when the status is unchanged.
                    final boolean moveMax = mDragMover.isMoveMax();
                    if (mStatus != (moveMax ? STATUS_OPEN : STATUS_CLOSE)) {
                        // 改变之前
                        for (int i = 0; i < mOnChangeStatusListeners.size(); i++) {
                            mOnChangeStatusListeners.get(i).onChangeBefore(moveMax ? STATUS_OPEN : STATUS_CLOSE);
                        }
                        mStatus = moveMax ? STATUS_OPEN : STATUS_CLOSE;
                        for (int i = 0; i < mOnChangeStatusListeners.size(); i++) {
                            mOnChangeStatusListeners.get(i).onChange(mStatus);
                        }
                    }
                    // Once settled, a closed status hides the content pane and an open status
                    // hides the top pane.
                    if (mStatus == STATUS_CLOSE) {
                        mContentView.setVisibility(GONE);
                        mTopContent.setVisibility(VISIBLE);
                    } else {
                        mContentView.setVisibility(VISIBLE);
                        mTopContent.setVisibility(GONE);
                    }
                    return;
                default:
                    mDragView.setEnabled(true);
                    break;
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild == mDragView) {
                // Release velocity is ignored: mDragMover.preferMax, given the current top's
                // distance from min, picks which end to settle at, always at x 0.
                boolean diff = mDragMover.preferMax(mDragView.getTop() - mDragMover.min);
                if (diff) {
                    mDragHelper.settleCapturedViewAt(0, mDragMover.max);
                    postInvalidate();
                } else {
                    mDragHelper.settleCapturedViewAt(0, mDragMover.min);
                    postInvalidate();
                }
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The offset from mDragMover.mathOffset drives the top pane's position and the content
            // pane's look. At offset 0.5, alpha is 0.65 and scale 0.95; at 0 they are 0.3 and 0.9;
            // at 1 both are 1.
            float offset = mDragMover.mathOffset(top);
            // 顶部
            mTopMover.setPositionOfOffset(offset);
            // 滑动移动
            mDragMover.setPosition(top);
            // 缩放当前view
            mContentView.setAlpha(0.3f + offset * 0.7f);
            mContentView.setScaleX(0.9f + offset * 0.1f);
            mContentView.setScaleY(0.9f + offset * 0.1f);
            // onLayout reads the Mover positions, so the panes follow the drag only after this
            // relayout.
            requestLayout();
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The top and content panes get the parent's specs, and the drag pane gets exactly the
        // remaining height: a 1000 px layout with a 100 px top pane gives 900.
        measureChild(mTopContent, widthMeasureSpec, heightMeasureSpec);
        measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight() - mTopContent.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        measureChild(mDragView, widthMeasureSpec, childHeightSpec);

        // Confines are reset on every measure from the measured heights: the top pane's from 0 and
        // minus its height, the drag pane's from the content height and the top height.
        mTopMover.initConfine(0, -mTopContent.getMeasuredHeight());
        mDragMover.initConfine(mContentView.getMeasuredHeight(), mTopContent.getMeasuredHeight());
        LogManager.d("TierLayout", "onMeasure->top=" + mTopContent.getMeasuredHeight() + "_Content=" + mContentView.getMeasuredHeight() + "_Drag=" + mDragView.getMeasuredHeight() + "total=" + getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 布局重绘后强制到最大
        mTopMover.setPosition(mTopMover.min());
        // Every size change puts the top pane at mTopMover.min and the drag pane at
        // mDragMover.max, without touching mStatus or notifying listeners.
        mDragMover.setPosition(mDragMover.max());
        LogManager.d("TierLayout", "onSizeChanged");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 第一个view在最底部
        int width = r - l;
        // Child positions are relative to this layout, so l and t are not added; the content pane
        // stays pinned at the top.
        mContentView.layout(0, 0, width, mContentView.getMeasuredHeight());
        // 第二个最顶部
        mTopContent.layout(0, mTopMover.position(), width, mTopMover.position() + mTopContent.getMeasuredHeight());
        // 放第三个，即带拖动的view
        mDragView.layout(0, mDragMover.position(), width, mDragMover.position() + mDragView.getMeasuredHeight());
        LogManager.d("TierLayout", "onLayout" + changed);
    }


    /**
     * 是否可拖拽的对外接口
     */
    public interface OnCanDragListener {
        /**
         * 是否可拖拽
         */
        boolean canDrag();
    }

    /**
     * Consulted once per gesture, at ACTION_DOWN; when it is null, dragging is always allowed.
     */
    private OnCanDragListener mOnCanDragListener;

    public void setOnCanDragListener(OnCanDragListener listener) {
        mOnCanDragListener = listener;
    }

    // Adds the specified listener if it is not registered yet.
    public void addOnChangeStatusListener(OnChangeStatusListener onChangeStatusListener) {
        synchronized (mOnChangeStatusListeners) {
            // Duplicates are detected through indexOf, which compares with equals.
            if (mOnChangeStatusListeners.indexOf(onChangeStatusListener) == -1) {
                mOnChangeStatusListeners.add(onChangeStatusListener);
            }
        }
    }

    /**
     * Release the specified listener.
     *
     * @param onChangeStatusListener the listener.
     */
    public void removeOnChangeStatusListener(OnChangeStatusListener onChangeStatusListener) {
        synchronized (mOnChangeStatusListeners) {
            mOnChangeStatusListeners.remove(onChangeStatusListener);
        }
    }

    /**
     * Release all listeners.
     */
    public void releaseAllOnChangeStatusListener() {
        synchronized (mOnChangeStatusListeners) {
            mOnChangeStatusListeners.clear();
        }
    }

    /**
     * View状态改变接口
     */
    public interface OnChangeStatusListener {

        /**
         * 改变之前的状态
         */
        void onChangeBefore(int status);

        /**
         * View状态改变
         *
         * @param status 改变后的状态
         */
        void onChange(int status);
    }


    /**
     * 在非运动时获取当前状态值 [STATUS_CLOSE-->最小化 ; STATUS_OPEN-->最大化]
     */
    public int getStatus() {
        // Stays STATUS_NONE until the first settle or the first setToggle call.
        return mStatus;
    }

    public void toggle() {
        // From STATUS_NONE this requests STATUS_CLOSE, since only STATUS_CLOSE toggles to
        // STATUS_OPEN.
        setToggle(mStatus == STATUS_CLOSE ? STATUS_OPEN : STATUS_CLOSE);
    }

    public void setToggle(int status) {
        // Nothing happens when the layout is already at the requested status. From STATUS_NONE,
        // mStatus is set before sliding, so if the slide ends at the requested state no listener
        // fires on settle.
        if (mStatus != status) {
            if (STATUS_NONE == mStatus) {
                mStatus = status;
            }

            // STATUS_NONE is accepted but does nothing; any other unknown value throws.
            switch (status) {
                case STATUS_OPEN:
                    smoothSlideToMax();
                    break;
                case STATUS_CLOSE:
                    smoothSlideToMin();
                    break;
                case STATUS_NONE:
                    break;
                default:
                    throw new IllegalArgumentException("the status is error");
            }
        }
    }

    public void setBackgroundColorOfDragView(int color) {
        mDragView.setBackgroundColor(color);
    }

    public void setBackgroundOfDragView(Drawable drawable) {
        mDragView.setBackgroundDrawable(drawable);
    }

    public void setBackgroundResourceOfDragView(int res) {
        mDragView.setBackgroundResource(res);
    }

    public void setBackgroundColorOfContentView(int color) {
        mContentView.setBackgroundColor(color);
    }

    public void setBackgroundOfContentView(Drawable drawable) {
        mContentView.setBackgroundDrawable(drawable);
    }

    public void setBackgroundResourceOfContentView(int res) {
        mContentView.setBackgroundResource(res);
    }

    public void setBackgroundColorOfTopView(int color) {
        mTopContent.setBackgroundColor(color);
    }

    public void setBackgroundOfTopView(Drawable drawable) {
        mTopContent.setBackgroundDrawable(drawable);
    }

    public void setBackgroundResourceOfTopView(int res) {
        mTopContent.setBackgroundResource(res);
    }
}
