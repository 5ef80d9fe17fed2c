package so.ttq.tv3.sweetclass.musicplay;

import so.ttq.services.audio.Playback;

/**
 * MusicService's player as the older FM screens read it: the source playing, whether it plays,
 * and its position and length in milliseconds.
 */
public class LocalPlayback {
    private final Playback mPlayback;

    LocalPlayback(Playback playback) {
        mPlayback = playback;
    }

    public String getSource() {
        return mPlayback.getData();
    }

    public boolean isPlay() {
        return Playback.STATUS_PLAYING == mPlayback.getStatus();
    }

    public long getPlayTime() {
        return mPlayback.progress();
    }

    public long getMusTime() {
        return mPlayback.totalProgress();
    }

    public void seekTo(int position) {
        mPlayback.seekTo(position);
    }
}
