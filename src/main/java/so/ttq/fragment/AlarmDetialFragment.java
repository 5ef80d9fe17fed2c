/*
 * Lets the user set up one of two reminders, chosen by the type argument: a monitor reminder that
 * fires once after one of five fixed intervals, or a medication reminder that repeats on chosen
 * weekdays at a chosen time. Both types share one bitmask, mSelectPosition, in which bit n marks
 * grid cell n as selected. The grid adapter reads this mask to color cells, and item clicks
 * rewrite it. onCreate reads the on/off flags from the "Owner" preferences, onViewCreated binds
 * the views and calls readFromSave to restore the saved choice, and saveAlarm writes the
 * preferences and schedules alarms through AlarmReceiver. Back, save and close each remove the
 * fragment tagged "AlarmFragment" from the hosting AlarmSettingActivity.
 */
package so.ttq.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import so.ttq.R;
import so.ttq.activites.AlarmSettingActivity;
import so.ttq.dialog.imp.alarm.AlarmDialog;
import so.ttq.receiver.AlarmReceiver;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.TSPUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * Panel that edits one reminder. The host must be an AlarmSettingActivity, because onClick and
 * saveAlarm cast getActivity() to it.
 */
@Deprecated
public class AlarmDetialFragment extends V3BasisFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, View.OnTouchListener {

    public static final int TYPE_MONITOR_REMIND = 0;
    public static final int TYPE_MEDICATION_REIND = 1;
    public static final String KEY_TYPE = "type";
    /**
     * Base request ids for scheduled alarms. The monitor reminder uses MonitorAlarmId alone. The
     * medication reminder uses seven consecutive ids, MedicationAlarmId + 0 through + 6, one per
     * weekday bit.
     */
    public static int MonitorAlarmId = 1118481;
    public static int MedicationAlarmId = 2236962;
    /**
     * Intervals in minutes for monitor choices 0 to 4; getLeftTime turns them into milliseconds.
     */
    private static final int ALARM_INTERVAL_15 = 15;
    private static final int ALARM_INTERVAL_30 = 30;
    private static final int ALARM_INTERVAL_60 = 60;
    private static final int ALARM_INTERVAL_120 = 120;
    private static final int ALARM_INTERVAL_180 = 180;
    public RemindTimeAdapter mAdapter;
    private ImageView mBack;
    private TextView mSave;
    private GridView mGridView;
    private int mAlarmType;
    /**
     * Selection bitmask over grid cells, where bit n set means cell n is chosen. For the monitor
     * type at most one bit is ever set. For medication, bits 0 to 6 stand for the seven weekday
     * cells, so 127 means all of them.
     */
    private int mSelectPosition;
    private String[] mDatas;
    private TextView mRemindTimeTitle;
    private TextView mRemindTime;
    private EditText mRemindText;
    private List<TextView> mViews;
    private TextView mFlowLayoutAlarmTitle;
    private SharedPreferences.Editor editor;
    private TextView mClose;
    /**
     * Loaded in onCreate. They decide whether readFromSave restores stored values or shows
     * defaults, and whether the close button is visible.
     */
    private boolean isMonitorAlarmOn;
    private boolean isMedicationAlarOn;
    private AlertDialog dialog;

