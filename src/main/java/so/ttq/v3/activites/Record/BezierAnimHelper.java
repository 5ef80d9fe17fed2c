/*
 * Flies a view along a quadratic Bézier curve from one view's position to another's inside a
 * container, then removes it and notifies a callback. startAnim turns the window positions of the
 * views into container coordinates and builds the path. It then moves the view along the path with
 * a 600 ms linear ValueAnimator sampled through PathMeasure. animView is expected to be a child of
 * the container, because the end listener removes it from there.
 */
package so.ttq.v3.activites.Record;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

public class BezierAnimHelper {
    private static final String TAG = "BezierAnimHelper";
    /**
     * Reused buffer that receives the point sampled on each animation frame.
     */
    private float[] mCurrentPosition = new float[2];
    private PathMeasure mPathMeasure;
    private ViewGroup container;

    public BezierAnimHelper(Context context, ViewGroup container) {
        this.container=container;
    }

    public void startAnim(View startView, View endView, final View animView, final CallBack callBack) {
        if (endView == null) {
            return;
        }


        int[] container = new int[2];
        this.container.getLocationInWindow(container);
        LogManager.e("加分动画，container x=" + container[0] + ",y=" + container[1]);

        int[] loadStatus = new int[2];
        startView.getLocationInWindow(loadStatus);

        LogManager.e("加分动画，loadStatus x=" + loadStatus[0] + ",y=" + loadStatus[1] + ",startViewW=" + startView.getMeasuredWidth() + ",animViewW=" + animView.getMeasuredWidth());


        int[] end = new int[2];
        endView.getLocationInWindow(end);
        LogManager.e("加分动画，end x=" + end[0] + ",y=" + end[1]);


        // Subtracting the container's window position makes the coordinates relative to the
        // container. The start x also lines up animView's right edge with startView's right edge,
        // e.g. a startView at x 100 that is 60 wide, a 20-wide animView and a container at 0 give
        // startX 140.
        float startX = loadStatus[0] - container[0] - animView.getWidth() + startView.getMeasuredWidth();
        float startY = loadStatus[1] - container[1];
        float toX = end[0] - container[0];
        float toY = end[1] - container[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the end height, e.g. from (140, 400) to (300,
        // 50) it is (220, 50), so the view first climbs steeply and then levels out into the end.
        path.quadTo((startX + toX) / 2, toY, toX, toY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        mPathMeasure = pathMeasure;
        // Animating the distance along the path, rather than a time fraction, keeps the speed
        // along the curve constant under the linear interpolator.
        ValueAnimator startAnim = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        startAnim.setDuration(600);

        startAnim.setInterpolator(new LinearInterpolator());
        startAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                // getPosTan writes the x and y at that distance into mCurrentPosition, and the
                // tangent is not needed, so null is passed.
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                animView.setX(mCurrentPosition[0]);
                animView.setY(mCurrentPosition[1]);

            }
        });
        startAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                BezierAnimHelper.this.container.removeView(animView);
                if (callBack != null) {
                    callBack.onCallBack();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        startAnim.start();
    }
    /**
     * A class with an empty default rather than an interface, so callers override onCallBack only
     * when they need it; it is package-private, so only this package can override it.
     */
    public static class CallBack{
        void onCallBack(){}
    }
}
