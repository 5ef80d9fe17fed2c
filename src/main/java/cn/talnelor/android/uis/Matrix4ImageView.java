/*
 * Square container that shows one to four coloured ImageView cells, separated by thin split-line
 * views, in a layout chosen by the number of cells shown. The count comes from a DataAdapter, or
 * in the layout editor from the inEditDisplayCount attribute; outside the editor, with no adapter,
 * nothing is shown. Setting an adapter registers an observer whose change callback requests a new
 * layout. Each onLayout pass positions the cells and lines, sets their visibility, then asks the
 * adapter to fill each shown cell. Images are filled only during layout, so data changes must go
 * through the adapter's observable.
 */
package cn.talnelor.android.uis;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import so.ttq.R;

public class Matrix4ImageView extends ViewGroup {
    /**
     * Upper bound for both the XML count and DataAdapter.getCount, which keeps cell indices within
     * childs.
     */
    private static final int MAX_COUNT = 4;
    /**
     * Read only in edit mode; clamped to 1..4 during construction.
     */
    private int displayCount;
    /**
     * Thickness in pixels of both split lines; it is also subtracted once from the width when the
     * cell size is computed.
     */
    private int splitLineWidth;
    private int splitLineBackgroundColor;
    private ImageView[] childs;
    private ImageView splitLineHorizontal;
    private ImageView splitLineVertical;
    private DataAdapter mAdapter;

    public Matrix4ImageView(Context context) {
        this(context, null);
    }

