/*
 * Square ViewGroup that arranges up to four image cells with split lines between them, filled by a
 * DataAdapter. Construction adds four hidden ImageViews and two split-line views once. onLayout
 * picks an arrangement from the adapter's clamped count, or from the XML count in the layout
 * preview, gives each child explicit bounds and visibility, and then asks the adapter to fill each
 * cell. Changes on the adapter's DataSetObservable request a fresh layout, which repeats that
 * pass.
 */
package com.belbefen.core.widget;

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

    private ImageView[]childs;
    private ImageView splitLineVertical;
    private ImageView splitLineHorizontal;
    private int splitLineWidth;
    private int splitLineBackgroundColor;
    private int displayCount;
    private DataAdapter mAdapter;
    private static final int MAX_COUNT = 4;



    /**
     * Registered on the current adapter's observable; onChanged re-runs measure and layout so a
     * new count and images apply, while onInvalidated only redraws.
     */
    private DataSetObserver mAdapterObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {

            invalidate();
        }
    };


    public Matrix4ImageView(Context context) {
        super(context);
        init(context, null, 0,0);

    }

    public Matrix4ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0,0);
    }

    public Matrix4ImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle,0);
    }

    public Matrix4ImageView(Context context, AttributeSet attrs, int defSyteAttr, int defSytRes) {
        super(context, attrs, defSyteAttr, defSytRes);
        init(context, attrs, defSyteAttr,defSytRes);

    }


    private void init(Context context, AttributeSet attrs, int defSyteAttr, int defStyleRes) {

        // Four cells and two lines are added as children here and reused for every layout; no
        // child is added or removed afterwards.
        childs = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            childs[i] = internalAddImageView(context);
        }

        splitLineHorizontal = internalAddSplitline(context);
        splitLineVertical = internalAddSplitline(context);

        initXmlAttrs(context,attrs,defSyteAttr,defStyleRes);

    }


    private ImageView internalAddImageView(Context context){
        ImageView imageView = new ImageView(context);
        imageView.setVisibility(View.GONE);
        // Each cell shows the rectangle placeholder until the adapter sets an image.
        imageView.setImageResource(R.drawable.applib_ic_placeholder_rect);
        addView(imageView);
        return imageView;
    }

    private ImageView internalAddSplitline(Context context){
        ImageView imageView = new ImageView(context);
        imageView.setVisibility(View.GONE);
        // This red is replaced by the colour applied at the end of initXmlAttrs.
        imageView.setBackgroundColor(Color.RED);
        addView(imageView);
        return imageView;
    }



    private void initXmlAttrs(Context context, AttributeSet attrs, int defSyteAttr, int defStyleRes) {
               /* 获取自定义属性 */
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Matrix4ImageView);
            try {
                // These defaults apply only when attrs is non-null; otherwise the count, width and
                // colour stay 0.
                displayCount = typedArray.getInt(R.styleable.Matrix4ImageView_inEditDisplayCount, MAX_COUNT);
                splitLineWidth = typedArray.getDimensionPixelSize(R.styleable.Matrix4ImageView_splitLineWidth, 2);
                splitLineBackgroundColor = typedArray.getColor(R.styleable.Matrix4ImageView_splitLineBackgroundColor, Color.YELLOW);
            } finally {
                typedArray.recycle();
            }
        }


        // displayCount is clamped to 1..4, so with no attrs it becomes 1; it is read only in the
        // layout preview.
        if (displayCount>MAX_COUNT){
            displayCount = MAX_COUNT;
        }

        if (displayCount<1){
            displayCount = 1;
        }

        // Both lines take the configured colour here; with no attrs it is 0, which is fully
        // transparent.
        setSplitLineBackgroundColor(splitLineBackgroundColor);
    }






    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);



        // The view is a square of the smaller of the two spec sizes, or of the width when the
        // height is unspecified.
        final int size = heightMode == MeasureSpec.UNSPECIFIED ? widthSize : Math.min(widthSize,heightSize);
        // Children are not measured here; onLayout gives them explicit bounds.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int viewWidth = r-l;
        // Children are placed in this view's own coordinates, so the right and bottom edges are
        // taken relative to its left and top.
        r = viewWidth;
        b = b-t;

        final int sbrWidth = splitLineWidth;

        final int imageViewWidth = (viewWidth-sbrWidth)/2;

        final int imageViewHeight = imageViewWidth;
        // One cell hides both lines, two show only the full-height vertical line, three add a
        // horizontal line across the left column, four run it across the full width; a count of 0
        // leaves the lines untouched.
        if (displayChildCount()==1){
            internalLayout(splitLineHorizontal,0,0,0,0,false);
            internalLayout(splitLineVertical,0,0,0,0,false);
        }else if (displayChildCount()==2){
            internalLayout(splitLineHorizontal,0,0,0,0,false);
            internalLayout(splitLineVertical,imageViewWidth,0,imageViewWidth+sbrWidth,b,true);
        }else if (displayChildCount()==3){
            internalLayout(splitLineHorizontal,0,imageViewWidth,imageViewWidth,imageViewWidth+sbrWidth,true);
            internalLayout(splitLineVertical,imageViewWidth,0,imageViewWidth+sbrWidth,b,true);
        }else if (displayChildCount()==4){
            internalLayout(splitLineHorizontal,0,imageViewWidth,r,imageViewWidth+sbrWidth,true);
            internalLayout(splitLineVertical,imageViewWidth,0,imageViewWidth+sbrWidth,b,true);
        }



        // Each cell outside the current arrangement keeps zero bounds and show false, so it is
        // hidden.
        for (int i = 0; i < childs.length; i++) {
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            boolean show = false;


            if (displayChildCount()==1){
                if (i==0){
                    left = 0;
                    top = 0;
                    right = r;
                    bottom = b;
                    show = true;
                }

            }else if (displayChildCount()==2){
                if (i<2){
                    // Two cells side by side at full height: i=0 starts at 0, i=1 at 150+2=152
                    // with the numbers above.
                    left = i * imageViewWidth + i % 2 * sbrWidth;
                    top = 0;
                    right = left + imageViewWidth;
                    bottom = b;

                    show = true;
                }
            }else  if (displayChildCount()==3){
                // Cells 0 and 1 stack in the left column; cell 2 takes the full-height right
                // column.
                if (i<2){
                    left = 0;
                    top = i * imageViewWidth + i % 2 * sbrWidth;
                    right = imageViewWidth;
                    bottom = top + imageViewHeight;
                    show = true;
                }else if (i ==2){
                    left = imageViewWidth+sbrWidth;
                    top = 0;
                    right = left+imageViewWidth;
                    bottom = b;
                    show = true;
                }
            }else  if (displayChildCount()==4){
                left = i%2 * imageViewWidth + i%2 * sbrWidth;
                top = i/2 * imageViewWidth + i/2%2 * sbrWidth;

                right = left+imageViewWidth;
                bottom = top + imageViewHeight;
                show = true;
            }

            // Hidden cells are given an empty box as well, so stale images do not show.
            internalLayout(childs[i],left,top,right,bottom,show);


        }

        // Filling runs on every layout pass, so onFillImage is called again on each relayout, not
        // only on data changes.
        if (null !=mAdapter){
            internalCallbackAdapter(mAdapter);
        }
    }

    private void internalCallbackAdapter(DataAdapter adapter){
        // getCount is at most 4, so the index stays within childs.
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.onFillImage(childs[i],i);
        }
    }



    private int displayChildCount() {
        // In the layout preview the XML count drives the arrangement; at runtime it is the
        // adapter's clamped count, or 0 with no adapter, which hides every cell.
        if (isInEditMode()){
            return displayCount;
        }

        if (null == mAdapter) {
            return 0;
        }
        return mAdapter.getCount();
    }

    private void internalLayout(View view, int left, int top, int right, int bottom, boolean show){
        // Bounds are set before visibility, so a hidden view ends with the box it was given,
        // usually empty.
        view.layout(left, top, right, bottom);
        if (show) {

            view.setVisibility(View.VISIBLE);

        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void setSplitLineBackgroundColor(int splitLineBackgroundColor){
        this.splitLineBackgroundColor = splitLineBackgroundColor;
        splitLineVertical.setBackgroundColor(splitLineBackgroundColor);
        splitLineHorizontal.setBackgroundColor(splitLineBackgroundColor);
    }



    public void setAdapter(DataAdapter adapter){
        // The observer moves from the old adapter to the new one, so only the current adapter
        // triggers relayouts.
        if (null!=mAdapter){
            mAdapter.getDataSetObservable().unregisterObserver(mAdapterObserver);
        }

        mAdapter = adapter;
        if (null!=adapter){
            adapter.getDataSetObservable().registerObserver(mAdapterObserver);
        }

        // Posted to run later on the UI thread; it runs for a null adapter too, which hides all
        // cells on the next layout.
        post(() -> {
            mAdapterObserver.onChanged();
        });
    }




    public abstract static class DataAdapter {

        /**
         * Each adapter owns its observable; calling notifyChanged on it makes the attached view
         * relayout.
         */
        private final DataSetObservable dataSetObservable = new DataSetObservable();

        public final DataSetObservable getDataSetObservable(){
            return dataSetObservable;
        }

        public abstract void onFillImage(ImageView imageView, int position);

        protected abstract int getDataCount();


        /**
         * Clamps the data count to 0..4: 7 gives 4 and -1 gives 0.
         */
        final int getCount(){
            int count = getDataCount();
            count = count<0?0:count;
            count = count>MAX_COUNT?MAX_COUNT:count;
            return count;
        }

    }

}
