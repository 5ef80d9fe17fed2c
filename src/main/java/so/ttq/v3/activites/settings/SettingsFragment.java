/*
 * Settings screen view in an MVP trio: it inflates the settings list, routes each row tap either
 * straight to an activity or to the presenter, and the presenter answers by calling back this
 * view's into methods or showCache. Rows tracked for analytics record a user action and a
 * statistics event before they delegate. The cache size label is written only through showCache,
 * which the presenter feeds from the model's background results. Logging out clears the gesture
 * lock state, submits a logout request and returns to the main screen on a worker thread, while
 * the MQTT connection is dropped at once.
 */
package so.ttq.v3.activites.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.bumptech.glide.Glide;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.activites.WebActivityTest;
import so.ttq.factory.DialogFactory;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.protocol.iprivate.get.GetLogoutProtocol;
import so.ttq.tv3.mall.activites.address.AddressActivity;
import so.ttq.ui.alter_pwd.AlterPwdActivity;
import so.ttq.v3.activites.about.AboutTTQActivity;
import so.ttq.v3.activites.accountmssage.AccountMessageActivity;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.gesture.GestureLockConfig;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.vocality.VocalitySettingsActivity;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v4.mqtt.AppMqttTools;
import so.ttq.v4.ui.account.AccountSecurityActivity;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.ui.activity.settings.MultilingualChangeActivity;
import so.ttqv2.ui.activity.settings.UserInfoManifestActivity;

