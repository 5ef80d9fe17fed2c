/*
 * Shows the user's account fields and turns taps into presenter calls. The presenter calls back
 * into the show methods to fill the views and the into methods to open editors. Most row taps log
 * a user action for the account settings page before delegating. The base-info row opens a web
 * page directly. On every resume the presenter reloads the identity.
 */
package so.ttq.v3.activites.accountmssage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.activites.WebActivityTest;
import so.ttq.dialog.imp.basisinfo.IdentityDialog;
import so.ttq.utils.PrivacyMaskUtil;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.altermobile.AlterMobileActivity;
import so.ttq.v3.activites.editbaseinfo.EditBaseInfoAdvancedAty;
import so.ttq.v3.activites.editnickname.AlterNickNameActivity;
import so.ttq.v3.activites.editsignature.AlterSignatureActivity;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v4.tools.helper.PictureSelectorHelper;
import so.ttq.v4.ui.perfect.PerfectInfoAdvanceActivity;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 账号信息
 *
 */
public class AccountMessageFragment extends MvpFragment<AccountMessageContarct.Presenter> implements AccountMessageContarct.View ,View.OnClickListener{

    /**
     * These views are looked up in onCreateView, so the presenter's show calls need the view to
     * exist first.
     */
    private ImageView mHeadIcon;
    private TextView mNickName;
    private TextView mPhoneNumber;
    private TextView mIdentity;

