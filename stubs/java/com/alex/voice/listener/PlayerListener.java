// Stand-in for com.alex.voice, not served here; see the class comment.
package com.alex.voice.listener;

import com.alex.voice.player.SMediaPlayer;

/** Stand-in for com.alex.voice's PlayerListener (library not served): loading, buffering, end and error of a playback. */
public interface PlayerListener {
    void LoadSuccess(SMediaPlayer player);

    void Loading(SMediaPlayer player, int buffering);

    void onCompletion(SMediaPlayer player);

    void onError(Exception ex);
}
