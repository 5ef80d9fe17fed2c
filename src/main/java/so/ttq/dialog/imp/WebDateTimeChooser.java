/*
 * Builds a year, month and day picker out of wheel views, kept within an inclusive
 * `mMinCal`..`mMaxCal` range. Hour and minute wheels are also created but hidden. `mTempCal` is a
 * scratch calendar, and each finished scroll is first applied to it and checked against the range.
 * `mData` holds the accepted value and is given to the Callback when commitSucceed runs. setRange
 * and setDef must be called before the view is built, because onCreateView and onActionEvent read
 * them.
 */
package so.ttq.dialog.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;
import so.ttq.utils.TDateUtil;

public class WebDateTimeChooser extends TTQDialogBase implements OnWheelScrollListener {
	
	public interface Callback{
		void onCallback(Calendar cal);
	}
	
	/**
	 * -1 means no default was given, and the first selection is then the range minimum.
	 */
	private long mDefaultTime = -1l;
	
	private Calendar mNowCal;
	private Calendar mTempCal;
	private Calendar mMinCal;
	private Calendar mMaxCal;
	private Calendar mData;
	
	private NumericWheelAdapter yearAdapter;
	private NumericWheelAdapter monthAdapter;
	private NumericWheelAdapter dayAdapter;
	private NumericWheelAdapter hoursAdapter;
	private NumericWheelAdapter minuteAdapter;

	protected WheelView mYear;
	protected WheelView mMonth;
	protected WheelView mDay;
	private WheelView mHours;
	private WheelView mMinute;
	
	private Callback mCallback;


	public WebDateTimeChooser(Context context) {
		super(context);
		mNowCal = Calendar.getInstance();
		// The clones keep now, min and max as separate objects, so the range runs from now to the
		// same moment one year later.
		Calendar minCal = (Calendar) mNowCal.clone();
		Calendar maxCal = (Calendar) mNowCal.clone();
		maxCal.set(Calendar.YEAR, minCal.get(Calendar.YEAR) + 1);
		setRange(minCal, maxCal);
	}

	/**
	 * Takes epoch milliseconds. It is read only in onActionEvent, where year through minute are
	 * copied onto `mTempCal`.
	 */
	public void setDef(long startTime) {
		mDefaultTime = startTime;
	}
	
	public final void setCallback(Callback calblack){
		mCallback = calblack;
	}
	
	/**
	 * Stores copies of both bounds and resets `mData` and `mTempCal` to the minimum, throwing away
	 * any earlier selection.
	 */
	public final void setRange(Calendar minCal, Calendar maxCal){
		mMinCal = (Calendar) minCal.clone();
		mMaxCal = (Calendar) maxCal.clone();
		mData = (Calendar) minCal.clone();
		mTempCal = (Calendar) minCal.clone();
	}

