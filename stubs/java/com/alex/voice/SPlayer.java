// Stand-in for com.alex.voice, not served here; see the class comment.
package com.alex.voice;

import com.alex.voice.listener.PlayerListener;
import com.alex.voice.player.SMediaPlayer;

/**
 * Stand-in for com.alex.voice's SPlayer (library not served): one shared player that streams a
 * URL, reports it loaded (the caller starts it), its buffering, its end and any error.
 */
public class SPlayer {
    private static final SPlayer INSTANCE = new SPlayer();
    private SMediaPlayer player;

    public static SPlayer instance() {
        return INSTANCE;
    }

    public void playByUrl(String url, PlayerListener listener) {
        release();
        SMediaPlayer mediaPlayer = new SMediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(mp -> listener.LoadSuccess(mediaPlayer));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> listener.Loading(mediaPlayer, percent));
        mediaPlayer.setOnCompletionListener(mp -> listener.onCompletion(mediaPlayer));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            listener.onError(new Exception("MediaPlayer error " + what + "/" + extra));
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) player.stop();
    }

    public void reset() {
        if (player != null) player.reset();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Nothing is cached on disk here: the URL is streamed. */
    public void clearCache() {
    }
}
