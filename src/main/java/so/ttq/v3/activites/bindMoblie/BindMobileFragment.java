/*
 * Shows the bind-mobile form: an area code picker, mobile number, SMS code and referrer fields, a
 * button that requests an SMS code and then counts down from 60, and a submit button. The
 * presenter reads the fields through the getters, and clicks are passed on to it; on success it
 * calls setResutFinish, which returns the account values to the calling activity. The number
 * field's maximum length follows the chosen area code. Submit is enabled only while the number
 * reaches that length and the SMS code has at least four characters.
 */
package so.ttq.v3.activites.bindMoblie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.dialog.imp.AreaCodeDialog;
import so.ttq.helper.EditHelper;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.ui.widget.smsbutton.ApplySmsButton;

/**
 * 手机绑定
 */

public class BindMobileFragment extends MvpFragment<BindMobileContarct.Presenter>  implements BindMobileContarct.View, View.OnClickListener {


    /**
     * Number lengths per area code. getMobileMaxLength picks one, and that value is both the input
     * cap and the minimum length for a valid number.
     */
    private static final int MOBILE_LENGTH_CHINA = 11;
    private static final int MOBILE_LENGTH_HONG_KONG = 8;
    private static final int MOBILE_LENGTH_MACAO = 8;
    private static final int MOBILE_LENGTH_TAIWAN = 10;

    @Override
    public String getAreaCode() {
        // Read from the label that the area code dialog writes into, and trimmed so it matches the
        // literal codes compared in getMobileMaxLength.
        CharSequence areaCode=areaCodeText.getText();
        return areaCode.toString().trim();
    }

    private CustomEdit mMobileEdit;
    private EditText mSmsCodeEdit;
    private CustomEdit mReferrerEdit;

    private ApplySmsButton applySmsButton;

    private AreaCodeDialog areaCodeDialog;
    private TextView areaCodeText;

    public String getMobileNumbar() {
        return mMobileEdit.getText().trim();
    }

    public String getSmsCode() {
        return mSmsCodeEdit.getText().toString().trim();
    }

    public String getReferrer() {
        return mReferrerEdit.getText().trim();
    }

    @Override
    public void showAreaCode(String areaCode) {

    }

    @Override
    public void showReferrer(String referrer) {
        mReferrerEdit.setText(referrer);
    }

    @Override
    public void showSmsCode(String smsCode) {
        mSmsCodeEdit.setText(smsCode);
    }

    @Override
    public void showMobileNumbar(String mobileNumbar) {
        mMobileEdit.setText(mobileNumbar);
    }

    @Override
    public void showCountDown() {
        applySmsButton.startCountdown();
    }

    /**
     * Puts the values under the activity's RESULT_ keys so the caller reads them with the same
     * keys it launched with.
     */
    public void setResutFinish(String openId,int platformType,String nickName,String icon){
        Intent intent=new Intent();
        intent.putExtra(BindMobileActivity.RESULT_OPEN_ID,openId);
        intent.putExtra(BindMobileActivity.RESULT_PLATFORM_TYPE,platformType);
        intent.putExtra(BindMobileActivity.RESULT_NICKNAME,nickName);
        intent.putExtra(BindMobileActivity.RESULT_ICON,icon);
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pairs with saveStatus in onPause so the button's countdown status is brought back when
        // the screen returns.
        applySmsButton.loadStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        applySmsButton.saveStatus();
    }

