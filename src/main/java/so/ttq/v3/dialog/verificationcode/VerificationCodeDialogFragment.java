/*
 * Shows a non-cancelable dialog where the user reads a captcha image, types it and submits it to
 * request an SMS code. onViewCreated builds a presenter from the account and type in the
 * arguments, and onViewStateRestored rebuilds it from saved state after recreation. onResume tells
 * the presenter to start, which loads the image. The presenter calls back into this view to manage
 * a waiting dialog, show toasts, reload the image and finally report RESULT_OK to the target
 * fragment.
 */
package so.ttq.v3.dialog.verificationcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.http.SampleHttpFactory;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import so.ttq.R;
import so.ttq.v3.base.dialog.fragment.status.DefualtWaitingDialogFragment;

public class VerificationCodeDialogFragment extends DialogFragment implements View
        .OnClickListener, VerificationCodeContarct.View {

    /**
     * The arguments bundle and the saved-state bundle share these keys, so both paths read the
     * account and type the same way.
     */
    static final String TAG_ACCOUNT = VerificationCodeDialogFragment.class.getCanonicalName()
            + ".Account";
    static final String TAG_SMS_TYPE = VerificationCodeDialogFragment.class.getCanonicalName()
            + ".SmsType";
    private ImageView mVerifcationImageView;
    private EditText mVerifcationEdit;
    private VerificationCodeContarct.Presenter mPresenter;

    /**
     * Request code passed to the target fragment's onActivityResult when the code is accepted.
     */
    public static final int REQUEST_CODE = 101;

    /**
     * For example, newInstance(ctx, account, GetSmsVerificationCodeProtocol.TYPE_FORGET) stores
     * the account and 4 in the arguments that onViewCreated reads later.
     */
    public static VerificationCodeDialogFragment newInstance(Context context, String account,
                                                             int type) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_ACCOUNT, account);
        bundle.putInt(TAG_SMS_TYPE, type);
        Fragment fragment = Fragment.instantiate(context,
                VerificationCodeDialogFragment.class.getCanonicalName(),
                bundle);
        return (VerificationCodeDialogFragment) fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps can't close the dialog, so the cancel button or a
        // successful submit are the ways out.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog_MinWidth);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onViewCreated having built mPresenter earlier in the lifecycle; each resume
        // reloads the captcha.
        mPresenter.start();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.v3_dialog_verification_code, null);
        mVerifcationImageView = (ImageView) ViewUtil.$(view,
                R.id.id_dialog_verification_code_image);
        mVerifcationEdit = (EditText) ViewUtil.$(view, R.id.id_dialog_verification_code_edit);
        mVerifcationImageView.setOnClickListener(VerificationCodeDialogFragment.this);

        view.findViewById(R.id.id_dialog_commit).setOnClickListener(VerificationCodeDialogFragment.this);
        view.findViewById(R.id.id_dialog_cancal).setOnClickListener(VerificationCodeDialogFragment.this);

        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String account = bundle.getString(TAG_ACCOUNT);
            int type = bundle.getInt(TAG_SMS_TYPE);
            // The presenter constructor also registers itself through setPresenter, so this
            // assignment and that call store the same object.
            mPresenter = new VerificationCodePresenterImp(this, account, type);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After recreation, a presenter built from the saved account and type replaces the one
        // made from the arguments, and the typed code is cleared because onResume reloads the
        // captcha.
        if (savedInstanceState != null) {
            String account = savedInstanceState.getString(TAG_ACCOUNT);
            int type = savedInstanceState.getInt(TAG_SMS_TYPE);
            mPresenter = new VerificationCodePresenterImp(this, account, type);
            mVerifcationEdit.setText("");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that onViewStateRestored can rebuild the presenter.
        outState.putString(TAG_ACCOUNT, mPresenter.getAccount());
        outState.putInt(TAG_SMS_TYPE, mPresenter.getSmsType());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(android.view.View v) {
        // Only three views register this listener, so the default branch is the cancel button.
        switch (v.getId()) {
            case R.id.id_dialog_verification_code_image:
                showVerificationCode();
                break;
            case R.id.id_dialog_commit:
                mPresenter.sendVerificationCode();
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void setPresenter(VerificationCodeContarct.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showVerificationCode() {
        // The image request carries the cookie held by the HTTP factory's option 0.
        String cookie = SampleHttpFactory.option(0).getCookie();
        GlideUrl glideUrl = new GlideUrl("http://203.0.113.10/captcha", new LazyHeaders.Builder().addHeader("Cookie", cookie).build());
        // Both Glide caches are disabled so each call fetches a new image instead of showing the
        // previous one.
        Glide.with(this).load(glideUrl)
                .placeholder(R.drawable.img_defult_image)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(mVerifcationImageView);
    }

    @Override
    public void showRequestingDialog() {
        // Shown on the activity's fragment manager under the tag "requesting", which
        // dismissRequestingDialog looks up, so the two tags must match.
        DialogFragment fragment = DefualtWaitingDialogFragment.newInstance(getContext(), R.string.text_dialog_waiting_submit);
        fragment.show(getActivity().getSupportFragmentManager(), "requesting");
    }

    @Override
    public void showToast(String hinMessage) {
        Toast.makeText(getContext(), "" + hinMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissRequestingDialog() {
        // When no waiting dialog is showing, the lookup returns null and this does nothing.
        DialogFragment fragment = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("requesting");
        if (fragment != null) fragment.dismiss();
    }

    @Override
    public String getVerificationCode() {
        return mVerifcationEdit.getText().toString().trim();
    }

    @Override
    public void complete() {
        // The result goes only to a target fragment the caller has set; without one the dialog
        // just closes.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(REQUEST_CODE, Activity.RESULT_OK, null);
        }
        dismiss();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing cancels any pending SMS request and shuts down the model's worker thread.
        mPresenter.release();
        mPresenter = null;
    }
}
