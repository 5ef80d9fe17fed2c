/*
 * Shows short messages to the user: plain text through ToastUtils, a score toast inflated from a
 * layout, and a status toast whose view is built in code. plusScore checks whether it is on the UI
 * thread and otherwise hands the call to HandlerUtil.post. showBleStaus builds its toast inside a
 * posted Runnable on every call. Both custom toasts are short and centred on screen.
 */
package so.ttq.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.utils.HandlerUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.AppAgentX;
import so.ttq.R;

/**
 * 对象提示工具类
 *
 */
public class THintUtil {

    /**
     * Uses the application context from AppAgentX, so callers need no Context of their own.
     */
    public static void t(String hint) {
        t(AppAgentX.getApplication(), hint);
    }

    public static void t(final Context context, final String hint) {
        ToastUtils.show(hint);
    }

    public static void plusScore(final Context context, final String score, final String exp) {
        // Builds the toast directly when already on the UI thread; otherwise the same call is
        // posted through HandlerUtil.post.
        boolean ui = ThreadKit.currentThreadIsUi();
        if (ui) {
            showPlusScoreToast(context, score, exp);
        } else {
            HandlerUtil.post(new Runnable() {
                @Override
                public void run() {
                    showPlusScoreToast(context, score, exp);
                }
            });
        }
    }

    public static void showPlusScoreToast(Context context, String score, String exp) {
        Toast translucentToast = new Toast(context);
        translucentToast.setDuration(Toast.LENGTH_SHORT);
        translucentToast.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, and it must contain tvw_score and tvw_exp, or the
        // setText calls below throw NullPointerException.
        View layout = inflater.inflate(R.layout.toast_plus_score, null);
        TextView tvwScore = (TextView) layout.findViewById(R.id.tvw_score);
        TextView tvwExp = (TextView) layout.findViewById(R.id.tvw_exp);
        tvwScore.setText(score);
        tvwExp.setText(exp);
        translucentToast.setView(layout);
        translucentToast.show();
    }

    public static void showBleStaus(final Context context, final String content) {
        // The whole toast is built in the posted Runnable, even when this is called from the UI
        // thread.
        HandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                Toast translucentToast = new Toast(context);
                translucentToast.setDuration(Toast.LENGTH_SHORT);
                translucentToast.setGravity(Gravity.CENTER, 0, 0);
                TextView textView = new TextView(context);
                textView.setText(content);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                ViewUtil.getScreenWidth(context);

                // A 100 × 60 dp box with 8 dp padding on each side, converted to pixels for this
                // context by DeminUtils.dip2px.
                int wr = DeminUtils.dip2px(context, 100);
                int hi = DeminUtils.dip2px(context, 60);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(wr, hi);
                int p = DeminUtils.dip2px(context, 8);
                textView.setPadding(p, p, p, p);
                textView.setBackgroundResource(R.drawable.shape_round_rect_black);
                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.addView(textView, params);
                translucentToast.setView(relativeLayout);
                translucentToast.show();
            }
        });
    }
}
