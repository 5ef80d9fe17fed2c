/*
 * Keeps one shared audio player and remembers which audio id is loaded, so play either toggles the
 * current clip or switches to a new one. Playback callbacks are relayed to the single registered
 * OnAudioPlayListener, with the progress arguments reordered. onDestroy releases the underlying
 * Playback.
 */
package so.ttq.v4.tools;

import android.text.TextUtils;

import so.ttq.AppAgentX;
import so.ttq.services.audio.DefaultPlayback;
import so.ttq.services.audio.Playback;

public class AudioPlayTools implements Playback.OnProgressListener, Playback.OnStatusListener {

    private final Playback mPlayback;
    private long audioId;
    private String audioUrl;

    /**
     * Only one listener is kept at a time: setting a new one replaces the old, and null stops
     * forwarding.
     */
    private OnAudioPlayListener onAudioPlayListener;

    public void setOnAudioPlayListener(OnAudioPlayListener onAudioPlayListener) {
        this.onAudioPlayListener = onAudioPlayListener;
    }

    /**
     * Registers itself for both progress and status callbacks on the playback it creates with the
     * application from AppAgentX.
     */
    private AudioPlayTools() {
        mPlayback = new DefaultPlayback(AppAgentX.getApplication());
        mPlayback.setOnProgressListener(this);
        mPlayback.setOnStatusListener(this);
    }

    /**
     * The holder class builds the instance on the first getInstance call, and class initialization
     * ensures only one is built.
     */
    private static class AudioPlayToolsHelper {
        static final AudioPlayTools INSTANCE = new AudioPlayTools();
    }

    public static AudioPlayTools getInstance() {
        return AudioPlayToolsHelper.INSTANCE;
    }

    private boolean internalIsPlay() {
        // Status 1 is treated as playing, here and in internalPlayAndPause.
        return 1 == mPlayback.getStatus();
    }

    private void internalPlayAndPause() {
        //未设置音频数据时不处理
        if (TextUtils.isEmpty(mPlayback.getData())) {
            return;
        }

        if (1 == mPlayback.getStatus()) {
            mPlayback.pause();
        } else {
            mPlayback.play();
        }
    }

    private void internalSetDataPlay(long id, String audioUrl) {
        this.audioId = id;
        this.audioUrl = audioUrl;
        internalPlay();
    }

    private void internalPlay() {
        // An id of 0 means nothing is selected: the URL is stored but not loaded or played.
        if (0 != audioId) {
            mPlayback.setData(audioUrl);
            mPlayback.play();
        }
    }

    /**
     * The same id toggles between pause and play, while a different id loads the new URL and
     * starts it. For example, play(5, a) twice pauses on the second call, and a following play(7,
     * b) switches clips.
     */
    public void play(long id, String audioUrl) {
        if (audioId == id) {
            //play、pause
            internalPlayAndPause();
        } else {
            //change to new audioUrl
            internalSetDataPlay(id, audioUrl);
        }
    }

    public void playAndPause() {
        // Does nothing until play has stored a nonzero id.
        if (audioId != 0) {
            internalPlayAndPause();
        }
    }

    private void stop() {
        if(mPlayback != null){
            mPlayback.stop();
        }
    }

    public boolean isPlay() {
        return internalIsPlay();
    }

    public void seekTo(int duration) {
        mPlayback.seekTo(duration);
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    @Override
    public void onStatus(int status) {
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onState(status);
        }
    }

    @Override
    public void onProgress(int duration, int position) {
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onPlay(position, duration);
        }
    }

    public void onDestroy(){
        if(mPlayback != null){
            mPlayback.destroy();
        }
    }

    public interface OnAudioPlayListener {
        void onState(int status);
        void onPlay(int position, int duration);
    }
}
