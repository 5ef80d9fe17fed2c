/*
 * Runs a voice recording inside a dialog that neither dims the screen nor can be cancelled by the
 * user, and returns the result to its target fragment. onCreateView builds and starts a
 * DefaultRecordVoiceHelper, which calls back with volume levels, remaining time, completion and
 * cancellation. The dialog turns these into volume images, a countdown hint, and either a returned
 * result or a close. A finished recording is delivered through the target fragment's
 * onActivityResult with RESULT_OK, carrying the file path and duration under DATA_OUTPUT_PATH and
 * DATA_DURATION.
 */
package so.ttq.v3.activites.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.v3.activites.edit.recordvoice.DefaultRecordVoiceHelper;
import so.ttq.v3.activites.edit.recordvoice.RecordVoiceHelper;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class RecordVoiceDialog extends AppDialogFragment implements RecordVoiceHelper.OnVolumeLevelListener, RecordVoiceHelper.OnRecordTimeListener, RecordVoiceHelper.OnCompleteRecordListener {

    private TextView mHint;

    private View mCancelHint;

    private View mBackIngView;

    private View mRecordIngView;

    private View mShortTimeView;

    private View mShortTimeText;

    private ImageView mVolumeView;

    private RecordVoiceHelper mRecorder = null;

    /**
     * Holds the delayed close after a too-short recording, which onDestroy drops.
     */
    private final Handler mHandler = new Handler();

    /**
     * Seven images, one per volume level. The array length sets the recorder's maximum level, so
     * adding an image widens the level range.
     */
    private int[] mVolumeLevelImageResArray = {
            R.drawable.v3_image_record_volume_1,
            R.drawable.v3_image_record_volume_2,
            R.drawable.v3_image_record_volume_3,
            R.drawable.v3_image_record_volume_4,
            R.drawable.v3_image_record_volume_5,
            R.drawable.v3_image_record_volume_6,
            R.drawable.v3_image_record_volume_7
    };
    /**
     * 结束录音
     */
    private boolean isComplete = false;

    /**
     * Intent extra keys that the target fragment reads; the path is a String and the duration a
     * long.
     */
    public static final String DATA_OUTPUT_PATH = "RecordVoiceDialog.Data:OutputPath";

    public static final String DATA_DURATION = "RecordVoiceDialog.Data:Duration";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed dismiss so it cannot run after the dialog is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mRecorder.destroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_dialog_recordvoice, null);
        mHint = (TextView) V.$(view, R.id.v3_recorddialog_record_hint_view);
        mCancelHint = (View) V.$(view, R.id.v3_recorddialog_record_hintcancel_view);
        mBackIngView = (View) V.$(view, R.id.v3_recorddialog_backing_view);
        mRecordIngView = (View) V.$(view, R.id.v3_recorddialog_recording_view);
        mShortTimeView = (View) V.$(view, R.id.v3_recorddialog_shorttime_view);
        mShortTimeText = (View) V.$(view, R.id.v3_recorddialog_shorttime_text);
        mVolumeView = (ImageView) V.$(view, R.id.v3_recorddialog_volume_view);
        showHowCancel();

        mRecorder = new DefaultRecordVoiceHelper();
        // A maximum of 7 pairs with showVolume's level minus one, giving image indexes 0 to 6. The
        // recording file goes in the app's external cache directory.
        mRecorder.setMaxVolumeLevel(mVolumeLevelImageResArray.length);
        mRecorder.setOnVolumeCallbackTime(100L);
        mRecorder.setOutputPath(getContext().getExternalCacheDir().getAbsolutePath());
        mRecorder.setOnVolumeListener(this);
        mRecorder.setOnRecordTimeListener(this);
        mRecorder.setOnCompleteRecordListener(this);
        // Recording starts as soon as the view is created; there is no separate start step.
        mRecorder.action();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A zero dim amount leaves the screen behind the dialog at full brightness.
        // setCancelable(false) stops back presses and outside touches from closing it, so it
        // closes through the recorder's callbacks instead.
        windowParams.dimAmount = 0f;
        window.setAttributes(windowParams);
        setCancelable(false);
    }

    @Override
    public void onVolumeLevelChange(int level) {
        // Example: level 1 shows image index 0, and level 7 shows index 6.
        showVolume(level - 1);//level >= 1
    }

    @Override
    public void onRecordTimeChange(int upComingOverTime, int recordedTime) {
        // Only the last ten seconds replace the hint text with a countdown.
        if (upComingOverTime <= 10)
            showUpcomingOver(upComingOverTime);
    }

    @Override
    public void onComplete() {
        // Guards against a second completion call, which would otherwise send the result or
        // schedule the dismiss twice.
        if (isComplete) {
            return;
        }
        isComplete = true;
        String path = mRecorder.getOutputPath();
        // One is subtracted from the reported duration. For example, a reported 1 gives 0, which
        // counts as too short, while a reported 3 sends 2.
        long duration = mRecorder.getDuration() - 1;
        if (duration < 1) {
            mRecorder.destroy();
            showShortTime();
            // The short-time view stays up for 500 ms before closing. Allowing state loss lets the
            // close run even if the state has already been saved.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissAllowingStateLoss();
                }
            }, 500);
        } else {
            Intent intent = new Intent();
            intent.putExtra(DATA_OUTPUT_PATH, path);
            intent.putExtra(DATA_DURATION, duration);
            Fragment caller = getTargetFragment();
            int requestCode = getTargetRequestCode();
            // Without a target fragment the result is dropped, but the dialog still closes.
            if (caller != null) {
                caller.onActivityResult(requestCode, Activity.RESULT_OK, intent);
            }
            dismiss();
        }
    }

    @Override
    public void onCancel() {
        // Invoked through the recorder's listener when recording is cancelled; the dialog closes
        // without returning a result.
        dismissAllowingStateLoss();
    }

    /**
     * 怎么取消
     */
    public void showHowCancel() {
        // Normal recording state: the hint and the recording view are visible and the rest are
        // hidden. Each show method sets all six views, so the states never mix.
        mHint.setVisibility(View.VISIBLE);
        mCancelHint.setVisibility(View.INVISIBLE);
        mBackIngView.setVisibility(View.INVISIBLE);
        mRecordIngView.setVisibility(View.VISIBLE);
        mShortTimeView.setVisibility(View.INVISIBLE);
        mShortTimeText.setVisibility(View.INVISIBLE);
    }

    /**
     * 放开取消
     */
    public void showLoosenCancel() {

        mHint.setVisibility(View.INVISIBLE);
        mCancelHint.setVisibility(View.VISIBLE);
        mBackIngView.setVisibility(View.VISIBLE);
        mRecordIngView.setVisibility(View.INVISIBLE);
        mShortTimeView.setVisibility(View.INVISIBLE);
        mShortTimeText.setVisibility(View.INVISIBLE);
    }

    /**
     * 说话时间太短
     */
    public void showShortTime() {
        mHint.setVisibility(View.INVISIBLE);
        mCancelHint.setVisibility(View.INVISIBLE);
        mBackIngView.setVisibility(View.INVISIBLE);
        mRecordIngView.setVisibility(View.INVISIBLE);
        mShortTimeView.setVisibility(View.VISIBLE);
        mShortTimeText.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the host's request to end the recording to the recorder; cancel does the same for
     * cancelling.
     */
    public void complete() {
        mRecorder.complete();
    }

    public void cancel() {
        mRecorder.cancel();
    }

    /**
     * 剩余
     */
    void showUpcomingOver(int upComingOverTime) {
        // Example: with 5 seconds left, the hint view shows 还可以说5秒.
        String tip = String.format("还可以说%d秒", upComingOverTime);
        mHint.setText(tip);
    }

    void showVolume(int level) {
        mVolumeView.setImageResource(mVolumeLevelImageResArray[level]);
    }

}
