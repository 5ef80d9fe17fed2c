/*
 * Returning true makes GlobalDlgManager skip showing the event on that attempt.
 */
package so.ttq.v4.manager.globaldlg;

import android.app.Activity;

public interface GlobalDlgInterceptor {

    boolean onIntercept(Activity activity, GlobalDlgEvent event);

}
