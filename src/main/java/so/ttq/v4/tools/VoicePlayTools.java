/*
 * Plays one voice clip at a time from a URL through the shared SPlayer instance. Calling play
 * again with the same URL toggles between pause and resume. The state field moves between FIRST
 * (nothing loaded, or playback ended), START and PAUSE. While state is START, a main-looper
 * handler drives a once-a-second progress tick through timer(). A wait dialog covers the load
 * until LoadSuccess reports the duration in seconds and starts playback. Completion or an error
 * sets state back to FIRST, so the next play reloads from the URL.
 */
package so.ttq.v4.tools;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.alex.voice.SPlayer;
import com.alex.voice.listener.PlayerListener;
import com.alex.voice.player.SMediaPlayer;

import so.ttq.utils.ToastUtils;
import so.ttq.v4.ui.dlgs.Dlgs;

/**
 * 播放器控制类
 */
public class VoicePlayTools {

    private FragmentActivity activity;
    private Handler handler;
    private SMediaPlayer mediaPlayer;
    private String voiceUrl;

    public static int FIRST = 1;
    public static int START = 2;
    public static int PAUSE = 3;

    private int state = FIRST;


    public VoicePlayTools(FragmentActivity activity){
        this.activity = activity;
        handler = new Handler(activity.getMainLooper());
    }

    public void play(String voiceUrl,OnVoicePlayListener listener){
        this.listener = listener;

        // A fresh load happens in state FIRST or when the URL differs. Otherwise the call toggles,
        // so voiceUrl must be non-null once a clip has been loaded.
        if (state == FIRST || !voiceUrl.equals(this.voiceUrl)){
            state = START;
            this.voiceUrl = voiceUrl;
            // Drops any ticks still pending from the previous clip before the new one loads.
            handler.removeCallbacksAndMessages(null);
            Dlgs.showAwait(activity.getSupportFragmentManager(),true);

            SPlayer.instance().playByUrl(voiceUrl, new PlayerListener() {
                @Override
                public void LoadSuccess(SMediaPlayer player) {
                    mediaPlayer = player;
                    if(listener != null){
                        // Converts the duration from milliseconds to whole seconds, truncated:
                        // 61999 ms gives 61.
                        listener.prepare(mediaPlayer.getDuration() / 1000);
                    }
                    Dlgs.showAwait(activity.getSupportFragmentManager(),false);
                    // If stop() ran during the load, state is FIRST again and the clip is left
                    // loaded but not started.
                    if (state != FIRST) {
                        start();
                    }
                }

                @Override
                public void Loading(SMediaPlayer player, int buffering) {
                }

                @Override
                public void onCompletion(SMediaPlayer player) {
                    if(listener != null){
                        listener.onEnd();
                    }
                    handler.removeCallbacksAndMessages(null);

                    // Setting state to FIRST makes the next play() reload from the URL instead of
                    // toggling.
                    state = FIRST;
                }

                @Override
                public void onError(Exception ex) {
                    ToastUtils.show("播放异常" + ex.toString());
                    if (listener != null) {
                        listener.onEnd();
                    }
                    handler.removeCallbacksAndMessages(null);

                    state = FIRST;
                }
            });
            return;
        }

        // From PAUSE, play() resumes without reloading.
        if (state == START){
            pause();
        }else {
            start();
        }
    }

    public void start(){
        state = START;

        // Before the first LoadSuccess, mediaPlayer is null, so this only sets state, notifies the
        // listener and starts ticking.
        if (mediaPlayer != null){
            mediaPlayer.start();
        }

        if(listener != null){
            listener.onStart();
        }
        // Ends a chain already running, so only one tick a second goes on.
        handler.removeCallbacksAndMessages(null);
        timer();
    }

    public void pause(){
        state = PAUSE;

        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
        if(listener != null){
            listener.onPause();
        }

        handler.removeCallbacksAndMessages(null);
    }

    public void stop(){
        // Stops the player only when something was started. Pending ticks are cleared in every
        // case.
        if(state != FIRST){
            state = FIRST;
            if (mediaPlayer != null){
                SPlayer.instance().stop();
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy(){
        handler.removeCallbacksAndMessages(null);
        // Tears down the shared SPlayer only if a clip ever loaded. The handler is cleared first
        // so no tick reads a released player.
        if(mediaPlayer != null) {
            SPlayer.instance().stop();
            SPlayer.instance().reset();
            SPlayer.instance().release();
            SPlayer.instance().clearCache();
        }
    }

    public void seekTo(int time){
        if (mediaPlayer != null){
            // Converts seconds to milliseconds: 12 seeks to 12000.
            mediaPlayer.seekTo(time * 1000);
        }
    }

    public SMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Callbacks come from play, start, pause and timer: prepare gets the clip length in seconds,
     * and onPlay gets the rounded position in seconds.
     */
    public interface OnVoicePlayListener{
        void prepare(int duration);
        void onStart();
        void onPause();
        void onPlay(int second);
        void onEnd();
    }

    private OnVoicePlayListener listener;

    private void timer(){
        if(listener != null && mediaPlayer != null){
            // Rounds to the nearest second: 1499 ms gives 1, 1500 ms gives 2. Skipped until
            // mediaPlayer is loaded.
            listener.onPlay((mediaPlayer.getCurrentPosition() + 500) / 1000);
        }

        // Each tick re-posts itself after 1000 ms and stops once state leaves START. pause, stop,
        // completion and error also remove any pending post.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(state == START){
                    timer();
                }
            }
        },1000);
    }
}
