/*
 * Draws evenly spaced, dashed vertical grid lines across a chart area. The constructor styles the
 * inherited paint as a translucent gray dash and adds five lines that share it. resetSize
 * positions the lines each time the chart area is laid out.
 */
package so.ttq.activites;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.part.list.SSTChartBaseList;
import cn.talnelor.dev.sschart.part.list.SSTChartImaginaryLine;

import java.util.List;

final class BasisSettingXImaginaryLines extends SSTChartBaseList {

	public BasisSettingXImaginaryLines(SSTChartBaseAxle axle) {
		super(null, axle);
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAlpha(180);
		// Dash pattern of 8 px drawn, then 8 px skipped, starting 1 px into the pattern.
		paint.setPathEffect(new DashPathEffect(new float[]{8, 8, 8, 8}, 1));
		for (int i = 0; i < 5; i++) {
			lines.add(new SSTChartImaginaryLine(paint));
		}
	}

	@Override
	protected void resetSize(List<SSTChartImaginaryLine> list, SSTChartBaseAxle sstChartBaseAxle, float left, float top, float right, float bottom) {
		int cout = list.size();
	    // Dividing by count + 1 keeps the lines off both ends of the axis. With five lines and an
	    // axis distance of 600, the spacing is 100, so the lines sit at left + 100 through left +
	    // 500.
	    float  mDistance = sstChartBaseAxle.axleDistance() / (cout + 1);
		for (int i = 0; i < list.size(); i++) {
			SSTChartImaginaryLine sstChartImaginaryLineNew = list.get(i);
			sstChartImaginaryLineNew.startY = bottom ;
			sstChartImaginaryLineNew.startX = (i + 1) * mDistance + left;
			sstChartImaginaryLineNew.endY = top;
			sstChartImaginaryLineNew.endX = (i + 1) * mDistance + left;
		}
	}
}
