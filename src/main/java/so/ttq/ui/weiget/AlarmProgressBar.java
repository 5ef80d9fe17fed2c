/*
 * Draws a horizontal slider: a line with six evenly spaced nodes, labels above nodes one to five,
 * and an icon on the selected node. On the first draw the icon sits on the node whose index in
 * timemills matches the value given to setTime. After that the icon follows touch x, and on
 * release it snaps to the nearest node and reports that node's timemills value to the listener.
 * dispatchTouchEvent keeps a scrolling parent from taking mostly horizontal drags.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.Arrays;

import so.ttq.R;
import so.ttq.utils.DeminUtils;

/**
 * 圆圈进度条
 */
public class AlarmProgressBar extends View {

	private static final String TAG = "AlarmProgressBar";
	public Paint linePaint;
	public int gap;
	private Context mContext;
	public int paddingL = 10; // 绘图的L padding
	public int paddingR = 10; // 绘图的R padding
	private int start; // 刻度的起始位置
	private int unitW; // 每个小刻度的单位宽度
	public int iconId;
	public Bitmap iconBitmap;
	public int iconW;
	public int iconH;
	private Resources mRes;
	public String[] times;
	public Paint textPaint;
	/**
	 * One value per node by index. The first draw locates the node with indexOf on the boxed time,
	 * and ACTION_UP reports timemills[i] for snapped node i.
	 */
	public Long[] timemills = new Long[] { 0l, 900000l, 1800000l,
			3600000l, 7200000l, 10800000l };
	private long time;
	private boolean isFirst = true; // 第一次绘制时，ｘ在时间点上
	OnTimeChangeListener mOnTimeChangeListener;

	public AlarmProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public AlarmProgressBar(Context context) {
		this(context, null);
	}

	public AlarmProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		mRes = context.getResources();
		init();
	}

	public void init() {
		iconId = R.drawable.record_icon_alarm;
		Drawable drawable = mRes.getDrawable(iconId);
		iconW = drawable.getIntrinsicWidth();
		iconH = drawable.getIntrinsicHeight();

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(mRes.getColor(R.color.line_color));
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setStrokeWidth(DeminUtils.dip2px(mContext, 2));

		// 绘制文字
		textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(DeminUtils.dip2px(mContext, 12));
		textPaint.setColor(Color.GRAY);
		textPaint.setTextAlign(Paint.Align.CENTER);

		// 绑定拖动
		BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
		iconBitmap = bitmapDrawable.getBitmap();
		// Vertical offset that lifts the node labels above the line: half the icon height plus
		// 2dp.
		gap = iconH / 2 + DeminUtils.dip2px(mContext, 2);
		// 时间文字
		times = mRes.getStringArray(R.array.alarm_times_en);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width = 0;
		int height = 0;

		// Without an exact width, the view asks for four icon widths plus both pairs of padding.
		// Without an exact height, it asks for twice the icon height plus vertical padding.
		if (widthMode != MeasureSpec.EXACTLY) {
			int lineW = iconW * 4;// 指定４个icon的宽
			width += getPaddingLeft() + paddingR + paddingL + lineW
					+ getPaddingRight();
		} else {
			width = widthSize;
		}

		if (heightMode != MeasureSpec.EXACTLY) {

			height = getPaddingTop() + iconH * 2 + getPaddingBottom();
		} else {
			height = heightSize;
		}

		setMeasuredDimension(width, height);
	}

	/**
	 * 绘制函数
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getMeasuredWidth();
		int height = getMeasuredHeight();

		int start = paddingL + iconW / 2;
		this.start = start;
		// Five equal gaps separate six nodes. For width 530, paddings 10 and iconW 40, start is 30
		// and unitW is (530 - 20 - 40) / 5 = 94, so node 5 lands at 500, which equals width -
		// start.
		unitW = (width - paddingL - paddingR - iconW) / 5;
		int y = height / 2;

		// 绘制底下的线
		canvas.drawLine(start, y, width - start, y, linePaint);

		// 绘制节点
		for (int i = 0; i < 6; i++) {
			canvas.drawCircle(start + unitW * i, y,
					DeminUtils.dip2px(mContext, 5), linePaint);
			if (i != 0) {
				// Node 0 has no label and node i uses times[i - 1], so the string array needs at
				// least five entries.
				canvas.drawText(times[i - 1], start + unitW * i, y - gap,
						textPaint);
			}

		}
		// 绘制开始图标
		if (isFirst) {
			// 根据时间重新绘点
			x = start + Arrays.asList(timemills).indexOf(time) * unitW;
			isFirst = false;
		} else {
			// After the first draw, x comes from touch and is clamped to the line's ends.
			if (x < start) {
				x = start;
			} else if (x > width - start) {
				x = width - start;
			}
		}
		canvas.drawBitmap(iconBitmap, x - iconW / 2, y - iconH / 2, linePaint);

	};

	float lastX;
	float lastY;

	float x;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		x = event.getX();
		float eventX = event.getX();
		float eventY = event.getY();

		LogManager.e(TAG, "onTouchEvent::action:" + event.getAction());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			// Stored for dispatchTouchEvent, which compares against them before calling super, so
			// during a move they hold the previous event's position.
			lastX = eventX;
			lastY = eventY;
			break;

		case MotionEvent.ACTION_MOVE:
			lastX = eventX;
			lastY = eventY;
			break;
		case MotionEvent.ACTION_UP:
			// Clamped on the left only. A release past the right end gives an index above 5, which
			// the range check below skips, so no callback fires; onDraw still pins the icon to the
			// last node.
			if(x <= start ){
				x = start;
			}
			// 当抬起时，吸附在最近的一个点上
			int i = Math.round((x - start) / unitW);
			x = start + i * unitW;
			if (mOnTimeChangeListener != null) {
				if (i < timemills.length && i >= 0) {
					mOnTimeChangeListener.onTimeChange(timemills[i]);
				}
			}
			break;

		}
		LogManager.e(TAG, "onTouchEvent x=" + x);
		invalidate();
		// Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		int action = ev.getAction();

		float eventY = 0;
		float eventX = 0;

		switch (action) {
		case MotionEvent.ACTION_DOWN:

			eventX = ev.getX();
			eventY = ev.getY();

			break;

		// Compares the touch's movement along x and y since the last event. When the x movement is
		// larger, the parent is told not to intercept, so a scrolling parent does not take the drag.
		case MotionEvent.ACTION_MOVE:

			eventX = ev.getX();
			eventY = ev.getY();
			// 获取当前手指位置和deltaX可以看出来用户是左右还是上下滚动

			float deltaX = Math.abs(eventX - lastX);
			float deltaY = Math.abs(eventY - lastY);
			// 看，这里判断是否偏移角度。
			if (deltaY < (deltaX)) {

				// 这里是够拦截的判断依据是左右滚动
				getParent().requestDisallowInterceptTouchEvent(true);

			}

			break;

		case MotionEvent.ACTION_UP:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Posts a redraw, but the new time moves the icon only if the first draw has not yet happened.
	 */
	public void setTime(long time) {
		this.time = time;
		postInvalidate();
	}

	public void setTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
		mOnTimeChangeListener = onTimeChangeListener;
	}

	public interface OnTimeChangeListener {
		void onTimeChange(long t);

	}
}
