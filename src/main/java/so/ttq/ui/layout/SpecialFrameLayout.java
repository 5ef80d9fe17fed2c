/*
 * Measures itself as a square and forces every child to that same exact square. Outside the layout
 * editor the side is the screen width less the offset attribute, divided by rate. In the editor
 * the incoming width spec size is used as the side. setRate changes the ratio at runtime and
 * requests a new layout.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;

public class SpecialFrameLayout extends FrameLayout {

    private int widthOffset = 0;
    private float rate = 1f;

    public SpecialFrameLayout(Context context) {
        this(context, null);
    }

    public SpecialFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs, defStyleAttr, 0);
    }

    private void parseAttrs(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.SpecialFrameLayout, defStyleAttr, defStyleRes);

        // The field's initial 1 is the default, so a missing attribute keeps side equal to width
        // minus offset.
        rate = a.getFloat(R.styleable.SpecialFrameLayout_rate, rate);
        widthOffset = a.getDimensionPixelOffset(R.styleable.SpecialFrameLayout_offset, 0);

        a.recycle();
    }

    public void setRate(float rate) {
        this.rate = rate;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (isInEditMode()) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = measure(w);

            int heightS = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);

            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.measure(heightS, heightS);
            }

            setMeasuredDimension(heightS, heightS);

        }else {
            // Parent specs are ignored here; both dimensions come from the screen width.
            int wSpec = MeasureSpec.makeMeasureSpec(measure(ViewUtil.getScreenWidth(getContext())), MeasureSpec.EXACTLY);

            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.measure(wSpec, wSpec);
            }

            setMeasuredDimension(wSpec, wSpec);
        }
    }

    /** 减去偏移后按比例换算边长 */
    private final int measure(int width) {
        // Example: width 1080, offset 40 and rate 2 give 1040 / 2 + 0.5 = 520.5, truncated to 520;
        // the added 0.5 rounds to nearest.
        int w = width;
        w = (int) ((w - widthOffset) / rate + 0.5f);
        return w;
    }
}
