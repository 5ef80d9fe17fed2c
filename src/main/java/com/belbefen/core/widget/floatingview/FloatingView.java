/*
 * A FrameLayout the user can drag with a finger; after release or layout it animates back against
 * the parent edges chosen by a bit mask. Touch handling depends on whether it holds children.
 * Without children, InnerTouchListener drives down, move and up directly. With children,
 * onInterceptTouchEvent watches down and move so taps still reach the children, and onTouchEvent
 * takes over once a drag has started. Down records the view position and the raw screen point;
 * move offsets the view by the raw delta once it passes the touch slop; up either snaps or reports
 * a click.
 */
package com.belbefen.core.widget.floatingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * 可拖动  根据 ACTION_DOWN    ACTION_MOVE  ACTION_UP
 *  计算磁吸 动画
 *  根据ACTION_DOWN   判断是否符合 点击事件
 ***/
public class FloatingView extends FrameLayout {
    private static final String TAG = "DragView";

    /**点击 事件回调**/
    private OnClickEventListener mOnClickEventListener;
    /**是否处于 拖拽中**/
    private boolean isDraging =false;
    /**拖拽 状态监听**/
    private OnDragStateListener mOnDragStateListener;
    /**从 ACTION_DOWN 到 ACTION_MOVE 的起始便宜量OnDragMoveListener**/
    private PointF dragOriginalPoint;
    /**
     * ACTION_MOVE 时的 本编 坐标 点
     * **/
    private PointF dragCurrentlPoint;

    /***
     * ACTION_MOVE  是的 屏幕 *实际* 坐标 点
     *  通过对  ACTION_UP 的坐标 与自身 的距离计算 该事件是否为 点击事件
     */
    private PointF dragScreenOriginalPoint;

    /***
     * 当脱手时 根据 内部设置 的磁吸遮罩类型 得出  符合的  坐标轴 归属边界
     */
    private boolean isMagenting=false;
    /**
     * Edges that are always snapped to; internalMagnet also ORs in any edge the view has crossed.
     */
    private int mMagnetMask =MAGENT_NONE;
    /**
     * Each flag is a single bit so flags combine with |, e.g. MAGENT_LEFT | MAGNET_TOP gives 5.
     */
    public static final int MAGENT_NONE=0;
    public static final int MAGENT_LEFT =1<<0;
    public static final int MAGNET_RIGHT =1<<1;
    public static final int MAGNET_TOP =1<<2;
    public static final int MAGNET_BOTTOM = 1<<3;


    /**磁吸动画插图器**/
    private Interpolator mMagnetAnimcationInterpolator = new OvershootInterpolator();
    /**当前 view 是否有 孩子 可用于区分普通FrameLayout或者 悬浮 button**/
    private boolean hasChild;

    /**磁吸动画时长**/
    private long mMagnetAnimcationDuration = 380L;

    /**作为悬浮拖拽效果 View*/
    private OnDragMoveListener mOnDragMoveListener;

