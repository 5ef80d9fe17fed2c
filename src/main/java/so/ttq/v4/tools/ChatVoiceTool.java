package so.ttq.v4.tools;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the voice messages of a chat list one at a time. A tap on the playing message stops it, a
 * tap on another one switches to it; the listener hears every state change so the list can redraw
 * its voice animations.
 */
public final class ChatVoiceTool {

    public static final int STATE_STOP = 0;
    public static final int STATE_PREPARE = 1;
    public static final int STATE_PLAYING = 2;

    private static ChatVoiceTool instance;

    private MediaPlayer mediaPlayer;
    private long currentId = -1;
    private OnVoicePlayListener listener;

    private ChatVoiceTool() {
    }

    public static synchronized ChatVoiceTool getInstance() {
        if (instance == null) {
            instance = new ChatVoiceTool();
        }
        return instance;
    }

    public void setListener(OnVoicePlayListener listener) {
        this.listener = listener;
    }

    public boolean isCurrentPlaying(long id) {
        return mediaPlayer != null && currentId == id;
    }

    public void prepareAndPlay(long id, String url) {
        boolean same = isCurrentPlaying(id);
        stop();
        if (same || url == null || url.isEmpty()) {
            return;
        }
        currentId = id;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            notifyState(STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> stop());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            notifyState(STATE_PREPARE);
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            stop();
        }
    }

    private void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            currentId = -1;
            notifyState(STATE_STOP);
        }
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onState(state);
        }
    }

    /**
     * Stops playing and forgets the listener (the screen is closing).
     */
    public void destroy() {
        stop();
        listener = null;
    }

    public interface OnVoicePlayListener {
        void onState(int state);
    }
}
