/*
 * Draws a ring chart of three coloured sectors whose sizes are given as angles in degrees, with a
 * white disc covering the inner third of the radius. The sizes start at 120 each, and setAngles
 * replaces them and redraws. onSizeChanged stores the size that onDraw uses to centre and scale
 * the chart.
 */
package so.ttq.tv3.foodlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends View {

 /**
  * Sector colours in drawing order, matching the order of the values passed to setAngles.
  */
 private final static int[] COLORS = new int[] {Color.rgb(2, 195, 218), Color.rgb(162, 211, 82),Color.rgb(246, 171, 54)};

 private List<Integer> angles = new ArrayList<Integer>();

 private Paint mPaint;
 private int centerX,centerY;
 private int mWidth,mHeight;

 public PieChart(Context context) {
  super(context);

  init();
 }

 public PieChart(Context context, AttributeSet attrs) {
  super(context, attrs);

  init();
 }

 public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
  super(context, attrs, defStyleAttr);

  init();
 }

 private void init() {
  //每个扇形初始化为120度大小
  angles.add(120);
  angles.add(120);
  angles.add(120);

  mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  mPaint.setAntiAlias(true);
  mPaint.setDither(true);
  mPaint.setStyle(Paint.Style.FILL);
 }
 
 @Override
 protected void onSizeChanged(int w, int h, int oldw, int oldh) {
  super.onSizeChanged(w, h, oldw, oldh);
  
  mWidth = w;
  mHeight = h;
 }

 @Override
 protected void onDraw(Canvas canvas) {
  super.onDraw(canvas);

  centerX = (getRight()-getLeft())/2;
  centerY = (getBottom()-getTop())/2;

  // Moves the origin to the view's centre so the arc bounds can be symmetric around zero.
  canvas.translate(mWidth/2, mHeight/2);
  // Halving is done in integers before the float conversion: a 301 × 200 view gives r = 100.
  float r = Math.min(mWidth, mHeight)/2;
  float r1 = r/3;
  RectF rect = new RectF(-r,-r,r,r);
  RectF rect1 = new RectF(-r1,-r1,r1,r1);
  // Zero degrees is the 3 o'clock direction and arcs sweep clockwise, so each sector begins where
  // the previous one ended.
  float startAngle = 0;
  for (int i = 0; i < COLORS.length; i++) {
   mPaint.setColor(COLORS[i]);
   // Passing true for useCenter closes each arc to the centre, which turns it into a wedge.
   canvas.drawArc(rect, startAngle, angles.get(i), true, mPaint);
   startAngle += angles.get(i);
  }
  // Painting the inner circle white after the wedges turns the pie into a ring.
  mPaint.setColor(Color.parseColor("#FFFFFF"));
  canvas.drawArc(rect1,0,360,true,mPaint);
 }

 /**
  * Values are sweep angles in degrees; if they sum to less than 360 a gap is left, e.g. 180, 90,
  * 60 leaves 30 degrees unpainted.
  */
 public void setAngles(int yAngles, int gAngles, int bAngles) {
  angles.clear();
  angles.add(yAngles);
  angles.add(gAngles);
  angles.add(bAngles);

  invalidate();
 }
}