    public Matrix4ImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Matrix4ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Matrix4ImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int colors[] = {Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN};
        // The four cells are added before the split lines, so they hold child indices 0 to 3 and
        // the lines are drawn over them.
        childs = new ImageView[4];
        for (int i = 0; i < childs.length; i++) {
            childs[i] = internalAddImageView(context, colors[i]);
        }
        splitLineHorizontal = internalAddImageView(context, Color.WHITE);
        splitLineVertical = internalAddImageView(context, Color.WHITE);
        // Attributes are read last because setSplitLineBackgroundColor, called from there, needs
        // both split-line views to exist.
        initXmlAttrs(context, attrs, defStyleAttr, defStyleRes);
    }

    private ImageView internalAddImageView(Context context, int color) {
        ImageView imageView = new ImageView(context);
        // Every view starts GONE; onLayout decides visibility again on each pass.
        imageView.setVisibility(GONE);
        imageView.setBackgroundColor(color);
        addView(imageView);
        return imageView;
    }

    private void initXmlAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Matrix4ImageView);
            try {
                // Defaults are 4 cells, a 2 px line and yellow lines.
                displayCount = typedArray.getInt(R.styleable.Matrix4ImageView_inEditDisplayCount, 4);
                splitLineWidth = typedArray.getDimensionPixelSize(R.styleable.Matrix4ImageView_splitLineWidth, 2);
                splitLineBackgroundColor = typedArray.getColor(R.styleable.Matrix4ImageView_splitLineBackgroundColor, Color.YELLOW);
            } finally {
                typedArray.recycle();
            }
        }
        // Without attributes the fields keep their zero values, so displayCount is raised to 1 and
        // the lines have zero width; a value such as 7 from XML is lowered to 4.
        if (displayCount > MAX_COUNT) {
            displayCount = MAX_COUNT;
        }
        if (displayCount < 1) {
            displayCount = 1;
        }
        setSplitLineBackgroundColor(splitLineBackgroundColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The view is always square: with an unspecified height the width alone is used, otherwise
        // the smaller side, so width 1080 and height 800 give 800 x 800.
        int suggestSize = heightMode == MeasureSpec.UNSPECIFIED ? widthSize : Math.min(widthSize, heightSize);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(suggestSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(suggestSize, MeasureSpec.EXACTLY);
        setMeasuredDimension(suggestSize, suggestSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // the view is measured square, so one cell size serves both directions
        int bWidth = (right - left - splitLineWidth) / 2;
        // Example for an 800 px square with a 2 px line: bWidth is (800 - 2) / 2 = 399, so the
        // cells span 0..399 and 401..800; right and bottom become the local width and height
        // because children are placed relative to this view.
        right -= left;
        bottom -= top;

        // Each line starts hidden with an empty rectangle, and counts 0 and 1 leave it that way.
        boolean splitLineHorizontalState = false;
        int horizontalLeft = 0;
        int horizontalTop = 0;
        int horizontalRight = 0;
        int horizontalBottom = 0;

        boolean splitLineVerticalState = false;
        int verticalLeft = 0;
        int verticalTop = 0;
        int verticalRight = 0;
        int verticalBottom = 0;

        if (displayChildCount() == 1) {
            //nothing to do
        } else if (displayChildCount() == 2) {
            // Two cells side by side, with a full-height vertical line between the columns.
            splitLineVerticalState = true;
            verticalLeft = bWidth;
            verticalRight = bWidth + splitLineWidth;
            verticalBottom = bottom;
        } else if (displayChildCount() == 3) {
            // Three cells: the vertical line runs full height, while the horizontal line spans
            // only the left column, where cells 0 and 1 are stacked.
            splitLineHorizontalState = true;
            horizontalTop = horizontalBottom = bWidth;
            horizontalRight = bWidth;
            horizontalBottom += splitLineWidth;

            splitLineVerticalState = true;
            verticalLeft = bWidth;
            verticalRight = verticalLeft + splitLineWidth;
            verticalBottom = bottom;
        } else if (displayChildCount() == 4) {
            // Four cells: both lines span the whole view and cross at the centre.
            splitLineHorizontalState = true;
            horizontalTop = horizontalBottom = bWidth;
            horizontalRight = right;
            horizontalBottom += splitLineWidth;

            splitLineVerticalState = true;
            verticalLeft = bWidth;
            verticalRight = verticalLeft + splitLineWidth;
            verticalBottom = bottom;
        }
        internalLayout(splitLineHorizontal, horizontalLeft, horizontalTop, horizontalRight, horizontalBottom, splitLineHorizontalState);
        internalLayout(splitLineVertical, verticalLeft, verticalTop, verticalRight, verticalBottom, splitLineVerticalState);

        for (int i = 0; i < childs.length; i++) {
            int childLeft = 0;
            int childTop = 0;
            int childRight = 0;
            int childBottom = 0;
            boolean childIsDisplay = false;
            if (displayChildCount() == 1) {
                if (i == 0) {
                    childIsDisplay = true;
                    childRight = right;
                    childBottom = bottom;
                }
            } else if (displayChildCount() == 2) {
                if (i < 2) {
                    childIsDisplay = true;
                    // The second column is shifted by one line width: in the example, cell 0 spans
                    // 0..399 and cell 1 spans 401..800.
                    childLeft = i * bWidth + (i % 2) * splitLineWidth;
                    childRight = childLeft + bWidth;
                    childBottom = bottom;
                }
            } else if (displayChildCount() == 3) {
                if (i < 2) {
                    childIsDisplay = true;
                    // Cells 0 and 1 stack in the left column, the second one below the line; cell
                    // 2 fills the right column at full height.
                    childTop = i * bWidth + (i % 2) * splitLineWidth;
                    childRight = bWidth;
                    childBottom = childTop + bWidth;
                } else if (i == 2) {
                    childIsDisplay = true;
                    childLeft = bWidth + splitLineWidth;
                    childRight = childLeft + bWidth;
                    childBottom = bottom;
                }
            } else if (displayChildCount() == 4) {
                childIsDisplay = true;
                // i % 2 picks the column and i / 2 the row, each shifted past the line when it is
                // 1; in the example, cell 3 spans 401..800 in both directions.
                childLeft = i % 2 * bWidth + (i % 2) * splitLineWidth;
                childTop = i / 2 * bWidth + (i / 2 % 2) * splitLineWidth;
                childRight = childLeft + bWidth;
                childBottom = childTop + bWidth;
            }
            // Cells beyond the current count are still laid out, with an empty rectangle, and are
            // hidden.
            internalLayout(childs[i], childLeft, childTop, childRight, childBottom, childIsDisplay);
        }

        // Filling runs on every layout pass, so onFillImage can be called many times for the same
        // position and must give the same result each time.
        if (mAdapter != null) {
            //在“派生者”位置都去fill数据
            internalCallbackAdapter(mAdapter);
        }
    }

    private void internalCallbackAdapter(DataAdapter adapter) {
        // Outside edit mode this is the same count that chose the layout, so exactly the cells
        // made visible are filled.
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.onFillImage(childs[i], i);
        }
    }

    private int displayChildCount() {
        // In the layout editor the XML count is used even when an adapter is set; otherwise, no
        // adapter means zero cells and everything stays hidden.
        if (isInEditMode()) {
            return displayCount;
        }
        if (this.mAdapter == null) {
            return 0;
        }
        return mAdapter.getCount();
    }

    private void internalLayout(View childView, int childLeft, int childTop, int childRight, int childBottom, boolean childIsDisplay) {
        childView.layout(childLeft, childTop, childRight, childBottom);
        if (childIsDisplay) {
            childView.setVisibility(VISIBLE);
        } else {
            childView.setVisibility(GONE);
        }
    }

    public void setSplitLineBackgroundColor(int splitLineBackgroundColor) {
        this.splitLineBackgroundColor = splitLineBackgroundColor;
        splitLineVertical.setBackgroundColor(splitLineBackgroundColor);
        splitLineHorizontal.setBackgroundColor(splitLineBackgroundColor);
    }

    public void setAdapter(DataAdapter adapter) {
        // The old adapter loses the observer before the new one gains it, so only the current
        // adapter's notifications trigger a layout.
        if (mAdapter != null) {
            mAdapter.getDataSetObservable().unregisterObserver(mAdapterObserver);
        }
        this.mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.getDataSetObservable().registerObserver(mAdapterObserver);
        }
        // The first layout request is posted to the view's message queue rather than made inline,
        // so it runs on the UI thread after the current work; this also happens when a null
        // adapter clears the view.
        post(() -> mAdapterObserver.onChanged());
    }

    /**
     * notifyChanged on the adapter's observable reaches onChanged and re-runs layout and filling;
     * notifyInvalidated only redraws, without filling the cells again.
     */
    private DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            Matrix4ImageView.this.requestLayout();
        }

        @Override
        public void onInvalidated() {
            Matrix4ImageView.this.invalidate();
        }
    };

    /**
     * Subclasses report how many images they have and fill each cell passed to onFillImage; the
     * owning view calls both only during layout.
     */
    public static abstract class DataAdapter {
        private final DataSetObservable dataSetObservable = new DataSetObservable();

        protected abstract int getDataCount();

        /**
         * Clamps the subclass count to 0..MAX_COUNT: -3 becomes 0 and 9 becomes 4, so extra items
         * are never shown.
         */
        final int getCount() {
            int dataCount = getDataCount();
            if (dataCount < 0) {
                dataCount = 0;
            } else if (dataCount > MAX_COUNT) {
                dataCount = MAX_COUNT;
            }
            return dataCount;
        }

        public abstract void onFillImage(ImageView imageView, int positionAtDataIndex);

        /**
         * Data owners call notifyChanged on this observable after changing the data; setAdapter
         * registers the view's observer here.
         */
        public final DataSetObservable getDataSetObservable() {
            return dataSetObservable;
        }
    }
}
