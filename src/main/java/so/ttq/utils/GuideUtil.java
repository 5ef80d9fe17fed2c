/*
 * Shows and removes guide hints on anchor views and records in preferences whether a guide key has
 * been seen. Each hint is added to the activity's decor view and stored as a tag on its anchor,
 * keyed by the anchor's id; hideGuide and the text variant find it there to remove it. The static
 * methods read and stamp a per-key value, or show a RecordPop just before the anchor draws.
 */
package so.ttq.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.pop.RecordPop;

public class GuideUtil {

    private static final String TAG = "GuideUtil";
    public static final String guide_home_slide = "home_slide";
    public static final String diary_switch = "diary_switch";
    public static final String diary_slide = "diary_slide";
    public static final String diary_edit = "diary_edit";
    public static final String insulin_target = "insulin_target";
    public static final String cho_add = "cho_add";
    public static final String cho_modify = "cho_modify";
    public static final String insulin_setting = "insulin_setting";
    public static final String chart_connect = "chart_connect";
    public static final String record_custom= "record_custom";
    public static final String record_insulin= "record_insulin";
    public static final String record_cho= "record_cho";
    public static final String newhelpindicate= "new_help_indicate";
    public static final String record_showall= "record_showall";


    private Activity mContext;

    public GuideUtil(Activity context) {
        mContext = context;
    }

    /**
     * 显示一个原生的View。
     * 逻辑：显示在achor的上方，右边缘与achor对齐
     */
    public void showGuide(View achor, View guideView) {
        // The tag key is the anchor's id, so the anchor needs a resource id; View.setTag(int,
        // Object) rejects other keys.
        achor.setTag(achor.getId(), guideView);
        int[] location = new int[2];
        achor.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int achorWidth = achor.getMeasuredWidth();
        achor.getMeasuredHeight();

        int[] dimens = ViewUtil.getViewDimen(guideView);
        int width = dimens[0];
        int height = dimens[1];
        FrameLayout rootView = (FrameLayout) mContext.getWindow().getDecorView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        // Right edges line up and the hint sits just above: an anchor at x 500 with width 100 and
        // a hint 200 wide give a left margin of 400, and the top margin is y minus the hint
        // height.
        layoutParams.leftMargin = x - width + achorWidth;
        layoutParams.topMargin = y - height;
        guideView.setLayoutParams(layoutParams);
        rootView.addView(guideView);
    }

    /**
     * 显示一句话
     */
    public void showGuide(View achor, String str) {
        //先取出之前是的view，如果不为空，移除
        hideGuide(achor);
        TextView textView = new TextView(mContext);
        textView.setText(str);
        textView.setBackgroundResource(R.drawable.pop_right);
        textView.setTextColor(mContext.getResources().getColor(R.color.fout_color_white));
        int padding = DeminUtils.dip2px(mContext, 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setMaxWidth(DeminUtils.getSceenWidth(mContext) / 4);

        showGuide(achor, textView);
    }


    public void hideGuide(View achor) {
        // The tag stays set after removal; removing a view that is no longer a child of the decor
        // view does nothing.
        View view = (View) achor.getTag(achor.getId());
        if (view != null) {
            FrameLayout rootView = (FrameLayout) mContext.getWindow().getDecorView();
            rootView.removeView(view);
        }
    }

    public static int MAX = 3;

    /**
     * A key needs its guide only when both the "Owner" and "appConfig" stores hold 0, or nothing,
     * for it.
     */
    public static boolean needGuide(String guideKey) {
        long lastCount = TSPUtil.getDpref("Owner").getPrefLong(guideKey,0);
        long lastCount2 = TSPUtil.getDpref("appConfig").getPrefLong(guideKey,0);
        return lastCount2 == 0&&lastCount == 0;
    }

    public static void saveGuide(String guideKey) {
        // The stored value is the day id times 10 plus a counter in the last digit: a stored 0
        // becomes dayId*10 + 1, and a value ending in 1 becomes dayId*10 + 2.
        long highBits = TSPUtil.getDpref("appConfig").getPrefLong(guideKey,0);
        long lowBits = highBits % 10;
        lowBits = (lowBits + 1);

        long newValue = TDateUtil.getDayId(System.currentTimeMillis()) * 10 + lowBits;
        TSPUtil.getDpref("appConfig").setPrefLong(guideKey, newValue);
    }

    public static void showGuide(final String guideKey, final View achor, final RecordPop pop) {
        if (achor != null) {
            if (GuideUtil.needGuide(guideKey)) {
                // Waiting for the pre-draw pass means the anchor is laid out before the pop is
                // placed against it.
                achor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        pop.show(achor, Gravity.TOP);
                        achor.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The listener removes itself so the pop is shown once; returning false
                        // cancels that one draw pass.
                        return false;
                    }
                });
            }
        }

    }
}
