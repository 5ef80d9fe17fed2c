package so.ttq.ui.weiget.bsecurve;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * 贝塞尔曲线：按顺序穿过每个点，两点之间用 CurveHelper.curve3 求出的控制点画三次曲线。
 */
public class BzierHelper {

    public interface DrawCallback {
        /**
         * Called once for each point of the curve, after the curve itself is drawn.
         */
        void onDrawPoint(BgPoint point);
    }

    private DrawCallback mCallback;
    private PointF[] mControls = new PointF[2];

    public void setCallback(DrawCallback callback) {
        mCallback = callback;
    }

    /**
     * Points must already hold their x and y, in drawing order. A null or empty list draws
     * nothing, and a single point gives no curve but still reaches the callback.
     */
    public void drawBzierCurve(Canvas canvas, List<? extends BgPoint> points, Paint paint) {
        if (points == null || points.isEmpty()) {
            return;
        }
        Path path = createPath(points);
        if (path != null) {
            canvas.drawPath(path, paint);
        }
        if (mCallback != null) {
            for (BgPoint point : points) {
                mCallback.onDrawPoint(point);
            }
        }
    }

    /**
     * Builds the curve through the points. Consecutive points at the same place are taken once,
     * because CurveHelper cannot split a segment of length 0. Returns null with fewer than two
     * distinct points.
     */
    public Path createPath(List<? extends PointF> points) {
        if (points == null) {
            return null;
        }
        PointF[] ps = new PointF[points.size()];
        int count = 0;
        for (PointF p : points) {
            if (count > 0 && PointHelper.distance(ps[count - 1], p) == 0) {
                continue;
            }
            ps[count++] = p;
        }
        if (count < 2) {
            return null;
        }
        Path path = new Path();
        path.moveTo(ps[0].x, ps[0].y);
        for (int i = 0; i < count - 1; i++) {
            // The ends use the point itself as the missing neighbour.
            PointF last = i > 0 ? ps[i - 1] : ps[i];
            PointF nextAfter = i + 2 < count ? ps[i + 2] : ps[i + 1];
            CurveHelper.curve3(ps[i], ps[i + 1], last, nextAfter, mControls);
            path.cubicTo(mControls[0].x, mControls[0].y, mControls[1].x, mControls[1].y, ps[i + 1].x, ps[i + 1].y);
        }
        return path;
    }
}
