/*
 * Wraps the system AudioManager for music-stream focus and relays focus changes to one listener
 * that can be replaced. The single instance is itself the focus listener passed to both request
 * and abandon, so abandon matches the earlier request.
 */
package so.ttq.helper;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音频焦点: 播放前 startFocus 取得焦点, 结束时 stopFocus 放回; 焦点变化交给设置的监听者.
 * 全应用一个实例.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AudioFocusHelper sInstance;

    private final AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mListener;

    private AudioFocusHelper(Context context) {
        // Taken from the application context, so the shared instance keeps no reference to the
        // Activity that first asked for it.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static AudioFocusHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AudioFocusHelper.class) {
                if (sInstance == null) {
                    sInstance = new AudioFocusHelper(context);
                }
            }
        }
        return sInstance;
    }

    public AudioManager getmAudioManager() {
        return mAudioManager;
    }

    /**
     * Replaces any earlier listener; null stops the relaying.
     */
    public void setAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
        mListener = listener;
    }

    /**
     * 取得音乐流的焦点
     *
     * @return 是否取得
     */
    public boolean startFocus() {
        // True only when the request is granted at once; any other result counts as not obtained.
        return mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void stopFocus() {
        mAudioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (mListener != null) {
            mListener.onAudioFocusChange(focusChange);
        }
    }
}
