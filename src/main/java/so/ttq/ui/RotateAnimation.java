/*
 * Flips a view half a turn about a vertical line through the given center over 600 ms, using a
 * camera rotation plus a push into depth that peaks midway. Each frame's time also goes to an
 * optional listener, which can swap the view's content once the time passes 0.5.
 */
package so.ttq.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕中心竖轴翻转 180 度的动画 (卡片翻面). 过半时 (interpolatedTime > 0.5) 背面转正显示,
 * 监听者可在那时换内容.
 */
public class RotateAnimation extends Animation {

    private static final long DURATION = 600L;
    /**
     * 翻到一半时离开屏幕的深度
     */
    private static final float DEPTH_Z = 300f;

    public interface InterpolatedTimeListener {
        void interpolatedTime(float interpolatedTime);
    }

    private final float centerX;
    private final float centerY;
    /**
     * true 向左翻 (角度增加), false 向右翻
     */
    private final boolean forward;
    private final Camera camera = new Camera();
    private InterpolatedTimeListener listener;

    public RotateAnimation(float centerX, float centerY, boolean forward) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.forward = forward;
        setDuration(DURATION);
    }

    public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (listener != null) {
            listener.interpolatedTime(interpolatedTime);
        }
        float degree = 180f * interpolatedTime;
        // Past halfway the angle jumps from 90 to -90 and runs back to 0; for example 0.6 gives
        // 108 - 180 = -72, so the view ends facing front.
        if (interpolatedTime > 0.5f) {
            // 背面: 再转半圈, 内容不镜像
            degree -= 180f;
        }
        if (!forward) {
            degree = -degree;
        }
        // Depth rises from 0 at either end to 0.5 × 300 = 150 at the halfway point.
        float depth = (0.5f - Math.abs(interpolatedTime - 0.5f)) * DEPTH_Z;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0f, 0f, depth);
        camera.rotateY(degree);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the center to the origin before the rotation and back after it makes the turn
        // happen about the given center instead of the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
