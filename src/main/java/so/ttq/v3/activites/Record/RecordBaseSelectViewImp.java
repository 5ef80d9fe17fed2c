/*
 * Concrete panel with no content of its own: createView returns null, so initView adds only the
 * shared container, and onViewCreated does nothing. Previous, next and close presses from the base
 * class are forwarded to the CallBack set through setCallBack, and are dropped while none is set.
 */
package so.ttq.v3.activites.Record;

import android.content.Context;
import android.view.View;

/**
 * 选择器
 */
public class RecordBaseSelectViewImp extends RecordBaseSelectView{
    private static final String TAG = "RecordBaseSelectViewImp";

    public RecordBaseSelectViewImp(Context context) {
        super(context);
    }

    public CallBack mCallBack;

    public interface CallBack {
        void onNext();
        void onPrev();
        void onClose();
    }

    @Override
    public void onPrev() {
        if (null != mCallBack)
            mCallBack.onPrev();
    }

    @Override
    public void onNext() {
        if (null != mCallBack)
            mCallBack.onNext();
    }

    @Override
    public void onClose() {
        if (null != mCallBack)
            mCallBack.onClose();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public void onViewCreated() {

    }
}
