// Stand-in for com.alex.voice, not served here; see the class comment.
package com.alex.voice.player;

import android.media.MediaPlayer;

/** Stand-in for com.alex.voice's SMediaPlayer (library not served): the platform media player that plays one voice URL. */
public class SMediaPlayer extends MediaPlayer {
}
