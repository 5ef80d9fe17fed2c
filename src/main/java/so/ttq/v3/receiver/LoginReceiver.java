/*
 * Receives user login and logout broadcasts. intentFilter() builds a filter for both actions so
 * that the receiver can be registered with it.
 */
package so.ttq.v3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class LoginReceiver extends BroadcastReceiver {

	/**
	 * A sender must use these exact strings. The receiver only gets broadcasts whose action was
	 * added in intentFilter().
	 */
	public static final String ACTION_USER_LOGIN = "so.ttq.v3.Action.Login";
	public static final String ACTION_USER_LOGOUT = "so.ttq.v3.Action.Logout";

	public LoginReceiver() {

	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		switch (intent.getAction()) {
			case ACTION_USER_LOGIN:

				break;
			case ACTION_USER_LOGOUT:

				break;
			default:

				break;
		}
	}

	/**
	 * 得到一个登录状态接收器的默认IntentFilter
	 * @return IntentFilter
	 */
	public static IntentFilter intentFilter() {
		// Both actions go into the same filter, so one registration covers login and logout.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_USER_LOGIN);
		intentFilter.addAction(ACTION_USER_LOGOUT);
		return intentFilter;
	}

}
