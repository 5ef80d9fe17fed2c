/*
 * Sizes a FrameLayout from one reference side and a width:height ratio read from XML attributes,
 * deriving the other side during measure. Without attributes it uses the width as reference and a
 * 1:1 ratio. The derived side is passed on as an exact size, so children measure against it.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import so.ttq.R;

/**
 * 高或宽 variable layout 变形布局 {@link FrameLayout}
 * 对FrameLayout进行扩展，以一个方向为准，按给定的比例将FrameLayout宽高进行设定大小。
 * <p>
 * 用法：
 * app:abox_rvf_ref="width" 是控件的数据，以width为准，按比例设置高
 * app:abox_rvf_ratio_width="4"和app:abox_rvf_ratio_height="3" 是说明宽高比例为4:3
 * <p>
 * a variable layout changed width or height by aspectRatio,
 * by method of set aspectRatio's width up aspectRatio's height.
 */

public class RectVariableFrameLayout extends FrameLayout {
    // 参照物  width
    public static final int REF_WIDTH = 1;
    // 参照物  height
    public static final int REF_HEIGHT = 2;

    private int ref = REF_WIDTH;
    /**
     * Ratio terms used as divisor and multiplier in integer math, so the derived side is truncated
     * before it is multiplied.
     */
    private int wRatio = 1;
    private int hRatio = 1;

    public RectVariableFrameLayout(Context context) {
        this(context, null);
    }

    public RectVariableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectVariableFrameLayout(Context context, AttributeSet attrs, int defualtStyle) {
        super(context, attrs, defualtStyle);
        initAttrs(context, attrs, defualtStyle, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defualtStyle, int defStyleRes) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RectVariableFrameLayout, defualtStyle, defStyleRes);
            ref = array.getInt(R.styleable.RectVariableFrameLayout_abox_rvf_ref, REF_WIDTH);
            wRatio = array.getInt(R.styleable.RectVariableFrameLayout_abox_rvf_ratio_width, 1);
            hRatio = array.getInt(R.styleable.RectVariableFrameLayout_abox_rvf_ratio_height, 1);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int measureSpecWidth, int measureSpecHeight) {
        int docWidth = MeasureSpec.getSize(measureSpecWidth);
        int docHeight = MeasureSpec.getSize(measureSpecHeight);

        if (ref == REF_WIDTH) {
            // A zero size from the spec makes the frame measure its content normally and then
            // force the height from the measured width.
            if (docWidth == 0) {
                super.onMeasure(measureSpecWidth, measureSpecHeight);
                setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / wRatio * hRatio);
            } else {
                // Width 1000 at 4:3 gives 1000 / 4 * 3 = 750; at 3:2 it gives 333 * 2 = 666
                // because the division truncates first.
                super.onMeasure(MeasureSpec.makeMeasureSpec(docWidth, MeasureSpec.EXACTLY)
                        , MeasureSpec.makeMeasureSpec(docWidth / wRatio * hRatio, MeasureSpec.EXACTLY));
            }
        } else {
            if (docHeight == 0) {
                super.onMeasure(measureSpecWidth, measureSpecHeight);
                setMeasuredDimension(getMeasuredHeight() / hRatio * wRatio, getMeasuredHeight());
            } else {
                int widthMeasureSpec = MeasureSpec.makeMeasureSpec(docHeight, MeasureSpec.EXACTLY);
                int heightMeasureSpec = MeasureSpec.makeMeasureSpec(docHeight / hRatio * wRatio, MeasureSpec.EXACTLY);
                // The local names are the reverse of their argument positions, so the width passed
                // is docHeight / hRatio * wRatio and the height is docHeight; height 300 at 4:3
                // gives width 400.
                super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            }
        }
    }
}
