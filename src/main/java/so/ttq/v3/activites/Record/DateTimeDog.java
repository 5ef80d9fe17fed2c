/*
 * Shows a dialog with five wheels for year, month, day, hour and minute, and keeps the chosen
 * moment from going past the time captured when the dialog's data was set up. initData builds the
 * adapters, onViewCreated binds them and moves the wheels to the start value, and
 * onScrollingFinished writes each settled wheel into the working calendar changeCal. It then
 * either copies that field into mData or, if the result is later than nowCal, snaps every wheel
 * back to nowCal. updateDay keeps the day wheel's range matched to the selected year and month.
 * Each wheel change reports mData to the callback.
 */
package so.ttq.v3.activites.Record;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.widget.OnWheelChangedListener;
import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;

import so.ttq.R;
import so.ttq.holder.from.OptionDateTimeHolder2;
import so.ttq.utils.TDateUtil;

@SuppressWarnings("deprecation")
public class DateTimeDog extends RecordBaseDialog implements OnWheelScrollListener, OnWheelChangedListener{
	private static final String TAG = "DateTimeDog";
	/** 年，月，日，时，分  的滚轮 */
	protected WheelView mYear,mMonth,mDay;
	private WheelView mHours,mMinute;
	/**
	 * Upper bound for any selection, fixed at initData time; years run from 1915 to this
	 * calendar's year.
	 */
	private Calendar nowCal;
	/** 在滚动过程中改变的。  */
	private Calendar changeCal;
	private NumericWheelAdapter yearAdapter;
	private NumericWheelAdapter monthAdapter;
	private NumericWheelAdapter dayAdapter;
	private NumericWheelAdapter hoursAdapter;
	private NumericWheelAdapter minuteAdapter;
	/**
	 * Committed value passed to the callback; it only takes fields from changeCal that passed the
	 * nowCal check.
	 */
	private Calendar mData;
	private OptionDateTimeHolder2.CallBack				mCallBack;


	public DateTimeDog(Context mContext) {
		super(mContext);
	}

	@Override
	protected void initData() {
		nowCal = Calendar.getInstance();
		mData = (Calendar) nowCal.clone();
		changeCal = (Calendar) mData.clone();
		// Wheel index is year minus 1915, so 2000 sits at index 85; scrollTo and
		// onScrollingFinished rely on this offset.
		yearAdapter = new NumericWheelAdapter(mContext, 1915, nowCal.get(Calendar.YEAR), "%s年");
		monthAdapter = new NumericWheelAdapter(mContext, 1, 12, "%s月");
		// The upper bound of 30 is replaced by updateDay once the wheels are bound.
		dayAdapter = new NumericWheelAdapter(mContext, 1, 30, "%s日");

		// Pads single-digit hours to two digits, so 7 shows as "07"; an out-of-range index gives
		// null.
		hoursAdapter = new NumericWheelAdapter(mContext, 0, 23  ){
			@Override
			public CharSequence getItemText(int index) {
				if (index >= 0 && index < getItemsCount()) {
					int value = minValue + index;
					return value <= 9 ? "0" + value : Integer.toString(value);
				}
				return null;
			}
		};
		minuteAdapter = new NumericWheelAdapter(mContext,0,59)
		{
			@Override
			public CharSequence getItemText(int index) {
				if (index >= 0 && index < getItemsCount()) {
					int value = minValue + index;
					// Minutes carry a colon and tab prefix so they read as the second half of
					// "HH:MM", with the hour text aligned right and the minute text aligned left.
					return value <= 9 ? ":\t0" + value :":\t" + Integer.toString(value);
				}
				return null;
			}
		};
	}


