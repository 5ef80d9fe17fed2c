/*
 * Adds a rubber-band pull to a scroll view and a pull-up footer that triggers a refresh. Touches
 * pass from onTouchEvent to commOnTouchEvent. At the top edge the single child is shifted by half
 * the finger movement and its resting bounds are saved in normal. At the bottom edge the footer's
 * layout height grows with the drag. On release animation() snaps the child back, and the footer
 * either settles at 200 px while the listener is told to refresh (animation2) or shrinks away
 * (back); stopRefresh later collapses it. setFooterView must supply the footer before touches
 * arrive, since release and move handling read its layout params.
 */
package so.ttq.ui.weiget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.core.view.ViewCompat;

public class BounceScrollView extends CustomScrollView {

    /**
     * First child, captured after inflation; while it is null all touch handling goes straight to
     * the superclass.
     */
    private View inner;
    /**
     * Last seen touch Y. It is overwritten on every move, so each delta covers one event rather
     * than the distance since the press.
     */
    private float y;
    /**
     * Resting bounds of inner before the overscroll shift. Empty means no shift is pending, which
     * is what isNeedAnimation checks.
     */
    private Rect normal = new Rect();
    /**
     * While false, the next move's delta is forced to zero. It turns true after any move and
     * returns to false only when a release snaps inner back.
     */
    private boolean isCount = false;
    private View tvw_footer;
    /**
     * True while the footer is held open for a refresh; it blocks footer resizing during moves and
     * a second refresh on release.
     */
    public boolean isRefreshing = false;
    /**
     * Second scroll position, besides zero, that isNeedMove accepts.
     */
    int offset;
    /**
     * Footer height captured at release, used as the starting height by both footer animations.
     */
    float totalOffset = 0f;


    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The drag and the animations resize this view through its layout params, so it must already
     * have params attached.
     */
    public void setFooterView(View tvw){
        tvw_footer = tvw;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is tracked; with no children inner stays null and the bounce is
        // disabled.
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner == null) {
            return super.onTouchEvent(ev);
        } else {
            // Runs before the superclass handles the same event, so the saved y and the child
            // offset update ahead of normal scrolling; the return value comes from the superclass
            // alone.
            commOnTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void commOnTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                y = ev.getY();//记录开始y轴
                break;
            case MotionEvent.ACTION_UP:
                /**恢复**/
                if (isNeedAnimation()) {
                    // Snaps back only if a move actually shifted inner. Resetting isCount makes
                    // the next gesture's first move add no offset.
                    animation();
                    isCount = false;
                }

                // Example: a 260 px pull is over 200, so refresh starts and animation2 eases the
                // footer from 260 to 200. A 120 px pull calls back(), which shrinks it from 120 to
                // 0. A zero height or a refresh already in progress leaves the footer as it is.
                float footerHeight = tvw_footer.getLayoutParams().height;
                totalOffset = footerHeight;

                if(footerHeight > 0 && !isRefreshing){
                    if(footerHeight>200){
                        isRefreshing = true;
                        animation2();
                        if(mListener!=null){
                            // The listener always gets beginRefresh before onRefresh.
                            mListener.beginRefresh();
                            mListener.onRefresh();
                        }

                    }else{
                        back();
                    }
                }


                break;
            case MotionEvent.ACTION_MOVE:
                float preY = y;//记录上一次触摸y轴的位置
                float nowY = ev.getY();//记录当前移动y轴的位置
                // Positive when the finger moves up. Example: preY 500 and nowY 470 give 30, which
                // grows the footer by 30 px or raises inner by 15 px. A downward pull from 500 to
                // 530 gives -30 and lowers inner by 15 px.
                float deltaY = preY - nowY;
                if (!isCount) {
                    deltaY = 0;
                }
                y = nowY;

                Log.e("onMove", "getscrollY=" + getScrollY() + ",offset=" + offset+",deltaY="+deltaY);

                // Cannot scroll up means the content is at its top. normal is recorded only on the
                // first shifted move, so later moves keep the original bounds to return to.
                if(!canScrollVertically(-1)){
                    if (normal.isEmpty()) {
                        normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                    }
                    Log.e("jj", "矩形："+inner.getLeft() + "," + inner.getTop() + "," + inner.getRight() + "," + inner.getBottom());
                    // Half the delta is applied to give the pull resistance, and the child is
                    // moved with layout() rather than by scrolling.
                    inner.layout(inner.getLeft(), (int) (inner.getTop()-deltaY/2), inner.getRight(), (int) (inner.getBottom()-deltaY/2));
                }


                // The footer grows only when the content cannot scroll further down and no refresh
                // is running.
                if (canScrollVertically(1) || isRefreshing){
                    //不做任何事情
                }else{
                    ViewGroup.LayoutParams layoutParams = tvw_footer.getLayoutParams();
                    // Clamped at zero, so dragging back shrinks the footer but never makes it
                    // negative. Every move that leaves it above 200 px calls readyRefresh again.
                    layoutParams.height = Math.max(0, layoutParams.height + (int) deltaY);
                    tvw_footer.setLayoutParams(layoutParams);
                    ViewCompat.postInvalidateOnAnimation(BounceScrollView.this);
                    if(layoutParams.height>200&&mListener!=null){
                        mListener.readyRefresh();
                    }
                }
                isCount = true;

                break;
        }
    }

    public void animation() {
        // The translate animation spans the shifted top and the saved top over 200 ms, while
        // layout() puts inner back at normal at once. Clearing normal ends the pending-shift
        // state.
        TranslateAnimation ta = new TranslateAnimation(0, 0, inner.getTop(), normal.top);
        ta.setDuration(200);
        inner.startAnimation(ta);
        inner.layout(normal.left,normal.top,normal.right,normal.bottom);
        Log.e("jj", "回归："+normal.left + "," + normal.top + "," + normal.right + "," + normal.bottom);
        normal.setEmpty();
    }

    public void animation2(){
        // Eases the footer down to 200 px with height = (totalOffset-200)*(1-f)+200. With
        // totalOffset 300 it reads 300 at f 0, 250 at f 0.5 and 200 at the end, and it stays open
        // until stopRefresh.
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction(); // 0 - 1
                Log.e("bounce::", "value="+value+",value2="+anim.getAnimatedValue());


                ViewGroup.LayoutParams layoutParams = tvw_footer.getLayoutParams();
                layoutParams.height = (int) ((totalOffset-200)*(1-value) + 200);
                Log.e("animation2;", "height="+layoutParams.height);

                tvw_footer.setLayoutParams(layoutParams);
                ViewCompat.postInvalidateOnAnimation(BounceScrollView.this);


            }
        });
        anim.start();

    }

    public void back(){
        // Shrinks the footer linearly from totalOffset to 0 over 500 ms. On the final frame it
        // clears isRefreshing and leaves a 10 px height instead of 0.
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction(); // 0 - 1
                Log.e("bounce::", "value="+value+",value2="+anim.getAnimatedValue());


                ViewGroup.LayoutParams layoutParams = tvw_footer.getLayoutParams();
                layoutParams.height = (int) (totalOffset*(1-value) );
                Log.e("back;", "height="+layoutParams.height);

                tvw_footer.setLayoutParams(layoutParams);
                ViewCompat.postInvalidateOnAnimation(BounceScrollView.this);

                if(value==1f){
                    isRefreshing=false;
                    layoutParams.height=10;
                    tvw_footer.setLayoutParams(layoutParams);
                    ViewCompat.postInvalidateOnAnimation(BounceScrollView.this);
                }


            }
        });
        anim.start();
    }


    public void stopRefresh(){
        // Collapses the footer from a fixed 200 px, the height animation2 holds, down to 0 and
        // then 10 px. endRefresh and the isRefreshing reset happen right away, before the
        // animation plays.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 200);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = animation.getAnimatedFraction();
                ViewGroup.LayoutParams layoutParams = tvw_footer.getLayoutParams();
                layoutParams.height = (int) (200*(1-v));
                Log.e("stopRefresh;", "height="+layoutParams.height);
                tvw_footer.setLayoutParams(layoutParams);
                ViewCompat.postInvalidateOnAnimation(BounceScrollView.this);

                if(v==1f){
                    isRefreshing=false;
                    layoutParams.height=10;
                    tvw_footer.setLayoutParams(layoutParams);
                    ViewCompat.postInvalidateOnAnimation(BounceScrollView.this);
                }
            }
        });
        animator.start();
        if(mListener!=null){
            mListener.endRefresh();
        }
        isRefreshing = false;

    }




    public boolean isNeedAnimation() {
        return !normal.isEmpty();
    }

    public boolean isNeedMove() {
        int scrollY = getScrollY();
        Log.e("jj", "scrolly=" + scrollY);

        // True only at scroll position 0 or at offset.
        return scrollY == 0 || scrollY == offset;
    }



    /**
     * Call order from this view: readyRefresh during drags past 200 px, beginRefresh then
     * onRefresh on a release past 200 px, and endRefresh from stopRefresh.
     */
    public interface RefreshListener{
        void readyRefresh();
        void beginRefresh();
        void onRefresh();
        void endRefresh();
    }

    public RefreshListener mListener;

    public void setListener(RefreshListener listener){
        mListener = listener;
    }
}
