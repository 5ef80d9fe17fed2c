/*
 * Default MvpCallback in which the lifecycle and success callbacks do nothing, while onFailure and
 * onError pass the hint or error text to THintUtil.t. Subclasses override only the steps they
 * need.
 */
package so.ttq.v3.app.mvp.callback;

import so.ttq.utils.THintUtil;
import so.ttq.v3.app.mvp.MvpCallback;

public class CallbackAdapter implements MvpCallback {

    @Override
    public void onBegin() {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSucceed(int statusCode, String hint, Object[] blocks) {

    }

    @Override
    public void onFailure(int statusCode, String hint, Object[] blocks) {
        THintUtil.t(hint);
    }

    @Override
    public void onError(String error) {
        THintUtil.t(error);
    }
}
