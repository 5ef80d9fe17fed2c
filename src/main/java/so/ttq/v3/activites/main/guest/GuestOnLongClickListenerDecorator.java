/*
 * Wraps a long-click listener so it runs only when Config.App.status() is 2; with no wrapped
 * listener, or with any other status, it opens the login screen instead.
 */
package so.ttq.v3.activites.main.guest;

import android.view.View;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.activites.Login;

public class GuestOnLongClickListenerDecorator implements View.OnLongClickListener {
    private View.OnLongClickListener listener;

    public GuestOnLongClickListenerDecorator(View.OnLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        if (null != listener) {
            if (2 == Config.App.status()) {
                return listener.onLongClick(v);
            } else {
                Login.into(AppAgentX.getApplication());
                // Returning true marks the long click as consumed, so the view does no further
                // handling of it.
                return true;
            }
        } else {
            Login.into(AppAgentX.getApplication());
            return true;
        }
    }
}
