/*
 * Records microphone audio with one MediaRecorder into an AAC ADTS file, driving a per-second
 * countdown and an optional volume poll from a main-looper Handler. action() chooses the output
 * file, resets the remaining seconds, requests transient audio focus, and starts the recorder and
 * then the two cycles. Both runnables check mGlobalCycleMark first, so stopCycles() halts them
 * even if a post is already queued. A recording ends through complete(), on timeout or by the
 * caller, or through cancel(); each stops the cycles and the recorder, gives up focus, notifies
 * the completion listener and resets the remaining seconds.
 */
package so.ttq.v3.activites.edit.recordvoice;

import android.app.Service;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import so.ttq.AppAgentX;
import so.ttq.helper.AudioFocusHelper;
import so.ttq.utils.LogUtils;

public class DefaultRecordVoiceHelper implements RecordVoiceHelper {

    private static final int AUDIO_FOCUSED = 2;

    /**
     * Poll interval used when setOnVolumeCallbackTime() was left at 0.
     */
    static final int DEFAULT_ONVOLUMELISTENER_CALLBACK_TIME = 80;//80ms
    /**
     * Limit used when setMaxRecordTime() was left at 0.
     */
    static final int DEFAULT_MAX_RECORD_SECOND = 60;

    private String mOutputPath;
    private String mOutputDir;
    private int mMaxVolumeLevel;
    private long mOnVolumeCallbackTime;
    private int mMaxRecordSecond;
    /**
     * Seconds left; set to the max by action() and again after complete() or cancel().
     */
    private int mResidueSecond;
    //录音循环任务
    private boolean mGlobalCycleMark;

    private OnVolumeLevelListener mOnVolumeListener;
    private OnRecordTimeListener mOnRecordTimeListener;
    private OnCompleteRecordListener mOnCompleteRecordListener;

    private MediaRecorder mMediaRecorder;
    private AudioRecord audioRecord;
    private Handler mHandler;
    private AudioManager mAudioManager;

