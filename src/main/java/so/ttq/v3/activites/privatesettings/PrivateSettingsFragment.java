/*
 * Builds the privacy settings screen: it binds the switches and text rows from the inflated
 * layout, logs each user toggle or tap as an analytics action, and hands gesture-lock and
 * patient-age work to its presenter. The recommendation switch keeps its state in SPUtils under
 * "recommend", and the glucose-record switch reads SPTTQUtils and writes through CommonViewModel.
 * The presenter fills the gesture label and the patient-age switch through the View callbacks. The
 * patient-age choice is only pushed back in onStop, so changes made while the screen is visible
 * reach the model when the fragment stops.
 */
package so.ttq.v3.activites.privatesettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.blankj.utilcode.util.SPUtils;

import java.util.Objects;

import so.ttq.R;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.SPTTQUtils;
import so.ttq.v3.activites.gesture.guidance.GestureLockGuidanceActivity;
import so.ttq.v3.activites.gesture.settings.GestureLockSettingsActivity;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.viewmodel.CommonViewModel;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class PrivateSettingsFragment extends MvpFragment<PrivateSettingsContarct.Presenter> implements PrivateSettingsContarct.View, View.OnClickListener {
    private TextView mGestureToggle;
    private TextView loctionTitle;
    private TextView loctionTitle1;
    /**
     * Only showLocationSet changes this switch; no change listener is attached to it in this
     * class.
     */
    private SwitchCompat locationSButton;
    private TextView mPatientYearTitle;
    private SwitchCompat mPatientYearSBtn;
    private SwitchCompat scSugarControlRecordSwitch;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // resolved against the container.
        return inflater.inflate(R.layout.v3_fragment_privatesettings, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGestureToggle = (TextView) view.findViewById(R.id.v3_privatesettings_gesture_toggle);
        loctionTitle = view.findViewById(R.id.v3_loctaion_title);
        loctionTitle1 = view.findViewById(R.id.v3_loctaion_title1);
        locationSButton = view.findViewById(R.id.v3_lcationsettings_system_toggle);
        mPatientYearTitle = view.findViewById(R.id.v3_patient_year_title);
        mPatientYearSBtn = view.findViewById(R.id.v3_patient_year_toggle);
        scSugarControlRecordSwitch = view.findViewById(R.id.sc_sugar_control_record_switch);

        SwitchCompat sc_close_recommend = view.findViewById(R.id.sc_close_recommend);
        sc_close_recommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The payload's status is 1 when the switch ends up checked and 0 when unchecked,
                // e.g. checking gives "status":1.
                ActionEntryHelper.INSTANCE.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.PRIVACY_SETTINGS_PAGE,
                        ActionCode.PRIVACY_SETTINGS_PAGE_CLICK_CLOSE_PERSONALIZED_RECOMMENDATION,
                        "{\"name\":\"状态\", " + "\"status\":" + (isChecked ? 1 : 0) + "}"
                        );
                // This stored value is read back further down to restore the switch the next time
                // the view is created.
                SPUtils.getInstance().put("recommend", isChecked);
            }
        });

        // An unset preference defaults to "1", so the switch starts checked. The state is set
        // before the listener is attached, so restoring it logs nothing and writes nothing.
        scSugarControlRecordSwitch.setChecked(
                Objects.equals(SPTTQUtils.INSTANCE.getString("show_blood_glucose", "1"), "1")
        );
        scSugarControlRecordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The statistics event fires only when the switch is turned off, while the view
                // model is updated for both states.
                if (!isChecked){
                    TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_PRIVACY_CONTROLGLOOSE);
                }
                CommonViewModel.INSTANCE.showBloodGlucose(isChecked ? "1" : "0");
            }
        });

        mPatientYearSBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                ActionEntryHelper.INSTANCE.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.PRIVACY_SETTINGS_PAGE,
                        ActionCode.PRIVACY_SETTINGS_PAGE_CLICK_AGE_DISPLAYED,
                        "{\"name\":\"状态\", " + "\"status\":" + (isChecked ? 1 : 0) + "}"
                );

                // Only turning the age display off sends the statistics event. The title below
                // changes right away, but the choice is saved only in onStop.
                if (!isChecked) {
                    TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_PRIVACY_SUGARAGE);
                }
                if (isChecked) {
                    mPatientYearTitle.setText(getString(R.string.account_info_12, "显示"));
                } else {
                    mPatientYearTitle.setText(getString(R.string.account_info_12, "隐藏"));
                }
            }
        });

        // The listener is already attached here, so restoring a stored true value runs it once,
        // logging an action and writing the same value back.
        sc_close_recommend.setChecked(SPUtils.getInstance().getBoolean("recommend", false));

        // Both rows use this fragment as listener, so onClick tells them apart by view id.
        view.findViewById(R.id.v3_privatesettings_item_gesture).setOnClickListener(this);
        view.findViewById(R.id.rl_01).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.v3_privatesettings_item_gesture) {
            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.PRIVACY_SETTINGS_PAGE,
                    ActionCode.PRIVACY_SETTINGS_PAGE_CLICK_GESTURE_PASSWORD
                    );
            // The presenter decides whether to open the lock guidance or the lock settings,
            // depending on whether a gesture password is stored.
            getPresenter().disposeIntoGesture();
        } else if (view.getId() == R.id.rl_01) {
            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.OTHER,
                    0L,
                    PageCode.PRIVACY_SETTINGS_PAGE,
                    ActionCode.PRIVACY_SETTINGS_PAGE_CLICK_BLACKLIST_MANAGEMENT
            );
            BlacklistActivity.into(getActivity());
        }
    }

    @Override
    public void showGestureToggle(final String message) {
        mGestureToggle.setText(message);
    }

    @Override
    public void intoGestureLockGuidance() {
        GestureLockGuidanceActivity.into(getActivity());
    }

    @Override
    public void intoGestureLockSettings() {
        GestureLockSettingsActivity.into(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The switch state is sent on every stop, even when unchanged, and each call leads the
        // model to submit a save.
        getPresenter().alterDisplayPatientsTime(mPatientYearSBtn.isChecked());
    }

    @Override
    public void showLocationSet(boolean open) {
        if (open) {
            locationSButton.setChecked(true);
            loctionTitle.setText(getString(R.string.account_info_11, ResourcesUtil.getString(R.string.common_open)));
            loctionTitle1.setText(getString(R.string.account_info_17, ResourcesUtil.getString(R.string.common_open)));
        } else {
            locationSButton.setChecked(false);
            loctionTitle.setText(getString(R.string.account_info_11, ResourcesUtil.getString(R.string.common_close)));
            loctionTitle1.setText(getString(R.string.account_info_17, ResourcesUtil.getString(R.string.common_close)));
        }
    }

    @Override
    public void showPatientsTime(boolean show) {
        if (show) {
            mPatientYearSBtn.setChecked(true);
            mPatientYearTitle.setText(getString(R.string.account_info_12, "显示"));
        } else {
            mPatientYearSBtn.setChecked(false);
            mPatientYearTitle.setText(getString(R.string.account_info_12, "隐藏"));
        }
    }
}
