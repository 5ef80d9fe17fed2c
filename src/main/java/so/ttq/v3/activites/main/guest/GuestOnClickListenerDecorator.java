/*
 * Guards a click handler: repeat clicks within one second only show a toast, and accepted clicks
 * reach the wrapped listener only while Config.App.status() equals STATUS_HAS_USER; otherwise the
 * login screen opens.
 */
package so.ttq.v3.activites.main.guest;

import android.view.View;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Login;
import so.ttq.utils.ToastUtils;

public class GuestOnClickListenerDecorator implements View.OnClickListener {
    private long clickTime = 0L;
    private View.OnClickListener clickListener;

    public GuestOnClickListenerDecorator(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // clickTime starts at 0, so the first click passes, and a rejected click leaves clickTime
        // unchanged, so the window runs from the last accepted click.
        if (((System.currentTimeMillis() - clickTime) <= 1000L)) {
            ToastUtils.show(ResourcesUtil.getString(R.string.do_not_click_repeatedly));
        } else {
            clickTime = System.currentTimeMillis();
            if (null == clickListener) {
                Login.into(AppAgentX.getApplication());
            } else {
                checkNotGuestRun(() -> clickListener.onClick(v));
            }
        }
    }

    /**
     * Returns true when login opened instead of running the runnable, and false when the runnable
     * ran.
     */
    public static boolean checkNotGuestRun(Runnable runnable) {
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            Login.into(AppAgentX.getApplication());
            return true;
        }
        runnable.run();
        return false;
    }
}
