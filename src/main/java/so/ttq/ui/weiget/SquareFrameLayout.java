/*
 * Makes a FrameLayout measure itself as a square. The side is taken from the width, the height, or
 * the smaller or larger of the two, according to the referenceValue attribute. The constructor
 * reads that attribute once, and onMeasure switches on it and hands off to one helper per mode.
 * Each helper either forces both axes to the same EXACTLY spec, or measures normally and then
 * squares the result. Any value that matches no mode keeps plain FrameLayout measurement.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import so.ttq.R;

public class SquareFrameLayout extends FrameLayout {
    /**
     * Mode codes compared against mReferenceValue in onMeasure; the value read from XML must equal
     * one of these for squaring to apply.
     */
    static final int REFERENCE_MIN=1;
    static final int REFERENCE_MAX=2;
    static final int REFERENCE_WIDTH=3;
    static final int REFERENCE_HEIGHT=4;

    /**
     * Stays 0 when the view is built without attrs, which matches no mode and so falls to the
     * default branch of onMeasure.
     */
    private int mReferenceValue;

    public SquareFrameLayout(Context context) {
        this(context, null);
    }


    public SquareFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if(attrs!=null){
            TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout, defStyleAttr, defStyleRes);
            // A layout that omits referenceValue gets 1, the REFERENCE_MIN mode.
            mReferenceValue = array.getInt(R.styleable.SquareFrameLayout_referenceValue, 1);
            array.recycle();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (mReferenceValue){
            case REFERENCE_MIN:
                measureReferenceMin(widthMeasureSpec, heightMeasureSpec);
                break;
            case REFERENCE_MAX:
                measureReferenceMax(widthMeasureSpec, heightMeasureSpec);
                break;
            case REFERENCE_WIDTH:
                measureReferenceWidth(widthMeasureSpec, heightMeasureSpec);
                break;
            case REFERENCE_HEIGHT:
                measureReferenceHeight(widthMeasureSpec, heightMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void measureReferenceHeight(int widthMeasureSpec, int heightMeasureSpec) {
        int height= MeasureSpec.getSize(heightMeasureSpec);
        // A zero size leaves no side to copy, so the children are measured first and the resulting
        // height becomes both sides.
        if(height==0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childHeight=getMeasuredHeight();
            setMeasuredDimension(childHeight, childHeight);
        }else{
            // Passing one EXACTLY spec for both axes sizes the view and its children as a square,
            // e.g. a height of 300 gives 300x300 whatever the width.
            int measureSpec=MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
        }

    }

    private void measureReferenceWidth(int widthMeasureSpec, int heightMeasureSpec) {
        int width= MeasureSpec.getSize(widthMeasureSpec);
        // Same fallback as measureReferenceHeight: with no width to copy, the measured width is
        // reused for the height.
        if(width==0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childWidth=getMeasuredWidth();
            setMeasuredDimension(childWidth, childWidth);
        }else{
            int measureSpec=MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
        }
    }

    private void measureReferenceMax(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int childHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        if(childWidthSize==0 && childHeightSize==0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childSize=Math.max(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(childSize, childSize);
        }else{
            int childSize=0;
            // Both branches take the larger size; with one side 0 that is simply the other side,
            // e.g. 0 and 250 give 250, while 200 by 300 gives 300.
            if(childHeightSize==0 || childWidthSize==0){
                childSize=Math.max(childWidthSize, childHeightSize);
            }else {
                childSize = Math.max(childWidthSize, childHeightSize);
            }
            int measureSpec=MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
        }

    }

    private void measureReferenceMin(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int childHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        if(childWidthSize==0 && childHeightSize==0){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childSize=Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(childSize, childSize);
        }else{
            int childSize=0;
            // A zero side must not win the minimum or the view would collapse to 0, so the nonzero
            // side is taken: 0 and 250 give 250, while 200 by 300 gives 200.
            if(childHeightSize==0 || childWidthSize==0){
                childSize=Math.max(childWidthSize, childHeightSize);
            }else {
                childSize = Math.min(childWidthSize, childHeightSize);
            }
            int measureSpec=MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
        }

    }
}
