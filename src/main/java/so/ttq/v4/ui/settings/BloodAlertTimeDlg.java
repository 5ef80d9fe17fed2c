/*
 * Bottom-sheet dialog for choosing a start and end time with an hour wheel and a minute wheel.
 * Tapping the start or end label decides which time the wheels edit: selectStart flips, the wheels
 * jump to that time and the labels are restyled. Each wheel change rebuilds the edited time as
 * HH:mm from the new part plus the other part of the stored string. Confirm rejects an end earlier
 * than the start and otherwise passes both strings to the listener.
 */
package so.ttq.v4.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.itheima.wheelpicker.WheelPicker;

import java.util.Arrays;
import java.util.Locale;

import so.ttq.R;
import so.ttq.databinding.AppDlgCustomDateBinding;

public class BloodAlertTimeDlg extends Dialog {

    private String[] mHour;
    private String[] mMinute;

    /**
     * Default window used when setInit never received a usable value. Both strings must keep an
     * hour:minute shape because the wheel code splits them on the colon.
     */
    private String start = "8:30";
    private String end = "12:00";
    /**
     * True while the wheels edit start; it keeps its value between shows.
     */
    private boolean selectStart = true;

    private Context mContext;//上下文对象
    private AppDlgCustomDateBinding binding;
    private BloodAlertTimeDlg.OnTimePickListener pickListener;

    public BloodAlertTimeDlg(Context context,
                             int themeResId, int decorLayoutId, BloodAlertTimeDlg.OnTimePickListener onTimePickListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.pickListener = onTimePickListener;
        init();
    }

    public BloodAlertTimeDlg(Context context,
                             int themeResId, BloodAlertTimeDlg.OnTimePickListener onTimePickListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.pickListener = onTimePickListener;
        init();
    }

    public BloodAlertTimeDlg(Context context, BloodAlertTimeDlg.OnTimePickListener onTimePickListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.pickListener = onTimePickListener;
        init();
    }


    /**
     * Full screen width, content height, docked to the bottom; outside touches do not dismiss it.
     */
    private void init() {
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
        }

        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(attributes);
        mWindow.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }


    /**
     * Values without a colon are ignored and the previous time stays, which keeps the later split
     * on the colon valid.
     */
    public void setInit(String start, String end) {
        if (start.contains(":"))
            this.start = start;
        if (end.contains(":"))
            this.end = end;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppDlgCustomDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }


    @Override
    public void show() {
        // super.show creates the binding through onCreate on first display, so it must come before
        // initData.
        super.show();
        initData();
    }

    private void initData() {
        binding.tvStart.setText(start);
        binding.tvEnd.setText(end);
        // Each entry is its own number as text, so a wheel position equals the hour or minute it
        // shows; syncWheels and the listeners rely on that.
        mMinute = new String[60];
        for (int i = 0; i < 60; i++) {
            mMinute[i] = i + "";
        }
        mHour = new String[24];
        for (int i = 0; i < 24; i++) {
            mHour[i] = i + "";
        }
        binding.wheelView.setData(Arrays.asList(mHour));
        binding.wheelView01.setData(Arrays.asList(mMinute));
        // Placed after setData so the positions exist before they are selected.
        syncWheels();
        binding.wheelView.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                // Example: editing start 08:30 and landing on position 14 gives 14:30.
                String s = mHour[position];
                if (selectStart) {
                    String mins = start.split(":")[1];
                    binding.tvStart.setText(String.format(
                            Locale.CHINESE,
                            "%02d:%02d",
                            Integer.parseInt(s), Integer.parseInt(mins)
                    ));
                    // Reading back the formatted text stores the time with two-digit parts.
                    start = binding.tvStart.getText().toString();

                } else {

                    String mins = end.split(":")[1];
                    binding.tvEnd.setText(String.format(
                            Locale.CHINESE,
                            "%02d:%02d",
                            Integer.parseInt(s), Integer.parseInt(mins)
                    ));
                    end = binding.tvEnd.getText().toString();
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }

            @Override
            public void onWheelScrolled(int offset) {

            }
        });
        binding.wheelView01.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                String s = mMinute[position];
                if (selectStart) {
                    // The hour of the edited time is kept and the new minute replaces its minutes,
                    // so 8:30 with minute 5 becomes 08:05.
                    String hour = start.split(":")[0];
                    binding.tvStart.setText(String.format(
                            Locale.CHINESE,
                            "%02d:%02d",
                            Integer.parseInt(hour), Integer.parseInt(s)
                    ));
                    start = binding.tvStart.getText().toString();
                } else {
                    String hour = end.split(":")[0];
                    binding.tvEnd.setText(String.format(
                            Locale.CHINESE,
                            "%02d:%02d",
                            Integer.parseInt(hour), Integer.parseInt(s)
                    ));
                    end = binding.tvEnd.getText().toString();
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }

            @Override
            public void onWheelScrolled(int offset) {

            }
        });

        binding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStart = true;
                // Moves both wheels to the start time so further scrolling continues from it.
                syncWheels();
                // The active label is drawn in the highlight colour at size 20 and the other in
                // grey at size 18.
                binding.tvStart.setTextColor(mContext.getResources().getColor(R.color.color_00b9cd));
                binding.tvStart.setTextSize(20);
                binding.tvEnd.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                binding.tvEnd.setTextSize(18);
            }
        });

        binding.tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStart = false;
                syncWheels();
                binding.tvEnd.setTextColor(mContext.getResources().getColor(R.color.color_00b9cd));
                binding.tvEnd.setTextSize(20);
                binding.tvStart.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                binding.tvStart.setTextSize(18);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] startS = start.split(":");
                String[] endS = end.split(":");
                // Hour and minute text are joined and compared as numbers. 09:30 gives 930 against
                // 845 for 08:45, so that pair is refused; equal times pass.
                if (Integer.parseInt(startS[0] + startS[1]) > Integer.parseInt(endS[0] + endS[1])) {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                    return;
                } else {

                    // The dialog closes only after the listener has taken the window.
                    pickListener.onPicked(start, end);
                    dismiss();
                }
            }
        });

    }

    /**
     * Puts the wheels on the time of the end being edited.
     */
    private void syncWheels() {
        // Parses the edited time. The hour picks the hour wheel position and the minute picks the
        // minute wheel position, so 12:00 selects 12 and 0.
        String[] current = (selectStart ? start : end).split(":");
        binding.wheelView.setSelectedItemPosition(Integer.parseInt(current[0]));
        binding.wheelView01.setSelectedItemPosition(Integer.parseInt(current[1]));
    }

    public interface OnTimePickListener {
        void onPicked(String start, String end);

    }


}
