/*
 * Shows one shared, non-interactive popup that prints a sample's time and blood-glucose value at a
 * given screen point, then closes it two seconds later. Each call reuses or creates the static
 * popup, fills in new text and restarts the dismiss timer.
 */
package so.ttq.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import so.ttq.R;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.ui.weiget.BasePopupWindow;

public class ChartPopUtils extends BasePopupWindow {

	/**
	 * Formats the sample time as month.day hour:minute, for example "03.07 14:05".
	 */
	public static final String pattern = "MM.dd HH:mm";
	public static final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
	static PopupWindow pop;
	/**
	 * Dismisses any showing popup and clears the static reference, so the next showPop builds a
	 * fresh window.
	 */
	static Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(pop != null && pop.isShowing()){
				pop.dismiss();
			}
			pop = null;
			super.handleMessage(msg);
		}
	};
	public static void showPop(Context mContext,View achor,int x,int y,DybgBean bgb){
		if(pop == null){
			pop = new BasePopupWindow(mContext);
		}else{
			if(pop.isShowing()){
				pop.dismiss();
			}
		}
		// Drops any pending dismiss message before posting a new one, so showing the popup again
		// restarts the two-second timer.
		mHandler.removeMessages(1);
		TextView content = new TextView(mContext);
		content.setText("时间："+sdf.format(bgb.currentTime)+"\n血糖："+bgb.bgValue);
		pop.setContentView(content);
		pop.setBackgroundDrawable(new ColorDrawable(0));
		pop.setAnimationStyle(R.style.Animation_PopupWindow_Chart);
		pop.setFocusable(false);
		pop.setTouchable(false);
		pop.showAtLocation(achor, Gravity.NO_GRAVITY, x, y);
		mHandler.sendEmptyMessageDelayed(1, 2000);
		
	}
}
