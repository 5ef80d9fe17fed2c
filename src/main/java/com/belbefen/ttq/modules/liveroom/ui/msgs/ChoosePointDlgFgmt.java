/*
 * A dialog for picking a point amount from 5 to 200 in steps of 5 with plus and minus buttons. The
 * current value lives in a LiveData created with each new view and is observed into a text view.
 * Finish hands the value to the registered callback, and cancel dismisses the dialog. Finish does
 * not close the dialog itself; that is left to the callback.
 */
package com.belbefen.ttq.modules.liveroom.ui.msgs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import so.ttq.R;
import so.ttq.v4.base.AppDlgFgmt;

public class ChoosePointDlgFgmt extends AppDlgFgmt {
    /**
     * The value starts at 5, so eight additions reach 45. At 195 one more press gives 200, and
     * further presses stay at 200.
     */
    private static final int MAX_POINT = 200;
    private static final int MIN_POINT = 5;
    private static final int STEP_POINT = 5;
    private View addBtn;
    private View subtractionBtn;
    private View cancelBtn;
    private View finishBtn;
    private TextView pointTv;
    private MutableLiveData<Integer> pointData;
    private OnChoosedPointCallback mOnChoosedPointCallback;

    public final void setOnChoosedPointCallback(OnChoosedPointCallback onChoosedPointCallback) {
        mOnChoosedPointCallback = onChoosedPointCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        this.setStyle(AppDlgFgmt.STYLE_NO_TITLE, R.style.AppDlgTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.classroom_dlg_reward_point, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated with each view, so the value returns to 5 whenever the view is rebuilt.
        pointData = new MutableLiveData<>();
        // setValue applies the starting value right away on the main thread.
        pointData.setValue(MIN_POINT);
        pointTv = view.findViewById(R.id.classroom_dlg_tv);
        cancelBtn = view.findViewById(R.id.classroom_dlg_cancel_btn);
        finishBtn = view.findViewById(R.id.classroom_dlg_finish_btn);
        addBtn = view.findViewById(R.id.classroom_dlg_add_btn);
        subtractionBtn = view.findViewById(R.id.classroom_dlg_subtraction_btn);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cancelBtn.setOnClickListener(v -> dismiss());
        finishBtn.setOnClickListener(v -> internalChooseFinish());
        addBtn.setOnClickListener(v -> internalPointAdded());
        subtractionBtn.setOnClickListener(v -> internalPointsubtractioned());
        // Observing with the view lifecycle writes the current value into the text right away and
        // stops when the view is destroyed.
        pointData.observe(getViewLifecycleOwner(), this::internalPointChanged);
    }

    private void internalChooseFinish() {
        // Nothing happens when no callback is set. The value is never null here, because it is set
        // in onViewCreated and only replaced by clamped values.
        if (mOnChoosedPointCallback != null)
            mOnChoosedPointCallback.onChoosedPoint(pointData.getValue());
    }

    private void internalPointChanged(Integer integer) {
        pointTv.setText(integer + "");
    }

    private void internalPointsubtractioned() {
        // Math.max keeps the floor at 5: 10 becomes 5, and 5 stays 5.
        pointData.setValue(Math.max(MIN_POINT, pointData.getValue() - STEP_POINT));
    }

    private void internalPointAdded() {
        pointData.setValue(Math.min(MAX_POINT, pointData.getValue() + STEP_POINT));
    }

    public interface OnChoosedPointCallback {
        void onChoosedPoint(final int point);
    }

}
