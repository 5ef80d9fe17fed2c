/*
 * Applies the same gate to toolbar menu items: the wrapped listener handles a click only when
 * Config.App.status() is 2, and a null listener or any other status opens login.
 */
package so.ttq.v3.activites.main.guest;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.activites.Login;

public class GuestOnMenuItemClickListenerDecorator implements Toolbar.OnMenuItemClickListener {
    private Toolbar.OnMenuItemClickListener menuItemClickListener;

    public GuestOnMenuItemClickListenerDecorator(Toolbar.OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (null == menuItemClickListener) {
            Login.into(AppAgentX.getApplication());
            // Returns true so the menu click counts as handled even though only login opened, not
            // the item's action.
            return true;
        } else {
            if (2 == Config.App.status()) {
                return menuItemClickListener.onMenuItemClick(item);
            } else {
                Login.into(AppAgentX.getApplication());
                return true;
            }
        }
    }
}