    /**
     * Stores the alarm type in the arguments so it survives fragment re-creation; onViewCreated
     * reads it back from there.
     */
    public static AlarmDetialFragment newInstance(int alarmType) {

        AlarmDetialFragment fragment = new AlarmDetialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, alarmType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMonitorAlarmOn = TSPUtil.reader("Owner", 0).getBoolean("isMonitorAlarmOn", false);
        isMedicationAlarOn = TSPUtil.reader("Owner", 0).getBoolean("isMedicationAlarmOn", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View convertView = inflater.inflate(R.layout.fragment_alarm_detail, null);
        if (convertView != null && convertView.getParent() != null) {
            ((ViewGroup) convertView.getParent()).removeView(convertView);
        }
        // onTouch returns true, so every touch on the root stops here instead of falling through
        // to views behind this panel.
        convertView.setOnTouchListener(this);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The type picks the label array: interval choices for monitor, weekday cycle for
        // medication. Any other value leaves mDatas null, and the adapter then shows no cells.
        mAlarmType = getArguments().getInt(KEY_TYPE);
        if (mAlarmType == TYPE_MONITOR_REMIND) {
            mDatas = getActivity().getResources().getStringArray(R.array.alarm_times);
        } else if (mAlarmType == TYPE_MEDICATION_REIND) {
            mDatas = getActivity().getResources().getStringArray(R.array.alarm_cycles);
        }
        editor = TSPUtil.edit("Owner", 0);

        mAdapter = new RemindTimeAdapter(getActivity(), mDatas);
        mBack = (ImageView) view.findViewById(R.id.id_menu_1);
        mSave = (TextView) view.findViewById(R.id.id_menu_2);
        mClose = (TextView) view.findViewById(R.id.tvw_close);
        mGridView = (GridView) view.findViewById(R.id.gvw_remind_time);
        mFlowLayoutAlarmTitle = (TextView) view.findViewById(R.id.id_textview_01);
        mRemindTimeTitle = (TextView) view.findViewById(R.id.id_textview_02);
        mRemindTime = (TextView) view.findViewById(R.id.id_edittext_02);
        mRemindText = (EditText) view.findViewById(R.id.id_edittext_03);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mAlarmType = bundle.getInt(KEY_TYPE);
        }

        // Only the medication type shows the time-of-day row. The close button appears only while
        // that type's alarm is on.
        if (mAlarmType == TYPE_MONITOR_REMIND) {
            mFlowLayoutAlarmTitle.setText(getActivity().getResources().getString(R.string.alarmsetting_remind_time));
            mRemindTimeTitle.setVisibility(View.GONE);
            mRemindTime.setVisibility(View.GONE);
            if (isMonitorAlarmOn) {
                mClose.setVisibility(View.VISIBLE);
            } else {
                mClose.setVisibility(View.GONE);
            }
        } else if (mAlarmType == TYPE_MEDICATION_REIND) {
            mFlowLayoutAlarmTitle.setText(getActivity().getResources().getString(R.string.alarmsetting_remind_cycle));
            mRemindTimeTitle.setVisibility(View.VISIBLE);
            mRemindTime.setVisibility(View.VISIBLE);
            if (isMedicationAlarOn) {
                mClose.setVisibility(View.VISIBLE);
            } else {
                mClose.setVisibility(View.GONE);
            }
        }

        // Must run after the views are bound, because it fills mRemindText and mRemindTime. It
        // must also run before the grid draws, so that cells are colored from the restored mask.
        readFromSave();
        mGridView.setAdapter(mAdapter);
        int horPadding = getActivity().getResources().getDimensionPixelSize(R.dimen.base_margin_confine);
        mGridView.setVerticalSpacing(horPadding);
        mGridView.setHorizontalSpacing(horPadding);

        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mGridView.setOnItemClickListener(this);
        mRemindTime.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch looks up the same tagged fragment, because removing it is what closes this
        // panel.
        FragmentManager manager = ((AlarmSettingActivity) getActivity()).getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag("AlarmFragment");
        // Back discards any edits and just closes the panel.
        if (v.getId() == R.id.id_menu_1) {
            if (fragment != null) {
                manager.beginTransaction().remove(fragment).commit();
            }
        } else if (v.getId() == R.id.id_menu_2) {
            // Save closes the panel only when validation passes; on a failed check the panel stays
            // open and the toast explains why.
            if (checkEmpty(mAlarmType)) {
                saveAlarm();
                if (fragment != null)
                    manager.beginTransaction().remove(fragment).commit();
            }
        } else if (v.getId() == R.id.tvw_close) {
            // Close turns the alarm off: it clears the flag in preferences, cancels the scheduled
            // alarm, removes this panel and asks the activity to refresh. For medication, all
            // seven weekday ids are cancelled whichever ones were set.
            if (mAlarmType == TYPE_MONITOR_REMIND) {
                isMonitorAlarmOn = false;
                mClose.setVisibility(View.GONE);
                TSPUtil.edit("Owner", 0).putBoolean("isMonitorAlarmOn", isMonitorAlarmOn).commit();
                AlarmReceiver.closeMonitorAlarm(getActivity(), MonitorAlarmId, mRemindText.getText().toString());
            } else if (mAlarmType == TYPE_MEDICATION_REIND) {
                isMedicationAlarOn = false;
                mClose.setVisibility(View.GONE);
                TSPUtil.edit("Owner", 0).putBoolean("isMedicationAlarmOn", isMedicationAlarOn).commit();

                for (int i = 0; i < 7; i++) {
                    AlarmReceiver.closeMedicationAlarm(getActivity(),
                            AlarmDetialFragment.MedicationAlarmId + i, mRemindText.getText().toString());
                }
            }
            if (fragment != null)
                manager.beginTransaction().remove(fragment).commit();
            ((AlarmSettingActivity) getActivity()).refreshUI();
        } else if (v.getId() == R.id.id_edittext_02) {
            // Tapping the time field opens a picker preset to the field's current value, or to the
            // current clock time when the value can't be parsed. The picked time is written back
            // as hour and minute joined by a colon.
            Selector selector = new AlarmDialog(getActivity());
            int[] time = getTime(mRemindTime.getText().toString());
            selector.setDefault(time[0], time[1]);
            selector.setCallback(new Selector.Callback() {
                @Override
                public void onCallback(int hour, int minute) {
                    mRemindTime.setText(DataFormatUtils.saveGivenLength(hour) + ":" + DataFormatUtils.saveGivenLength(minute));
                }
            });
            selector.show();
        }
    }

