/*
 * Abstract Android view base that paints a background colour, strokes a frame rectangle and then
 * lets the subclass draw on top through render. The constructors set a transparent one-pixel
 * anti-aliased stroke paint before reading the XML attributes, so any frame colour, background
 * colour or padding given in layout or style overrides those defaults. Each size change rebuilds
 * the frame and passes the padded inner region to onSizeChange. Every touch event goes to
 * disposeTouchEvent.
 */
package cn.talnelor.dev.ssgraph.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import so.ttq.R;

public abstract class SSTGraphicsView extends View {

	/**
	 * Both stay -1 until the first onSizeChanged, so code running before layout must not treat
	 * them as real sizes.
	 */
	protected int width = -1;// 宽
	protected int height = -1;// 高
	protected final RectF area = new RectF();// 外框rect
	// 边框的迫近和边距
	protected int padding = 0;
	private int backColor = Color.TRANSPARENT;// 背景色
	protected final Paint areaPaint = new Paint();// 区域画笔
	public SSTGraphicsView(Context context) {
		this(context, null);
	}

	public SSTGraphicsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Paint setup must come before parseAttrs, or the transparent default would overwrite a frame
	 * colour read from attributes.
	 */
	public SSTGraphicsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		areaPaint.setAntiAlias(true);
		areaPaint.setStyle(Paint.Style.STROKE);
		areaPaint.setStrokeWidth(1);
		areaPaint.setColor(Color.TRANSPARENT);
		parseAttrs(context, attrs, defStyleAttr, 0);
	}

	public SSTGraphicsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		areaPaint.setAntiAlias(true);
		areaPaint.setStyle(Paint.Style.STROKE);
		areaPaint.setStrokeWidth(1);
		areaPaint.setColor(Color.TRANSPARENT);
		parseAttrs(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Each attribute replaces its default only when it is present, and the TypedArray is recycled
	 * after the last read.
	 */
	private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SSTGraphicsView, defStyleAttr, defStyleRes);
		if (array.hasValue(R.styleable.SSTGraphicsView_areaColor)) {
			backColor = array.getColor(R.styleable.SSTGraphicsView_areaColor, Color.TRANSPARENT);
		}
		if (array.hasValue(R.styleable.SSTGraphicsView_areaPadding)) {
			padding = array.getDimensionPixelOffset(R.styleable.SSTGraphicsView_areaPadding, 0);
		}
		if (array.hasValue(R.styleable.SSTGraphicsView_confineLineColor)) {
			areaPaint.setColor(array.getColor(R.styleable.SSTGraphicsView_confineLineColor, Color.TRANSPARENT));
		}
		array.recycle();
	}

	/**
	 * Final, so subclasses react to size through onSizeChange. For example, w=100, h=50 and
	 * padding=10 give area (2, 2, 98, 48) and onSizeChange(12, 12, 88, 38).
	 */
	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// These come from the measured size, while the frame below is built from the w and h
		// arguments.
		width = getMeasuredWidth();
		height = getMeasuredHeight();
		// 边框的迫近和边距
		area.set(2, 2, w - 2, h - 2);// 外框rect
		onSizeChange(area.left + padding, area.top + padding, area.right - padding, area.bottom - padding);
	}

	/**
	 * Empty by default; it receives the frame inset on each side by padding.
	 */
	protected void onSizeChange(float left, float top, float right, float bottom) {}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		disposeTouchEvent(event);
		return true;
	}

	/**
	 * 触摸了什么东西
	 * @param event
	 */
	protected abstract void disposeTouchEvent(MotionEvent event);
	// 渲染的具体工作子类去做
	protected abstract void render(Canvas canvas);

	/**
	 * Switches this view to a software layer, so drawing no longer goes through the hardware
	 * pipeline.
	 */
	protected void disableHardwareAccelerated() {
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(backColor);//背景色
		canvas.drawRect(area, areaPaint);// 外边框
		render(canvas);
	}


}
