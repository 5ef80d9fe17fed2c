/*
 * Blocks an event when the wall clock lies outside its start-to-end window; both bounds are
 * inclusive.
 */
package so.ttq.v4.manager.globaldlg.impl;

import android.app.Activity;

import so.ttq.v4.manager.globaldlg.GlobalDlgEvent;
import so.ttq.v4.manager.globaldlg.GlobalDlgInterceptor;

public class TimeOutInterceptor implements GlobalDlgInterceptor {

    @Override
    public boolean onIntercept(Activity aty, GlobalDlgEvent event) {
        // An end of -1 means no window, so the start time is ignored too; otherwise e.g. start
        // 1000, end 2000, now 2500 is blocked.
        if (event.getEnd() == -1) {
            return false;
        }
        // 如果当前时间小于开始时间或大于结束时间，则拦截事件
        return System.currentTimeMillis() < event.getStart() ||
                System.currentTimeMillis() > event.getEnd();
    }

}
