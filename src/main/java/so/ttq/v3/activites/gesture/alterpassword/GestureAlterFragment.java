/*
 * Displays the alter-password screen and relays GestureLockView callbacks to the presenter.
 * onCheck asks whether a drawn gesture is accepted, and onSucceed hands it over to be held or
 * saved. onFailure shows a red error for 1500 ms, after which the presenter puts back its normal
 * prompt.
 */
package so.ttq.v3.activites.gesture.alterpassword;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.ui.widget.gesture.GestureAccessoryView;
import so.ttq.v3.ui.widget.gesture.GestureLockView;

public class GestureAlterFragment extends MvpFragment<GestureAlterContarct.Presenter> implements GestureAlterContarct.View, GestureLockView.OnGestureLockCallback {
    private GestureLockView mGestureLockView;
    private TextView mHint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_fragment_gesturelock_alterpassword, null);
        mGestureLockView = (GestureLockView) V.$(view, R.id.v3_gesturelock_alterpassword_gesturelockview);
        mHint = (TextView) V.$(view, R.id.v3_gesturelock_alterpassword_textview_hint);
        mGestureAccessoryView = (GestureAccessoryView) V.$(view, R.id.v3_gesturelock_alterpassword_accessory);

        mGestureLockView.setOnGestureLockCallback(this);

        return view;
    }

    /**
     * Posted on the hint view to restore the presenter's current prompt after an error message.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            getPresenter().disposeShowHintText();
        }
    };

    @Override
    public void onFailure(int length) {
        // Removing the pending runnable first restarts the 1500 ms delay, so repeated failures
        // keep the error visible for the full time after the latest one.
        mHint.removeCallbacks(mRunnable);
        // Length 1 shows the wrong-password text and 2 the too-short text; other values keep the
        // current text but still schedule the reset.
        switch (length) {
            case 1:
                showHintText(getString(R.string.v3_gesturelock_alterpassword_error_password), Color.RED);
                break;
            case 2:
                showHintText(getString(R.string.v3_gesturelock_alterpassword_error_length), Color.RED);
                break;
            default:
                break;
        }
        mHint.postDelayed(mRunnable, 1500);
    }

    @Override
    public boolean onCheck(String text) {
        // Any gesture passes while no first gesture is held; after that, only an exact repeat of
        // it passes.
        return getPresenter().disposeCheckPassword(text);
    }

    @Override
    public void onTouching() {
        showHintText(getString(R.string.v3_gesturelock_alterpassword_touching), Color.BLACK);
    }

    @Override
    public void onSucceed(String text) {
        // The statistics event is sent on each successful gesture, both the first drawing and the
        // confirming one.
        TTQStatisticsManager.onEvent(requireContext(), TTQStatisticsManager.NUM_PRIVACY_GESTUREPASSWORD);

        getPresenter().disposeSavePassword(text);
    }

    @Override
    public void showGestureAccessory(int[] passwordByteArray) {
        mGestureAccessoryView.setSelectedArray(passwordByteArray);
    }

    @Override
    public void showHintText(String text, int dd) {
        mHint.setTextColor(dd);
        mHint.setText(text + "");
    }

    /**
     * Assigned in onCreateView together with the other views.
     */
    private GestureAccessoryView mGestureAccessoryView;
}
