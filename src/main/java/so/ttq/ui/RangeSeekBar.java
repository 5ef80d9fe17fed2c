/*
 * Draws a horizontal range bar with two draggable thumbs and turns their pixel positions into two
 * values on a 0.1 to 15.0 scale, at one decimal. A full-width green track is drawn first. A red
 * part runs from its left end to the first thumb, and a blue part runs from the second thumb to
 * its right end. A thumb icon sits under each boundary, with each value printed above it.
 * Positions live in the RectF fields, and mathValue derives value1 and value2 from their widths;
 * when isFirst is set, onDraw instead lays the rectangles out from the values. Touch moves reshape
 * the red and blue rectangles directly, and drawing and the getters then read the values back
 * through mathValue.
 */
package so.ttq.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

import so.ttq.R;

/**
 * Vertical layout from the top: a text row textWidth high plus a 10 px gap, then the bar
 * rectfGreenHeight high, then an icon row iconWidth high. Horizontally the track is inset by
 * iconWidth / 2 on each side, so an icon centred on either end stays inside the view.
 */
public class RangeSeekBar extends View {
	/**
	 * Track width in px is the measured width less one icon width, so a 348 px view gives 298 px,
	 * and one 0.1 step of value is then 298 * 0.1 / 14.9 = 2 px.
	 */
	private float rectfGreenWidth;
	/**
	 * Bar height is the measured height less the icon row, the text row and the 10 px gap, so a
	 * 150 px view gives 150 - 50 - 30 - 10 = 60 px.
	 */
	private float rectfGreenHeight;
	/**
	 * Its width is the denominator in mathValue, so while it is still empty the values are not
	 * recomputed.
	 */
	private RectF rectFGreen = new RectF();
	/**
	 * Only its width sets value1; once its right edge is dragged left of its left edge, the width
	 * is negative and reads as a value below 0.1.
	 */
	private RectF rectFRed = new RectF();
	/**
	 * The wider this part, the smaller value2, since it measures the distance from the second
	 * thumb to the track end.
	 */
	private RectF rectFBlue = new RectF();
	/**
	 * Square, iconWidth wide, centred on the red right edge and hanging below the bar; it is also
	 * the touch target for the first thumb.
	 */
	private RectF rectFIcon1 = new RectF();
	private RectF rectFIcon2 = new RectF();
	private RectF rectFText_1 = new RectF();
	private RectF rectFText_2 = new RectF();

	private Paint pGreen = new Paint();
	private Paint pRed = new Paint();
	private Paint pBlue = new Paint();
	private Paint pText = new Paint();
	private Bitmap icon;
	/**
	 * Serves both as the icon's side length and as the total horizontal inset of the track.
	 */
	private float iconWidth = 50;
	/**
	 * Serves both as the text size and as the height of the text row, whose baseline sits at y =
	 * textWidth.
	 */
	private float textWidth = 30;
	/**
	 * While true, the next onDraw lays every rectangle out from value1 and value2 instead of
	 * drawing them as they stand; size changes and the setters set it, and that draw clears it.
	 */
	private boolean isFirst = true;
	/**
	 * Horizontal position of the previous move or up event, compared with the current one in
	 * onTouchEvent to tell a rightward drag from a leftward one.
	 */
	float x;

	/**
	 * Zero counts as unset: onDraw uses the default thirds layout unless both values are non-zero.
	 */
	private double value1 = 0;

	private double value2 = 0;

	public RangeSeekBar(Context context) {
		super(context);
		init();
	}

