/*
 * Forces a LinearLayout to an exact width, taken as a fraction of the screen width minus two
 * margins. It can also force an exact height, derived from that width by a width-to-height ratio.
 * parseAttrs reads the four ratioViewGroup attributes once at construction. onMeasure rewrites the
 * incoming measure specs from them, then hands off to LinearLayout's normal measuring.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import so.ttq.R;
import so.ttq.utils.DeminUtils;

public class RationLinearLayout extends LinearLayout {
    private static final String TAG = "RationLinearLayout";
    /**
     * Fraction of the screen width; -1 means unset, and onMeasure treats 0 the same way.
     */
    float w2s = -1;
    float w2h = -1;
    /**
     * Pixel amounts subtracted from the scaled screen width; getDimension returns them already
     * converted from dp or sp.
     */
    float left2screen =0F,right2screen =0f;

    public RationLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs, defStyleAttr);
    }

    public RationLinearLayout(Context context) {
        this(context, null);
    }

    public RationLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ratioViewGroup, defStyleAttr, 0);


        if (ta.hasValue(R.styleable.ratioViewGroup_width2screen)) {
            w2s = ta.getFloat(R.styleable.ratioViewGroup_width2screen, -1);
        }

        if (ta.hasValue(R.styleable.ratioViewGroup_width2height)) {
            w2h = ta.getFloat(R.styleable.ratioViewGroup_width2height, -1);
        }


        if (ta.hasValue(R.styleable.ratioViewGroup_left2screen)) {
            left2screen = ta.getDimension(R.styleable.ratioViewGroup_left2screen, 0f);
        }
        if (ta.hasValue(R.styleable.ratioViewGroup_right2screen)) {
            right2screen = ta.getDimension(R.styleable.ratioViewGroup_right2screen, 0f);
        }

        ta.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasureSpecValue = widthMeasureSpec;
        int heightMeasureSpecValue = heightMeasureSpec;
        if (w2s != -1 && w2s != 0) {
            int c = DeminUtils.getSceenWidth(getContext());
            // For a 1080px screen, w2s 0.5 and both margins 20px, the width is 540 - 40 = 500.
            int w = (int) (c * w2s - left2screen -right2screen);
             widthMeasureSpecValue = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        }

        // Skipping 0 avoids dividing by zero; otherwise a width of 500 with w2h 2 gives height
        // 250. When w2s is unset, the size of the parent's width spec is used instead, whatever
        // its mode.
        if (w2h != -1 && w2h != 0) {
             heightMeasureSpecValue = View.MeasureSpec.makeMeasureSpec((int) (View.MeasureSpec.getSize(widthMeasureSpecValue) / w2h), View.MeasureSpec.EXACTLY);
        }


        super.onMeasure(widthMeasureSpecValue, heightMeasureSpecValue);


    }


}
