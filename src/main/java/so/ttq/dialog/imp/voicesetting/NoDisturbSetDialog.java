/*
 * Shows a bottom dialog where the user picks a do-not-disturb start hour and a duration in hours.
 * Both are held as the wheel item times 60 and divided by 60 to get hours back. initView loads the
 * saved pair from the member settings and positions the wheels. Each finished scroll updates start
 * or last and the summary text. OK sends the pair on a worker thread; on success it saves the
 * pair, tells the VoiceSetting host, and closes. The static helpers format the same values for
 * other screens.
 */
package so.ttq.dialog.imp.voicesetting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.VoiceSetting;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.post.SetNodisturbProtocol;

public class NoDisturbSetDialog extends DialogFragment implements OnWheelScrollListener, View.OnClickListener {
    public static final String TAG = "NoDisturbSetDialog";
    private WheelView begin, duration;
    private NumericWheelAdapter beginAdapter;
    private NumericWheelAdapter durationAdapter;
    /**
     * Start hour and duration, each as the wheel item times 60. They are read again on the worker
     * thread when the pair is submitted.
     */
    public long start, last;
    TextView tvw_time, tvw_ok, tvw_cancel;
    /**
     * True between the start and the end of a wheel scroll, so OK can stop any wheel still moving
     * before it submits.
     */
    public boolean isScroll = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_nodisturb_set, null);

        initView(v);
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        // The window attributes are changed in place to place the dialog at the bottom at full
        // screen width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        return dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        isScroll = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        if (wheel == begin) {
            LogManager.e("nodisturb begin=" + begin.getCurrentItem());
            // For example, item 22 gives start = 1320.
            start = begin.getCurrentItem() * 60;
        } else if (wheel == duration) {
            last = duration.getCurrentItem() * 60;
            LogManager.e("nodisturb duration=" + duration.getCurrentItem());
        }

        changeTime();
        isScroll = false;
    }

    public void initView(View v) {
        long startTime = Config.User.createMemberHelper().get("disabling_start_time", -1L);
        long max = Config.User.createMemberHelper().get("duration_time", -1L);
        // A missing value defaults to -1 and is taken as 0, so both wheels then start at
        // item 0.
        last = Math.max(max, 0L);
        start = Math.max(startTime, 0L);
        int temp_start = (int) (start / 60);
        int temp_end = (int) (last / 60);

        tvw_time = (TextView) v.findViewById(R.id.tvw_time);
        tvw_ok = (TextView) v.findViewById(R.id.tvw_ok);
        tvw_cancel = (TextView) v.findViewById(R.id.tvw_cancel);
        tvw_cancel.setOnClickListener(this);
        // The summary is set before the wheels exist because it depends only on start and last.
        tvw_time.setText(makeTimeText());
        tvw_ok.setOnClickListener(this);

        begin = (WheelView) v.findViewById(R.id.wheel_begin);
        duration = (WheelView) v.findViewById(R.id.wheel_duration);

        beginAdapter = new NumericWheelAdapter(getActivity(), 0, 23) {
            @Override
            public CharSequence getItemText(int index) {
                if (index >= 0 && index < getItemsCount()) {
                    int value = minValue + index;
                    if (value <= 9)
                        return "0" + value + ":00";
                    return Integer.toString(value) + ":" + "00";
                }
                return null;
            }
        };
        // Duration item 0 shows the "close" text, meaning no do-not-disturb. Items 1 to 23 show
        // the hour count with a unit string.
        durationAdapter = new NumericWheelAdapter(getActivity(), 0, 23) {
            @Override
            public CharSequence getItemText(int index) {
                if (index > 0 && index < getItemsCount()) {
                    return (minValue + index) + getString(R.string.editrecord_unit_02);
                } else if (index == 0) {
                    return getString(R.string.common_close);
                }
                return null;
            }
        };
        begin.setViewAdapter(beginAdapter);
        duration.setViewAdapter(durationAdapter);
        begin.setCurrentItem(temp_start);
        duration.setCurrentItem(temp_end);
        begin.addScrollingListener(this);
        duration.addScrollingListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvw_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.tvw_ok) {
            if (isScroll) {
                begin.stopScrolling();
                duration.stopScrolling();
            }

            submitNodisturbTime();

        }

    }

    public void changeTime() {
        if (tvw_time != null)
            tvw_time.setText(makeTimeText());
    }

    public String makeTimeText() {
        // With both values 0 the summary is empty. A start of 0 with a positive duration still
        // produces text.
        if (start <= 0 && last <= 0) {
            return "";
        }
        int s = (int) (start / 60);
        int l = (int) (last / 60);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            return getTimeText(activity, s, l);
        } else {
            return "";
        }
    }

    // startH 开始hour
    public static String getTimeText(Context context, int startH, int lastH) {
        if (context == null) {
            return "";
        }

        // The end hour is start plus duration. For example, start 22 and duration 9 give end hour
        // 31, which getTimeStr prints as 次日07:00.
        return context.getString(R.string.no_disturb_text_pattern, getTimeStr(startH), getTimeStr(startH + lastH));
    }

    public static String getTimeText(Context context, int endH) {
        if (context == null) {
            return "";
        }

        // End hours from 24 up get the next-day prefix and are shifted back by 24, so 26 prints as
        // 02:00.
        if (endH < 24)
            return context.getString(R.string.nodisturb_today) + getTimeStr(endH);
        else
            return context.getString(R.string.nodisturb_next_day) + getTimeStr(endH - 24);

    }

    public static String getNodisturbTimeText(Context context) {
        long startT = Config.User.createMemberHelper().get("disabling_start_time", -1L);
        long max = Config.User.createMemberHelper().get("duration_time", -1L);
        int temp_start = (int) (startT / 60);
        int temp_end = (int) (max / 60);
        // A duration that is zero or was never saved (-1) reads as off.
        if (max <= 0)
            return context.getString(R.string.common_close);
        else
            return getTimeText(context, temp_start, temp_end);
    }

    // 提交免打扰信息
    public void submitNodisturbTime() {
        // A progress bar dialog stays up while the request runs off the UI thread.
        final Dialog dialog = DialogFactory.optionDialog(getActivity(), DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(getActivity(), dialog);
        // The activity is captured once on the calling thread, and the worker uses that reference
        // throughout.
        final FragmentActivity activity = getActivity();
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                final SetNodisturbProtocol protocol = new SetNodisturbProtocol(activity, start, last);
                boolean success = protocol.submit();
                // The progress dialog is closed whether the submit succeeds or fails.
                DialogHelper.dismissDialog(activity, dialog);
                if (success) {
                    LogManager.e("提交免打扰信息成功");

                    // The new pair is saved locally only after the server accepts it.
                    SSTDeployHelper helper = Config.User.createMemberHelper();
                    helper.put("disabling_start_time", start);
                    helper.put("duration_time", last);
                    helper.save();
                    ((VoiceSetting) activity).changeNodisturbTime();
                    dismiss();
                } else {
                    // The failure toast is posted to the UI thread because this code runs on the
                    // worker thread.
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Concatenating with "" turns a null message into the text "null".
                            Toast.makeText(activity, protocol.getDataPackage().message + "", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });

                }

            }
        });
    }

    // hour
    public static String getTimeStr(int hour) {
        // Only hours 0 to 48 are formatted. Any other value gives an empty string.
        if (hour < 0 || hour > 48) {
            return "";
        }

        if (hour < 10) {
            return "0" + hour + ":00";
        } else if (hour <= 24) {
            return hour + ":" + "00";
        } else {
            // Hours above 24 get the 次日 prefix and are formatted again minus 24. For example, 30
            // becomes 次日06:00.
            return "次日" + getTimeStr(hour - 24);
        }

    }

}
