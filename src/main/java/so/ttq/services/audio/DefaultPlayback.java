/*
 * Drives one MediaPlayer through idle, preparing, playing, paused, completed and error states,
 * keeping mStatus, mPrepared and mPlayer in step. play() builds and prepares a player only when
 * none is prepared; onPrepared then applies any stored seek and the speed and starts playback, and
 * later calls reuse that player. Every status change goes through setStatus, which also starts or
 * stops the main-thread progress loop. releasePlayer is the only place a player is dropped.
 */
package so.ttq.services.audio;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

/**
 * Playback on a MediaPlayer. setData only stores the url; play() prepares it (asynchronously) the
 * first time and resumes it afterwards. While playing, progress is reported every 500 ms on the
 * main thread, and every status change is reported to the status listener.
 */
public class DefaultPlayback implements Playback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "DefaultPlayback";
    private static final long PROGRESS_INTERVAL = 500;

    private final Application mApplication;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private OnProgressListener mProgressListener;
    private OnStatusListener mStatusListener;
    private String mData;
    private int mStatus = STATUS_IDLE;
    /**
     * True once the player holds the prepared data source of mData.
     */
    private boolean mPrepared;
    /**
     * -1 means no stored seek. onPrepared applies only values above 0, since a fresh player starts
     * at 0 anyway.
     */
    private int mPendingSeek = -1;
    private float mSpeed = 1f;

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop stops by itself once the status leaves PLAYING, and setStatus also removes
            // any pending runs.
            if (mStatus == STATUS_PLAYING) {
                notifyProgress();
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public DefaultPlayback(Application application) {
        mApplication = application;
    }

    @Override
    public void setOnProgressListener(OnProgressListener listener) {
        mProgressListener = listener;
    }

    @Override
    public void setOnStatusListener(OnStatusListener listener) {
        mStatusListener = listener;
    }

    @Override
    public void destroy() {
        mHandler.removeCallbacks(mProgressRunnable);
        releasePlayer();
        mData = null;
        setStatus(STATUS_IDLE);
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    @Override
    public String getData() {
        return mData;
    }

    /**
     * A new url stops what plays now; the same url keeps the current state.
     */
    @Override
    public void setData(String data) {
        if (TextUtils.equals(mData, data)) {
            return;
        }
        mData = data;
        // A seek stored for the old url is cleared so it is not applied to the new one.
        mPendingSeek = -1;
        releasePlayer();
        setStatus(STATUS_IDLE);
    }

    @Override
    public void play() {
        if (TextUtils.isEmpty(mData)) {
            return;
        }
        // This path resumes a paused player. After completion mPrepared is still true, so play()
        // also comes here, and MediaPlayer.start() then replays from the beginning.
        if (mPlayer != null && mPrepared) {
            mPlayer.start();
            applySpeed();
            setStatus(STATUS_PLAYING);
            return;
        }
        // A second play() while preparing is ignored, so only one prepareAsync runs at a time.
        if (mStatus == STATUS_PREPARING) {
            return;
        }
        releasePlayer();
        mPlayer = new MediaPlayer();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        }
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        try {
            mPlayer.setDataSource(mApplication, android.net.Uri.parse(mData));
            // PREPARING is set before prepareAsync, so the guard above already holds if play() is
            // called again.
            setStatus(STATUS_PREPARING);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "play: " + mData, e);
            releasePlayer();
            setStatus(STATUS_ERROR);
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null && mPrepared && mStatus == STATUS_PLAYING) {
            mPlayer.pause();
            setStatus(STATUS_PAUSE);
        }
    }

    @Override
    public void stop() {
        // Stopping a prepared player keeps it prepared and rewinds it to 0, so the next play()
        // resumes from the start without preparing again.
        if (mPlayer != null && mPrepared) {
            mPlayer.pause();
            mPlayer.seekTo(0);
        }
        // Releasing while preparing removes the listeners, so onPrepared will not start playback
        // after stop.
        if (mStatus == STATUS_PREPARING) {
            releasePlayer();
        }
        setStatus(STATUS_IDLE);
    }

    @Override
    public void seekTo(int progress) {
        if (mPlayer != null && mPrepared) {
            mPlayer.seekTo(progress);
            notifyProgress();
        } else {
            mPendingSeek = progress;
        }
    }

    @Override
    public int progress() {
        if (mPlayer != null && mPrepared) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int totalProgress() {
        if (mPlayer != null && mPrepared) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void setSpeed(float speed) {
        // The speed is stored, and play() and onPrepared both apply it, so setting it while paused
        // takes effect on resume.
        mSpeed = speed;
        if (mStatus == STATUS_PLAYING) {
            applySpeed();
        }
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        if (mPendingSeek > 0) {
            mp.seekTo(mPendingSeek);
        }
        mPendingSeek = -1;
        mp.start();
        applySpeed();
        setStatus(STATUS_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        notifyProgress();
        setStatus(STATUS_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w(TAG, "onError: what=" + what + " extra=" + extra + " data=" + mData);
        releasePlayer();
        setStatus(STATUS_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    private void applySpeed() {
        // PlaybackParams needs API 23; on older devices the speed is kept but not applied.
        if (mPlayer == null || !mPrepared || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(mSpeed));
        } catch (Exception e) {
            Log.w(TAG, "setSpeed: " + mSpeed, e);
        }
    }

    private void releasePlayer() {
        // The listeners are removed before release so that no late callback from the old player
        // changes this object's state.
        mPrepared = false;
        if (mPlayer != null) {
            mPlayer.setOnPreparedListener(null);
            mPlayer.setOnCompletionListener(null);
            mPlayer.setOnErrorListener(null);
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void notifyProgress() {
        if (mProgressListener != null) {
            mProgressListener.onProgress(totalProgress(), progress());
        }
    }

    private void setStatus(int status) {
        // Removing before posting keeps at most one progress loop queued, even when PLAYING is set
        // twice in a row.
        mHandler.removeCallbacks(mProgressRunnable);
        mStatus = status;
        if (status == STATUS_PLAYING) {
            mHandler.post(mProgressRunnable);
        }
        if (mStatusListener != null) {
            mStatusListener.onStatus(status);
        }
    }
}
