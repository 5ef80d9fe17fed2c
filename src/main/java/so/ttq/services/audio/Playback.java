package so.ttq.services.audio;

/**
 * One audio player: data is the url (or path) of the audio, positions are in milliseconds.
 * getStatus() is one of the STATUS_ values; 1 means playing.
 */
public interface Playback {

    int STATUS_IDLE = 0;
    int STATUS_PLAYING = 1;
    int STATUS_PAUSE = 2;
    int STATUS_PREPARING = 3;
    int STATUS_COMPLETED = 4;
    int STATUS_ERROR = -1;

    interface OnProgressListener {
        void onProgress(int total, int progress);
    }

    interface OnStatusListener {
        void onStatus(int status);
    }

    void setOnProgressListener(OnProgressListener listener);

    void setOnStatusListener(OnStatusListener listener);

    void destroy();

    int getStatus();

    String getData();

    void setData(String data);

    void play();

    void pause();

    void stop();

    void seekTo(int progress);

    int progress();

    int totalProgress();

    void setSpeed(float speed);

    float getSpeed();
}