    private Runnable mOnVolumeCallbackRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mGlobalCycleMark) {
                return;
            }
            try {
                // getMaxAmplitude() gives the peak since its last call, up to 32767, and this
                // scales it to 1..max level. With max level 7, a peak of 16384 gives
                // 16384*7/32768+1 = 4, silence gives 1 and 32767 gives 7.
                int VolumeLevel = mMediaRecorder.getMaxAmplitude() * mMaxVolumeLevel / 32768 + 1;
                mOnVolumeListener.onVolumeLevelChange(VolumeLevel);
                cycleOnVolumeCallback();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    };

    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mGlobalCycleMark) {
                return;
            }
            // With max 60, the first tick reports (59,1), and the 60th reports (0,60) and
            // completes.
            mResidueSecond--;
            // Only a residue that started at or below zero, as with a negative max, gets here; it
            // completes without a time report.
            if (mResidueSecond < 0) {
                complete();
            } else {
                if (mOnRecordTimeListener != null) {
                    mOnRecordTimeListener.onRecordTimeChange(mResidueSecond, mMaxRecordSecond - mResidueSecond);
                }
                if (mResidueSecond == 0) {
                    complete();
                } else {
                    cycleCountDown();
                }
            }
        }
    };
    AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            LogUtils.e("onAudioFocusChange: 录音监听获取焦点：" + focusChange);
            // A transient loss stops the cycles and the recorder without telling the completion
            // listener. Clearing the mark first makes a later complete() report onComplete and
            // keep the file.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                //录音暂停
                DefaultRecordVoiceHelper.this.stopCycles();
                DefaultRecordVoiceHelper.this.stop();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                try {
                    // reset() returns the recorder to its initial state so action() can configure
                    // it again.
                    DefaultRecordVoiceHelper.this.mMediaRecorder.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                //释放AudioFocus
                AudioFocusHelper.getInstance(AppAgentX.getApplication()).getmAudioManager().abandonAudioFocus(DefaultRecordVoiceHelper.this.mOnAudioFocusChangeListener);
                //录音结束
                DefaultRecordVoiceHelper.this.stop();
            }
        }
    };

    public DefaultRecordVoiceHelper() {
        this.mAudioManager = ((AudioManager) AppAgentX.getApplication().getSystemService(Service.AUDIO_SERVICE));
        this.mMediaRecorder = new MediaRecorder();
        // Uses the main looper, so both cycles and their listener callbacks run on the UI thread
        // whatever thread calls action().
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void action() {
        // An empty path gets a cache file. Otherwise the path set by setOutputPath() is taken as a
        // directory and the output path is then replaced by the new file path.
        if (TextUtils.isEmpty(mOutputDir)) {
            this.mOutputPath = createTempFile();
        } else {
            File f = new File(this.mOutputDir);
            if (!f.exists()) f.mkdir();
            File file = new File(f + File.separator + UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() + ".mp3");
            LogUtils.d("createTempFile: " + file.getAbsolutePath());
            this.mOutputPath = file.getAbsolutePath();
        }
        // A max that was never set stays 0 and becomes 60 here.
        if (mMaxRecordSecond == 0) mMaxRecordSecond = DEFAULT_MAX_RECORD_SECOND;
        mResidueSecond = mMaxRecordSecond;

        //请求麦克风焦点
        if (mAudioManager != null) {
            // Recording goes ahead whatever the focus request returns.
            mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

        try {
            this.mMediaRecorder.setOutputFile(this.mOutputPath);
            this.mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            this.mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            this.mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            this.mMediaRecorder.prepare();
            this.mMediaRecorder.start();
            // The cycles start only after start() succeeds. A failed prepare() is logged and
            // reported as a cancel.
            this.startCycles();
        } catch (IOException e) {
            Log.e("RecordVoice", "e", e);
            this.cancel();
        }


    }

    private void cycleCountDown() {
        // Each tick reposts itself one second later, so the residue drops once per second.
        mHandler.postDelayed(this.mCountDownRunnable, 1000);
    }

    private void stopCountDown() {
        mHandler.removeCallbacks(this.mCountDownRunnable);
    }

    private void cycleOnVolumeCallback() {
        // The delay is whatever startCycles() left in mOnVolumeCallbackTime, 80 ms when none was
        // set.
        mHandler.postDelayed(this.mOnVolumeCallbackRunnable, mOnVolumeCallbackTime);
    }

    private void stopOnVolumeCallback() {
        this.mHandler.removeCallbacks(this.mOnVolumeCallbackRunnable);
    }

    @Override
    public void stop() {
        stopRecorder();
    }

    /**
     * Returns true only when MediaRecorder.stop() succeeded; focus is abandoned in either case.
     */
    private boolean stopRecorder() {
        boolean stopped = false;
        if (mMediaRecorder != null) {
            try {
                // stop() throws a RuntimeException when nothing was recorded or the recorder is
                // not recording. That is logged here.
                this.mMediaRecorder.stop();
                stopped = true;
            } catch (RuntimeException e) {
                Log.e("RecordVoice", "stop", e);
            }
        }
        //释放audiofocus
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
        return stopped;
    }

    @Override
    public void destroy() {
        // Cycles stop first so that no queued runnable touches the recorder after release(); a
        // released recorder cannot record again, so action() must not follow.
        this.stopCycles();
        if (this.mMediaRecorder != null) {
            this.mMediaRecorder.release();
        }
    }

    @Override
    public void setOutputPath(String path) {
        this.mOutputPath = path;
        this.mOutputDir = path;
    }

    @Override
    public String getOutputPath() {
        // Before action() this is the value given to setOutputPath(); afterwards it is the
        // generated file path.
        return this.mOutputPath;
    }

    @Override
    public void setMaxVolumeLevel(final int level) {
        this.mMaxVolumeLevel = level;
    }

    @Override
    public void setOnVolumeCallbackTime(final long time) {
        this.mOnVolumeCallbackTime = time;
    }

    @Override
    public void setOnVolumeListener(OnVolumeLevelListener listener) {
        this.mOnVolumeListener = listener;
    }

    @Override
    public void setOnRecordTimeListener(OnRecordTimeListener listener) {
        mOnRecordTimeListener = listener;
    }

    @Override
    public void setOnCompleteRecordListener(OnCompleteRecordListener listener) {
        this.mOnCompleteRecordListener = listener;
    }

    @Override
    public void complete() {
        // Read before stopCycles() clears it, since the branch below needs to know whether this
        // call ended a live recording.
        final boolean recording = this.mGlobalCycleMark;
        this.stopCycles();
        if (!this.stopRecorder() && recording) {
            // The running recorder produced no usable file, so this ends as a cancel. A recorder
            // that a timeout or a focus loss already stopped keeps its file.
            this.deleteSourceFile();
            if (this.mOnCompleteRecordListener != null) {
                this.mOnCompleteRecordListener.onCancel();
            }
        } else if (this.mOnCompleteRecordListener != null) {
            this.mOnCompleteRecordListener.onComplete();
        }
        // Reset only after the listener has run, so getDuration() inside the callback still sees
        // the elapsed seconds.
        mResidueSecond = mMaxRecordSecond;
    }

    @Override
    public void cancel() {
        // The recorder is stopped before the file is deleted, and onCancel is sent whether or not
        // stop() succeeded.
        this.stopCycles();
        this.stop();
        this.deleteSourceFile();
        if (this.mOnCompleteRecordListener != null) {
            this.mOnCompleteRecordListener.onCancel();
        }
        mResidueSecond = mMaxRecordSecond;
    }

    @Override
    public void deleteSourceFile() {
        // The delete result is not checked; an empty path is skipped.
        if (!TextUtils.isEmpty(this.mOutputPath)) new File(this.mOutputPath).delete();
    }

    @Override
    public void setMaxRecordTime(int maxSecond) {
        mMaxRecordSecond = maxSecond;
    }

    @Override
    public long getDuration() {
        // This counts whole seconds. With max 60 and 45 left it returns 15. Inside onComplete
        // after a timeout, the residue is 0, giving 60.
        return mMaxRecordSecond - mResidueSecond;
    }


    void stopCycles() {
        // Clearing the mark makes a runnable that is already running return early, while
        // removeCallbacks drops pending posts.
        this.mGlobalCycleMark = false;
        this.stopCountDown();
        this.stopOnVolumeCallback();
    }

    void startCycles() {
        this.mGlobalCycleMark = true;
        this.cycleCountDown();
        // The countdown always runs; the volume poll runs only with a listener set, defaulting its
        // interval to 80 ms.
        if (mOnVolumeListener != null) {
            if (mOnVolumeCallbackTime == 0) {
                mOnVolumeCallbackTime = DefaultRecordVoiceHelper.DEFAULT_ONVOLUMELISTENER_CALLBACK_TIME;
            }
            this.cycleOnVolumeCallback();
        }
    }

    String createTempFile() {
        // mkdir() creates only the last directory level. The file itself is not created here, only
        // its path: a hyphenless UUID, the current millis and .mp3.
        File f = new File(PathUtils.getExternalAppCachePath());
        if (!f.exists()) f.mkdir();
        File file = new File(f + File.separator + UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis() + ".mp3");
        LogUtils.d("createTempFile: " + file.getAbsolutePath());
        return file.getAbsolutePath();
    }
}
