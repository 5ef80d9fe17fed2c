/*
 * Records a short voice clip in a bottom dialog and lets the user play it back. On commit it hands
 * the file path and length to a Callback; on cancel it deletes the file. Button taps, the back
 * key, the recorder's completion callback and the player's finish callback all go through
 * alterState. alterState stores the new state, then disposeState starts or stops the recorder or
 * player and sets which button is visible. The recorder and player are created in onCreateView and
 * used by every handler, and recording begins as soon as the view is built.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import java.lang.reflect.Method;

import so.ttq.R;
import so.ttq.v3.activites.chat.voiceplay.DefaultVoiceQueuePlayer;
import so.ttq.v3.activites.chat.voiceplay.OnVoicePlayStatusListener;
import so.ttq.v3.activites.chat.voiceplay.VoicePlayStatus;
import so.ttq.v3.activites.chat.voiceplay.VoiceQueuePlayer;
import so.ttq.v3.activites.edit.keyboard.KeyboardHeightHelper;
import so.ttq.v3.activites.edit.recordvoice.DefaultRecordVoiceHelper;
import so.ttq.v3.activites.edit.recordvoice.RecordVoiceHelper;
import so.ttq.v3.app.dialogfragment.AppBottomDialogFragment;

public class VoiceRecordDialog extends AppBottomDialogFragment implements RecordVoiceHelper.OnVolumeLevelListener, RecordVoiceHelper.OnRecordTimeListener, RecordVoiceHelper.OnCompleteRecordListener, View.OnClickListener, DialogInterface.OnKeyListener, OnVoicePlayStatusListener {

    /**
     * STATE_IDLE is only the initial value and has no branch of its own in disposeState, so it
     * falls into the default case.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_RECORD_START = 1;//开始录音
    static final int STATE_RECORD_STOP = 2;//停止录音
    static final int STATE_PLAY_START = 3;//开始播放
    static final int STATE_PLAY_STOP = 4;//停止播放

    private View btns;
    private View recordStartBtn;
    private View recordStopBtn;
    private View playStartBtn;
    private View playStopBtn;
    private TextView timeTv;
    private KeyboardHeightHelper mKeyboardHeightHelper;
    private VoiceQueuePlayer mPlayer;
    private RecordVoiceHelper mRecorder;
    /**
     * Changed only through setState; onKey reads it to decide whether back stops the recording or
     * cancels it.
     */
    private int state = STATE_IDLE;
    /**
     * Guards the stop branch so a second stop request (button, back key and recorder completion
     * can each send one) does nothing; cleared again when recording restarts.
     */
    private boolean isRecordFinish = false;
    private Callback callback;

    /**
     * Keyboard height from the helper plus the navigation bar height, which is 0 when no bar is
     * detected; mKeyboardHeightHelper is only assigned in onCreateView.
     */
    @Override
    protected int customHeight() {
        return mKeyboardHeightHelper.getKeyboardHeight() + getNavigationBarHeight(getContext());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so the dialog closes only through commit, cancel, a too-short recording
        // or the back-key handling in onKey.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dlg_voice, null);
        btns = contentView.findViewById(R.id.dlg_btns);
        recordStartBtn = contentView.findViewById(R.id.dlg_record_start);
        recordStopBtn = contentView.findViewById(R.id.dlg_record_stop);
        playStartBtn = contentView.findViewById(R.id.dlg_play_start);
        playStopBtn = contentView.findViewById(R.id.dlg_play_stop);
        timeTv = (TextView) contentView.findViewById(R.id.dlg_time);
        mKeyboardHeightHelper = new KeyboardHeightHelper.DefaultImpl(getActivity());
        mPlayer = new DefaultVoiceQueuePlayer();
        // action() is called once on the player here, before disposeState can ask it to play.
        mPlayer.action();
        // The commit/cancel row stays hidden until a long enough recording is stopped.
        showBtns(false);
        mRecorder = new DefaultRecordVoiceHelper();
        mRecorder.setMaxVolumeLevel(10);
        mRecorder.setOnVolumeCallbackTime(100);
        // mMaxRecordTime is already 60 here because field initializers run at construction, even
        // though it is declared further down.
        mRecorder.setMaxRecordTime(mMaxRecordTime);
        mRecorder.setOnVolumeListener(this);
        mRecorder.setOnRecordTimeListener(this);
        mRecorder.setOnCompleteRecordListener(this);
        // Playback, commit, clearPlay and deletion all later use getOutputPath on this same
        // recorder.
        mRecorder.setOutputPath(getContext().getExternalCacheDir().getAbsolutePath());
        contentView.findViewById(R.id.dlg_commit).setOnClickListener(this);
        contentView.findViewById(R.id.dlg_cancal).setOnClickListener(this);
        recordStartBtn.setOnClickListener(this);
        recordStopBtn.setOnClickListener(this);
        playStartBtn.setOnClickListener(this);
        playStopBtn.setOnClickListener(this);
        alterState(STATE_RECORD_START);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog d = getDialog();
        if (null != d) {
            // The key listener is attached only when a dialog exists; without it, back presses
            // never reach onKey.
            d.setOnKeyListener(this);
        }
    }

    public void showBtns(boolean isShow) {
        if (isShow) {
            btns.setVisibility(View.VISIBLE);
        } else {
            btns.setVisibility(View.GONE);
        }
    }

    private int mMaxRecordTime = 60;

    /**
     * Shows elapsed against maximum time, e.g. useTime 45 with the default maximum reads
     * 录制时间：00:45/01:00; residueTime is ignored.
     */
    @Override
    public void onRecordTimeChange(int residueTime, int useTime) {
        showTime("录制时间：" + toTime(useTime) + "/" + toTime(mMaxRecordTime));
    }

    private void showTime(String text) {
        timeTv.setText(text);
    }

    @Override
    public void onComplete() {
        // Recorder completion takes the same stop path as the stop button, and isRecordFinish
        // keeps the two from completing twice.
        alterState(STATE_RECORD_STOP);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dlg_record_start) {
            alterState(STATE_RECORD_START);
        } else if (v.getId() == R.id.dlg_record_stop) {
            alterState(STATE_RECORD_STOP);
        } else if (v.getId() == R.id.dlg_play_start) {
            alterState(STATE_PLAY_START);
        } else if (v.getId() == R.id.dlg_play_stop) {
            alterState(STATE_PLAY_STOP);
        } else if (v.getId() == R.id.dlg_commit) {
            commitAction();
        } else if (v.getId() == R.id.dlg_cancal) {
            cancelAction();
        }
    }

    /**
     * Stops playback of the clip, reports path and length if a callback is set, then dismisses;
     * unlike cancelAction, the file is not deleted.
     */
    private void commitAction() {
        clearPlay();
        if (null != callback) {
            String originalVoiceLocalPath = mRecorder.getOutputPath();
            int time = (int) mRecorder.getDuration();
            // The reported length is capped at 60 whatever mMaxRecordTime is, e.g. a duration of
            // 61.4 becomes 61 after the int cast and then 60.
            if (time > 60)
                time = 60;
            callback.onCallbackVoiceLocalPath(originalVoiceLocalPath, time);
        }
        dismiss();
    }

    private void clearPlay() {
        String originalVoiceLocalPath = mRecorder.getOutputPath();
        // Acts only while the clip is playing or queued; the listener is cleared before cancel so
        // this dialog is no longer registered for that path when it is cancelled.
        if (mPlayer.isPlaying(originalVoiceLocalPath) || mPlayer.inQueue(originalVoiceLocalPath)) {
            mPlayer.updateListener(originalVoiceLocalPath, null);
            mPlayer.cancel(originalVoiceLocalPath);
        }
    }

    private void cancelAction() {
        // Playback is stopped before the source file is deleted, then the dialog closes.
        clearPlay();
        mRecorder.deleteSourceFile();
        dismiss();
    }

    public void alterState(int state) {
        // The field must be set first because disposeState switches on the stored state, not on a
        // parameter.
        setState(state);
        disposeState();
    }

    /**
     * 获取虚拟键高度
     */
    public int getNavigationBarHeight(Context context) {
        // Returns the platform navigation_bar_height dimension in pixels, or 0 when hasNavBar says
        // no bar or the resource id is not found.
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    /**
     * 检查是否存在虚拟按键栏
     */
    public boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            // The qemu.hw.mainkeys property overrides the config flag: "1" forces no bar, "0"
            // forces a bar, and any other value or null keeps the config value.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            // Without the config flag, a device with no permanent menu key is assumed to show a
            // navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * 判断虚拟按键栏是否重写
     */
    private String getNavBarOverride() {
        // Reads the property by reflection on SystemProperties; any Throwable is swallowed and
        // leaves null, which hasNavBar treats as no override.
        String sNavBarOverride = null;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
        }
        return sNavBarOverride;
    }

    @Override
    protected int optionHeight() {
        return -3;
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Only the back key's release is handled. While recording it stops the recording, which
        // may dismiss a clip shorter than 2. In any other state it cancels and deletes the file.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP) {
            if (state == STATE_RECORD_START) {
                alterState(STATE_RECORD_STOP);
            } else {
                cancelAction();
            }
            // Returning true consumes the back key; every other key returns false and falls
            // through.
            return true;
        }
        return false;
    }

    /**
     * Each branch starts or stops the recorder or player and leaves one of the four record/play
     * buttons visible; the one exception is a too-short recording, which dismisses the dialog.
     */
    private void disposeState() {
        switch (state) {
            case STATE_RECORD_START: {//开始录音
                // Clearing the flag lets the next stop request complete this new recording.
                isRecordFinish = false;
                mRecorder.action();
                V.showVorGone(recordStartBtn, false);
                V.showVorGone(recordStopBtn, true);
                V.showVorGone(playStartBtn, false);
                V.showVorGone(playStopBtn, false);
            }
            break;
            case STATE_RECORD_STOP: {//停止录音
                // Later stop requests are ignored, e.g. the stop button followed by the recorder's
                // own completion does not complete or delete twice.
                if (isRecordFinish) return;
                isRecordFinish = true;
                mRecorder.complete();
                // A clip shorter than 2 is deleted and the dialog closes without calling the
                // callback; otherwise commit/cancel appear together with the play button.
                if (mRecorder.getDuration() < 2) {
                    mRecorder.deleteSourceFile();
                    dismiss();
                } else {
                    showBtns(true);
                    V.showVorGone(recordStartBtn, false);
                    V.showVorGone(recordStopBtn, false);
                    V.showVorGone(playStopBtn, false);
                    V.showVorGone(playStartBtn, true);
                }
            }
            break;
            case STATE_PLAY_START: {//开始播放
                V.showVorGone(recordStartBtn, false);
                V.showVorGone(recordStopBtn, false);
                V.showVorGone(playStartBtn, false);
                V.showVorGone(playStopBtn, true);
                // The dialog is passed as status listener, so FINISH for this path comes back
                // through onVoicePlayStatucChange.
                mPlayer.play(mRecorder.getOutputPath(), this);
            }
            break;
            case STATE_PLAY_STOP: {//停止播放
                V.showVorGone(recordStartBtn, false);
                V.showVorGone(recordStopBtn, false);
                V.showVorGone(playStartBtn, true);
                V.showVorGone(playStopBtn, false);
                // Reached from the stop button and from finished playback; clearPlay does nothing
                // when the clip is neither playing nor queued.
                clearPlay();
            }
            break;
            default:
                break;
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Formats whole seconds as mm:ss, e.g. 125 gives 2 minutes and 5 seconds, so 02:05; minutes do
     * not wrap, so 6000 gives 100:00.
     */
    public String toTime(int second) {
        int minutes = second / 60;
        int seconds = second % 60;
        return String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
    }

    @Override
    public void onVolumeLevelChange(int volumeLevel) {
    }

    @Override
    public void onStop() {
        super.onStop();
        mRecorder.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecorder.destroy();
    }

    @Override
    public void onVoicePlayStatucChange(String url, VoicePlayStatus status) {
        // Only FINISH is acted on, returning the buttons to the play state; other statuses are
        // ignored.
        if (status == VoicePlayStatus.FINISH) {
            alterState(STATE_PLAY_STOP);
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Receives the recorded file path and its length, capped at 60, when the user commits.
     */
    public interface Callback {
        void onCallbackVoiceLocalPath(String filePath, int timeSecond);
    }
}
