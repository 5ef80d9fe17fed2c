/*
 * Shows a popup text bubble over a chart at the point of a highlighted value. The constructor
 * applies a fixed style. showGuide builds new content on each call and sizes it to the text. It
 * places the bubble from the chart view's screen position plus the highlight's pixel offsets.
 */
package so.ttq.tv3.grow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.github.mikephil.charting.highlight.Highlight;

import so.ttq.R;
import so.ttq.ui.weiget.BasePopupWindow;

public class GrowRecordPop extends BasePopupWindow {

    private Context mContext;

    public GrowRecordPop(Context context) {
        super(context);
        this.mContext = context;
        setBasicStyle();
    }

    /**
     * Sets wrap-content size and a transparent background, and enables focus and outside touch, so
     * under standard PopupWindow behaviour a tap outside the bubble dismisses it.
     */
    public void setBasicStyle(){
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setAnimationStyle(R.style.Animation_PopupWindow_Chart);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    /**
     * paramView should be the chart that produced highlight, because its screen location is the
     * base for the highlight's offsets.
     */
    public void showGuide(View paramView, Highlight highlight, String conts) {

        int screenWidth = ViewUtil.getScreenWidth(mContext);

        // A fresh TextView and layout are made on every call, replacing any previous content.
        TextView tv = new TextView(mContext);
        tv.setText(conts);
        tv.setGravity(android.view.Gravity.CENTER);
        tv.setTextColor(mContext.getResources().getColor(R.color.fout_color_white));

        int padding = mContext.getResources().getDimensionPixelOffset(
                R.dimen.base_margin_v2v);

        tv.setPadding(padding, padding, padding, padding);

        // Long text wraps at half the screen width instead of widening the bubble.
        tv.setMaxWidth(screenWidth / 2);
        RelativeLayout layout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        layout.setLayoutParams(Params);

        layout.addView(tv);
        setContentView(layout);

        int btnWeight = paramView.getMeasuredWidth();
        int[] localObject = new int[2];
        // Fills the array with the view's left and top in screen pixels, which form the base of
        // the popup position.
        paramView.getLocationOnScreen(localObject);

        int x = localObject[0];
        int halfWeight = btnWeight / 2;

        // Applied after setContentView to the RelativeLayout around the text, so the bubble
        // drawable frames the padded text.
        getContentView().setBackgroundResource(R.drawable.pop_center);
        // The highlight's pixel coordinates plus the chart's screen position are used as x/y offsets,
        // because NO_GRAVITY applies no alignment.
        showAtLocation(paramView, Gravity.NO_GRAVITY, x + (int)highlight.getXPx(), localObject[1] + (int)highlight.getYPx());
    }

}
