/*
 * Base calendar grid view: subclasses decide how many cells exist, the view's height and each
 * cell's position, while this class measures, sizes, draws and maps taps to selections. The
 * renders and entrys lists are read by shared index, so a tap on a render selects the entry at the
 * same position. Both factories must be set, filling those lists, before setCalendar indexes into
 * them. One rounded selection frame is drawn over the cells and is moved or hidden by partial
 * invalidation.
 */
package so.ttq.ui.weiget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import so.ttq.R;

public abstract class SSTCalendarView extends View {
    static final int VER = 0x03;

    public static final int DAY_COUNT = 7;
    public static final int WEEK_COUNT = 6;
    /**
     * Subclasses test year > MIN_CONFINE && year < MAX_CONFINE, so 1969 and 2101 themselves are
     * also out of range, while 1970 and 2100 are in range.
     */
    public static final int MIN_CONFINE = 1969;//小于该值为超出范围值
    public static final int MAX_CONFINE = 2101;//大于该值为超出范围值
    /**
     * Stroke width in pixels of the selection frame; the frame is inset 3 px inside its cell and
     * redrawn with 10 px of slack around it.
     */
    public static final float CELL_SELECTED_SIZE = 5F;

    /**
     * 选择日期cell回调
     */
    public interface OnCellClickListener {
        void onCellClick(int year, int month, int day, String formatDate, SSTDayType dayType);
    }

    private SSTEntryFactory mEntryFactory;
    private SSTRenderFactory mRenderFactory;
    /**
     * 次要渲染器工厂类
     */
    protected SSTOnOtherRenderFactory mOtherRenderFactory;

    private OnCellClickListener mOnCellClickListener;

    /**
     * Returns the live list, so callers see later refills, and any change they make affects tap
     * lookup.
     */
    public List<SSTCalendarCellEntry> getEntrys() {
        return entrys;
    }

    /**
     * 日历外框绘制类
     */
    protected final List<SSTCalendarCellRender> renders = new ArrayList<>();
    /**
     * 日历外框实体类
     */
    protected final List<SSTCalendarCellEntry> entrys = new ArrayList<>();


    /**
     * Stroke paint for cell borders, colored from the cellLineColor attribute (gray by default)
     * and handed as the same instance to every render the factory creates.
     */
    protected final Paint cellAreaPaint = new Paint();
    protected final Rect area = new Rect();
    /**
     * The Calendar last passed to setCalendar, held by reference; it is null until then, which
     * makes setSelectedCalendar hide the frame.
     */
    protected Calendar cal;
    private final RectF mSelectedCellArea = new RectF();
    private final Paint mSelectedCellPaint = new Paint();
    private int mSelectedCellColor;
    private GestureDetectorCompat mGestureDetector;

    public SSTCalendarView(Context context) {
        this(context, null);
    }