	@Override
	protected void commitSucceed() {
		if(null != mCallback){
			// Passes `mData` itself rather than a copy, so later wheel scrolls change the object
			// the callback received.
			mCallback.onCallback(mData);
		}
	}
	
	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_record_datetime);
		setTitle("选择日期");
		
		mYear = (WheelView) $(R.id.id_dialog_wheelview_01);
		mMonth = (WheelView) $(R.id.id_dialog_wheelview_02);
		mDay = (WheelView) $(R.id.id_dialog_wheelview_03);
		mHours = (WheelView) $(R.id.id_dialog_wheelview_04);
		mMinute = (WheelView) $(R.id.id_dialog_wheelview_05);
		mHours.setVisibility(View.GONE);
		mMinute.setVisibility(View.GONE);
		// Item 0 is the minimum year, so every year index is offset by `mMinCal`'s year. With
		// minimum year Y, item 1 means Y+1.
		yearAdapter = new NumericWheelAdapter(mYear.getContext(), mMinCal.get(Calendar.YEAR), mMaxCal.get(Calendar.YEAR), "%s年");
		// Labels run from 1 to 12, but the item index is used directly as the 0-based
		// Calendar.MONTH.
		monthAdapter = new NumericWheelAdapter(mMonth.getContext(), 1, 12, "%s月");
		// Starts at 30 days. It is resized to the initial month before the first scroll, then by
		// updateDay after the month wheel finishes scrolling.
		dayAdapter = new NumericWheelAdapter(mDay.getContext(), 1, 30, "%s日");
		// Pads hours below 10 with a zero, so 7 shows as "07".
		hoursAdapter = new NumericWheelAdapter(mHours.getContext(), 0, 23){
			@Override
			public CharSequence getItemText(int index) {
			    if (index >=0 && index < getItemsCount()) {
			        int value = minValue + index;
			        return( value <= 9 ? "0"+value :Integer.toString(value));
			    }
			    return null;
			}
		};
		minuteAdapter = new NumericWheelAdapter(mMinute.getContext(), 0, 59){
			@Override
			public CharSequence getItemText(int index) {
			    if (index >=0 && index < getItemsCount()) {
			        int value = minValue + index;
			        // Prefixes minutes with a colon and a tab, so 5 shows as ":\t05".
			        return( value <= 9 ? ":\t"+"0"+value :":\t"+Integer.toString(value));
			    }
			    return null;
			}
		};
	}

	@Override
	protected void onActionEvent(Bundle savedInstanceState) {
		hoursAdapter.setGravity(Gravity.RIGHT);
		minuteAdapter.setGravity(Gravity.LEFT);
		mYear.setViewAdapter(yearAdapter);
		mMonth.setViewAdapter(monthAdapter);
		mDay.setViewAdapter(dayAdapter);
		mHours.setViewAdapter(hoursAdapter);
		mMinute.setViewAdapter(minuteAdapter);
		if(-1l == mDefaultTime){
			// do nothing
		}else{
			Calendar defaultCal = Calendar.getInstance();
			defaultCal.setTimeInMillis(mDefaultTime);
			// Only year through minute come from the default, so seconds and milliseconds stay as
			// copied from the range minimum.
			mTempCal.set(Calendar.YEAR, defaultCal.get(Calendar.YEAR));
			mTempCal.set(Calendar.MONTH, defaultCal.get(Calendar.MONTH));
			mTempCal.set(Calendar.DAY_OF_MONTH, defaultCal.get(Calendar.DAY_OF_MONTH));
			mTempCal.set(Calendar.HOUR_OF_DAY, defaultCal.get(Calendar.HOUR_OF_DAY));
			mTempCal.set(Calendar.MINUTE, defaultCal.get(Calendar.MINUTE));
			mData = (Calendar) mTempCal.clone();
		}
		// Sizes the day wheel to the starting month, for example 28 for a non-leap February and 31
		// for March.
		dayAdapter.setMaxValue(mTempCal.getActualMaximum(Calendar.DAY_OF_MONTH));
		dayAdapter.notifyDataChangedEvent();
		// Positions the wheels before the scrolling listeners are attached, so this first
		// placement is not handled as a user scroll.
		scrollTo(false, mTempCal, mTempCal, mTempCal, mTempCal, mTempCal);
		mYear.addScrollingListener(this);
		mMonth.addScrollingListener(this);
		mDay.addScrollingListener(this);
		mHours.addScrollingListener(this);
		mMinute.addScrollingListener(this);
	}
	
	/**
	 * Arguments are taken by position as year, month, day, hour and minute, and a null skips that
	 * wheel. Hour and minute change only when exactly five calendars are given. The year index is
	 * measured from the minimum year and the day index is day minus one.
	 */
	protected void scrollTo(boolean immediately, Calendar...cals){
		if(cals[0] != null){
			mYear.setCurrentItem(cals[0].get(Calendar.YEAR) - mMinCal.get(Calendar.YEAR), immediately);
		}
		if(cals[1] != null){
			mMonth.setCurrentItem(cals[1].get(Calendar.MONTH), immediately);
		}
		if(cals[2] != null){
			mDay.setCurrentItem(cals[2].get(Calendar.DAY_OF_MONTH) - 1, immediately);
		}
		if(cals.length == 5){
			if(cals[3] != null){
				mHours.setCurrentItem(cals[3].get(Calendar.HOUR_OF_DAY), immediately);
			} 
		}
		if(cals.length == 5){
			if(cals[4] != null){
				mMinute.setCurrentItem(cals[4].get(Calendar.MINUTE), immediately);
			} 
		}
	}

	@SuppressWarnings("deprecation")
	@Override
    public void onScrollingFinished(WheelView wheel) {
		// Each branch copies the wheel's value into mTempCal, then runs isRange on it. Out of range,
		// both calendars snap to the nearer bound, all wheels rescroll, and this wheel's value is dropped.
		if(wheel == mYear){
			// The day count is refreshed from the wheel positions before the year is applied, so
			// an invalid day such as February 30 is clamped first.
			updateDay();
			mTempCal.set(Calendar.YEAR, mYear.getCurrentItem() + mMinCal.get(Calendar.YEAR));
			if(!isRange()){
				return;
			}
			mData.set(Calendar.YEAR, mYear.getCurrentItem() + mMinCal.get(Calendar.YEAR));
		}else if(wheel == mMonth){
			updateDay();
			mTempCal.set(Calendar.MONTH, mMonth.getCurrentItem());
			if(!isRange()){
				return;
			}
			mData.set(Calendar.MONTH, mMonth.getCurrentItem());
		}else if(wheel == mDay){
			mTempCal.set(Calendar.DAY_OF_MONTH, mDay.getCurrentItem() + 1);
			if(!isRange()){
				return;
			}
			mData.set(Calendar.DAY_OF_MONTH, mDay.getCurrentItem() + 1);
		}else if(wheel == mHours){
			mTempCal.set(Calendar.HOUR_OF_DAY, mHours.getCurrentItem());
			if(!isRange()){
				return;
			}
			mData.set(Calendar.HOUR_OF_DAY, mHours.getCurrentItem());
		}else if(wheel == mMinute){
			mTempCal.set(Calendar.MINUTE, mMinute.getCurrentItem());
			if(!isRange()){
				return;
			}
			mData.set(Calendar.MINUTE, mMinute.getCurrentItem());
		}
    }
	
	/**
	 * When `mTempCal` falls before `mMinCal` or after `mMaxCal`, both calendars are reset to that
	 * bound, every wheel is scrolled to it and false is returned. For example, choosing the
	 * maximum year with a month later than the maximum's month snaps to `mMaxCal`.
	 */
	private boolean isRange() {
		int minValue = mTempCal.compareTo(mMinCal);
		int maxValue = mTempCal.compareTo(mMaxCal);
		if(-1 == minValue){
			// `mData` becomes a clone of the bound, and `mTempCal` a second clone of `mData`, so
			// the two never share an object.
			mTempCal =  (Calendar) (mData = (Calendar) mMinCal.clone()).clone();
			scrollTo(true, mTempCal, mTempCal, mTempCal, mTempCal, mTempCal);
			return false;
		}else if(1 == maxValue){
			mTempCal =  (Calendar) (mData = (Calendar) mMaxCal.clone()).clone();
			scrollTo(true, mTempCal, mTempCal, mTempCal, mTempCal, mTempCal);
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Updates day wheel. Sets max days according to selected month and year
	 */
	protected void updateDay(){
		// Reads year and month from the wheel positions, not from the calendars, and asks
		// TDateUtil for the day count using the real year and a 1-based month.
		int dayOfMonth = mDay.getCurrentItem() + 1;
		int maxDaysOfMonth = TDateUtil.mathMonthMaxDay(mYear.getCurrentItem() + mMinCal.get(Calendar.YEAR), mMonth.getCurrentItem() + 1);
		// For example, day 31 with the month moved to a 30-day month moves the wheel to item 29
		// and sets both calendars to day 30.
		if(dayOfMonth > maxDaysOfMonth){
			mDay.setCurrentItem(maxDaysOfMonth - 1, false);
			mTempCal.set(Calendar.DAY_OF_MONTH, maxDaysOfMonth);
			mData.set(Calendar.DAY_OF_MONTH, maxDaysOfMonth);
		}
		// The adapter is detached while its maximum changes and then attached again, so the wheel
		// rebuilds its items from the new count.
		mDay.setViewAdapter(null);
		dayAdapter.setMaxValue(maxDaysOfMonth);
		dayAdapter.notifyDataChangedEvent();
		mDay.setViewAdapter(dayAdapter);
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		
	}
}
