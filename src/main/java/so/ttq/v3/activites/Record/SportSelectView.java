/*
 * A wheel picker for a sport record with three wheels: sport type from a string array, hours 0–23
 * and minutes 0–59. initData builds the adapters, onViewCreated binds them to the wheels and loads
 * the current entry, and setData(SportEntry) puts a stored value on the wheels. Each wheel change
 * writes back into the same entry, whose time is a count of minutes, and passes it to the
 * callback, which also gets the prev, next and close actions.
 */
package so.ttq.v3.activites.Record;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Arrays;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.record.RecordSportBean;
import so.ttq.domain.entry.SportEntry;
import so.ttq.holder.from.OptionSportTimeHolder2;

public class SportSelectView extends RecordBaseSelectView implements OnWheelChangedListener {

	protected WheelView type;
	protected WheelView timeH;
	protected WheelView timeM;

	/**
	 * Sport names shown on the type wheel; the selected index becomes the entry's desc.
	 */
	String[] sports;

	private ArrayWheelAdapter typeAdapter;
	private NumericWheelAdapter hoursAdapter;
	private NumericWheelAdapter minuteAdapter;

    /**
     * Entry shown and edited; onChanged creates one if none was set.
     */
    private SportEntry mBean;

	public OptionSportTimeHolder2.CallBack mCallBack;
	private static final String TAG = "SportSelectView";

	public SportSelectView(Context context) {
		super(context);
	}


	@Override
	public View createView() {
		return LayoutInflater.from(mContext).inflate(R.layout.record_sport_dog,null);
	}

	@Override
	public void onViewCreated() {
		type = (WheelView) $(R.id.id_dialog_wheelview_01);
		timeH = (WheelView) $(R.id.id_dialog_wheelview_02);
		timeM = (WheelView) $(R.id.id_dialog_wheelview_03);

        // onViewCreated relies on initData having already built these adapters.
        hoursAdapter.setGravity(Gravity.RIGHT);
        minuteAdapter.setGravity(Gravity.LEFT);

		type.setViewAdapter(typeAdapter);
		timeH.setViewAdapter(hoursAdapter);
		timeM.setViewAdapter(minuteAdapter);

        // Loads any entry set before the wheels existed; listeners are added afterwards, so this
        // first placement does not fire onChanged.
        setData();

		type.addChangingListener(this);
		timeH.addChangingListener(this);
		timeM.addChangingListener(this);
	}

	@Override
	public void initData() {
		super.initData();

		sports = mContext.getResources().getStringArray(R.array.spot_types);

		// The Integer array only fixes the item count; the text for each index comes from sports.
		typeAdapter = new ArrayWheelAdapter<Integer>(getContext(), new Integer[sports.length]) {
            @Override
            public CharSequence getItemText(int index) {
                return sports[index];
            }
        };
        hoursAdapter = new NumericWheelAdapter(mContext, 0, 23) {

            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int value = minValue + index;
                    // Pads single digits: value 5 shows as "05".
                    if (value <= 9) {
                        return "0" + value;
                    } else {
                        return Integer.toString(value);
                    }
                }
                return null;
            }
        };
        minuteAdapter = new NumericWheelAdapter(mContext, 0, 59) {
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int value = minValue + index;
                    if (value <= 9) {
                        // Minute labels start with a colon and a tab, so 5 shows as ":\t05" next
                        // to the hour wheel.
                        return ":\t0" + value;
                    } else {
                        return ":\t" + Integer.toString(value);
                    }
                }
                return null;
            }
        };

		typeAdapter.setTextColor(R.color.color_565656);
		hoursAdapter.setTextColor(R.color.color_565656);
		minuteAdapter.setTextColor(R.color.color_565656);
    }

    public void setData(SportEntry bean) {
        mBean = bean;
        setData();
    }

    public void setData() {
        if (mBean != null) {
            String content = mBean.desc;
            sports = mContext.getResources().getStringArray(R.array.spot_types);
            List<String> typeList =Arrays.asList(sports);
            // An unmatched desc, after trimming, falls back to the first sport.
            int typeIndex = typeList.indexOf(content.trim());
            if (typeIndex ==-1) {
                typeIndex = 0;
            }

            long time = mBean.time;
            // time is split into hours and minutes, e.g. 135 gives hour 2 and minute 15.
            int hIndex = (int) (time / 60);
            int mIndex = (int) (time - hIndex * 60);

            // The wheels may not exist yet when this runs before onViewCreated, so each is
            // null-checked.
            if (type != null) {
                type.setCurrentItem(typeIndex);
            }
            if(timeH != null) {
                timeH.setCurrentItem(hIndex);
            }
            if(timeM != null) {
                timeM.setCurrentItem(mIndex);
            }
        }
    }


    @Override
	public void onPrev() {
		if (mCallBack != null) {
			mCallBack.onPrev();
		}

	}

	@Override
	public void onNext() {
		if (mCallBack != null) {
			mCallBack.onNext();
		}
	}

	@Override
	public void onClose() {
		if (mCallBack != null) {
			mCallBack.onClose();
		}
	}

	public void setCallBack(OptionSportTimeHolder2.CallBack mCallBack) {
		this.mCallBack = mCallBack;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Without a callback the change is ignored and the entry is left as it was.
		if(mCallBack == null){
			return;
		}

        if(mBean == null){
            mBean = new RecordSportBean();
        }


        if (wheel == type) {
            mBean.desc = sports[newValue];
		}else if(wheel == timeH) {
            // Keeps the minutes and replaces the hours: time 135 with hour 3 gives 180 + 15 = 195.
            mBean.time = newValue*60 + (mBean.time%60);
        } else if(wheel == timeM){
            // Keeps the whole hours and replaces the minutes: time 195 with minute 40 gives 180 +
            // 40 = 220.
            mBean.time = mBean.time - mBean.time%60 + newValue;
        }

        mCallBack.onCallBack(mBean);
	}

}
