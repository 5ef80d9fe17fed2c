/*
 * A LinearLayout that can hold a fixed width-to-height ratio, making its height the measured width
 * divided by a ratio read from layout attributes. The constructors read the ratio once, and each
 * measure pass applies it.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import so.ttq.R;

public class FixRationWidth2HeightLLT extends LinearLayout {

    private static final String TAG = "FixRationWidth2HeightLLT";
    /**
     * Width divided by height. It stays -1, meaning "no fixed ratio", unless the width2height
     * attribute is present. An attribute value of -1 therefore also turns the ratio off.
     */
    float ratio = -1;

    public FixRationWidth2HeightLLT(Context context) {
        this(context, null);
    }

    public FixRationWidth2HeightLLT(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixRationWidth2HeightLLT(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs, defStyleAttr);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ratioViewGroup, defStyleAttr, 0);
        if(a.hasValue(R.styleable.ratioViewGroup_width2height)){
            ratio = a.getFloat(R.styleable.ratioViewGroup_width2height,-1);
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height spec is replaced, with an EXACTLY spec. For example, a width size of 600
        // and a ratio of 1.5 give an exact height of 400. The float quotient is truncated toward
        // zero by the int cast.
        if(ratio != -1){
            int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (sizeWidth / ratio),
                    MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec,newHeightMeasureSpec);
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
