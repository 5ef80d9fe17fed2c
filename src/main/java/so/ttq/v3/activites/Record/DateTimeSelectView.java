/*
 * Provides an inline five-wheel date and time picker that keeps the selection at or before the
 * time captured in initData, and reports each settled value through a callback. initData keeps any
 * value already given to setData and sizes the day wheel to that month. onViewCreated binds the
 * wheels and positions them. onScrollingFinished merges the settled wheel into changeCal, either
 * commits that field to mData or snaps back to nowCal, and then always calls the callback with
 * mData. When type is not 0, the year, month and day wheels swallow touches and show a
 * rate-limited hint instead, so only the time can change.
 */
package so.ttq.v3.activites.Record;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.widget.OnWheelChangedListener;
import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;

import so.ttq.R;
import so.ttq.holder.from.OptionDateTimeHolder2;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;

/**
 * 选择时间
 */

public class DateTimeSelectView extends RecordBaseSelectView  implements OnWheelScrollListener, OnWheelChangedListener,View.OnTouchListener{
	private static final String TAG = "DateTimeSelectView";
	/** 年，月，日，时，分  的滚轮 */
	protected WheelView mYear, mMonth, mDay;
	private WheelView mHours, mMinute;
	/**
	 * Latest time the picker allows, captured once in initData.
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
	 * Committed value sent to the callback; it may be set by setData before initData runs.
	 */
	private Calendar mData;
	private OptionDateTimeHolder2.CallBack mCallBack;
	/** 默认为 0 ，可以编辑时间和日期 1 = 不能编辑日期 */
	private int type;
	/** 提示的间隔 */
	private long HINT_TIME = 3000;
	/** 上次吐司的时间  */
	private long toastTime;

	public DateTimeSelectView(Context context) {
		super(context);
	}

	@Override
	public void initData() {
		super.initData();
		nowCal = Calendar.getInstance();
		// Keeps a value given earlier to setData instead of replacing it with the current time.
		if (null == mData){
			mData = (Calendar)nowCal.clone();
		}
		changeCal = (Calendar)mData.clone();
		yearAdapter = new NumericWheelAdapter(mContext, 1915, nowCal.get(Calendar.YEAR ), "%s年");
		monthAdapter = new NumericWheelAdapter(mContext, 1, 12, "%s月");
		// getActualMaximum gives the number of days in the start month. updateDay adjusts it after
		// a month or year scroll.
		dayAdapter = new NumericWheelAdapter(mContext, 1, changeCal.getActualMaximum(Calendar.DAY_OF_MONTH), "%s日");
		hoursAdapter = new NumericWheelAdapter(mContext, 0, 23) {
			@Override
			public CharSequence getItemText(int index) {
				if (index >= 0 && index < getItemsCount()) {
					int value = minValue + index;
					return value <= 9 ? "0" + value : Integer.toString(value);
				}
				return null;
			}
		};
		minuteAdapter = new NumericWheelAdapter(mContext, 0, 59) {
			@Override
			public CharSequence getItemText(int index) {
				if (index >= 0 && index < getItemsCount()) {
					int value = minValue + index;
					// Minutes carry a colon and tab prefix, so together with the right-aligned
					// hour wheel they read as "HH:MM".
					return value <= 9 ? ":\t0" + value : ":\t" + Integer.toString(value);
				}
				return null;
			}
		};
		yearAdapter.setTextColor(R.color.color_565656);
		monthAdapter.setTextColor(R.color.color_565656);
		dayAdapter.setTextColor(R.color.color_565656);
		hoursAdapter.setTextColor(R.color.color_565656);
		minuteAdapter.setTextColor(R.color.color_565656);
	}

