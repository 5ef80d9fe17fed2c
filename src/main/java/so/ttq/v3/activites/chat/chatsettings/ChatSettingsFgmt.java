/*
 * Settings page for one chat partner: it shows their icon, nickname, gender and info text, plus a
 * switch for shielding them. Taps on the icon and the info row go to the Presenter, which calls
 * back intoZoomIcon or intoUserInfoAty; the report row opens InformFgmtDialog. Turning the switch
 * on first opens a confirmation dialog, whose result arrives in onActivityResult through the
 * target-fragment request code; turning it off saves at once. showShield sets the switch without
 * firing the listener, so state pushed by the Presenter never reopens the dialog.
 */
package so.ttq.v3.activites.chat.chatsettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import so.ttq.R;
import so.ttq.ui.GenderView;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.helper.imageload.ImageHelperFactory;

public class ChatSettingsFgmt extends MvpFragment<ChatSettingsContarct.Presenter> implements ChatSettingsContarct.View, CompoundButton.OnCheckedChangeListener {
    private ImageHelper mImageHelper ;
    private ImageView mIcon;
    private TextView mName;
    private SwitchCompat mShieldToggle;
    /**
     * Request codes set on the dialogs with setTargetFragment and checked in onActivityResult;
     * they must stay distinct.
     */
    private static final int CODE_INFORM = 1;
    private static final int CODE_AFFIRM_SHIELD = 2;
    private GenderView mGender;
    private TextView mUserInfo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImageHelper = ImageHelperFactory.FACTORY_GLIDE.create(this);
        View view = inflater.inflate(R.layout.v3_fgmt_chatingsettings, null);
        mIcon = (ImageView) V.$(view, R.id.v3_chatsettings_user_icon);
        mName = (TextView) V.$(view, R.id.v3_chatsettings_user_nickname);
        mShieldToggle = (SwitchCompat) V.$(view, R.id.v3_chatsettings_item_shield_toggle);
        mGender = (GenderView) V.$(view, R.id.v3_chatsettings_user_gender);
        mUserInfo = (TextView) V.$(view, R.id.v3_chatsettings_user_info);
        view.findViewById(R.id.v3_chatsettings_item_inform).setOnClickListener(mClickListener);
        mIcon.setOnClickListener(mClickListener);
        mShieldToggle.setOnCheckedChangeListener(this);
        view.findViewById(R.id.v3_chatsettings_userinfo_layout).setOnClickListener(mClickListener);
        return view;
    }

    /**
     * One listener serves the report row, the icon and the info row, told apart by view id.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.v3_chatsettings_item_inform){
                InformFgmtDialog dialog = new InformFgmtDialog();
                // The target fragment and code route the dialog's type and text extras back to
                // onActivityResult.
                dialog.setTargetFragment(ChatSettingsFgmt.this, CODE_INFORM);
                dialog.show(getFragmentManager(), null);
            }else if(v.getId() == R.id.v3_chatsettings_user_icon){
                getPresenter().disposeIntoZoomIcon();
            }else if(v.getId() == R.id.v3_chatsettings_userinfo_layout){
                getPresenter().disposeIntoUserInfoAty();
            }
        }
    };

    @Override
    public void showIcon(String iconPath) {
        mImageHelper.displayRoundTransform(iconPath, mIcon);
    }

    @Override
    public void showNickname(String nickname) {
        // String concatenation turns a null nickname into the text null instead of throwing.
        mName.setText("" + nickname);
    }

    @Override
    public void showGender(int gender) {
        mGender.setGender(gender);
    }

    @Override
    public void showUserInfo(CharSequence charSequence) {
        mUserInfo.setText(charSequence);
    }

    @Override
    public void showShield(boolean isShield) {
        // Detaching the listener stops this programmatic change from calling onCheckedChanged,
        // which would otherwise reopen the confirmation dialog or save the state again.
        mShieldToggle.setOnCheckedChangeListener(null);
        mShieldToggle.setChecked(isShield);
        mShieldToggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void intoZoomIcon(String iconPath) {
        PhotoPreviewActivity.into(getContext(), iconPath);
    }

    @Override
    public void intoUserInfoAty(long userId) {
        UserInfoEnterLogic.enterUserInfoLauncher(getContext(), userId);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Shielding needs confirmation, so nothing is saved until the dialog returns RESULT_OK;
        // unshielding is saved straight away.
        if(isChecked){
            WarningShieldDialogFragment dialog = new WarningShieldDialogFragment();
            dialog.setTargetFragment(ChatSettingsFgmt.this, CODE_AFFIRM_SHIELD);
            dialog.show(getFragmentManager(), null);
        }else{
            getPresenter().disposeSaveShieldState(isChecked);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case CODE_AFFIRM_SHIELD:
                    getPresenter().disposeSaveShieldState(true);
                    break;
                case CODE_INFORM:
                    // A missing type extra reads as -1.
                    String text = data.getStringExtra(InformFgmtDialog.DATA_TEXT);
                    int type = data.getIntExtra(InformFgmtDialog.DATA_TYPE, -1);
                    getPresenter().disposeInform(type, text);
                    break;
            }
        }else{
            // A declined or cancelled confirmation puts the switch back to off without firing the
            // listener; a non-OK report result is ignored.
            if(requestCode == CODE_AFFIRM_SHIELD){
                showShield(false);
            }
        }
    }

}