    /**
     * Checks input again, so a direct call with nothing selected or with empty text shows the
     * toast and changes nothing.
     */
    public void saveAlarm() {

        if (!checkEmpty(mAlarmType)) {
            return;
        }

        if (mAlarmType == TYPE_MONITOR_REMIND) {
            isMonitorAlarmOn = true;

            // 倒计时
            int second = (int) (Math.log(mSelectPosition) / Math.log(2));  // LogX(Y) = LogaY/LogaX

            editor.putInt("monitor_time", second).commit();
            // target_time records when the countdown should end: the current time plus the
            // interval in milliseconds.
            editor.putLong("target_time", System.currentTimeMillis() + getLeftTime(second)).commit();
            editor.putString("monitor_text", mRemindText.getText().toString()).commit();
            editor.putBoolean("isMonitorAlarmOn", true).commit();

            beginMonitorAlarm(getActivity(), second, mRemindText.getText().toString());

        } else if (mAlarmType == TYPE_MEDICATION_REIND) {
            // Cancels the base medication id first; beginMedicationAlarm below then cancels and
            // reschedules every weekday id.
            AlarmReceiver.closeMedicationAlarm(getActivity(), MedicationAlarmId, mRemindText.getText().toString());
            
            // Parses the hour:minute field. Text that doesn't split into exactly two parts leaves
            // 0:00; for example, "07:45" gives hour 7 and minute 45.
            String remindTime = mRemindTime.getText().toString();
            int hour = 0;
            int minute = 0;
            if (!TextUtils.isEmpty(remindTime)) {
                String[] strings = remindTime.split(":");
                if (strings.length == 2) {
                    hour = Integer.valueOf(strings[0]);
                    minute = Integer.valueOf(strings[1]);
                }
            }
            
            isMedicationAlarOn = true;
            beginMedicationAlarm(getActivity(),
                    mSelectPosition, hour, minute, mRemindText.getText().toString());

            editor.putInt("medication_cycle", mSelectPosition).commit();
            editor.putInt("medication_hour", hour).commit();
            editor.putInt("medication_minute", minute).commit();
            editor.putString("medication_text", mRemindText.getText().toString()).commit();
            editor.putBoolean("isMedicationAlarmOn", true).commit();
        }

        ((AlarmSettingActivity) getActivity()).refreshUI();
    }

