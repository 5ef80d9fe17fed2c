/*
 * A LinearLayout whose width is always a fixed fraction of the screen width. The width spec from
 * the parent is ignored, and the height spec is passed through untouched.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import so.ttq.utils.DeminUtils;

public class FixRationWidth2ScreenLLT extends LinearLayout {

    private static final String TAG = "FixRationWidth2ScreenLLT";
    /**
     * The fraction of the screen width to use. It is fixed in code, and no constructor or
     * attribute changes it.
     */
    float ratio = 0.75f;

    public FixRationWidth2ScreenLLT(Context context) {
        super(context);
    }

    public FixRationWidth2ScreenLLT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixRationWidth2ScreenLLT(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = DeminUtils.getSceenWidth(getContext());
        // The width spec is rebuilt as EXACTLY screen width × ratio, truncated. For example, a
        // 1080 px wide screen gives 810.
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);

        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
    }

}
