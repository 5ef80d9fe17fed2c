/*
 * A dialog that cannot be cancelled shows an image captcha, takes the user's typed answer and, on
 * commit, lets a presenter request an SMS code for the account and type passed in its arguments.
 * onViewCreated builds a VerificationCodePresenterImp, which registers itself through
 * setPresenter, and onResume asks it to load the image. onSaveInstanceState and
 * onViewStateRestored carry the account and type across recreation. On success the target fragment
 * receives REQUEST_CODE with RESULT_OK before the dialog closes, and onDestroy releases the
 * presenter.
 */
package so.ttq.v3.base.dialog.fragment.verificationcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.pelnovia.talnelor.t.tools.http.SampleHttpFactory;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import so.ttq.R;
import so.ttq.v3.base.dialog.fragment.status.DefualtWaitingDialogFragment;
import so.ttq.v4.base.AppDlgFgmt;

/**
 * 图片验证码
 */
public class VerificationCodeDialogFragment extends AppDlgFgmt implements View.OnClickListener, VerificationCodeContarct.View{
    /**
     * 请求码
     */
    public static final int REQUEST_CODE = 101;

    /**
     * Fragment显示账号标签
     */
    static final String TAG_ACCOUNT = VerificationCodeDialogFragment.class.getCanonicalName() + ".Account";

    /**
     * Fragment显示短信验证码类型标签
     */
    static final String TAG_SMS_TYPE = VerificationCodeDialogFragment.class.getCanonicalName() + ".SmsType";

    /**
     * 图片
     */
    private ImageView mVerifcationImageView;

    /**
     * 图片验证码输入框
     */
    private EditText mVerifcationEdit;
    /**
     * 验证码控制器
     */
    private VerificationCodeContarct.Presenter mPresenter;

    /**
     * Account and type travel as fragment arguments, which onViewCreated reads back to build the
     * presenter.
     */
    public static  VerificationCodeDialogFragment newInstance(Context context, String account, int smsType) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_ACCOUNT, account);
        bundle.putInt(TAG_SMS_TYPE, smsType);
        return (VerificationCodeDialogFragment) instantiate(context, VerificationCodeDialogFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable off, back presses and outside touches leave the dialog open; only the
        // click handlers or complete() close it.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog_MinWidth);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onViewCreated having built the presenter, which happens only when arguments
        // were set, so the fragment must be created through newInstance.
        mPresenter.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_dialog_verification_code, null);
        mVerifcationImageView = (ImageView) ViewUtil.$(view, R.id.id_dialog_verification_code_image);
        mVerifcationEdit = (EditText) ViewUtil.$(view, R.id.id_dialog_verification_code_edit);

        mVerifcationImageView.setOnClickListener(this);
        view.findViewById(R.id.id_dialog_commit).setOnClickListener(this);
        view.findViewById(R.id.id_dialog_cancal).setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String account = bundle.getString(TAG_ACCOUNT);
            int smsType = bundle.getInt(TAG_SMS_TYPE);
            mPresenter = new VerificationCodePresenterImp(this, account, smsType);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState != null){
            String account = savedInstanceState.getString(TAG_ACCOUNT);
            int smsType = savedInstanceState.getInt(TAG_SMS_TYPE);
            // On restore a fresh presenter built from the saved state replaces the one made in
            // onViewCreated. The old answer is cleared because onResume loads a new image it would
            // not match.
            mPresenter = new VerificationCodePresenterImp(this, account, smsType);
            mVerifcationEdit.setText("");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Account and type are read from the presenter, since the fragment keeps no copy of them
        // after creation.
        outState.putString(TAG_ACCOUNT, mPresenter.getAccount());
        outState.putInt(TAG_SMS_TYPE, mPresenter.getSmsType());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Only the image, commit and cancel views get this listener, so the default branch is the
        // cancel button.
        switch (v.getId()) {
            case R.id.id_dialog_commit:
                mPresenter.sendVerificationCode();
                break;

            case R.id.id_dialog_verification_code_image:
                showVerificationCode();
                break;

            default:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.release();
        mPresenter = null;
    }

    @Override
    public void setPresenter(VerificationCodeContarct.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showVerificationCode() {
        // Each load sends the cookie of HTTP client option 0 as a Cookie header. Memory and disk
        // caching are both off, so every call fetches a new image instead of reusing the last one.
        String cookie = SampleHttpFactory.option(0).getCookie();
        Glide.with(getActivity())
                .load(new GlideUrl("https://api.captcha-host.example/captcha", new LazyHeaders.Builder().addHeader("Cookie", cookie).build()))
                .placeholder(R.drawable.img_defult_image)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mVerifcationImageView);
    }

    @Override
    public void showRequestingDialog() {
        // The tag "requesting" is what dismissRequestingDialog later looks up on the same activity
        // fragment manager.
        DefualtWaitingDialogFragment f = DefualtWaitingDialogFragment.newInstance(getContext(), R.string.text_dialog_waiting_submit);
        f.show(getActivity().getSupportFragmentManager(), "requesting");
    }

    @Override
    public void showToast(String message) {
        // Concatenating with "" makes a null message show as the text "null".
        Toast.makeText(getContext(), ""+message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissRequestingDialog() {
        // Finds nothing when no waiting dialog is showing, in which case nothing is dismissed.
        DialogFragment d = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("requesting");
        if (d != null) {
            d.dismiss();
        }
    }

    @Override
    public String getVerificationCode() {
        return mVerifcationEdit.getText().toString().trim();
    }

    @Override
    public void complete() {
        // The result goes back only when a target fragment was set; the dialog closes either way.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(REQUEST_CODE, Activity.RESULT_OK, null);
        }
        dismiss();
    }
}