    public FloatingView(Context context) {
        super(context);
        init();
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Snapping after every layout pulls the view back in bounds when the parent resizes, and
        // applies a mask changed through setMagentMask.
        super.onLayout(changed, left, top, right, bottom);
        internalMagnet();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Adding the first child or removing the last switches between listener mode and intercept
        // mode.
        internalCheckDragMode();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        internalCheckDragMode();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the snap animation runs, drag handling is skipped so finger motion does not fight
        // the animator.
        if(isMagenting) {
            return super.onInterceptTouchEvent(ev);
        }
        if(!hasChild) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction()==MotionEvent.ACTION_DOWN) {
            // Down is only recorded and returns false so the child still receives the gesture;
            // interception starts on a move past the slop, after which events are routed to
            // onTouchEvent.
            return internalActionDown(ev);
        }
        else if (MotionEvent.ACTION_MOVE==ev.getAction()) {
            boolean result =internalActionMove(ev);
            if(result)return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isMagenting) {
            return super.onTouchEvent(event);
        }
        if(!hasChild){
            return super.onTouchEvent(event);
        }
        // onTouchEvent only drives the drag after interception has set isDraging; otherwise
        // FrameLayout handles it as usual.
        if(!isDraging){
            return super.onTouchEvent(event);
        }
        if(MotionEvent.ACTION_MOVE==event.getAction()){
            return internalActionMove(event);
        }
        else if(MotionEvent.ACTION_UP==event.getAction() || MotionEvent.ACTION_CANCEL==event.getAction()){
            // UP and CANCEL both end the drag, so a cancelled gesture still snaps.
            return internalActionUp(event);
        }
        return true;
    }

    private void init() {
        // In listener mode the view itself is clickable so it keeps receiving the rest of the
        // gesture.
        setClickable(true);
        setOnTouchListener(new InnerTouchListener());
    }
    private boolean internalActionDown(MotionEvent ev) {
        isDraging =false;
        // getX and getY include translation, so this is the current on-screen position inside the
        // parent, not the layout position.
        dragOriginalPoint =new PointF(getX(), getY());
        dragCurrentlPoint =new PointF(dragOriginalPoint.x,dragOriginalPoint.y);
        // Raw screen coordinates are used because the view moves under the finger, which would
        // shift event-local coordinates.
        dragScreenOriginalPoint= new PointF(ev.getRawX(),ev.getRawY());
        return false;
    }
    private boolean internalActionMove(MotionEvent ev) {
        // Null after a snap animation has started, so moves of a gesture begun before the snap are
        // ignored until the next down.
        if(dragScreenOriginalPoint==null)return false;
        final float dragDeltaX = ev.getRawX() - dragScreenOriginalPoint.x;
        final float dragDeltaY = ev.getRawY() - dragScreenOriginalPoint.y;
        // Example: view at (100, 200), down at raw (300, 500), move to raw (320, 540) gives a
        // delta of (20, 40) and a target of (120, 240).
        dragCurrentlPoint =new PointF(dragOriginalPoint.x+dragDeltaX,dragOriginalPoint.y+dragDeltaY);
        if (isDraging){
            internalMoveDragViewTo(dragCurrentlPoint);
            if (this.mOnDragMoveListener != null) {
                this.mOnDragMoveListener.onDragMove(dragCurrentlPoint.x, dragCurrentlPoint.y);
            }
            return true;
        }
        // Below the touch slop the gesture still counts as a tap; returning false leaves it with
        // the child or click logic.
        if(internalCheckDragDelta(dragDeltaX, dragDeltaY))return false;
        isDraging =true;
        if(this.mOnDragStateListener!=null){
            this.mOnDragStateListener.onDragStateChanged(true);
        }
        internalMoveDragViewTo(dragCurrentlPoint);
        if (this.mOnDragMoveListener != null) {
            this.mOnDragMoveListener.onDragMove(dragCurrentlPoint.x, dragCurrentlPoint.y);
        }
        return true;
    }

    /**
     * In child mode onTouchEvent only reaches here while dragging, so the click callback fires
     * only from the listener path.
     */
    private boolean internalActionUp(MotionEvent ev) {
        if(isDraging){
            isDraging=false;
            // The snap is started before listeners learn that dragging has ended.
            internalMagnet();
            if(this.mOnDragStateListener!=null){
                this.mOnDragStateListener.onDragStateChanged(isDraging);
            }
        }
        else if(this.mOnClickEventListener!=null) {
            this.mOnClickEventListener.onClickEvent();
        }
        return true;
    }

    /***
     * 根据 是否有子 view 切换 拖拽模式
     ***/
    private void internalCheckDragMode() {
        if(getChildCount()>0){
            hasChild =true;
            // With children the view gives up its own listener and clickability so taps go to the
            // children, while dragging goes through interception.
            setOnTouchListener(null);
            setClickable(false);
        }
        else {
            hasChild =false;
            setClickable(true);
            setOnTouchListener(new InnerTouchListener());
        }
    }

    /***
     * 磁吸动画
     * 计算 符合动画的   坐标参数 xy
     * 设置当前坐标
     ***/
    private void internalMagnet(){
        int magnetTmp =mMagnetMask;
        // Example: parent 1080 wide, view 200 wide at x = 950; since 950 > 880, MAGNET_RIGHT is
        // added.
        ViewGroup parent = (ViewGroup) getParent();
        if(parent!=null){
            if(this.getX()<0){
                magnetTmp = magnetTmp |MAGENT_LEFT ;
            }
            if( this.getX()> (parent.getWidth() - this.getWidth())){
                magnetTmp = magnetTmp | MAGNET_RIGHT ;
            }
            if(this.getY()<0){
                magnetTmp = magnetTmp | MAGNET_TOP;
            }
            if( this.getY()>(parent.getHeight() - this.getHeight())){
                magnetTmp = magnetTmp |  MAGNET_BOTTOM ;
            }
        }
        // With no configured edge and no crossed edge the view stays where it was dropped.
        if(magnetTmp == MAGENT_NONE)return;
        internalMagnetAnimation(internalMathMagnetX(magnetTmp), internalMathMagnetY(magnetTmp));
    }

    private void internalMagnetAnimation(float x,float y){
        // ViewPropertyAnimator animates x and y, which change translation, so the layout position
        // stays untouched.
        this.animate()
                .x(x)
                .y(y)
                .setDuration(mMagnetAnimcationDuration)
                .setInterpolator(mMagnetAnimcationInterpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        isMagenting =true;
                        // Clearing the start point here cuts off a gesture that is in progress.
                        dragScreenOriginalPoint =null;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isMagenting =false;
                    }
                }).start();

    }

    /**计算 坐标 y 点 **/
    private float  internalMathMagnetY(int magnetMask) {
        float y = getY();
        float height = this.getHeight();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return y;
        float parentHeight =parent.getHeight();
        float middleY = parentHeight /2F;
        float thisMiddleY = height/2F +y;

        // When both vertical edges apply, the nearer one wins by centre. Example: parent 1920
        // high, view 200 high at y = 1000 gives a centre of 1100 > 960, so y becomes 1720.
        if ((magnetMask & MAGNET_TOP) != MAGENT_NONE && (magnetMask & MAGNET_BOTTOM) != MAGENT_NONE ){
            y =thisMiddleY> middleY ? parentHeight - height : 0;
        }
        else if((magnetMask & MAGNET_TOP) != MAGENT_NONE) {
            // MAGENT_NONE is 0, so this puts the view against the top edge.
            y = MAGENT_NONE;
        }
        else if((magnetMask & MAGNET_BOTTOM) != MAGENT_NONE) {
            y = parentHeight - height;
        }
        return y;
    }

    /**计算 坐标 x 点 **/
    private float  internalMathMagnetX(int magnetMask) {
        float x = getX();
        float width = this.getWidth();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return x;

        float parentWidth =parent.getWidth();
        float middleX = parentWidth /2F;
        float thisMiddleX = width/2F +x;


        // Same rule horizontally. Example: parent 1080, view 200 at x = 300 gives a centre of 400
        // < 540, so x becomes 0.
        if ((magnetMask & MAGENT_LEFT) != MAGENT_NONE && (magnetMask & MAGNET_RIGHT) != MAGENT_NONE) {
            x = thisMiddleX > middleX ? parentWidth - width: MAGENT_NONE;
        }
        else if ((magnetMask & MAGENT_LEFT) != MAGENT_NONE) {
            x = MAGENT_NONE;
        }
        else if ((magnetMask & MAGNET_RIGHT) != MAGENT_NONE){
            // Aligns the right side of the view with the right side of the parent.
            x = parentWidth - width;
        }
        return x;
    }

    /***
     *
     * 计算 deltaXDeltaY 距离
     * 判断是否小于 poz
     * @param deltaXDeltaY 偏移量
     * @return  是否为 点击事件
     */
    private boolean internalCheckDragDelta(float deltaXDeltaY,float deltaYSquared) {
        // This is the Euclidean length of the raw delta, e.g. (3, 4) gives 5, compared with the
        // device-scaled touch slop; true means the movement is still tap-sized.
        double deltaLengthSquared = Math.sqrt( Math.pow( deltaXDeltaY, 2) + Math.pow(deltaYSquared, 2) );
        float touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return deltaLengthSquared < touchSlop;
    }
    private void internalMoveDragViewTo(PointF pointF){
        // setX and setY set translation relative to the layout position, so a later layout pass
        // keeps the dragged offset.
        setX(pointF.x);
        setY(pointF.y);
    }

    /**
     * Receives true when a drag begins and false when it ends.
     */
    public interface OnDragStateListener {
        void onDragStateChanged(boolean isDraging);
    }
    public interface OnDragMoveListener {
        /**
         * Receives the new x and y inside the parent on every drag move.
         */
        void onDragMove(float localX, float localY);
    }
    public interface OnClickEventListener{
        /**
         * Called on a release that never passed the slop, in listener mode only.
         */
        void onClickEvent();
    }


    /***
     * 自定义 属性设置,使用 内部设置 常量 针对
     * @param magnetAnimcationInterpolator 动画插图器
     */
    public void setMagnetAnimcationInterpolator(Interpolator magnetAnimcationInterpolator) {
        // Takes effect from the next snap animation.
        mMagnetAnimcationInterpolator = magnetAnimcationInterpolator;
    }

    /***
     * 自定义设置 磁吸动画时长
     * @param magnetAnimcationDuration 动画时间
     */
    public void setMagnetAnimcationDuration(long magnetAnimcationDuration) {
        // Takes effect from the next snap animation.
        mMagnetAnimcationDuration = magnetAnimcationDuration;
    }

    /**
     * 点击 事件  用于 区分 click 与  drag 事件
     * 如果 有孩子 复写 onTouchEvent;
     * @param onClickEventListener 点击事件
     */
    public void setOnClickEventListener(OnClickEventListener onClickEventListener) {
        mOnClickEventListener = onClickEventListener;
    }

    /**
     *拖拽 状态  true 拖拽中       false反之
     * @param onDragStateListener 监听
     */
    public void setOnDragStateListener(OnDragStateListener onDragStateListener) {
        mOnDragStateListener = onDragStateListener;
    }

    /***
     *
     * 拖拽移动回调 可作为悬浮 效果使用
     * @param onDragMoveListener 移动回调
     */
    public void setOnDragMoveListener(OnDragMoveListener onDragMoveListener) {
        mOnDragMoveListener = onDragMoveListener;
    }

    /***
     * 设置  磁 吸遮罩
     * @param magentMask  {@link FloatingView#MAGENT_NONE}  {@link FloatingView#MAGENT_LEFT}  {@link FloatingView#MAGNET_RIGHT}  {@link FloatingView#MAGNET_TOP}  {@link FloatingView#MAGNET_BOTTOM}
     */
    public void setMagentMask(int magentMask) {
        mMagnetMask =magentMask;
        // requestLayout leads to onLayout, which runs internalMagnet so the new mask applies at
        // once.
        this.requestLayout();
    }

    /***
     * 设置 初始坐标值
     * @param x 左边距
     * @param y 顶边距
     */
    public void setOriginal(float x,float y){
        // Moves the view without animation; the next layout may still snap it if it is out of
        // bounds or a mask is set.
        internalMoveDragViewTo(new PointF(x,y));
    }
    /**
     * Installed only while the view has no children, where it replaces the intercept route.
     */
    private class  InnerTouchListener implements OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            if(isMagenting) {
                // Returning false while the snap runs lets onTouchEvent handle the event, and it
                // defers to FrameLayout.
                return false;
            }
            Log.d(TAG, "onInterceptTouchEvent() called with: " + "ev = [" + ev + "]");
            if (ev.getAction()==MotionEvent.ACTION_DOWN) {
                return internalActionDown(ev);
            }
            else if (MotionEvent.ACTION_MOVE==ev.getAction()) {
                return internalActionMove(ev);
            }
            else if (MotionEvent.ACTION_UP==ev.getAction() || (MotionEvent.ACTION_CANCEL==ev.getAction() && isDraging)) {
                return internalActionUp(ev);
            }
            // Other actions, such as extra pointers, are consumed.
            return true;
        }
    }
}