	@Override
	public View createView(  ) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.record_datetime_dog, null);
		return view;
	}

	@Override
	public void onViewCreated() {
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
		// Each wheel shows three rows.
		mYear.setVisibleItems(3);
		mMonth.setVisibleItems(3);
		mDay.setVisibleItems(3);
		mHours.setVisibleItems(3);
		mMinute.setVisibleItems(3);
		// No updateDay call is needed here because the day adapter was already sized to
		// changeCal's month in initData.
		scrollTo(false, changeCal, changeCal, changeCal, changeCal, changeCal);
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
		// Covers a setType call made before the view existed; setType covers calls made
		// afterwards.
		if (type != 0 ){
			mYear.setOnTouchListener(this);
			mMonth.setOnTouchListener(this);
			mDay.setOnTouchListener(this);
		}
	}

	public void setData(long mData ) {
		if (null == this.mData) {
			this.mData = Calendar.getInstance();
		}
		this.mData.setTimeInMillis(mData);
		changeCal = (Calendar) this.mData.clone();
		// The wheels exist only after onViewCreated, so before that only the calendars are updated
		// and onViewCreated moves the wheels later.
		if (null != mYear && null != mMonth && null != mDay && null != mHours && null != mMinute) {
			scrollTo(false, changeCal, changeCal, changeCal, changeCal, changeCal);
		}
	}

	/**
	 * Year index is year minus 1915 and month index equals Calendar.MONTH; hours and minutes are
	 * applied only when exactly five calendars are passed, and a null entry skips its wheel.
	 */
	protected void scrollTo(boolean isScrolling, Calendar... mCal) {

		// 年
		Calendar yearCal = mCal[0];
		if (null != yearCal) {
			mYear.setCurrentItem(yearCal.get(Calendar.YEAR) - 1915, isScrolling);
		}
		// 月
		Calendar monthCal = mCal[1];
		if (null != monthCal) {
			mMonth.setCurrentItem(monthCal.get(Calendar.MONTH), isScrolling);
		}
		// 日
		Calendar dayCal = mCal[2];
		if (null != dayCal) {
			mDay.setCurrentItem(dayCal.get(Calendar.DAY_OF_MONTH) - 1, isScrolling);
		}

		if (mCal.length == 5) {
			// 时
			Calendar hours = mCal[3];
			if (null != hours) {
				mHours.setCurrentItem(hours.get(Calendar.HOUR_OF_DAY), isScrolling);
			}
		}
		if (mCal.length == 5) {
			// 分
			Calendar minute = mCal[4];
			if (null != minute) {
				mMinute.setCurrentItem(minute.get(Calendar.MINUTE), isScrolling);
			}
		}
	}

	/**
	 * 修改日的最大值
	 */
	protected void updateDay() {
		// For February 2015 with day 30 selected, maxDay is 28, so the wheel moves to index 27 and
		// both calendars get day 28.
		int day = mDay.getCurrentItem() + 1;
		int maxDay = TDateUtil.mathMonthMaxDay(changeCal.get(Calendar.YEAR), mMonth.getCurrentItem() + 1);
		if (day > maxDay) {// 如果日超过了最大的月份的最大天数，则把日系为最大的月份天数
			mDay.setCurrentItem(maxDay - 1, false);
			changeCal.set(Calendar.DAY_OF_MONTH, maxDay);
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
	public void show() {
		super.show();
		((Activity)mContext).getWindow().getDecorView().clearFocus();
	}

	/**
	 * 设置类型 ，0 = 全部可以编辑 , 1 =仅仅可以编辑时间
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
		if (null != mYear) {
			if ( type != 0){
				mYear.setOnTouchListener(this);
				mMonth.setOnTouchListener(this);
				mDay.setOnTouchListener(this);
			}
		}
	}

	@Override
	public void onPrev() {
		if (null != mCallBack) {
			mCallBack.onPre();
		}
	}

	@Override
	public void onNext() {
		if (null != mCallBack) {
			mCallBack.onNext();
		}
	}

	@Override
	public void onClose() {
		if (null != mCallBack) {
			mCallBack.onClose();
		}
	}

	public void setCallBack(OptionDateTimeHolder2.CallBack callBack) {
		this.mCallBack = callBack;
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		if (wheel == mYear) {
			// Day is set to 1 before the year changes so that, for example, Feb 29 2016 moved to
			// 2015 cannot roll into March; updateDay then clamps the day wheel and the next line
			// restores the day from it.
			changeCal.set(Calendar.DAY_OF_MONTH, 1);
			changeCal.set(Calendar.YEAR, mYear.getCurrentItem() + 1915);
			updateDay();
			changeCal.set(Calendar.DAY_OF_MONTH, mDay.getCurrentItem() + 1);
			// Calendar.compareTo gives 1 when changeCal is later than nowCal; then the wheels
			// animate back to nowCal and both calendars become copies of it.
			if (changeCal.compareTo(nowCal) == 1) {
				scrollTo(true, nowCal, nowCal, nowCal, nowCal, nowCal);
				mData = (Calendar) nowCal.clone();
				changeCal = (Calendar) mData.clone();
			} else {
				mData.set(Calendar.YEAR, changeCal.get(Calendar.YEAR));
			}
		}
		if (wheel == mMonth) {
			// updateDay takes the month from the wheel, so it can run before changeCal's month is
			// updated.
			updateDay();
			changeCal.set(Calendar.MONTH, mMonth.getCurrentItem());
			if (changeCal.compareTo(nowCal) == 1) {
				scrollTo(true, nowCal, nowCal, nowCal, nowCal, nowCal);
				mData = (Calendar) nowCal.clone();
				changeCal = (Calendar) mData.clone();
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

		if (wheel == mHours) {
			changeCal.set(Calendar.HOUR_OF_DAY, mHours.getCurrentItem());
			if (changeCal.compareTo(nowCal) == 1) {
				scrollTo(true, nowCal, nowCal, nowCal, nowCal, nowCal);
				mData = (Calendar) nowCal.clone();
				changeCal = (Calendar) mData.clone();
			} else {
				mData.set(Calendar.HOUR_OF_DAY, changeCal.get(Calendar.HOUR_OF_DAY));
			}
		}
		if (wheel == mMinute) {
			changeCal.set(Calendar.MINUTE, mMinute.getCurrentItem());
			if (changeCal.compareTo(nowCal) == 1) {
				scrollTo(true, nowCal, nowCal, nowCal, nowCal, nowCal);
				mData = (Calendar) nowCal.clone();
				changeCal = (Calendar) mData.clone();
			} else {
				mData.set(Calendar.MINUTE, changeCal.get(Calendar.MINUTE));
			}
		}
		// Runs after every settled wheel, including after a snap back to nowCal.
		if (null != mCallBack) {
			mCallBack.onCallBack(mData.getTimeInMillis());
		}
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		long currentTimeMillis = System.currentTimeMillis();
		synchronized (this){
			// Shows the hint at most once per HINT_TIME, so touches 1 s and 2 s after a hint stay
			// silent and one at 3 s shows it again.
			if (currentTimeMillis - toastTime >= HINT_TIME){
				THintUtil.t("修改的时候，不能修改日期，可以修改时间");
				toastTime = currentTimeMillis;
			}
			// Returning true consumes every touch, so the date wheels never scroll while this
			// listener is attached.
			return true;
		}
	}
}
