/*
 * Represents one blood sugar reading attached to a share, in two roles. As display data, clean()
 * caches the value, insulin, time and measure-point texts, a status color, and a sort position. As
 * a chart point, resetMath() maps the reading to canvas coordinates and a padded touch rectangle,
 * contains() hit-tests that rectangle, and render() draws a filled circle. Readings compare equal
 * by measure point alone.
 */
package so.ttq.domain.bean.share;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;

import so.ttq.R;
import so.ttq.domain.Bean;
import so.ttq.domain.entry.BloodSugarEntry;
import so.ttq.domain.info.ShareBloodSugarInfo;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.utils.TDateUtil;

/**
 * 分享血糖数据
 */
public class ShareBloodSugarBean extends BloodSugarEntry
    implements ShareBloodSugarInfo, Bean<ShareBloodSugarInfo> {

  public String bgMessage;
  public      String                 localTimeMessage;
  private     CharSequence           fIMessage;
  private     String                 mPMessage;
  public      String                 timeMessage;
  //时间戳
  public      long                   dateline;
  private     int                    color;
  public      long                   recordId;
  public      double                 fastingInsulin;
  public      int sortPosition;
  public      int bgStatus;
  /**
   * Radius of the drawn point, in canvas units.
   */
  public static final float POINT_R     = 5;
  /**
   * Extra touch margin added on every side of the point, read from a dimension resource when the
   * class loads.
   */
  public static final float CLICK_AREA = ResourcesUtil.getDimension(R.dimen.chart_click_size);
  //====================图表计算======================================
  private transient final RectF   area  = new RectF();
  public  transient final PointF  point = new PointF();

  /**
   * Must run before the getters, which only return the values cached here.
   */
  public void clean() {
    bgMessage = String.valueOf(value);
    fIMessage = String.valueOf(fastingInsulin);
    localTimeMessage = TDateUtil.formatType201(dateline);
    timeMessage = TDateUtil.formatType201(dateline);
    mPMessage = BloodSugarMeasurePointPool.value2String(measurePoint);
    color = BloodSugarColorStatusHelper.statusToColor(bgStatus);
    // Measure point 9 has no fixed slot, so a slot is derived from the reading's dateline instead.
    if ( measurePoint == 9 ) {
      sortPosition = BloodSugarMeasurePointPool.defualtPoint(dateline);
    } else {
      sortPosition = measurePoint;
    }
    //排序位置: 9 排到第 5 位, 大于 4 的依次后移一位
    if ( sortPosition == 9 ) {
      sortPosition = 5;
    } else if ( sortPosition > 4 ) {
      sortPosition += 1;
    }
  }

  @Override public String bloodSugarValue() {
    return bgMessage;
  }

  @Override public String measurePoint() {
    return mPMessage;
  }

  @Override public String time() {
    return timeMessage;
  }

  public Long dateline() {
    return dateline;
  }

  @Override public CharSequence fastingInsulinValue() {
    return fIMessage;
  }

  @Override public int color() {
    return color;
  }

  //======================转换实体======================================

  @Override public ShareBloodSugarInfo getInfo() {
    return this;
  }

  @Override public String toString() {
    return "ShareBloodSugarBean{" +
        "bgMessage='" + bgMessage + '\'' +
        ", fIMessage=" + fIMessage +
        ", mPMessage='" + mPMessage + '\'' +
        ", timeMessage='" + timeMessage + '\'' +
        ", color=" + color +
        '}';
  }

  //======================图表计算======================================
  @Override public boolean equals(Object obj) {
    if ( !(obj instanceof ShareBloodSugarBean) ) {
      return false;
    }

    ShareBloodSugarBean source = (ShareBloodSugarBean) obj;
    return source.measurePoint == this.measurePoint;
  }

  @Override public int hashCode() {
    return measurePoint;
  }

  /**
   * Uses the rectangle from the most recent resetMath(); before any call it is the empty default
   * RectF.
   */
  @Override public boolean contains(float x, float y) {
    return area.contains(x, y);
  }

  /**
   * x is the reading's minute of the day from dateline, and y is its value, each mapped through
   * the given axis. The touch rectangle extends POINT_R plus CLICK_AREA from the point on each
   * side.
   */
  @Override
  public void resetMath(SSTChartBaseAxle X, SSTChartBaseAxle Y, float L, float T, float R,
      float B) {
    point.x = X.originalToAxle(
        Float.valueOf(String.valueOf(TDateUtil.timestampToOneDayMinute(dateline))));
    point.y = Y.originalToAxle(Float.valueOf(String.valueOf(value)));

    area.set(point.x - POINT_R - CLICK_AREA, point.y - POINT_R - CLICK_AREA,
        point.x + POINT_R + CLICK_AREA, point.y + POINT_R + CLICK_AREA);
  }

  /**
   * Draws with the inherited paint, forced to fill style, at the point set by resetMath(); call
   * resetMath() first.
   */
  @Override public void render(Canvas canvas) {
    paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(point.x, point.y, POINT_R, paint);
  }
}