    private TextView mSignature;
    private TextView mRegTime;
    private TextView mSignatureTitle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_account_message_v3, null);
        mHeadIcon = view.findViewById(R.id.id_account_message_head_icon);
        mNickName = view.findViewById(R.id.id_account_message_nickname);
        mPhoneNumber = view.findViewById(R.id.id_account_message_phone_number);
        mIdentity = view.findViewById(R.id.id_account_message_identity);
        mSignature = view.findViewById(R.id.id_account_message_signature);
        mSignatureTitle = view.findViewById(R.id.tv_account_signature_title);
        mRegTime = view.findViewById(R.id.tv_reg_time);

        // The avatar image opens a zoomed preview, while its surrounding row starts an avatar
        // change.
        mHeadIcon.setOnClickListener(this);

        view.findViewById(R.id.id_account_message_head_icon_item).setOnClickListener(this);
        view.findViewById(R.id.id_account_message_nickname_item).setOnClickListener(this);
        view.findViewById(R.id.id_account_message_phone_number_item).setOnClickListener(this);
        view.findViewById(R.id.id_account_message_identity_item).setOnClickListener(this);
        view.findViewById(R.id.id_account_message_signature_item).setOnClickListener(this);
        view.findViewById(R.id.id_account_message_base_info_item).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads identity on each resume so a change made in another screen shows here; the null
        // check covers a presenter not yet attached.
        if(getPresenter()!=null){
            getPresenter().loadIdentity();
        }
    }

    @Override
    public void onClick(View v) {
        // The phone row and the avatar image call the presenter without logging an action.
        if (v.getId() == R.id.id_account_message_head_icon_item) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ACCOUNT_SETTINGS_PAGE, ActionCode.ACCOUNT_SETTINGS_PAGE_CLICK_AVATAR);
            getPresenter().disposeIntoAlterHeadIcon();

        } else if (v.getId() == R.id.id_account_message_nickname_item) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ACCOUNT_SETTINGS_PAGE, ActionCode.ACCOUNT_SETTINGS_PAGE_CLICK_NICKNAME);
            getPresenter().disposeIntoAlterNickName();

        } else if (v.getId() == R.id.id_account_message_phone_number_item) {
            getPresenter().disposeIntoAlterPhone();

        } else if (v.getId() == R.id.id_account_message_identity_item) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ACCOUNT_SETTINGS_PAGE, ActionCode.ACCOUNT_SETTINGS_PAGE_CLICK_ACCOUNT_IDENTITY);
            getPresenter().disposeIntoAlterIdentity();

        } else if (v.getId() == R.id.id_account_message_signature_item) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ACCOUNT_SETTINGS_PAGE, ActionCode.ACCOUNT_SETTINGS_PAGE_CLICK_BIO);
            getPresenter().disposeIntoAlterSignature();

        } else if (v.getId() == R.id.id_account_message_head_icon) {
            getPresenter().disposeIntoHeadIconZoom();
        } else if (v.getId() == R.id.id_account_message_base_info_item) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ACCOUNT_SETTINGS_PAGE, ActionCode.ACCOUNT_SETTINGS_PAGE_CLICK_BASIC_INFO);
            // The base-info row skips the presenter and opens the web page itself.
            WebActivityTest.into(requireContext(),WebContract.TTQ_ACCOUNT_BASE,"");

        }

    }

    @Override
    public void showHeadIcon(String path) {
        GlideHelper.displaySpecial(getContext(), path, this.mHeadIcon);
    }

    @Override
    public void showNickname(String nickName) {
        this.mNickName.setText(nickName + "");
    }

    @Override
    public void showPhone(String phone) {
        // The number is masked before display.
        this.mPhoneNumber.setText(PrivacyMaskUtil.maskMobile(phone));
    }

    @Override
    public void showIdentity(String identity) {
        this.mIdentity.setText(identity + "");
    }

    @Override
    public void showRegTime(String regTime) {
        // Empty input leaves the previous text; otherwise the string must be numeric, since it is
        // parsed as a long and formatted as a year-month-day date.
        if(!TextUtils.isEmpty(regTime)){
            this.mRegTime.setText(TDateUtil.formatyyyy_MM_dd(Long.parseLong(regTime)));
        }

    }

    @Override
    public void showSignatureTile(int identity) {

        // Ordinary identities get one title string and all others get the alternative one.
        if (IdentityHelper.onlyOrdinary(identity)) {
            this.mSignatureTitle.setText(R.string.account_message_s);
        } else {
            this.mSignatureTitle.setText(R.string.account_message_jj);
        }
    }

    @Override
    public void showSignature(String value) {
        this.mSignature.setText(value + "");
    }


    @Override
    public void intoHeadIconZoom(String url) {
        PictureSelectorHelper.intoPreviewPicture(this, url);
    }

    @Override
    public void intoAlterHeadIcon() {
        // Only the first path from a non-empty result list is passed on as the new avatar.
        DialogMultimediaPhotoHelper.showCrop(this, 1, 1, 640, 640, list -> {

            if (list != null && list.size() != 0) {
                getPresenter().setHeadIconPath(list.get(0));
            }
        });

    }

    @Override
    public void intoAlterSignature(String signature) {
        AlterSignatureActivity.into(getActivity(), signature);
    }

    @Override
    public void intoAlterNickName(String nickName) {
        AlterNickNameActivity.into(getActivity(), nickName);
    }

    @Override
    public void intoAlterPhone() {
        AlterMobileActivity.into(getActivity());

    }

    @Override
    public void intoAlterIdentity(int identity) {
        // Official or service identities cannot be changed here, so nothing happens.
        if (IdentityHelper.onlyOfficialOrService(identity)) {
            return;
        }
        if (IdentityHelper.onlyOrdinary(identity)) {

            // An ordinary user picks in a dialog preset to the current identity. Choosing another
            // ordinary value saves it through the presenter, while a non-ordinary choice opens the
            // advanced base-info editor with that value.
            IdentitySelector dialog = new IdentityDialog(getActivity());
            dialog.setDefualt(identity);
            dialog.setCallback(value -> {
                if (!IdentityHelper.onlyOrdinary(value)) {
                    EditBaseInfoAdvancedAty.into(requireContext()
                            , value, 2);
                } else {
                    getPresenter().setIdentity(value);
                }
            });
            dialog.show();

        } else {
            // Users who are neither ordinary nor official or service go to the advanced profile
            // completion screen.
            PerfectInfoAdvanceActivity.into(requireContext());

        }

    }

}
