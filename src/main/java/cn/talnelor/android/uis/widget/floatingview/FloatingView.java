package cn.talnelor.android.uis.widget.floatingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draggable container that lets the user move it by touch inside its parent and then snaps it to
 * chosen edges with an animation. With children, it watches their touch stream in
 * onInterceptTouchEvent and takes it over once the finger moves past the touch slop, leaving taps
 * to the children; without children, a touch listener handles the gesture and reports taps as
 * click events. Drags move the view by setX and setY from the offset of the raw screen touch
 * point. The snap runs after each layout and each finished drag, and touches are ignored while it
 * animates.
 */
public class FloatingView extends FrameLayout {

    /**
     * View position at the start of the gesture; each move adds the raw touch offset to it.
     */
    private PointF dragOriginalPoint;
    private PointF dragCurrentlPoint;
    /**
     * Raw screen touch point at the last down; null before any down and after a snap animation
     * starts, which makes moves no-ops until the next down.
     */
    private PointF dragScreenOriginalPoint;
    /**
     * Picks the touch path: interception when true, InnerTouchListener when false.
     */
    private boolean hasChild;
    private boolean isDraging = false;

    private boolean isMagenting = false;
    /**
     * Edges to snap to every time, combined with any edge the view has crossed.
     */
    private int mMagnetMask = MAGENT_NONE;
    private Interpolator mMagnetAnimcationInterpolator = new OvershootInterpolator();
    /**
     * Snap animation length in milliseconds.
     */
    private long mMagnetAnimcationDuration = 380;

    private OnClickEventListener mOnClickEventListener;
    private OnDragStateListener mOnDragStateListener;
    private OnDragMoveListener mOnDragMoveListener;

    public FloatingView(@NonNull Context context) {
        super(context);
        init();
    }

