/*
 * Shows the sound settings screen and turns its controls into presenter calls or direct preference
 * writes. The system-tone and home-animation switches are filled by the presenter through the show
 * methods, and the presenter reads them back through the getters when they change. The send-button
 * and vibration switches are read from and written to SPTTQUtils directly. Tapping the
 * push-message row asks the presenter for the current push bean. The presenter opens a dialog with
 * it, and a successful result comes back through onActivityResult to be submitted.
 */
package so.ttq.v3.activites.vocality;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import cn.pelnovia.talnelor.android.libs.util.DialogUtil;

import so.ttq.R;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.SPTTQUtils;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 声音管理子页面
 */

public class VocalitySettingsFragment
        extends MvpFragment<VocalitySettingsContarct.Presenter>
        implements VocalitySettingsContarct.View,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {


    private SwitchCompat mSystenToggle;
    private SwitchCompat mHomeAnimtionToggle;
    private TextView mMessageText;

    /**
     * Request code the dialog is registered with in showDialogPushTone; onActivityResult acts only
     * on results carrying this code.
     */
    static final int REUQEST_CODE_CHOICE_PUSH_TIME = 0X01;

    @Override
    public void showSystemTones(boolean toggle) {
        // setChecked runs onCheckedChanged when the state actually changes and the listener is
        // already set, so a presenter update made after onCreateView also records a user action
        // and saves the value again.
        mSystenToggle.setChecked(toggle);
    }

    @Override
    public void showHomeAnimationTones(boolean toggle) {
        mHomeAnimtionToggle.setChecked(toggle);
    }

    @Override
    public void showPushTones(String text) {
        mMessageText.setText(text);
    }

    @Override
    public boolean getSystemTones() {
        // Read by the presenter in disposeAlterSystemTones, so the saved value is whatever the
        // switch shows at that moment.
        return mSystenToggle.isChecked();
    }

    @Override
    public boolean getHomeAnimtionTones() {
        return mHomeAnimtionToggle.isChecked();
    }

    @Override
    public void showDialogPushTone(PushTonesBean bean) {
        Bundle bundle = new Bundle();
        // The same key is used in onActivityResult to read the chosen bean back out of the result
        // intent.
        bundle.putParcelable("PushTonesDialog:bean", bean);
        // The bundle becomes the new dialog fragment's arguments.
        DialogFragment fragment = (DialogFragment) DialogFragment.instantiate(getActivity(), PushTonesDialogFragment.class.getCanonicalName(), bundle);
        // Targeting this fragment lets a result the dialog delivers to its target arrive in
        // onActivityResult here, tagged with REUQEST_CODE_CHOICE_PUSH_TIME.
        fragment.setTargetFragment(VocalitySettingsFragment.this, REUQEST_CODE_CHOICE_PUSH_TIME);
        DialogUtil.safeShow(getActivity().getSupportFragmentManager(), fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout params declared on the XML root view are not applied; the
        // fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.v3_fragment_vocalitysettings, null);

        mSystenToggle = (SwitchCompat) view.findViewById(R.id.v3_vocalitysettings_system_toggle);
        mSystenToggle = (SwitchCompat) view.findViewById(R.id.v3_vocalitysettings_system_toggle);
        mHomeAnimtionToggle = (SwitchCompat) view.findViewById(R.id.v3_vocalitysettings_homeanimtion_toggle);
        mMessageText = (TextView) view.findViewById(R.id.v3_vocalitysettings_item_pushmessage_subtitle);
        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.sw_vibration);
        view.findViewById(R.id.v3_vocalitysettings_item_pushmessage).setOnClickListener(this);
        SwitchCompat btnSwitch = view.findViewById(R.id.edit_send_btn_switch);
        // Defaults to visible (true) when nothing has been stored yet; vibration below defaults to
        // off (false).
        btnSwitch.setChecked(SPTTQUtils.INSTANCE.getBoolean("sp_send_visible", true));
        // Each switch is given its saved state before its listener is attached, so restoring the
        // state does not log an action or write the preference back.
        btnSwitch.setOnCheckedChangeListener(this);
        switchCompat.setChecked(SPTTQUtils.INSTANCE.getBoolean("message_vibration", false));
        switchCompat.setOnCheckedChangeListener(this);
        mSystenToggle.setOnCheckedChangeListener(this);
        mHomeAnimtionToggle.setOnCheckedChangeListener(this);
        return view;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves all four switches, so the view id decides which setting changed.
        if (buttonView.getId() == R.id.v3_vocalitysettings_system_toggle) {
            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.OTHER,
                    0,
                    PageCode.PRIVACY_SETTINGS_PAGE,
                    ActionCode.PRIVACY_SETTINGS_PAGE_CLICK_HOME_ANIMATION_SOUND,
                    "{\"name\":\"状态\", \"status\":" + (isChecked ? 1 : 0) + "}");
            // The statistics event is sent only when the switch is turned off; turning it on
            // records just the user action above.
            if (!isChecked) {
                TTQStatisticsManager.onEvent(requireContext(), TTQStatisticsManager.NUM_PRIVACY_HOMEANIMATIONSOUND);
            }
            // The presenter does not take isChecked as an argument; it reads the state back
            // through getSystemTones.
            getPresenter().disposeAlterSystemTones();
        } else if (buttonView.getId() == R.id.v3_vocalitysettings_homeanimtion_toggle) {
            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.OTHER,
                    0,
                    PageCode.PRIVACY_SETTINGS_PAGE,
                    ActionCode.PRIVACY_SETTINGS_PAGE_CLICK_SYSTEM_PROMPT_SOUND,
                    "{\"name\":\"状态\", \"status\":" + (isChecked ? 1 : 0) + "}");
            if (!isChecked) {
                TTQStatisticsManager.onEvent(requireContext(), TTQStatisticsManager.NUM_PRIVACY_SYSTEMALERTSOUND);
            }
            getPresenter().disposeAlterHomeAnimtionTones();
        } else if (buttonView.getId() == R.id.edit_send_btn_switch) {
            // Written straight to preferences without the presenter, so nothing else on this
            // screen sees the change.
            SPTTQUtils.INSTANCE.putBoolean("sp_send_visible",isChecked);
        } else if (buttonView.getId() == R.id.sw_vibration) {
            SPTTQUtils.INSTANCE.putBoolean("message_vibration", isChecked);
        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v3_vocalitysettings_item_pushmessage) {
            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.OTHER,
                    0,
                    PageCode.PRIVACY_SETTINGS_PAGE,
                    ActionCode.PRIVACY_SETTINGS_PAGE_CLICK_DO_NOT_DISTURB);
            // The presenter answers by calling showDialogPushTone with the currently cached push
            // bean.
            getPresenter().disposeAlterPushTones();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The intent is read only for an OK result with the matching code, so a cancelled dialog
        // does nothing.
        if (Activity.RESULT_OK == resultCode && requestCode == REUQEST_CODE_CHOICE_PUSH_TIME) {
            PushTonesBean bean = data.getParcelableExtra("PushTonesDialog:bean");
            getPresenter().disposeSubmitPushTones(bean);
        }

    }
}
