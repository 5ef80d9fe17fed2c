/*
 * Contract for showing an image by integer level, given directly or supplied by a callback.
 */
package so.ttq.v3.helper.imageload.leveldrawable;

/**
 * 支持levelDrawable
 */

public interface LevelDrawableLoader {

    void show();

    void show(int level);

    int getCrrentLevel();

    void setOnGetLevelCallback(OnGetLevelCallback callback);

    interface OnGetLevelCallback {
        int onGetLevel();
    }
}
