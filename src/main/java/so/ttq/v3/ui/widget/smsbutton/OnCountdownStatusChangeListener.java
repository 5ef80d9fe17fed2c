/*
 * Callbacks fired by ApplySmsButton when a countdown run begins and finishes.
 */
package so.ttq.v3.ui.widget.smsbutton;

public interface OnCountdownStatusChangeListener {

	/**
	 * 通知开始倒计时了
	 **/
	public void onStartCountdown();

	/**
	 * 通知倒计时结束
	 */
	public void onEndCountdown();

}
