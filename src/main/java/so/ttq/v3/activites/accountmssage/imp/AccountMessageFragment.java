/*
 * Shows the account profile screen and turns taps on it into numeric action codes for the host
 * activity. onAttach takes the activity as the AccountMessageContarct.OnCallback. onCreateView
 * binds the views and click targets, and onViewCreated fills the fields from the fragment
 * arguments. onClick maps each tapped view to a code from 1 to 7 and passes it through call. The
 * show* methods implement the contract's View side and only write to views bound in onCreateView,
 * so they must not be called before that.
 */
package so.ttq.v3.activites.accountmssage.imp;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.v3.activites.accountmssage.AccountMessageContarct;
import so.ttq.v3.base.fragment.AbstractFragment;
import so.ttq.v3.helper.imageload.GlideHelper;

public class AccountMessageFragment extends AbstractFragment implements AccountMessageContarct.View, View.OnClickListener {
    private TextView mNickName;
    private ImageView mHeadIcon;
    private TextView mPhoneNumber;
    private TextView mIdentity;
    private TextView mDeliveryAddress;
    private TextView mSignature;
    private AccountMessageContarct.OnCallback mCallback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement OnCallback, the cast fails, the stack trace is
            // printed and mCallback stays null, so later taps do nothing.
            mCallback = (AccountMessageContarct.OnCallback) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root leaves the fragment's root view without parent layout params.
        View view = inflater.inflate(R.layout.fragment_account_message_v3, null);
        mHeadIcon = ViewUtil.$(view, R.id.id_account_message_head_icon);
        mNickName = ViewUtil.$(view, R.id.id_account_message_nickname);
        mPhoneNumber = ViewUtil.$(view, R.id.id_account_message_phone_number);
        mIdentity = ViewUtil.$(view, R.id.id_account_message_identity);
        mDeliveryAddress = ViewUtil.$(view, R.id.id_account_message_delivery_address);
        mSignature = ViewUtil.$(view, R.id.id_account_message_signature);
        // The round icon image and the whole icon row are separate targets and report different
        // codes (1 and 2).
        mHeadIcon.setOnClickListener(this);
        view.findViewById(R.id.id_account_message_head_icon_item).setOnClickListener(this);
        view.findViewById(R.id.id_account_message_nickname_item).setOnClickListener(this);
        view.findViewById(R.id.id_account_message_phone_number_item).setOnClickListener(this);
        view.findViewById(R.id.id_account_message_identity_item).setOnClickListener(this);
        view.findViewById(R.id.id_account_message_delivery_address_item).setOnClickListener(this);
        view.findViewById(R.id.id_account_message_signature_item).setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initial values come from the arguments under the contract's DATA_* keys. The delivery
        // address is not read here, and without arguments every view keeps its layout default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            showHeadIcon(bundle.getString(DATA_ICON));
            showNickname(bundle.getString(DATA_NICKNAME));
            showPhoneNumbar(bundle.getString(DATA_PHONE_NUMBER));
            showIdentity(bundle.getString(DATA_IDENTITY));
            showSignature(bundle.getString(DATA_SIGNATURE));
        }

    }

    @Override
    public void onClick(View v) {
        // Codes are: 1 icon image, 2 icon row, 3 nickname, 4 phone number, 5 identity, 6 delivery
        // address, 7 signature. Any other id is ignored.
        switch (v.getId()) {
            case R.id.id_account_message_head_icon:
                call(1);
                break;
            case R.id.id_account_message_head_icon_item:
                call(2);
                break;
            case R.id.id_account_message_nickname_item:
                call(3);
                break;
            case R.id.id_account_message_phone_number_item:
                call(4);
                break;
            case R.id.id_account_message_identity_item:
                call(5);
                break;
            case R.id.id_account_message_delivery_address_item:
                call(6);
                break;
            case R.id.id_account_message_signature_item:
                call(7);
                break;
        }

    }

    /**
     * The null check covers both a failed cast in onAttach and the reference cleared in onDestroy.
     */
    void call(int action) {
        if (mCallback != null)
            mCallback.onCallback(action);
    }

    @Override
    public void onDestroy() {
        // Drops the activity reference so that clicks arriving after destruction no longer reach
        // it.
        mCallback = null;
        super.onDestroy();
    }

    /**
     * 显示头像
     *
     * @param path
     */
    @Override
    public void showHeadIcon(String path) {
        // The path is handed to GlideHelper, which loads it into the head icon view using the
        // fragment's current context.
        GlideHelper.displaySpecial(getContext(), path, mHeadIcon);

    }

    /**
     * 显示昵称
     *
     * @param nickName
     */
    @Override
    public void showNickname(String nickName) {
        // Prefixing "" means a null value is displayed as the text "null" instead of clearing the
        // field; the other show methods behave the same way.
        mNickName.setText("" + nickName);
    }

    /**
     * 显示手机号码
     *
     * @param phoneNumber
     */
    @Override
    public void showPhoneNumbar(String phoneNumber) {
        mPhoneNumber.setText("" + phoneNumber);
    }

    /**
     * 显示身份
     *
     * @param identity
     */
    @Override
    public void showIdentity(String identity) {
        mIdentity.setText("" + identity);
    }

    /**
     * 显示收货地址
     *
     * @param deliveryAddress
     */
    @Override
    public void showDeliveryAddress(String deliveryAddress) {
        mDeliveryAddress.setText("" + deliveryAddress);
    }

    /**
     * 显示个性签名
     *
     * @param signature
     */
    @Override
    public void showSignature(String signature) {
        mSignature.setText("" + signature);
    }

}