    public SSTCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs before parseAttrs, so the selected color read from attributes reaches the frame
     * paint only when clickCell assigns it at each selection.
     */
    public SSTCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        parseAttrs(context, attrs, defStyleAttr, 0);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SSTCalendarView, defStyleAttr, defStyleRes);
        cellAreaPaint.setColor(array.getColor(R.styleable.SSTCalendarView_cellLineColor, Color.GRAY));
        mSelectedCellColor = array.getColor(R.styleable.SSTCalendarView_cellSelectedColor, Color.RED);
        array.recycle();
    }

    private void init(Context context) {
        cellAreaPaint.setAntiAlias(true);
        cellAreaPaint.setStyle(Paint.Style.STROKE);

        mSelectedCellPaint.setStyle(Paint.Style.STROKE);
        mSelectedCellPaint.setAntiAlias(true);
        mSelectedCellPaint.setStrokeWidth(CELL_SELECTED_SIZE);
        mSelectedCellPaint.setColor(mSelectedCellColor);

        mGestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The first render whose area holds the point wins, and its index is also used on
                // entrys, so entrys needs at least as many items as renders. A CONFINE cell
                // consumes the tap without selecting; a tap outside every cell returns false.
                final float x = e.getX();
                final float y = e.getY();
                final int size = renders.size();

                for (int i = 0; i < size; i++) {
                    SSTCalendarCellRender render = renders.get(i);
                    if (render.contains(x, y)) {
                        SSTCalendarCellEntry e1 = entrys.get(i);
                        if (e1.dayType != SSTDayType.CONFINE) {
                            clickCell(render, e1, true);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        setDrawingCacheEnabled(false);
    }

    /**
     * The frame color is reset because hiedSelectedRect leaves the paint transparent. With isEvent
     * false the frame moves silently, so code can sync the selection without calling the listener.
     */
    protected void clickCell(SSTCalendarCellRender render, SSTCalendarCellEntry entry, boolean isEvent) {//选中方法
        mSelectedCellPaint.setColor(mSelectedCellColor);
        showSelectedRect(render.getArea());
        if (isEvent) {
            if (mOnCellClickListener != null) {
                mOnCellClickListener.onCellClick(entry.year, entry.month, entry.day, entry.formatDate(), entry.dayType);
            }
        }
    }

    /**
     * 隐藏选中框
     */
    protected void hiedSelectedRect() {
        mSelectedCellPaint.setColor(Color.TRANSPARENT);
        refresh(mSelectedCellArea);
    }

    /**
     * 显示选中框
     */
    protected void showSelectedRect(final RectF cellArea) {
        // The old region must be invalidated before the rect is overwritten, otherwise the
        // previous frame stays on screen until a full redraw.
        refresh(mSelectedCellArea);// 清除旧区域
        mSelectedCellArea.set(cellArea);
        mSelectedCellArea.inset(3, 3);
        refresh(mSelectedCellArea);// 更新选中框
    }

    private Bitmap mBitmap;

    protected void showSelectedRect_v2(final RectF cellArea) {//另一种方案：从绘制缓存中截取选中区域
        if (cellArea.isEmpty()) return;
        if (null != mBitmap) {
            mBitmap.recycle();
            mBitmap = null;
        }
        mSelectedCellArea.set(cellArea);
        Bitmap bitmap = getDrawingCache();
        try {
            mBitmap = Bitmap.createBitmap(bitmap, (int) mSelectedCellArea.left, (int) mSelectedCellArea.top, (int) mSelectedCellArea.width(), (int) mSelectedCellArea.height());
            mSelectedCellArea.inset(-10, -10);
            refresh(mSelectedCellArea);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogManager.d("left=" + mSelectedCellArea.left + "__top=" + mSelectedCellArea.top);
        }
    }

    private void refresh(RectF rect) {
        // Pads 10 px on every side so the stroke and rounded corners are fully repainted; for
        // example, a rect of (100,100,200,200) invalidates (90,90,210,210).
        invalidate((int) rect.left - 10, (int) rect.top - 10, (int) rect.right + 10, (int) rect.bottom + 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, measureHeight(width));
    }

    /** 测量自身高度 */
    protected abstract int measureHeight(int width);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final int padding = 12;
        area.set(padding, padding, w - padding, h - padding);

        // Integer division on the int Rect fields happens before conversion to float: w=732 gives
        // an inner width of 708 and a cell size of 101, not 101.14.
        final float cellSize = (area.right - area.left) / DAY_COUNT;
        // Text size is a quarter and padding an eighth of the cell, for example 25.25 and 12.625
        // for a 101 px cell.
        resetRendersSize(cellSize, cellSize / 4F, cellSize / 8F, area.left, area.top, area.right, area.bottom);
    }

    /** 设定{@link #renders}的大小
     *
     * @param cellSize 单元格的size
     * @param textSize 渲染文本信息的字体大小
     * @param cellPadding 单元格中文字与线的距离
     * @param areaLeft,areaTop,areaRight,destBottom 绘制区域
     */
    protected abstract void resetRendersSize(float cellSize, float textSize, float cellPadding, float areaLeft, float areaTop, float areaRight, float destBottom);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, ACTION_DOWN included, makes the view receive the rest of
        // each gesture, which the detector needs in order to report a single tap.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int size = renders.size();

        for (int i = 0; i < size; i++) {
            CalendarCellRender render = (CalendarCellRender) renders.get(i);
            renders.get(i).render(canvas);

            if (null != render.entry) {
                if (render.entry.formatDate().equals(mselectDate)) {
                    CalendarCellRender r = new CalendarCellRender(render.areaPaint, this);
                    r.set(render.area.left - 10, render.area.top - 10, render.area.right + 10, render.area.bottom + 10);
                    float textSize = render.datePaint.getTextSize();
                    r.set(textSize, textSize / 2);
                    r.entry = entrys.get(i);
                }
            }
        }
        canvas.drawRoundRect(mSelectedCellArea, 10, 10, mSelectedCellPaint);//绘制区域框
    }

    private String mselectDate;

    /**
     * Subclasses read this during setCalendar, so a change takes effect at the next date fill;
     * null turns secondary rendering off.
     */
    public final void setOtherRenderFactory(SSTOnOtherRenderFactory factory) {
        this.mOtherRenderFactory = factory;
    }

    /** 设定{@link SSTCalendarCellRender},实例数量等同于单元格数量
     * @param factory {@link SSTRenderFactory}工厂类
     * */
    public final void setRenderFactory(SSTRenderFactory factory) {
        // A null factory is ignored and keeps the current renders; the list is cleared first so
        // repeated calls replace the renders rather than append to them.
        if (null == factory) return;
        this.mRenderFactory = factory;
        renders.clear();
        resetCreateRenders(mRenderFactory, renders, cellAreaPaint);
        requestLayout();
    }

    /**
     * 重置创建渲染内容
     *
     * @param factory 渲染工厂
     * @param renders 用于存储创建日历视图单元格渲染类
     * @param cellAreaPaint 日历视图单元格边框画笔
     */
    protected abstract void resetCreateRenders(SSTRenderFactory factory, List<SSTCalendarCellRender> renders, Paint cellAreaPaint);

    /** 设定{@link SSTCalendarCellEntry},实例数量等同于单元格数量
     * @param factory {@link SSTEntryFactory}工厂类
     * */
    public final void setEntryFactory(SSTEntryFactory factory) {
        // Same pattern as setRenderFactory: null is ignored, the list is cleared, and then the
        // subclass creates the entries.
        if (null == factory) return;
        this.mEntryFactory = factory;
        entrys.clear();
        resetCreateEntrys(mEntryFactory, entrys);
        requestLayout();
    }

    /**
     * 重置创建实体
     *
     * @param factory 实体创建加工厂
     * @param entrys  用于实体存储
     */
    protected abstract void resetCreateEntrys(SSTEntryFactory factory, List<SSTCalendarCellEntry> entrys);

    /**
     * 单元格点击监听
     */
    public final void setOnCellClickListener(OnCellClickListener listener) {
        this.mOnCellClickListener = listener;
    }

    public final void refreshView() {
        invalidate(area);
    }

    /** 设定当前日期
     * @param cal 任意点击日期Calendar */
    public abstract void setSelectedCalendar(final Calendar cal, final boolean isEvent);

    /** 设定当前日期
     * @param cal 传入当前完整日期的Calendar */
    public void setCalendar(Calendar cal) {
        this.cal = cal;
    }

}