    /**
     * Submit and the SMS request go through the presenter; cancel closes the activity without
     * setting a result, so the caller gets the default cancelled result.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.v3_bindmobile_button_submit) {
            getPresenter().dispatchBind();
        } else if (v.getId() == R.id.v3_bindphone_button_appsms) {
            getPresenter().dispatchAppleSmsCode();
        }else if(v.getId()==R.id.v3_login_btn_cancal){
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_fragment_bindmobile, null);
        mMobileEdit = (CustomEdit) V.$(view, R.id.v3_bindphone_edit_mobile);
        mSmsCodeEdit = (EditText) V.$(view, R.id.v3_bindphone_edit_smscode);
        mReferrerEdit = (CustomEdit) V.$(view, R.id.v3_bindphone_edit_referrer);
        applySmsButton = (ApplySmsButton) V.$(view, R.id.v3_bindphone_button_appsms);
        applySmsButton.bindCountdowningRes(R.string.v3_applysmsbutton_countdowning);
        applySmsButton.bindCountdownReadyRes(R.string.v3_applysmsbutton_countdownready);
        // The countdown runs from 60, with separate labels for the running and ready states.
        applySmsButton.bindCountdownMax(60);

        EditHelper.smsCodeInputType(mSmsCodeEdit);
        EditHelper.mobileInputType(mMobileEdit.getEditText());
        EditHelper.referralCodeInputType(mReferrerEdit.getEditText());

        final View submit = view.findViewById(R.id.v3_bindmobile_button_submit);
        submit.setOnClickListener(this);
        view.findViewById(R.id.v3_login_btn_cancal).setOnClickListener(this);
        applySmsButton.setOnClickListener(this);

        areaCodeText = (TextView) view.findViewById(R.id.id_textview_03);
        // Applies the cap for whatever area code the label shows at start, before any choice is
        // made in the dialog.
        updateMobileLengthLimit();
        areaCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog and its callback are created once, on the first tap, and reused after
                // that.
                if (areaCodeDialog == null) {
                    areaCodeDialog = new AreaCodeDialog(getActivity());
                    areaCodeDialog.setCallBack(new AreaCodeDialog.CallBack() {

                        @Override
                        public void back(String areaCode) {
                            areaCodeText.setText
                                    (areaCode);
                            // A new code can change the required length, so the cap is applied
                            // again (which may cut the number) and the submit state is checked
                            // again.
                            updateMobileLengthLimit();
                            updateSubmitEnabled(submit);
                        }
                    });
                }
                areaCodeDialog.show();

            }
        });

        mMobileEdit.setOnEditTextChangeListener(new CustomEdit.OnEditTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                updateSubmitEnabled(submit);
            }
        });

        mSmsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitEnabled(submit);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    private void updateMobileLengthLimit() {

        // Guards against calls before the view has been created.
        if (mMobileEdit == null) {
            return;
        }

        int mobileMaxLength = getMobileMaxLength();

        // Replaces any existing input filters on the field with this single length filter.
        mMobileEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(mobileMaxLength)});
        String text = mMobileEdit.getText();
        // A length filter does not shorten text that is already there, so a longer number is cut
        // here; for example, 11 digits switched to +852 keep only the first 8.
        if (text != null && text.length() > mobileMaxLength) {
            mMobileEdit.setText(text.substring(0, mobileMaxLength));
        }
    }

    private int getMobileMaxLength() {
        String areaCode = getAreaCode();
        // +852 and +853 give 8, +886 gives 10, and any other code, +86 included, gives 11.
        if ("+852".equals(areaCode)) {
            return MOBILE_LENGTH_HONG_KONG;
        }
        if ("+853".equals(areaCode)) {
            return MOBILE_LENGTH_MACAO;
        }
        if ("+886".equals(areaCode)) {
            return MOBILE_LENGTH_TAIWAN;
        }
        return MOBILE_LENGTH_CHINA;
    }

    private boolean isMobileValid() {
        String text = mMobileEdit.getText();
        // The field is capped at the same length, so in practice the number is valid only at
        // exactly the maximum for its area code.
        return text != null && text.length() >= getMobileMaxLength();
    }

    private boolean isSmsCodeValid() {
        Editable text = mSmsCodeEdit.getText();
        // Any SMS code of four or more characters counts as complete.
        return text != null && text.length() >= 4;
    }

    private void updateSubmitEnabled(View submit) {

        submit.setEnabled(isMobileValid() && isSmsCodeValid());
    }


}
