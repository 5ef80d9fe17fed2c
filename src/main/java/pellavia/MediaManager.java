/*
 * Plays one raw sound resource at a time at half the maximum music volume, and puts back the
 * previous music volume when the sound completes. Playback is skipped when the tone_System setting
 * is off or the ringer volume is 0. The player is created on first use, reused while it exists,
 * and released and dropped on completion.
 */
package pellavia;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import so.ttq.v3.activites.vocality.VocalitySettingsActivity;

public class MediaManager {
    private MediaPlayer mMediaPlayer;
    private Context mContext;
    private int mOldVolume;

    private MediaManager(Context context) {
        mContext = context;
    }

    /**
     * Each call builds a new instance, so the player and saved volume belong to that instance
     * alone.
     */
    public static MediaManager getInstance(Context context) {
        return new MediaManager(context);
    }

    public void play(int id) {
        SharedPreferences sharedPreferences = VocalitySettingsActivity.getSharedPreferences(mContext);
        boolean isToneSystemOpen = sharedPreferences.getBoolean("tone_System", true);
        if (!isToneSystemOpen) {
            return;
        }
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int ringVolume = am.getStreamVolume(AudioManager.STREAM_RING);
        if (ringVolume == 0) {
            return;
        }
        // Saved before the volume is raised, for the completion listener to restore.
        mOldVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing and nulling the player makes the next play build a fresh one with
                    // this listener.
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, mOldVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                    }
                }
            });
        }

        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        // A new data source is accepted only from the idle state, so a sound that is still
        // playing is stopped, and a stopped one reset, first.
        mMediaPlayer.reset();

        // Raised to half of the music maximum by integer division, e.g. 7 when the maximum is 15.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        Uri parse = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + id);
        try {
            mMediaPlayer.setDataSource(mContext, parse);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Halts a sound in progress; the player object is kept, and the next play resets it before
     * reuse.
     */
    public void stop() {

        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }

    }

}
