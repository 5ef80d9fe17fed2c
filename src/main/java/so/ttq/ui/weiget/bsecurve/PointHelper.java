package so.ttq.ui.weiget.bsecurve;

import android.graphics.PointF;

/**
 * 点运算：中点、距离、按比例取点、平移。每个方法都返回新点，不改动传入的点。
 */
public class PointHelper {

    public static PointF center(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
    }

    public static float distance(PointF a, PointF b) {
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The point ratio of the way from a to b: 0 gives a, 1 gives b.
     */
    public static PointF percent(PointF a, PointF b, float ratio) {
        return new PointF(a.x + (b.x - a.x) * ratio, a.y + (b.y - a.y) * ratio);
    }

    public static PointF translate(PointF p, float dx, float dy) {
        return new PointF(p.x + dx, p.y + dy);
    }
}