public class SettingsFragment extends MvpFragment<SettingsContarct.Presenter> implements View.OnClickListener, SettingsContarct.View {
    /**
     * Exit row, kept so onCreateView can set its visibility from the app status.
     */
    private View                   itemExit;
    /**
     * Label for the cache size; it stays null until onCreateView runs, which is why showCache
     * checks it.
     */
    private TextView               mCacheText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the container; the fragment host attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.v3_fragment_settings, null);
        // Rows wrapped in GuestOnClickListenerDecorator reach this fragment's onClick only through
        // that decorator; the other rows call it directly.
        inflate.findViewById(R.id.rl_setting_account).setOnClickListener(new GuestOnClickListenerDecorator(this));
        inflate.findViewById(R.id.v3_settings_item_privacy_setting).setOnClickListener(new GuestOnClickListenerDecorator(this));
        inflate.findViewById(R.id.v3_settings_item_clear_cache).setOnClickListener(this);
        inflate.findViewById(R.id.v3_settings_item_alter_password).setOnClickListener(new GuestOnClickListenerDecorator(this));
        inflate.findViewById(R.id.v3_settings_item_feedback).setOnClickListener(new GuestOnClickListenerDecorator(this));
        inflate.findViewById(R.id.v3_settings_item_about_ttq).setOnClickListener(this);
        inflate.findViewById(R.id.v3_settings_item_userinfomanifest).setOnClickListener(this);
        inflate.findViewById(R.id.v3_settings_item_sdksharemanifest).setOnClickListener(this);
        inflate.findViewById(R.id.id_account_message_delivery_address_item).setOnClickListener(this);
        inflate.findViewById(R.id.id_account_message_security_item).setOnClickListener(this);
        inflate.findViewById(R.id.multilingual).setOnClickListener(this);
        inflate.findViewById(R.id.v3_settings_item_sound_setting).setOnClickListener(this);
        itemExit = inflate.findViewById(R.id.v3_settings_item_exit);
        itemExit.setOnClickListener(this);
        // The exit row shows only when status() returns 2; INVISIBLE rather than GONE keeps its
        // space in the layout.
        int status = so.ttq.Config.App.status();
        if(status == 2) {
            itemExit.setVisibility(View.VISIBLE);
        } else {
            itemExit.setVisibility(View.INVISIBLE);
        }
        mCacheText = (TextView) inflate.findViewById(R.id.v3_settings_item_clear_cache_total);
        return inflate;
    }


    @Override
    public void onClick(View v) {
        // Each branch matches one row id. The account, privacy, address and security rows first
        // record an ActionEntryHelper user action and a TTQStatisticsManager event, then ask the
        // presenter, which calls back the matching into method below.
        if (v.getId() == R.id.rl_setting_account) {
            ActionEntryHelper.INSTANCE
                    .addUserAction(ActionSourceType.OTHER, 0L, PageCode.SETTINGS_PAGE, ActionCode.SETTINGS_PAGE_CLICK_ACCOUNT_SETTINGS);
            TTQStatisticsManager.onEvent(requireContext(), TTQStatisticsManager.NUM_MINE_SETTING_ACCOUNT);
            getPresenter().disposeIntoAccountInfo();
        } else if (v.getId() == R.id.v3_settings_item_sound_setting) {
            getPresenter().disposeIntoSoundSettings();
        } else if (v.getId() == R.id.v3_settings_item_privacy_setting) {
            ActionEntryHelper.INSTANCE
                    .addUserAction(ActionSourceType.OTHER, 0L, PageCode.SETTINGS_PAGE, ActionCode.SETTINGS_PAGE_CLICK_PRIVACY_SETTINGS);
            TTQStatisticsManager.onEvent(requireContext(), TTQStatisticsManager.NUM_MINE_SETTING_PRIVACY);
            getPresenter().dispseIntoPrivateSettings();
        } else if (v.getId() == R.id.v3_settings_item_clear_cache) {
            // The presenter clears the cache through the model, whose result reaches showCache
            // through the shared load-cache callback.
            getPresenter().disposeClearCache();
        } else if (v.getId() == R.id.v3_settings_item_alter_password) {
            getPresenter().disposeIntoAlterPassword();
        } else if (v.getId() == R.id.v3_settings_item_feedback) {
            getPresenter().disposeIntoFeedBack();
        } else if (v.getId() == R.id.v3_settings_item_about_ttq) {
            getPresenter().disposeIntoAboutTTQ();
        } else if (v.getId() == R.id.v3_settings_item_exit) {
            // The presenter answers with logout(), which runs disposeExit below.
            getPresenter().disposeExit();
        } else if (v.getId() == R.id.id_account_message_delivery_address_item) {
            ActionEntryHelper.INSTANCE
                    .addUserAction(ActionSourceType.OTHER, 0L, PageCode.SETTINGS_PAGE, ActionCode.SETTINGS_PAGE_CLICK_SHIPPING_ADDRESS);
            TTQStatisticsManager.onEvent(requireContext(), TTQStatisticsManager.NUM_MINE_SETTING_ADDRESS);
            getPresenter().disposeIntoShoppingAddress();
        } else if (v.getId() == R.id.id_account_message_security_item) {
            ActionEntryHelper.INSTANCE
                    .addUserAction(ActionSourceType.OTHER, 0L, PageCode.SETTINGS_PAGE, ActionCode.SETTINGS_PAGE_CLICK_ACCOUNT_SECURITY);
            TTQStatisticsManager.onEvent(requireContext(), TTQStatisticsManager.NUM_MINE_SETTING_SAFE);
            getPresenter().disposeIntoAccountSecurity();
        } else if(v.getId() == R.id.v3_settings_item_userinfomanifest) {
            // This row and the two after it skip the presenter and start their screens directly.
            startActivity(new Intent(getContext(), UserInfoManifestActivity.class));
        } else if(v.getId() == R.id.v3_settings_item_sdksharemanifest) {
            // The page address is WebContract.HOST followed by a fixed path, and it opens in
            // WebActivityTest.
            String url = WebContract.HOST + "/html/site/shareThird.html";
            WebActivityTest.into(getContext(), url);
        } else if (v.getId() == R.id.multilingual){
            startActivity(new Intent(getContext(), MultilingualChangeActivity.class));
        }
    }


    private void disposeClearCache() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final Dialog iDialog = DialogFactory.optionDialog(getContext(), DialogFactory.Type.BAR, 4);
                DialogHelper.showDialog(getActivity(), iDialog);
                GlideHelper.clearAction(getContext());
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(getActivity()).clearDiskCache();
                        SystemClock.sleep(500);
                        DialogHelper.dismissDialog(getActivity(), iDialog);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCache("0 B");
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Runs the logout steps on a worker thread in a fixed order: the gesture lock settings are
     * wiped with a blocking commit, the lock is released, the logout request is submitted, and
     * only then does it move to the main activity's logout entry.
     */
    private void disposeExit() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GestureLockConfig.Tools.get(getActivity())
                        .edit()
                        .putString("GestureLock.Password", null)
                        .putInt("GestureLock.Status", 0)
                        .commit();
                GestureLockConfig.Tools.unLock();
                new GetLogoutProtocol(getContext()).submit();
                // The fragment may have detached while the worker ran, so the jump is skipped when
                // no activity is attached.
                if (getActivity() != null) {
                    BottomNavigationMainActivity.logoutInto(getActivity());
                }
            }
        });
        // Runs on the calling thread right after the work is scheduled, so the MQTT disconnect
        // does not wait for the worker's logout steps.
        AppMqttTools.getInstance().disconnect("Setting exit");
    }

    @Override
    public void showCache(String total) {
        // Skips a call that arrives before onCreateView has set the label.
        if (mCacheText != null) {
            mCacheText.setText(total);
        }
    }

    @Override
    public void intoAccountInfo() {
        AccountMessageActivity.into(requireContext());
    }

    @Override
    public void intoVocalitySettings() {
        VocalitySettingsActivity.into(getActivity());
    }

    @Override
    public void intoPrivacySettings() {
        VocalitySettingsActivity.into(getActivity());
    }

    @Override
    public void intoAlterPassword() {
        AlterPwdActivity.into(getActivity());
    }

    @Override
    public void intoFeedback() {
        ChatingTransferAty.intoP2PChating(getActivity(), 24l);
    }

    @Override
    public void intoAboutTTQ() {
        AboutTTQActivity.into(getActivity());
    }

    @Override
    public void logout() {
        // Taps on the exit row reach here through the presenter's disposeExit.
        disposeExit();
    }

    @Override
    public void intoShoppingAddress() {
        startActivity(AddressActivity.createIntent(getContext(), 2, -1L));
    }

    @Override
    public void intoAccountSecurity() {
        AccountSecurityActivity.into(requireContext());
    }
}
