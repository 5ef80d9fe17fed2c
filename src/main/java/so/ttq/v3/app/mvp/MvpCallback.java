/*
 * Callbacks MvpTask reports to: onBegin at task creation, then on the main thread onFinish, one
 * outcome method, and onEnd.
 */
package so.ttq.v3.app.mvp;

public interface MvpCallback {
    void onBegin();


    void onEnd();

    void onSucceed(int code, String message, Object[] args);

    void onFailure(int code, String message, Object[] args);

    void onError(String em);

    void onFinish();
}
