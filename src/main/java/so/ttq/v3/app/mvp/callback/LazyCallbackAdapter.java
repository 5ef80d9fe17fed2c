/*
 * Turns each callback event into a numbered callOrder call on a LazyerSupport, passing the stored
 * name: 1 on begin, 2 on success with data, 3 on success without data, 4 on failure, 5 on error.
 * Finish and end send nothing.
 */
package so.ttq.v3.app.mvp.callback;

import so.ttq.v3.app.support.LazyerSupport;

public class LazyCallbackAdapter extends CallbackAdapter {
    private final LazyerSupport mView;
    private final String mName;

    public LazyCallbackAdapter(LazyerSupport view, String name) {
        mView = view;
        mName = name;
    }

    @Override
    public void onBegin() {
        mView.callOrder(mName, 1);
    }

    @Override
    public void onError(String hintMessage) {
        mView.callOrder(mName, 5);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSucceed(int code, String hintMessage, Object[] data) {
        // A null array and a zero-length array both count as no data and give code 3.
        if (data == null || data.length == 0) {
            mView.callOrder(mName, 3);
        } else {
            mView.callOrder(mName, 2);
        }
    }

    @Override
    public void onFailure(int code, String hintMessage, Object[] data) {
        mView.callOrder(mName, 4);
    }

    @Override
    public void onEnd() {
    }
}