	public RangeSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {

		pGreen.setColor(Color.parseColor("#98c254"));// 绿色
		pGreen.setStyle(Paint.Style.FILL);
		pGreen.setAntiAlias(true);

		pRed.setColor(Color.parseColor("#00b9cd"));
		pRed.setStyle(Paint.Style.FILL);
		pRed.setAntiAlias(true);

		pBlue.setColor(Color.parseColor("#eb6ea5"));
		pBlue.setStyle(Paint.Style.FILL);
		pBlue.setAntiAlias(true);

		pText.setColor(Color.parseColor("#00ff00"));
		pText.setStyle(Paint.Style.FILL);
		pText.setTextSize(textWidth);
		pText.setTextAlign(Paint.Align.CENTER);
		pText.setAntiAlias(true);

		// The drawable must be a BitmapDrawable, or the cast throws ClassCastException; the bitmap
		// keeps its own size and is scaled into the icon rects at draw time.
		Drawable dr = getResources().getDrawable(R.drawable.img_float);
		dr.setBounds(0, 0, (int) iconWidth, (int) iconWidth);
		BitmapDrawable bd = (BitmapDrawable) dr;
		icon = bd.getBitmap();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		rectfGreenWidth = getMeasuredWidth() - iconWidth;
		rectfGreenHeight = getMeasuredHeight() - iconWidth - textWidth - 10;
		// A new size makes the pixel layout stale, so the next draw rebuilds it from the stored
		// values.
		isFirst = true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Same derivation as in onSizeChanged, so the sizes follow every measure pass as well.
		rectfGreenWidth = getMeasuredWidth() - iconWidth;
		rectfGreenHeight = getMeasuredHeight() - iconWidth - textWidth - 10;

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The rectangles are laid out on the first draw and again after each size change or set
		// value. Other frames reuse them as touch handling left them.
		if (isFirst) {
			// Both values must be non-zero to be used. Otherwise red takes the first third and
			// blue the last third, which mathValue reads as 5.1 and 10.0 (1/3 * 14.9 + 0.1 = 5.07
			// and 2/3 * 14.9 + 0.1 = 10.03, rounded).
			if (value1 != 0 && value2 != 0) {

				BigDecimal b3 = new BigDecimal(0.1);
				BigDecimal b4 = new BigDecimal(14.9);

				BigDecimal b5 = new BigDecimal(rectfGreenWidth);

				BigDecimal per1 = new BigDecimal(value1 - 0.1);
				BigDecimal per2 = new BigDecimal(value2 - 0.1);

				// The inverse of mathValue: offset = width * (value - 0.1) / 14.9, with the ratio
				// kept to 10 decimals. For a 298 px track and value1 3.1, the red right edge lands
				// 298 * 3.0 / 14.9 = 60 px past the track start; value2 places the blue left edge
				// the same way.
				float redRight = (float) b5.multiply((per1.divide(b4, 10,
						BigDecimal.ROUND_HALF_UP))).floatValue();
				float blueLeft = (float) b5.multiply((per2.divide(b4, 10,
						BigDecimal.ROUND_HALF_UP))).floatValue();
				Log.w("rectfGreenWidth", b5 + "");
				Log.w("redRight", redRight + "");
				Log.w("blueLeft", blueLeft + "");
				rectFRed.set(iconWidth / 2, textWidth + 10, iconWidth / 2
						+ redRight, textWidth + 10 + rectfGreenHeight);
				rectFBlue.set(iconWidth / 2 + blueLeft, textWidth + 10,
						rectfGreenWidth + iconWidth / 2, textWidth + 10
								+ rectfGreenHeight);
			} else {
				rectFRed.set(iconWidth / 2, textWidth + 10, iconWidth / 2
						+ rectfGreenWidth / 3, textWidth + 10
						+ rectfGreenHeight);
				rectFBlue.set(iconWidth / 2 + rectfGreenWidth / 3 * 2,
						textWidth + 10, rectfGreenWidth + iconWidth / 2,
						textWidth + 10 + rectfGreenHeight);
			}
			rectFGreen.set(iconWidth / 2, textWidth + 10, rectfGreenWidth
					+ iconWidth / 2, textWidth + 10 + rectfGreenHeight);
			// Each icon is centred on its boundary, half an icon either side of the red right or
			// blue left edge, with its top at the bar's bottom.
			rectFIcon1.set(rectFRed.right - iconWidth / 2, rectFRed.bottom,
					rectFRed.right + iconWidth / 2, rectFRed.bottom + iconWidth);
			rectFIcon2.set(rectFBlue.left - iconWidth / 2, rectFBlue.bottom,
					rectFBlue.left + iconWidth / 2,
					rectFBlue.bottom + iconWidth);

			canvas.drawRect(rectFGreen, pGreen);
			canvas.drawRect(rectFRed, pRed);
			canvas.drawRect(rectFBlue, pBlue);

			// The whole bitmap is scaled into the square icon rect, so it is drawn iconWidth wide
			// whatever its own size.
			canvas.drawBitmap(
					icon,
					new Rect(0, 0, icon.getWidth(), icon.getHeight()),
					rectFIcon1, null);
			canvas.drawBitmap(
					icon,
					new Rect(0, 0, icon.getWidth(), icon.getHeight()),
					rectFIcon2, null);
			// Values are recomputed before the labels, so the text shows what the rectangles just
			// laid out give, rounded to one decimal, which can differ slightly from the values
			// that were set.
			mathValue();
			// Centre alignment puts each label over its thumb, with the baseline at y = textWidth.
			canvas.drawText(value1 + "", rectFRed.right, textWidth, pText);
			canvas.drawText(value2 + "", rectFBlue.left, textWidth, pText);

			isFirst = false;
		} else {
			canvas.drawRect(rectFGreen, pGreen);
			canvas.drawRect(rectFRed, pRed);
			canvas.drawRect(rectFBlue, pBlue);

			canvas.drawBitmap(
					icon,
					new Rect(0, 0, icon.getWidth(), icon.getHeight()),
					rectFIcon1, null);
			canvas.drawBitmap(
					icon,
					new Rect(0, 0, icon.getWidth(), icon.getHeight()),
					rectFIcon2, null);
			mathValue();
			canvas.drawText(value1 + "", rectFRed.right, textWidth, pText);
			canvas.drawText(value2 + "", rectFBlue.left, textWidth, pText);
			// A first thumb dragged left of the track start leaves red with a negative width and
			// value1 below 0.1. Red then collapses to zero width at the track start, its icon
			// moves to the left end, and a redraw shows the clamped state.
			if (value1 < 0.1) {
				mathValue();
				rectFRed.set(iconWidth / 2, textWidth + 10, iconWidth / 2,
						textWidth + 10 + rectfGreenHeight);
				rectFIcon1.set(iconWidth / 2 - iconWidth / 2, rectFRed.bottom,
						iconWidth / 2 + iconWidth / 2, rectFRed.bottom
								+ iconWidth);
				invalidate();
			}

			// Likewise, a second thumb dragged past the track end gives blue a negative width and
			// value2 above 15, so blue collapses to zero width at the right end.
			if (value2 > 15) {
				mathValue();
				rectFBlue.set(rectFGreen.right, textWidth + 10, rectFGreen.right,
						textWidth + 10 + rectfGreenHeight);
				rectFIcon2.set(
						rectFGreen.right - iconWidth / 2,
						rectFBlue.bottom,
						rectFGreen.right + iconWidth / 2, rectFBlue.bottom
								+ iconWidth);
				invalidate();
			}

			// With both thumbs at 0.1, the blue edge moves one step right of the track start, so
			// value2 becomes 0.2 and the icons stay apart.
			if (value1 == 0.1 && value2 == 0.1) {
				mathValue();
				BigDecimal b4 = new BigDecimal(0.1);
				BigDecimal b5 = new BigDecimal(14.9);
				BigDecimal b6 = new BigDecimal(rectfGreenWidth);
				BigDecimal x1 = new BigDecimal(rectFGreen.left);

				// One step in px is 0.1 / 14.9 of the track width, e.g. 2 px on a 298 px track,
				// added to the track's left edge.
				float blueLeft = x1
						.add((b4.divide(b5, 10, BigDecimal.ROUND_HALF_UP))
								.multiply(b6)).floatValue();

				rectFBlue.set(blueLeft, textWidth + 10, rectfGreenWidth
						+ iconWidth / 2, textWidth + 10 + rectfGreenHeight);
				rectFIcon2.set(rectFBlue.left - iconWidth / 2, rectFBlue.bottom,
						rectFBlue.left + iconWidth / 2, rectFBlue.bottom
								+ iconWidth);
				invalidate();
			}

		}
		// Keeps value1 and value2 in step with whatever layout this frame ended with.
		mathValue();
	}

