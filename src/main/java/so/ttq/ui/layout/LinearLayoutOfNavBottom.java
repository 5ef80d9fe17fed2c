/*
 * Splits the width equally among children added without their own layout params, each filling the
 * full height.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

/**
 * 等分线性布局
 */

@Deprecated
public class LinearLayoutOfNavBottom extends android.widget.LinearLayout {

    public LinearLayoutOfNavBottom(Context context) {
        super(context);
    }

    public LinearLayoutOfNavBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutOfNavBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LinearLayoutOfNavBottom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected LayoutParams generateDefaultLayoutParams() {

        // The width given here is overwritten below: width 0 with weight 1 shares the free width
        // equally, so three children in a 300 px row get 100 px each.
        LinearLayout.LayoutParams params = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.width = 0;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        return params;
    }
}
