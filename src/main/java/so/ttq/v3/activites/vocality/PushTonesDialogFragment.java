/*
 * A bottom-sheet dialog for picking the push-sound quiet period with two wheels: a start hour from
 * 0 to 23 and a duration from 0 to 24 hours, where 0 is shown as the "close" text. Its arguments
 * carry a PushTonesBean in minutes, which is converted to whole hours to set the wheels. Every
 * wheel change refreshes the title through VocalitySettingsFormatter. Confirm turns the hours back
 * into minutes and hands a new bean to the target fragment through onActivityResult. Cancel closes
 * the dialog without a result.
 */
package so.ttq.v3.activites.vocality;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import so.ttq.R;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.v3.app.dialogfragment.AppBottomDialogFragment;
import so.ttq.v3.include.DialogTitlebar01Includer;

public class PushTonesDialogFragment extends AppBottomDialogFragment implements
        OnWheelChangedListener, DialogTitlebar01Includer.ClickListener {
    /**
     * The same key is used for the incoming argument bean and for the result bean in the returned
     * Intent.
     */
    public static final String DATA_BEAN = "PushTonesDialog:bean";
    private NumericWheelAdapter mStartAdapter;
    private NumericWheelAdapter mEndAdapter;
    private WheelView mStartWheelView;
    private WheelView mSustainWheelView;
    private DialogTitlebar01Includer mTitlebar;

    public PushTonesDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_dialog_pushtones, null);

        mTitlebar = DialogTitlebar01Includer.Builder.build(view);
        mStartWheelView = (WheelView)V.$(view,R.id.v3_vocalitysettings_push_dialog_time_start);
        mSustainWheelView = (WheelView)V.$(view,R.id.v3_vocalitysettings_push_dialog_time_end);
        mStartAdapter = new NumericWheelAdapter(mStartWheelView.getContext(), 0, 23, getString(R.string.v3_vocalitysettings_disturb_start_format));
        // The duration wheel spans 25 items. Index 0 shows the "close" string instead of a number,
        // and the other indices use the format.
        mEndAdapter = new NumericWheelAdapter(mStartWheelView.getContext(), 0, 24, getString(R.string.v3_vocalitysettings_disturb_sustain_format)) {
            @Override
            public CharSequence getItemText(int index) {
                if (index == 0) {
                    return PushTonesDialogFragment.this.getString(R.string.common_close);
                } else
                    return super.getItemText(index);
            }
        };
        mStartWheelView.setViewAdapter(mStartAdapter);
        mSustainWheelView.setViewAdapter(mEndAdapter);
        mTitlebar.showLeft(getString(R.string.v3_dialog_button_cancal));
        mTitlebar.showRight(getString(R.string.v3_dialog_button_confirm));

        // When arguments exist, they must hold a bean under DATA_BEAN. Minutes are divided down to
        // whole hours, so 90 minutes selects hour 1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            PushTonesBean dataBean = bundle.getParcelable(DATA_BEAN);
            int start = dataBean.getStart() / 60;//将数据由分钟转换为小时
            int sustain = dataBean.getSustain() / 60;
            mStartWheelView.setCurrentItem(start);
            mSustainWheelView.setCurrentItem(sustain);
            String title = VocalitySettingsFormatter.formatPushTonesTitle(start, sustain);
            mTitlebar.showTitle(title);
        }
        mTitlebar.setClickListener(this);
        mStartWheelView.addChangingListener(this);
        mSustainWheelView.addChangingListener(this);
        return view;
    }

    private void disposeResult() {
        // Both adapters start at 0, so the wheel index is the hour. For example, index 22 gives
        // start 1320 minutes.
        int start = mStartWheelView.getCurrentItem() * 60;//将小时数据转换为分钟
        int sustain = mSustainWheelView.getCurrentItem() * 60;
        Intent intent = new Intent();
        intent.putExtra(DATA_BEAN, PushTonesBean.newInstance(start, sustain));
        // The result goes only to the target fragment, as RESULT_OK with the request code it was
        // given. With no target set, the choice is dropped.
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // getMinValue is 0 for both adapters, so these are plain hours. For example, start 22 and
        // sustain 8 give end 30, which wraps to a title of 22 to 6.
        int start = mStartWheelView.getCurrentItem() + mStartAdapter.getMinValue();
        int sustain = mSustainWheelView.getCurrentItem() + mEndAdapter.getMinValue();
        String title = VocalitySettingsFormatter.formatPushTonesTitle(start, sustain);
        mTitlebar.showTitle(title);
    }

    @Override
    public void clickLeft() {
        dismiss();
    }

    /**
     * Confirm logs a statistics event, delivers the result and then dismisses. Cancel on the left
     * only dismisses.
     */
    @Override
    public void clickRight() {
        TTQStatisticsManager.onEvent(getContext(),TTQStatisticsManager.NUM_PRIVACY_NOTIFICATIONMESSAGE);
        disposeResult();
        dismiss();
    }
}
