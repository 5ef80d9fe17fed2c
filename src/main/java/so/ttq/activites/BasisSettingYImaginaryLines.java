/*
 * Draws evenly spaced, dashed horizontal grid lines across a chart area. The constructor styles
 * the inherited paint as a translucent gray 5 px dash and adds four lines that share it. resetSize
 * sets their positions each time the area is laid out.
 */
package so.ttq.activites;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.part.list.SSTChartBaseList;
import cn.talnelor.dev.sschart.part.list.SSTChartImaginaryLine;

import java.util.List;

final class BasisSettingYImaginaryLines extends SSTChartBaseList {

	public BasisSettingYImaginaryLines(SSTChartBaseAxle axle) {
		super(null, axle);
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAlpha(180);
		paint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 1));
		for (int i = 0; i < 4; i++) {
			lines.add(new SSTChartImaginaryLine(paint));
		}
	}

	@Override
	protected void resetSize(List<SSTChartImaginaryLine> list, SSTChartBaseAxle sstChartBaseAxle, float left, float top, float right, float bottom) {
		int cout = list.size();
		// Dividing by count + 1 leaves a gap at each end. With four lines and an axis distance of
		// 500, the spacing is 100, so the lines run from left to right at y 100, 200, 300 and 400.
		float mDistance = sstChartBaseAxle.axleDistance() / (cout + 1);// 每个点之间的距离
		for (int i = 0; i < list.size(); i++) {
			SSTChartImaginaryLine sstChartImaginaryLineNew = list.get(i);
			sstChartImaginaryLineNew.startX = left;
			sstChartImaginaryLineNew.startY = (i + 1) * mDistance;
			sstChartImaginaryLineNew.endX = right;
			sstChartImaginaryLineNew.endY = (i + 1) * mDistance;
		}
	}
}
