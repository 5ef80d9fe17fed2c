/*
 * Forwards each MvpCallback method to the wrapped callback and discards any Exception it throws,
 * so a failing callback does not reach the caller.
 */
package so.ttq.v3.app.mvp;

class MvpProxyCallback implements MvpCallback {

    /**
     * If this is null, every forwarded call throws NullPointerException, which is caught, so each
     * method becomes a no-op.
     */
    private final MvpCallback mCalblack;

    private MvpProxyCallback(MvpCallback callback) {
        mCalblack = callback;
    }


    public static MvpCallback newInstance(MvpCallback callback) {
        return new MvpProxyCallback(callback);
    }


    @Override
    public void onBegin() {
        try {
            // Only Exception is caught; an Error still propagates.
            mCalblack.onBegin();
        } catch (Exception e) {
        }

    }

    @Override
    public void onEnd() {
        try {
            mCalblack.onEnd();
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucceed(int code, String message, Object[] args) {
        try {
            mCalblack.onSucceed(code, message, args);
        } catch (Exception e) {
        }
    }


    @Override
    public void onFailure(int code, String message, Object[] args) {
        try {
            mCalblack.onFailure(code, message, args);
        } catch (Exception e) {
        }
    }


    @Override
    public void onError(String em) {
        try {
            mCalblack.onError(em);
        } catch (Exception e) {
        }
    }


    @Override
    public void onFinish() {
        try {
            mCalblack.onFinish();
        } catch (Exception e) {
        }
    }

}
