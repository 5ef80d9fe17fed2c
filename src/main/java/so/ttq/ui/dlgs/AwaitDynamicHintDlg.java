/*
 * Shows a waiting dialog with an icon that spins without end and a hint text that follows a
 * LiveData in an activity-scoped view model. Any other code in the same activity can get that
 * ViewModel and call alterHint to change the text while the dialog is open. Views are bound and
 * the spin is started in onViewCreated. The observer is attached in onActivityCreated, and the
 * animation is cleared in onDestroy.
 */
package so.ttq.ui.dlgs;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import so.ttq.R;
import so.ttq.v4.base.AppDlgFgmt;
import so.ttq.v4.base.AppViewModel;

public class AwaitDynamicHintDlg extends AppDlgFgmt {
    private TextView hintTv;
    private ImageView imv;
    private RotateAnimation mRotateAnimation;
    private ViewModel viewModel;

    public AwaitDynamicHintDlg() {
        setLayoutId(R.layout.app_dlg_await_hint_vertical);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to getActivity(), not to this fragment, so callers that look it
        // up from the activity share this instance and its hint.
        viewModel = ViewModelProviders.of(getActivity()).get(ViewModel.class);
        imv = view.findViewById(R.id.app_dlg_imv);
        hintTv = view.findViewById(R.id.app_dlg_hint_tv);
        // The pivot is 0.5f relative to self on both axes, so the image turns about its own
        // centre. It runs from 0 to 360 degrees in 1000 ms with a linear interpolator, restarts,
        // and repeats infinitely, giving one even turn per second.
        this.mRotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setInterpolator(new LinearInterpolator());// 插补器
        mRotateAnimation.setDuration(1000);// 动画持续时间
        mRotateAnimation.setRepeatMode(Animation.RESTART);// 重复模式
        mRotateAnimation.setRepeatCount(Animation.INFINITE);// 重复次数
        if (null != mRotateAnimation) imv.startAnimation(mRotateAnimation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is bound to the view lifecycle, so it is removed with the view. LiveData
        // hands over its latest value on attach, so a hint set before the dialog appears is shown
        // at once.
        viewModel.getHint().observe(getViewLifecycleOwner(), hintTv::setText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both calls stop the infinitely repeating rotation.
        if (imv != null) imv.clearAnimation();
        if (mRotateAnimation != null) mRotateAnimation.cancel();
    }

    /**
     * Holds the latest hint text for the activity. alterHint uses setValue, so it must be called
     * on the main thread.
     */
    public static class ViewModel extends AppViewModel {
        private final MutableLiveData<String> hint = new MutableLiveData<>();

        public ViewModel(@NonNull Application application) {
            super(application);
        }

        public void alterHint(String value) {
            hint.setValue(value);
        }

        public LiveData<String> getHint() {
            return hint;
        }
    }

}