    public FloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** ---------------------------------- 磁吸 代码块 ---------------------------------- */
    /** 无磁吸 */
    public static final int MAGENT_NONE = 0x0;
    /** 左边磁吸 */
    public static final int MAGENT_LEFT = 0x1;
    /** 右边磁吸 */
    public static final int MAGNET_RIGHT = MAGENT_LEFT << 1;
    /** 上边磁吸 */
    public static final int MAGNET_TOP = MAGNET_RIGHT << 1;
    /** 下边磁吸 */
    public static final int MAGNET_BOTTOM = MAGNET_TOP << 1;


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Snapping after each layout also applies a mask changed by setMagentMask, which requests
        // a layout.
        internalMagnet();
    }


    /** -------------------------------- ViewGroup 代码块 -------------------------------- */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Adding or removing a child can switch between the child path and the listener path.
        internalCheckDragMode();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        internalCheckDragMode();
    }


    /** --------------------------- ViewGroup 代码块 ----------END------------------ */

    /** ---------------------------------- 触摸 代码块 ----------START---------------- */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isMagenting) {
            return super.onInterceptTouchEvent(ev);
        }
        if (!hasChild) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Down only records the start and returns false, so the child still gets the down and
            // can handle a tap.
            return internalActionDown(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Once a move passes the slop this returns true, the child gets a cancel, and later
            // events go to onTouchEvent.
            if (internalActionMove(ev)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isMagenting) {
            return super.onTouchEvent(event);
        }
        if (!hasChild) {
            return super.onTouchEvent(event);
        }
        // Only an ongoing drag is handled here; other events get the default handling.
        if (!isDraging) {
            return super.onTouchEvent(event);
        }
        if (MotionEvent.ACTION_MOVE == event.getAction()) {
            return internalActionMove(event);
        }
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            return internalActionUp(event);
        }
        return true;
    }

    /** --------------------------------- 触摸 代码块 -----------END---------------- */

    /** ----------------------------------Internal---------------------------------- */

    /** 初始化 */
    private void init() {
        // No children exist yet, so the listener path is set up; being clickable lets the default
        // handling consume the down, so later events of the gesture still reach this view.
        setClickable(true);
        setOnTouchListener(new InnerTouchListener());
    }

    /**
     * 处理拖拽点下
     *
     * @param event
     */
    private boolean internalActionDown(MotionEvent event) {
        // Each new gesture starts as a possible tap.
        isDraging = false;
        // 原始的位置
        dragOriginalPoint = new PointF(getX(), getY());
        dragCurrentlPoint = new PointF(dragOriginalPoint.x, dragOriginalPoint.y);
        // 按下时触摸点在屏幕上的位置
        dragScreenOriginalPoint = new PointF(event.getRawX(), event.getRawY());
        // 子视图获取此触摸事件
        return false;
    }

    /**
     * 处理拖拽事件
     *
     * @param event
     */
    private boolean internalActionMove(MotionEvent event) {
        if (dragScreenOriginalPoint == null) return false;
        float offsetX = event.getRawX() - dragScreenOriginalPoint.x;
        // Example: view at (10, 20), down at raw (100, 200), move to raw (130, 240) gives offset
        // (30, 40) and a new position of (40, 60).
        float offsetY = event.getRawY() - dragScreenOriginalPoint.y;
        dragCurrentlPoint = new PointF(dragOriginalPoint.x + offsetX, dragOriginalPoint.y + offsetY);
        // 已经处于拖拽模式，则直接移动
        if (isDraging) {
            internalMoveDragViewTo(dragCurrentlPoint);
            if (null != mOnDragMoveListener) {
                mOnDragMoveListener.onDragMove(dragCurrentlPoint.x, dragCurrentlPoint.y);
            }
            return true;
        }
        // 检查滑动距离是否超过滑动的阀值
        if (internalCheckDragDelta(offsetX, offsetY)) {
            return false;
        }
        // The first move past the slop flips to drag mode, notifies the state listener, then moves
        // the view like any later move.
        isDraging = true;
        // 通知状态改变
        if (null != mOnDragStateListener) {
            mOnDragStateListener.onDragStateChanged(true);
        }
        internalMoveDragViewTo(dragCurrentlPoint);
        if (null != mOnDragMoveListener) {
            mOnDragMoveListener.onDragMove(dragCurrentlPoint.x, dragCurrentlPoint.y);
        }
        return true;
    }

    /**
     * 处理抬起事件
     *
     * @param event
     */
    private boolean internalActionUp(MotionEvent event) {
        // Ending a drag snaps the view; the click branch is reached only from InnerTouchListener,
        // because onTouchEvent calls this only while dragging.
        if (isDraging) {
            isDraging = false;
            internalMagnet();
            // 通知拖拽状态改变
            if (null != mOnDragStateListener) {
                mOnDragStateListener.onDragStateChanged(isDraging);
            }
            return true;
        }
        // 触发点击事件
        if (null != mOnClickEventListener) {
            mOnClickEventListener.onClickEvent();
        }
        return true;
    }

    /**
     * 检测子视图数量 来控制是否处于拖拽模式。
     */
    private void internalCheckDragMode() {
        // With a child, the listener and clickability are removed so the child gets taps while
        // interception drives the drag; with none, both are restored.
        if (getChildCount() > 0) {
            hasChild = true;
            setOnTouchListener(null);
            setClickable(false);
        } else {
            hasChild = false;
            setClickable(true);
            setOnTouchListener(new InnerTouchListener());
        }
    }

    /**
     * 磁铁吸附
     */
    private void internalMagnet() {
        // Starts from the fixed mask and adds each edge the view extends past; with no parent only
        // the fixed mask counts.
        int magentMask = MAGENT_NONE | mMagnetMask;
        final ViewGroup topLayout = (ViewGroup) getParent();
        if (null != topLayout) {
            if (getX() < 0) {
                magentMask |= MAGENT_LEFT;
            }
            // Example: parent 1000 wide and view 200 wide at x = 850 exceeds 800, so RIGHT is
            // added and the target x becomes 800.
            if (getX() > (topLayout.getWidth() - getWidth())) {
                magentMask |= MAGNET_RIGHT;
            }
            if (getY() < 0) {
                magentMask |= MAGNET_TOP;
            }
            if (getY() > (topLayout.getHeight() - getHeight())) {
                magentMask |= MAGNET_BOTTOM;
            }
        }
        // Within bounds and with no fixed edges, the view stays where it was dropped.
        if (MAGENT_NONE == magentMask) {
            return;
        }
        float targetX = internalMathMagnetX(magentMask);
        float targetY = internalMathMagnetY(magentMask);
        internalMagnetAnimation(targetX, targetY);

    }

    private void internalMagnetAnimation(float targetX, float targetY) {
        animate().x(targetX).y(targetY).setDuration(mMagnetAnimcationDuration).setInterpolator(mMagnetAnimcationInterpolator).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                isMagenting = true;
                // Clearing the start point drops any further moves of the current gesture.
                dragScreenOriginalPoint = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isMagenting = false;
            }

        }).start();
    }

    /**
     * 数学计算Y的动画后的位置
     *
     * @param magentMask
     */
    private float internalMathMagnetY(int magentMask) {
        float y = getY(), height = getHeight();
        final ViewGroup topLayout = (ViewGroup) getParent();
        if (null == topLayout) {
            return y;
        }
        float topLayoutHeight = topLayout.getHeight();
        // Height and width are compared by their centers when both opposite edges apply.
        float topLayoutHalfHeight = topLayoutHeight / 2;
        float halfHeight = height / 2;
        float viewCenterY = y + halfHeight;
        if ((magentMask & MAGNET_TOP) != 0 && (magentMask & MAGNET_BOTTOM) != 0) {
            // Example: parent 1000 tall and view 100 tall at y = 300 with TOP and BOTTOM set:
            // center 350 is at most 500, so y becomes 0.
            if (viewCenterY <= topLayoutHalfHeight) {
                y = 0;
            } else {
                // Bottom edge: the view's top sits its height above the parent's bottom.
                y = topLayoutHeight - height;
            }
        } else if ((magentMask & MAGNET_TOP) != 0) {
            y = 0;
        } else if ((magentMask & MAGNET_BOTTOM) != 0) {
            y = topLayoutHeight - height;
        }
        return y;

    }

    /**
     * 数学计算X的动画后的位置
     *
     * @param magentMask
     */
    private float internalMathMagnetX(int magentMask) {
        float x = getX(), width = getWidth();
        final ViewGroup topLayout = (ViewGroup) getParent();
        if (null == topLayout) {
            // Without a parent the position is kept.
            return x;
        }
        float topLayoutWidth = topLayout.getWidth();
        float topLayoutHalfWidth = topLayoutWidth / 2;
        float halfWidth = width / 2;
        float viewCenterX = x + halfWidth;
        // 同时在左边和右边，判断哪边离的最近。
        if ((magentMask & MAGENT_LEFT) != 0 && (magentMask & MAGNET_RIGHT) != 0) {
            if (viewCenterX <= topLayoutHalfWidth) {
                x = 0;
            } else {
                x = topLayoutWidth - width;
            }
        } else if ((magentMask & MAGENT_LEFT) != 0) {
            x = 0;
        } else if ((magentMask & MAGNET_RIGHT) != 0) {
            // Example: parent 1000 wide, view 200 wide, RIGHT only gives x = 800.
            x = topLayoutWidth - width;
        }
        return x;
    }

    /**
     * 滑动距离是否未达到触摸滑动阈值
     *
     * @param deltaX
     * @param deltaY
     */
    private boolean internalCheckDragDelta(float deltaX, float deltaY) {
        // Euclidean distance of the offset against the scaled slop in pixels; an offset of (3, 4)
        // is a distance of 5.
        return Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2)) < ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** @param dragCurrentlPoint */
    private void internalMoveDragViewTo(PointF dragCurrentlPoint) {
        // X and Y are in the parent's coordinates.
        setX(dragCurrentlPoint.x);
        setY(dragCurrentlPoint.y);
    }

    /**
     * 磁吸动画差值器
     *
     * @param interpolator
     */
    public void setMagnetAnimcationInterpolator(Interpolator interpolator) {
        this.mMagnetAnimcationInterpolator = interpolator;
    }

    /**
     * 磁吸动画时长
     *
     * @param magnetAnimcationDuration
     */
    public void setMagnetAnimcationDuration(long magnetAnimcationDuration) {
        this.mMagnetAnimcationDuration = magnetAnimcationDuration;
    }

    /**
     * 点击事件监听器
     *
     * @param listener
     */
    public void setOnClickEventListener(OnClickEventListener listener) {
        this.mOnClickEventListener = listener;
    }

    /**
     * 拖拽状态事件监听器
     *
     * @param listener
     */
    public void setOnDragStateListener(OnDragStateListener listener) {
        this.mOnDragStateListener = listener;
    }

    /**
     * 拖拽的数据移动监听器
     *
     * @param listener
     */
    public void setOnDragMoveListener(OnDragMoveListener listener) {
        this.mOnDragMoveListener = listener;
    }

    /**
     * 磁吸模式 {@link FloatingView#MAGENT_NONE} {@link FloatingView#MAGENT_LEFT} ...
     *
     * @param magnetMask
     */
    public void setMagentMask(int magnetMask) {
        this.mMagnetMask = magnetMask;
        // The requested layout runs onLayout, which snaps with the new mask.
        requestLayout();
    }

    /**
     * 移动到指定的位置
     *
     * @param x
     * @param y
     */
    public void setOriginal(float x, float y) {
        // Moves at once without snapping; the snap follows at the next layout or drag end.
        internalMoveDragViewTo(new PointF(x, y));
    }

    /** 拖拽的监听 */
    public interface OnDragMoveListener {

        /**
         * 移动数据变化
         *
         * @param x
         * @param y
         */
        void onDragMove(float x, float y);

    }

    /** 拖拽状态的监听 */
    public interface OnDragStateListener {

        /**
         * 拖拽状态改变
         *
         * @param isDraging
         */
        void onDragStateChanged(boolean isDraging);
    }

    /** 点击事件的监听 */
    public interface OnClickEventListener {

        void onClickEvent();

    }

    /**
     * Handles the gesture when the view has no children, so the view itself is dragged or tapped.
     */
    private class InnerTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            if (isMagenting) {
                // Returning false during a snap leaves the event to the default handling.
                return false;
            }
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                return internalActionDown(ev);
            }
            if (MotionEvent.ACTION_MOVE == ev.getAction()) {
                return internalActionMove(ev);
            }
            // A cancel ends only a drag, so a cancelled tap does not raise a click.
            if (MotionEvent.ACTION_UP == ev.getAction() || (MotionEvent.ACTION_CANCEL == ev.getAction() && isDraging)) {
                return internalActionUp(ev);
            }
            // Other actions, such as extra pointers, are consumed.
            return true;
        }

    }

}