	/**
	 * 设置第一个dot的值
	 */
	public void setValue1(double v) {
		// The next draw lays the rectangles out again from both values, as on the first draw.
		value1 = v;
		isFirst = true;
		invalidate();
	}

	/**
	 * 设置第二个dot的值
	 */
	public void setValue2(double v) {
		value2 = v;
		isFirst = true;
		invalidate();
	}

	/**
	 * 获取第一个dot的值
	 */
	public double getValue1() {
		// The value is derived from the current thumb positions, except for a value set since the
		// last draw, which those positions do not show yet.
		if (!isFirst) {
			mathValue();
		}
		return value1;
	}

	/**
	 * 获取第二个dot的值
	 */
	public double getValue2() {
		if (!isFirst) {
			mathValue();
		}
		return value2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Values and their gap are recomputed from the rectangles before every event, so each
		// branch tests the state the last move left. length is value2 - value1 at one decimal: 0.1
		// when the thumbs are one step apart, below 0.1 once they have crossed.
		mathValue();
		BigDecimal value_1 = new BigDecimal(value1);
		BigDecimal value_2 = new BigDecimal(value2);
		double length = value_2.subtract(value_1)
				.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

		// A move acts only while the finger is inside an icon rect, and the first thumb's branches
		// are tested first, so where the icons overlap the first thumb wins.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_MOVE:
			// The first thumb follows the finger only while the finger is ahead of the icon centre
			// in its direction of travel, measured against x, with value1 above 0.1 and the gap
			// above one step. Red's right edge becomes the finger x and the icon is re-centred
			// there.
			if (value1 > 0.1 && length > 0.1 && event.getX() > x
					&& event.getX() > rectFIcon1.centerX()
					&& rectFIcon1.contains(event.getX(), event.getY())
					|| value1 > 0.1 && length > 0.1 && event.getX() < x
					&& event.getX() < rectFIcon1.centerX()
					&& rectFIcon1.contains(event.getX(), event.getY())) {
				rectFRed.set(iconWidth / 2, textWidth + 10, event.getX(),
						textWidth + 10 + rectfGreenHeight);
				rectFIcon1.set(rectFRed.right - iconWidth / 2, rectFRed.bottom,
						rectFRed.right + iconWidth / 2, rectFRed.bottom
								+ iconWidth);
				invalidate();
			} else if (value1 == 0.1 && event.getX() - x > 0 && length > 0.1
					&& event.getX() > rectFIcon1.centerX()
					&& rectFIcon1.contains(event.getX(), event.getY())
					) {
				// 右滑
				rectFRed.set(iconWidth / 2, textWidth + 10, event.getX(),
						textWidth + 10 + rectfGreenHeight);
				// At exactly 0.1 the first thumb follows only rightward drags that pass the icon
				// centre.
				rectFIcon1.set(rectFRed.right - iconWidth / 2, rectFRed.bottom,
						rectFRed.right + iconWidth / 2, rectFRed.bottom
								+ iconWidth);
				invalidate();
			} else if (value1 < 0.1
					&& rectFIcon1.contains(event.getX(), event.getY())) {
				// 左边滑出边沿
				rectFRed.set(iconWidth / 2, textWidth + 10, iconWidth / 2,
						textWidth + 10 + rectfGreenHeight);
				// Below 0.1, red is pinned at zero width at the track start and the icon at the
				// left end, whatever the finger does inside the icon.
				rectFIcon1.set(iconWidth / 2 - iconWidth / 2, rectFRed.bottom,
						iconWidth / 2 + iconWidth / 2, rectFRed.bottom
								+ iconWidth);
				invalidate();
			} else if (length >= 0.1 && event.getX() - x < 0
					&& event.getX() < rectFIcon1.centerX()
					&& rectFIcon1.contains(event.getX(), event.getY())) {
				// 向左划开
				rectFRed.set(iconWidth / 2, textWidth + 10, event.getX(),
						textWidth + 10 + rectfGreenHeight);
				// Reached when, for example, a gap of exactly 0.1 stopped the first branch: a
				// leftward drag past the icon centre still moves the first thumb and widens the
				// gap.
				rectFIcon1.set(rectFRed.right - iconWidth / 2, rectFRed.bottom,
						rectFRed.right + iconWidth / 2, rectFRed.bottom
								+ iconWidth);
				invalidate();
			} else if (length < 0.1
					&& rectFIcon1.contains(event.getX(), event.getY())) {
				// 向左划开

				BigDecimal b4 = new BigDecimal(0.1);
				BigDecimal b5 = new BigDecimal(14.9);
				BigDecimal b6 = new BigDecimal(rectfGreenWidth);
				// With the thumbs crossed, the red edge is placed one step left of the blue edge
				// (2 px on a 298 px track), so value1 ends one step below value2.
				float x1 = new BigDecimal(rectFBlue.left).subtract(
						(b4.divide(b5, 10, BigDecimal.ROUND_HALF_UP))
								.multiply(b6)).floatValue();

				rectFRed.set(iconWidth / 2, textWidth + 10, x1, textWidth + 10
						+ rectfGreenHeight);
				rectFIcon1.set(rectFRed.right - iconWidth / 2, rectFRed.bottom,
						rectFRed.right + iconWidth / 2, rectFRed.bottom
								+ iconWidth);
				invalidate();
			}
			// 第二个滑块
			else if (value1 >= 0.1 && value2 < 15 && length > 0.1
					&& rectFIcon2.contains(event.getX(), event.getY())) {
				// The second thumb uses the same ahead-of-centre test; the redraw is requested
				// even when the edge did not move.
				if ((event.getX() > x && event.getX() > rectFIcon2.centerX())
						|| (event.getX() < x && event.getX() < rectFIcon2
								.centerX())) {
					rectFBlue.set(event.getX(), textWidth + 10, rectfGreenWidth
							+ iconWidth / 2, textWidth + 10 + rectfGreenHeight);
					rectFIcon2.set(rectFBlue.left - iconWidth / 2,
							rectFBlue.bottom, rectFBlue.left + iconWidth / 2,
							rectFBlue.bottom + iconWidth);
				}
				invalidate();
			}
			// 向左划开
			else if (value2 <= 15 && event.getX() - x < 0 && length > 0.1
					&& event.getX() > rectFIcon2.centerX()
					&& rectFIcon2.contains(event.getX(), event.getY())) {
				// Reached when the previous range test fails, e.g. with value2 at 15.0: a leftward
				// drag starting right of the icon centre moves the blue edge to the finger.
				rectFBlue.set(event.getX(), textWidth + 10, rectfGreenWidth
						+ iconWidth / 2, textWidth + 10 + rectfGreenHeight);
				rectFIcon2.set(rectFBlue.left - iconWidth / 2, rectFBlue.bottom,
						rectFBlue.left + iconWidth / 2,
						rectFBlue.bottom + iconWidth);
				invalidate();
			} else if (value2 > 15
					&& rectFIcon2.contains(event.getX(), event.getY())) {
				// 边沿
				rectFBlue.set(rectFGreen.right, textWidth + 10,
						rectFGreen.right, textWidth + 10 + rectfGreenHeight);
				// Beyond 15, blue is pinned at zero width at the track end.
				rectFIcon2.set(
						rectFGreen.right - iconWidth / 2,
						rectFBlue.bottom,
						rectFGreen.right + iconWidth / 2, rectFBlue.bottom
								+ iconWidth);
				invalidate();
			} else if (value1 <= 0.1 && length <= 0.1
					&& rectFIcon2.contains(event.getX(), event.getY())
					&& event.getX() - x < 0 && event.getX() < rectFIcon2.centerX()) {
				// 向左划开

				BigDecimal b4 = new BigDecimal(0.1);
				BigDecimal b5 = new BigDecimal(14.9);
				BigDecimal b6 = new BigDecimal(rectfGreenWidth);
				// With value1 at or below 0.1 and the gap at most one step, a leftward drag puts
				// the blue edge one step right of the track start instead of at the finger,
				// keeping value2 at 0.2.
				float x1 = new BigDecimal(rectFGreen.left).add(
						(b4.divide(b5, 10, BigDecimal.ROUND_HALF_UP))
								.multiply(b6)).floatValue();

				rectFBlue.set(x1, textWidth + 10, rectfGreenWidth + iconWidth
						/ 2, textWidth + 10 + rectfGreenHeight);
				rectFIcon2.set(rectFBlue.left - iconWidth / 2, rectFBlue.bottom,
						rectFBlue.left + iconWidth / 2, rectFBlue.bottom
								+ iconWidth);
				invalidate();
			}else if (value1 >= 0.1 && length == 0.1
					&& rectFIcon2.contains(event.getX(), event.getY())&& event.getX() - x > 0 && event.getX() > rectFIcon2.centerX()) {
				// With the thumbs exactly one step apart, the second thumb can still be dragged
				// right to widen the gap.
				rectFBlue.set(event.getX(), textWidth + 10, rectfGreenWidth
						+ iconWidth / 2, textWidth + 10 + rectfGreenHeight);
				rectFIcon2.set(rectFBlue.left - iconWidth / 2, rectFBlue.bottom,
						rectFBlue.left + iconWidth / 2,
						rectFBlue.bottom + iconWidth);
				invalidate();
			}else if (length > 0.1
					&& rectFIcon2.contains(event.getX(), event.getY())) {
				// A later drag inside the second icon with a gap above one step moves the blue
				// edge to the finger.
				rectFBlue.set(event.getX(), textWidth + 10, rectfGreenWidth
						+ iconWidth / 2, textWidth + 10 + rectfGreenHeight);
				rectFIcon2.set(rectFBlue.left - iconWidth / 2, rectFBlue.bottom,
						rectFBlue.left + iconWidth / 2,
						rectFBlue.bottom + iconWidth);
				invalidate();
			} else if (length < 0.1
					&& rectFIcon2.contains(event.getX(), event.getY())) {
				BigDecimal b4 = new BigDecimal(0.1);
				BigDecimal b5 = new BigDecimal(14.9);
				BigDecimal b6 = new BigDecimal(rectfGreenWidth);
				// With the thumbs crossed, the blue edge is set one step right of the red edge.
				float x1 = new BigDecimal(rectFRed.right).add(
						(b4.divide(b5, 10, BigDecimal.ROUND_HALF_UP))
								.multiply(b6)).floatValue();

				rectFBlue.set(x1, textWidth + 10, rectfGreenWidth + iconWidth
						/ 2, textWidth + 10 + rectfGreenHeight);
				rectFIcon2.set(rectFBlue.left - iconWidth / 2, rectFBlue.bottom,
						rectFBlue.left + iconWidth / 2, rectFBlue.bottom
								+ iconWidth);
				invalidate();
			}
			
			Log.w("vlaue1", value1 + "");
			Log.w("vlaue2", value2 + "");
			// Stored after the branches, so the next move compares against this event's position.
			x = event.getX();
			break;

		case MotionEvent.ACTION_UP:
			x = event.getX();
			mathValue();
			// On release, if the first value has reached or passed the second and both are below
			// 15, the second thumb is pushed one step right of the first; a red edge at 100 px on
			// a 298 px track puts the blue edge at 102 px.
			if (value1 >= value2 && value1 < 15 && value2 < 15) {
				BigDecimal b4 = new BigDecimal(0.1);
				BigDecimal b5 = new BigDecimal(14.9);
				BigDecimal b6 = new BigDecimal(rectfGreenWidth);
				BigDecimal x1 = new BigDecimal(rectFRed.right);

				float blueLeft = x1
						.add((b4.divide(b5, 10, BigDecimal.ROUND_HALF_UP))
								.multiply(b6)).floatValue();
				rectFBlue.set(blueLeft, textWidth + 10, rectfGreenWidth
						+ iconWidth / 2, textWidth + 10 + rectfGreenHeight);
				rectFIcon2.set(rectFBlue.left - iconWidth / 2, rectFBlue.bottom,
						rectFBlue.left + iconWidth / 2, rectFBlue.bottom
								+ iconWidth);
				invalidate();

			}
			break;
		}
		// Returning true for every action keeps the rest of the gesture's move and up events
		// coming to this view.
		return true;
	}

	/**
	 * Converts widths into values: value1 = red width * 14.9 / track width + 0.1 and value2 = (1 -
	 * blue width / track width) * 14.9 + 0.1, both rounded half up to one decimal. On a 298 px
	 * track, a red width of 100 gives 5.1 and a blue width of 100 gives 9.9 + 0.1 = 10.0; zero
	 * widths give 0.1 and 15.0.
	 */
	private void mathValue() {
		// An empty track, as before the first layout draw, would make the division by its width
		// meaningless, so the stored values are kept unchanged.
		if (rectFGreen.width() == 0) {
			return;
		}
		value1 = rectFRed.width() * 14.9 / rectFGreen.width() + 0.1;
		value2 = (1.0f - rectFBlue.width() / rectFGreen.width()) * 14.9 + 0.1;
		BigDecimal b1 = new BigDecimal(value1);
		value1 = b1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
		BigDecimal b2 = new BigDecimal(value2);
		value2 = b2.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
