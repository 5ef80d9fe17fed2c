package so.ttq.tv3.sweetclass.musicplay;

/**
 * Callback-based playback contract. MusicService uses the Playback type from
 * so.ttq.services.audio, not this one.
 */
public interface Playback {
  void start();

  void stop(boolean notifyListeners);

  /**
   * Starts/restarts the playback of a media.
   *
   * @param mediaId The media to play.
   */
  void play(String mediaId);

  /**
   * Pauses playback of a media.
   */
  void pause();

  /**
   * Queries the underlying stream and update the internal last known stream position.
   */
  void updateLastKnownStreamPosition();

  /**
   * Seeks to a specified position.
   *
   * @param position The position to seek to.
   */
  void seekTo(int position);

  boolean isConnected();

  boolean isPlaying();

  int getState();

  long getCurrentStreamPosition();

  void setCallback(Callback callback);

  void setState(int state);

  /**
   * Implementations report completion, state changes, errors and the id of the media being played
   * through this callback.
   */
  interface Callback {
    /**
     * On current music completed.
     */
    void onCompletion();

    /**
     * on media playback status change。
     *
     * @param state playback state
     */
    void onPlaybackStatusChanged(int state);

    /**
     * @param error to be added to the PlaybackState
     */
    void onError(String error);

    /**
     * @param mediaId the current media mId being played
     */
    void setCurrentMediaId(String mediaId);

  }

}