    /**
     * Restores the screen from preferences when the alarm is on, and otherwise fills in defaults.
     * For monitor, the default index 3 becomes mask 1 << 3 = 8, the fourth cell, while a stored -1
     * means no cell is selected.
     */
    public void readFromSave() {
        if (mAlarmType == TYPE_MONITOR_REMIND) {
            int monitorTime = 3;
            String monitorText = getActivity().getResources().getString(R.string.alarmsetting_monitor_text_default);

            if (isMonitorAlarmOn) {
                monitorTime = TSPUtil.reader("Owner", 0).getInt(
                        "monitor_time", 3);

                monitorText = TSPUtil.reader("Owner", 0).getString(
                        "monitor_text",
                        getActivity().getResources().getString(R.string.alarmsetting_monitor_text_default));
            }

            if (monitorTime == -1) {
                mSelectPosition = 0;
            } else {
                mSelectPosition = (1 << monitorTime);
            }
            mRemindText.setText(monitorText);
        }

        if (mAlarmType == TYPE_MEDICATION_REIND) {
            SharedPreferences preferences = TSPUtil.reader("Owner", 0);
            // every day of the week selected
            int medicationCycle = 127;
            String medicationText = getActivity().getResources().getString(R.string.alarmsetting_medication_text_default);
            // Default reminder time of 22:20, used when no medication alarm is on.
            int hour = 22;
            int minute = 20;
            if (isMedicationAlarOn) {
                medicationCycle = preferences.getInt("medication_cycle",
                        127);

                medicationText = preferences.getString("medication_text",
                        getActivity().getResources().getString(R.string.alarmsetting_medication_text_default));

                hour = preferences.getInt("medication_hour", hour);
                minute = preferences.getInt("medication_minute", minute);
            }
            
            mSelectPosition = medicationCycle;
            mRemindTime.setText(DataFormatUtils.saveGivenLength(hour) + ":" + DataFormatUtils.saveGivenLength(minute));
            mRemindText.setText(medicationText);
        }
    }

    /**
     * Cancels any pending monitor alarm, then schedules one at the current time plus the interval
     * for index second. An index outside 0 to 4 makes getLeftTime return -1, so the alarm stays
     * cancelled.
     */
    public static void beginMonitorAlarm(Context context, int second, String text) {
        // 先取消之前设置的闹钟
        AlarmReceiver.closeMonitorAlarm(context, MonitorAlarmId, text);
        long waitTime = getLeftTime(second);
        if (waitTime != -1) {
            long leftTime = waitTime + System.currentTimeMillis();
            AlarmReceiver.openMonitorAlarm(context, MonitorAlarmId, leftTime, text);
        }
    }

