/*
 * Computes the two control points of a cubic Bezier segment from current to next, using the
 * neighbouring points last and nextAftet to shape the tangents.
 */
package so.ttq.ui.weiget.bsecurve;

import android.graphics.PointF;

public class CurveHelper {
        public static void curve3(PointF current, PointF next, PointF last, PointF nextAftet, PointF[] controlPoints){
            PointF lastCenter=PointHelper.center(last, current);
            PointF currentCenter=PointHelper.center(current, next);
            PointF nextcenter=PointHelper.center(next, nextAftet);

            float lastLen=PointHelper.distance(last, current);
            float len=PointHelper.distance(current, next);
            float nextLen=PointHelper.distance(next, nextAftet);

            // Each ratio weights by segment length; if both lengths are 0 the float division
            // yields NaN.
            PointF lastRatioCenter=PointHelper.percent(lastCenter, currentCenter, lastLen/(lastLen+len));
            PointF nextRatioCenter=PointHelper.percent(currentCenter, nextcenter, len/(nextLen+len));

            PointF c1=PointHelper.translate(currentCenter, current.x-lastRatioCenter.x, current.y-lastRatioCenter.y);
            PointF c2=PointHelper.translate(currentCenter, next.x-nextRatioCenter.x, next.y-nextRatioCenter.y);

            // Results replace the caller's array slots 0 and 1 rather than changing the points
            // already there.
            controlPoints[0]=c1;
            controlPoints[1]=c2;
        }
}
