/*
 * Blocks a dialog event whenever the current activity is not a FragmentActivity, since the dialog
 * factory needs a FragmentActivity to create and host its fragments and ViewModels.
 */
package so.ttq.v4.manager.globaldlg.impl;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import so.ttq.v4.manager.globaldlg.GlobalDlgEvent;
import so.ttq.v4.manager.globaldlg.GlobalDlgInterceptor;

public class NotFgmtAtyInterceptor implements GlobalDlgInterceptor {

    @Override
    public boolean onIntercept(Activity aty, GlobalDlgEvent event) {
        // 用户当前所在的 Activity 如果是 FragmentActivity 则不拦截
        return !(aty instanceof FragmentActivity);
    }

}
