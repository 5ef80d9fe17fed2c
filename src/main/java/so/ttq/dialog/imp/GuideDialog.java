/*
 * Displays a text bubble as a dialog window placed next to an anchor view. showGuide builds a
 * padded white TextView and picks a bubble drawable from the requested gravity and from where the
 * anchor's centre lies on screen. It then measures the container, works out its top-left corner
 * and hands that to showAtLocation, which pins the window there and shows it. The context must be
 * an Activity and the anchor must already be laid out.
 */
package so.ttq.dialog.imp;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.dialog.BaseDialog;

public class GuideDialog extends BaseDialog {
    private static final String TAG = "GuideDialog";
    private Context mContext;

    public GuideDialog(Context context) {
        super(context, R.style.Dialog_Selector_Base);
        mContext = context;
    }

    /**
     * 显示在指定View的位置上
     */
    public void showGuide(View anchor, String text, int direction) {
        // The cast requires the dialog to have been built with an Activity context.
        int statusBarHeight = ViewUtil.getStatusBarHeight((Activity) mContext);
        int width = ViewUtil.getScreenWidth(mContext);
        TextView contentView = new TextView(mContext);
        contentView.setText(text);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextColor(mContext.getResources().getColor(R.color.fout_color_white));
        int dimen = mContext.getResources().getDimensionPixelOffset(R.dimen.base_margin_v2v);
        contentView.setPadding(dimen, dimen, dimen, dimen);
        contentView.setMaxWidth(width / 2);

        RelativeLayout container = new RelativeLayout(mContext);
        container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        container.addView(contentView);
        setContentView(container);

        // Measured size and screen position of the anchor; an anchor that has not been measured
        // yet gives 0 for both sizes.
        int w = anchor.getMeasuredWidth();
        int h = anchor.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int cX = loc[0] + w / 2;
        int x = 0;
        int y = 0;
        // LEFT puts the bubble to the left of the anchor, vertically centred on it.
        if (direction == Gravity.LEFT) {
            // The background is set before measuring because a drawable's padding becomes part of
            // the container's size.
            container.setBackgroundResource(R.drawable.pop_left_center);
            int[] popWH = ViewUtil.getViewDimen(container);
            x = loc[0] - popWH[0];
            y = loc[1] + h / 2 - popWH[1] / 2;
        } else if (direction == Gravity.BOTTOM) {
            // E.g. on a 1080-pixel screen the quarters fall at 270 and 810: an anchor centre at
            // 200 gets a bubble that starts at that centre, one at 900 a bubble that ends there,
            // and anything between is centred on it.
            if ((float) cX < (float) width * 1.0f / 4) {
                container.setBackgroundResource(R.drawable.pop_down_left);
                int[] popWH = ViewUtil.getViewDimen(container);
                x = loc[0] + w / 2;
                y = loc[1];
            } else if ((float) cX > (float) width * 3.0f / 4) {
                container.setBackgroundResource(R.drawable.pop_down_right);
                int[] popWH = ViewUtil.getViewDimen(container);
                x = loc[0] + w / 2 - popWH[0];
                y = loc[1];
            } else {
                container.setBackgroundResource(R.drawable.pop_down_center);
                int[] popWH = ViewUtil.getViewDimen(container);
                x = loc[0] + w / 2 - popWH[0] / 2;
                y = loc[1];
            }
            // Shared by all three BOTTOM cases: the bubble's top sits at the anchor's bottom edge.
            y += h;
        } else if (direction == Gravity.CENTER) {
            container.setBackgroundResource(R.drawable.pop_center);
            int[] popWH = ViewUtil.getViewDimen(container);
            x = loc[0] + w / 2 - popWH[0] / 2;
            y = loc[1] + h / 2 - popWH[1];
        } else {
            if ((float) cX < (float) width * 1.0f / 4) {
                container.setBackgroundResource(R.drawable.pop_left);
                int[] popWH = ViewUtil.getViewDimen(container);
                x = loc[0] + w / 2;
                y = loc[1] - popWH[1];
            } else if ((float) cX > (float) width * 3.0f / 4) {
                container.setBackgroundResource(R.drawable.pop_right);
                int[] popWH = ViewUtil.getViewDimen(container);
                x = loc[0] + w / 2 - popWH[0];
                y = loc[1] - popWH[1];
            } else {
                container.setBackgroundResource(R.drawable.pop_center);
                int[] popWH = ViewUtil.getViewDimen(container);
                x = loc[0] + w / 2 - popWH[0] / 2;
                y = loc[1] - popWH[1];
            }
        }

        // Screen coordinates count from the top of the display, so the status bar height is taken
        // off before positioning.
        showAtLocation(x, y - statusBarHeight);
    }

    public void showAtLocation(int x, int y) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = x;
        lp.y = y;
        // With LEFT|TOP gravity, x and y are the offsets of the window's top-left corner from the
        // left and top.
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        window.setAttributes(lp);
        show();
    }
}