    /**
     * For each of the seven bits, cancels that id and reschedules it only if the bit is set. For
     * example, binaryCycle 5 (bits 0 and 2) schedules MedicationAlarmId + 0 and + 2, passing
     * weekday values 1 and 3 to TDateUtil.
     */
    public static void beginMedicationAlarm(Context context, int binaryCycle, int hour, int minute, String text) {
        for (int i = 0; i < 7; i++) {
            AlarmReceiver.closeMonitorAlarm(context, MedicationAlarmId + i, text);
            if ((1 << i & binaryCycle) > 0) {
                long leftTime = TDateUtil.getLeftTimeFromNextWeekday(i + 1, hour, minute)
                        + System.currentTimeMillis();
                AlarmReceiver.openMedicationAlarm(context, MedicationAlarmId + i, leftTime, text);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mAlarmType == TYPE_MONITOR_REMIND) {
            // Monitor allows a single choice: clicking the selected cell clears the mask, and
            // clicking any other cell replaces it. With mask 4, clicking cell 2 gives 4 & ~4 = 0,
            // and clicking cell 1 gives 2 & ~4 = 2.
            mSelectPosition = (1 << position) & (~mSelectPosition);
        } else if (mAlarmType == TYPE_MEDICATION_REIND) {
            // Medication toggles one weekday bit; for example, mask 5 with a click on cell 1 gives
            // 7.
            mSelectPosition = mSelectPosition ^ (1 << position);
        }

        // Redraws the grid so that getView recolors the cells from the new mask.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns false and shows a toast when no cell is selected or the reminder text is empty. The
     * selection is checked first, so only one toast appears per call.
     */
    public boolean checkEmpty(int alarmType) {
        if (alarmType == TYPE_MONITOR_REMIND) {
            if (mSelectPosition == 0) {
                Toast.makeText(getActivity(), getActivity().getResources()
                        .getString(R.string.alarmsetting_time_null_hint), Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        } else if (alarmType == TYPE_MEDICATION_REIND) {
            if (mSelectPosition == 0) {
                Toast.makeText(getActivity(), getActivity().getResources()
                        .getString(R.string.alarmsetting_date_null_hint), Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        }

        if (TextUtils.isEmpty(mRemindText.getText().toString())) {
            Toast.makeText(getActivity(), getActivity().getResources()
                    .getString(R.string.alarmsetting_text_null_hint), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }

        return true;
    }

    /**
     * Parses "HH:mm" into {hour, minute}; for example, "07:45" gives {7, 45}. Empty input, input
     * that doesn't split into two parts, or non-numeric input falls back to the current hour and
     * minute. Numbers aren't range-checked.
     */
    public int[] getTime(String timeStr) {
        int[] times = new int[2];
        if (!TextUtils.isEmpty(timeStr)) {
            String[] strings = timeStr.split(":");
            if (strings != null && strings.length == 2) {
                try {
                    times[0] = Integer.parseInt(strings[0]);
                    times[1] = Integer.parseInt(strings[1]);
                    return times;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // 默认当前时间
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        times[0] = cal.get(Calendar.HOUR_OF_DAY);
        times[1] = cal.get(Calendar.MINUTE);
        return times;
    }

    /**
     * Maps a monitor index to milliseconds: 0 gives 15 minutes (900000 ms), and 1, 2, 3 and 4 give
     * 30, 60, 120 and 180 minutes. Any other value returns -1, which beginMonitorAlarm treats as
     * no alarm.
     */
    public static long getLeftTime(int second) {
        switch (second) {
        case 0:
            return ALARM_INTERVAL_15 * 60 * 1000;
        case 1:
            return ALARM_INTERVAL_30 * 60 * 1000;
        case 2:
            return ALARM_INTERVAL_60 * 60 * 1000;
        case 3:
            return ALARM_INTERVAL_120 * 60 * 1000;
        case 4:
            return ALARM_INTERVAL_180 * 60 * 1000;
        default:
            return -1;
        }
    }

    /**
     * Grid adapter that draws each label as a padded, centered TextView, blue when its bit is set
     * in the fragment's mSelectPosition and gray otherwise. Being an inner class, it reads the
     * fragment's current mask on every redraw.
     */
    class RemindTimeAdapter extends BaseAdapter {

        private Context mContext;
        private String[] mData;
        private int padding;

        public RemindTimeAdapter(Context context) {
            this(context, null);
        }

        // 可以定制数据
        public RemindTimeAdapter(Context context, String[] data) {
            this.mData = data;
            this.mContext = context;
            padding = context.getResources().getDimensionPixelSize(R.dimen.base_margin_v2v);
        }

        public void setData(String[] data) {
            this.mData = data;
        }

        @Override
        public int getCount() {
            // A null array yields an empty grid rather than an error.
            return mData == null ? 0 : mData.length;
        }

        @Override
        public Object getItem(int position) {
            return mData == null ? null : mData[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds and styles a cell only when none is recycled; text and color are reset on
            // every call, because reused cells keep their old state.
            if (convertView == null) {
                convertView = new TextView(getActivity());
                convertView.setBackgroundResource(R.drawable.shape_search_hot_background);
                convertView.setPadding(padding, padding, padding, padding);
                TextView textView = (TextView) convertView;
                textView.setGravity(Gravity.CENTER);
            }

            TextView textView = (TextView) convertView;
            textView.setText(mData[position]);
            if ((1 << position & mSelectPosition) > 0) {
                textView.setTextColor(getActivity().getResources().getColor(R.color.fout_color_blue));
            } else {
                textView.setTextColor(getActivity().getResources().getColor(R.color.fout_color_gray));
            }

            return convertView;
        }
    }

    /**
     * Time-picker contract used by onClick, which presets it with setDefault, registers a
     * Callback, then calls show. The callback receives the picked hour and minute.
     */
    public interface Selector {

        void setDefault(int hour, int minute);

        void setCallback(Callback callback);

        public interface Callback {

            void onCallback(int hour, int minute);
        }

        void show();
    }

}
