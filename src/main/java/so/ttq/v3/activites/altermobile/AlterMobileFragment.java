/*
 * Change-mobile form that acts as the MVP view. It exposes the trimmed area code, new number and
 * SMS code, and forwards submit and get-code clicks to the presenter, which validates them and
 * calls the model. The SMS button counts down after a successful code request and is disabled
 * while counting; its state is saved on pause and loaded on resume. The area code comes from a
 * dialog that writes into a text view, and on success the page sets an activity result carrying
 * the new number.
 */
package so.ttq.v3.activites.altermobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.dialog.imp.AreaCodeDialog;
import so.ttq.helper.EditHelper;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.ui.widget.smsbutton.ApplySmsButton;
import so.ttq.v3.ui.widget.smsbutton.OnCountdownStatusChangeListener;

public class AlterMobileFragment extends MvpFragment<AlterMobileContarct.Presenter> implements
        AlterMobileContarct.View, View.OnClickListener,OnCountdownStatusChangeListener {


    private CustomEdit newMobileEdit;
    private CustomEdit smsCodeEdit;
    private ApplySmsButton mApplySmsButton;
    private TextView areaCodeText;

    private AreaCodeDialog areaCodeDialog;

    /* ----------------------------------------------------------------------->> 生命周期 */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.v3_fragment_altermobile, null);

        /* ---------------------------->> init view */

        newMobileEdit = (CustomEdit) V.$(view, R.id.v3_altermobile_edit_mobile);
        smsCodeEdit = (CustomEdit) V.$(view, R.id.v3_altermobile_edit_smscode);
        mApplySmsButton = (ApplySmsButton) V.$(view, R.id.v3_altermobile_view_applysmscode);

        /* ---------------------------->> init listener */
        //输入框 手机号
        EditHelper.accountInputType(newMobileEdit.getEditText());
        //输入框 验证码
        EditHelper.smsCodeInputType(smsCodeEdit.getEditText());
        //倒计时 文字配置
        mApplySmsButton.bindCountdowningRes(R.string.v3_applysmsbutton_countdowning);
        mApplySmsButton.bindCountdownReadyRes(R.string.v3_applysmsbutton_countdownready);
        // Countdown length for the button. The countdown starts only when the presenter calls
        // startCountdown after a code request succeeds.
        mApplySmsButton.bindCountdownMax(60);
        //倒计时 点击事件
        mApplySmsButton.setOnClickListener(this);
        //提交按钮
        view.findViewById(R.id.v3_altermobile_button_submit).setOnClickListener(this);
        //倒计时 监听
        mApplySmsButton.bindOnCountdownStatusChangeListener(this);
        //区号
        areaCodeText = view.findViewById(R.id.id_textview_03);
        // The dialog is built on the first tap and reused afterwards. Its callback writes the
        // choice into areaCodeText, which getAreaCode reads back.
        view.findViewById(R.id.rl_area_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (areaCodeDialog == null) {
                    areaCodeDialog = new AreaCodeDialog(getActivity());
                    areaCodeDialog.setCallBack(new AreaCodeDialog.CallBack() {
                        @Override
                        public void back(String areaCode) {
                            areaCodeText.setText(areaCode);
                        }
                    });
                }
                areaCodeDialog.show();
            }
        });
        return view;
    }



    /* ----------------------------------------------------------------------->> 实现 */

    /* ---------------------------->> 获取值  */

    @Override
    public String getNewMobile() {
        // Surrounding spaces are dropped so the presenter's length checks see only the typed
        // value.
        return newMobileEdit.getText().trim();
    }

    @Override
    public String getSmsCode() {
        return smsCodeEdit.getText().trim();
    }

    @Override
    public String getAreaCode() {
        // Returns whatever the label currently shows; before any dialog choice, that is the
        // layout's initial text.
        return areaCodeText.getText().toString().trim();
    }


    @Override
    public void startCountdown() {
        mApplySmsButton.startCountdown();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v3_altermobile_button_submit) {// 确认
            getPresenter().disposeSubmit();

        } else if (v.getId() == R.id.v3_altermobile_view_applysmscode) {// 申请短信验证码
            getPresenter().disposeGetSmsCode();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with saveStatus in onPause; the button state saved there is loaded back here.
        mApplySmsButton.loadStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        mApplySmsButton.saveStatus();
    }

    /* ---------------------------->> 结果供上一个页面使用 */

    @Override
    public void setResult(String newMobile) {
        final Intent intent = new Intent();
        intent.putExtra("account", newMobile);
        // Result for the activity that started this page: RESULT_OK with the number under the
        // account key.
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onStartCountdown() {
        // The button is disabled while counting, so it delivers no click and no new code request
        // until onEndCountdown re-enables it.
        mApplySmsButton.setEnabled(false);
    }

    @Override
    public void onEndCountdown() {
        mApplySmsButton.setEnabled(true);
    }
}
