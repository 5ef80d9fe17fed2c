/*
 * Extends the date-time dialog so that the year, month and day wheels swallow touches and instead
 * show a hint, at most once every three seconds. The hint says that while editing, the date cannot
 * be changed but the time can.
 */
package so.ttq.dialog.imp.record;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import so.ttq.utils.THintUtil;

public class DateTImeDialogV2 extends DateTimeDialog  implements View.OnTouchListener {

	public DateTImeDialogV2(Context context) {
		super(context);
	}
	
	@Override
	protected void onActionEvent(Bundle savedInstanceState) {
		super.onActionEvent(savedInstanceState);
		mYear.setOnTouchListener(this);
		mMonth.setOnTouchListener(this);
		mDay.setOnTouchListener(this);
	}
	
	/**
	 * Minimum gap, in milliseconds, between two hints.
	 */
	private long timeMines = 3000L;
	private long _lastTime;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		long timeMillis = System.currentTimeMillis();
		// _lastTime starts at 0, so the first touch always shows the hint; after that, touches at
		// 0 ms and 2000 ms give one hint, and a touch at 3000 ms gives another.
		synchronized (this) {
			if (timeMillis - _lastTime >= timeMines) {
				THintUtil.t("修改的时候，不能修改日期，可以修改时间");
				_lastTime = timeMillis;
			}
		}
		// Returning true consumes every touch, so the date wheels cannot be scrolled.
		return true;
	}
}
