/*
 * A RelativeLayout whose width is always half the screen width, whatever its parent allows. The
 * height spec is passed through unchanged.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import so.ttq.utils.DeminUtils;

public class FixRationWidth2ScreenRLT extends RelativeLayout {

    private static final String TAG = "FixRationWidth2ScreenRLT";
    float ratio = 1/2f;

    public FixRationWidth2ScreenRLT(Context context) {
        super(context);
    }

    public FixRationWidth2ScreenRLT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixRationWidth2ScreenRLT(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = DeminUtils.getSceenWidth(getContext());
        // The parent's width spec is replaced with an exact one. For example, a screen width of
        // 1080 becomes 540, and an odd width such as 1081 truncates to 540.
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);

        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
    }

}