	@Override
	protected View onCreateView(Bundle savedInstanceState) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.record_datetime_dog, null);
		return view;
	}

	@Override
	protected void onViewCreated() {
		mYear = (WheelView) $(R.id.id_dialog_wheelview_01);
		mMonth = (WheelView) $(R.id.id_dialog_wheelview_02);
		mDay = (WheelView) $(R.id.id_dialog_wheelview_03);
		mHours = (WheelView) $(R.id.id_dialog_wheelview_04);
		mMinute = (WheelView) $(R.id.id_dialog_wheelview_05);
		hoursAdapter.setGravity(Gravity.RIGHT);
		minuteAdapter.setGravity(Gravity.LEFT);
		mYear.setViewAdapter(yearAdapter);
		mMonth.setViewAdapter(monthAdapter);
		mDay.setViewAdapter(dayAdapter);
		mHours.setViewAdapter(hoursAdapter);
		mMinute.setViewAdapter(minuteAdapter);
		// changeCal holds the time captured in initData until setData replaces it.
		scrollTo(false, changeCal, changeCal, changeCal, changeCal, changeCal);
		// updateDay may move the day wheel when the start day exceeds the month length, so the day
		// item is set again afterwards.
		updateDay();
		mDay.setCurrentItem(changeCal.get(Calendar.DAY_OF_MONTH) - 1, false);
		mYear.addScrollingListener(this);
		mMonth.addScrollingListener(this);
		mDay.addScrollingListener(this);
		mHours.addScrollingListener(this);
		mMinute.addScrollingListener(this);
		mYear.addChangingListener(this);
		mMonth.addChangingListener(this);
		mDay.addChangingListener(this);
		mHours.addChangingListener(this);
		mMinute.addChangingListener(this);
	}


	/**
	 * Touches the wheels without null checks, so it must run after onViewCreated.
	 */
	public void setData(long mData) {
		if(null == this.mData){
			this.mData = Calendar.getInstance();
		}
		this.mData.setTimeInMillis(mData);
			changeCal = (Calendar) this.mData.clone();
			scrollTo(false, changeCal, changeCal, changeCal, changeCal, changeCal);
			updateDay();
			mDay.setCurrentItem(changeCal.get(Calendar.DAY_OF_MONTH) - 1, false);
	}
	/**
	 * Indexes 0 to 2 must be present; hours and minutes are applied only when exactly five
	 * calendars are passed, and a null entry leaves that wheel as it is.
	 */
	protected void scrollTo(boolean isScrolling, Calendar... mCal) {

		//年
		Calendar yearCal = mCal[0];
		if (null != yearCal) {
			mYear.setCurrentItem(yearCal.get(Calendar.YEAR) - 1915, isScrolling);
		}
		// 月
		Calendar monthCal = mCal[1];
		if (null != monthCal) {
			mMonth.setCurrentItem(monthCal.get(Calendar.MONTH), isScrolling);
		}
		//日
		Calendar dayCal = mCal[2];
		if (null != dayCal) {
			mDay.setCurrentItem(dayCal.get(Calendar.DAY_OF_MONTH)-1, isScrolling);
		}

		if(mCal.length==5) {
			//时
			Calendar hours = mCal[3];
			if(null!=hours){
				mHours.setCurrentItem(hours.get(Calendar.HOUR_OF_DAY),isScrolling);
			}
		}
		if(mCal.length==5) {
			//分
			Calendar minute = mCal[4];
			if(null!=minute){
				mMinute.setCurrentItem(minute.get(Calendar.MINUTE),isScrolling);
			}
		}
	}
	@Override
	public void onScrollingFinished(WheelView wheel) {
		if (wheel == mYear) {
			// The day is clamped to the month length in the newly chosen year before YEAR is set,
			// so Feb 29 2016 moved to 2015 becomes Feb 28 instead of rolling into March.
			int yearMaxDay = TDateUtil.mathMonthMaxDay(mYear.getCurrentItem() + 1915, changeCal.get(Calendar.MONTH) + 1);
			if (changeCal.get(Calendar.DAY_OF_MONTH) > yearMaxDay) {
				changeCal.set(Calendar.DAY_OF_MONTH, yearMaxDay);
			}
			changeCal.set(Calendar.YEAR, mYear.getCurrentItem()+ 1915);
			updateDay();
			// Calendar.compareTo gives 1 when changeCal is later than nowCal; then all wheels
			// animate back to nowCal and both calendars are reset to it.
			if (changeCal.compareTo(nowCal) == 1) {
				scrollTo(true,nowCal,nowCal,nowCal,nowCal,nowCal);
				mData = (Calendar) nowCal.clone();
				changeCal =(Calendar) mData.clone();
			} else {
				// Only the changed field is copied, so mData keeps the other fields it already
				// held.
				mData.set(Calendar.YEAR, changeCal.get(Calendar.YEAR));
			}
		}
		if (wheel == mMonth) {
			// updateDay reads the month from the wheel itself, so it can run before changeCal's
			// month is set.
			updateDay();
			changeCal.set(Calendar.MONTH, mMonth.getCurrentItem());
			if (changeCal.compareTo(nowCal) == 1) {
				scrollTo(true,nowCal,nowCal,nowCal,nowCal,nowCal);
				mData = (Calendar) nowCal.clone();
				changeCal =(Calendar) mData.clone();
			} else {
				mData.set(Calendar.MONTH, changeCal.get(Calendar.MONTH));
			}
		}

		if(wheel== mDay){
			changeCal.set(Calendar.DAY_OF_MONTH,mDay.getCurrentItem() + 1);
			if (changeCal.compareTo(nowCal) == 1) {
				scrollTo(true,nowCal,nowCal,nowCal,nowCal,nowCal);
				mData = (Calendar) nowCal.clone();
				changeCal =(Calendar) mData.clone();
			} else {
				mData.set(Calendar.DAY_OF_MONTH, changeCal.get(Calendar.DAY_OF_MONTH));
			}
		}

		if(wheel==mHours){
			changeCal.set(Calendar.HOUR_OF_DAY,mHours.getCurrentItem());
			if (changeCal.compareTo(nowCal) == 1) {
				scrollTo(true,nowCal,nowCal,nowCal,nowCal,nowCal);
				mData = (Calendar) nowCal.clone();
				changeCal =(Calendar) mData.clone();
			} else {
				mData.set(Calendar.HOUR_OF_DAY, changeCal.get(Calendar.HOUR_OF_DAY));
			}
		}
		if(wheel==mMinute){
			changeCal.set(Calendar.MINUTE,mMinute.getCurrentItem());
			if (changeCal.compareTo(nowCal) == 1) {
				scrollTo(true,nowCal,nowCal,nowCal,nowCal,nowCal);
				mData = (Calendar) nowCal.clone();
				changeCal =(Calendar) mData.clone();
			} else {
				mData.set(Calendar.MINUTE, changeCal.get(Calendar.MINUTE));
			}
		}

	}

	/**
	 * 修改日的最大值
	 */
	protected void updateDay() {
		// Compares the day wheel's current day with the length of the wheel's month in changeCal's
		// year; for February 2015 with day 31 selected, maxDay is 28, so the wheel moves to index
		// 27 and both calendars get day 28.
		int day = mDay.getCurrentItem() + 1;
		int maxDay = TDateUtil.mathMonthMaxDay(changeCal.get(Calendar.YEAR), mMonth.getCurrentItem() + 1);
		if (day > maxDay) {// 如果日超过了最大的月份的最大天数，则把日系为最大的月份天数
			mDay.setCurrentItem(maxDay - 1, false);
			changeCal.set(Calendar.DAY_OF_MONTH, maxDay );
			mData.set(Calendar.DAY_OF_MONTH, maxDay);
		}
		// The adapter is taken off while its maximum changes and then set again, so the day wheel
		// is bound to the new range.
		mDay.setViewAdapter(null);
		dayAdapter.setMaxValue(maxDay);
		dayAdapter.notifyDataChangedEvent();
		mDay.setViewAdapter(dayAdapter);
	}

	@Override
	protected void onPre() {
	}

	@Override
	protected void onNext() {
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void show() {
		super.show();
		// After a 50 ms delay, hides the soft keyboard if it is open.
		mYear.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isSoftInputOpen()) {
					hideSoftInput2();
					hideSoftInput4();
				}
			}
		}, 50);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (null != mCallBack) {
			// Reports mData as last committed by onScrollingFinished, not the position the wheel
			// is passing through.
			mCallBack.onCallBack(mData.getTimeInMillis());
		}
	}
	public void setCallBack(OptionDateTimeHolder2.CallBack callBack) {
		this.mCallBack = callBack;
	}
}
