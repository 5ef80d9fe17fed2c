/*
 * action creates the single MediaPlayer once and registers this object for completion and errors.
 * play resets and prepares that player for each path, and release frees it and drops the loop and
 * the listener. Every end of a voice, whether normal, an error or a failed start, runs complete,
 * which tells the listener when one is set and otherwise wakes the loop. Use of the player is
 * synchronized on this object.
 */
package so.ttq.v3.activites.chat.voiceplay;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Plays one local voice file at a time with a MediaPlayer. A file that cannot be played counts as
 * complete, so the queue goes on to the next voice.
 */
class DefaultVoicePlayHelper implements VoicePlayHelper, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    private MediaPlayer mPlayer;
    private VoicePlayLoop mVoicePlayLoop;
    /**
     * complete copies it into a local first, so a release between the check and the call cannot
     * null it.
     */
    private volatile OnVoiceCompleteListener mListener;

    @Override
    public synchronized void action() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
        }
    }

    @Override
    public synchronized void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mVoicePlayLoop = null;
        mListener = null;
    }

    @Override
    public void addVoicePlayLoop(VoicePlayLoop voicePlayLoop) {
        mVoicePlayLoop = voicePlayLoop;
    }

    @Override
    public void play(String localPath) {
        // The lock covers only the player. complete runs after the lock is left, so the listener
        // is not called while the lock is held.
        synchronized (this) {
            if (mPlayer != null) {
                try {
                    // reset returns the player to idle, so a new data source can be set whether or
                    // not the last voice finished or failed.
                    mPlayer.reset();
                    mPlayer.setDataSource(localPath);
                    // prepare blocks until the file is ready; after start, the end of playback
                    // arrives through onCompletion.
                    mPlayer.prepare();
                    mPlayer.start();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when there is no player (before action or after release) or when any step above
        // threw.
        complete();
    }

    @Override
    public synchronized void stop() {
        // stop does not call complete, so a stopped voice does not tell the listener or wake the
        // loop.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    @Override
    public void setOnVoiceCompleteListener(OnVoiceCompleteListener listener) {
        mListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        complete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        complete();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and complete runs once.
        return true;
    }

    private void complete() {
        OnVoiceCompleteListener listener = mListener;
        if (listener != null) {
            listener.onVoicePlayComplete();
        } else {
            VoicePlayLoop voicePlayLoop = mVoicePlayLoop;
            if (voicePlayLoop != null) {
                // Nobody waits for this voice: the loop is only woken.
                voicePlayLoop.safeRelease();
            }
        }
    }
}
