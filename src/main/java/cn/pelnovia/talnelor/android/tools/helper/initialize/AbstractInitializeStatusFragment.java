/*
 * Fragment base that passes view reset requests to its host activity when that activity implements
 * InitializeContarct.OnCallback. Otherwise reset does nothing. The callback is captured in
 * onAttach and dropped in onDestroy so the activity is not held after destruction.
 */
package cn.pelnovia.talnelor.android.tools.helper.initialize;

import android.app.Activity;

import so.ttq.v3.app.fragment.AppFragment;

public abstract class AbstractInitializeStatusFragment extends AppFragment
        implements InitializeContarct.View {
    private InitializeContarct.OnCallback mOnCallback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mOnCallback = (InitializeContarct.OnCallback) activity;
        }catch (ClassCastException e){
            // 未实现释放Context
        }
    }

    @Override
    public final void reset() {
        if (mOnCallback != null) {
            mOnCallback.reset();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOnCallback = null;
    }
}
