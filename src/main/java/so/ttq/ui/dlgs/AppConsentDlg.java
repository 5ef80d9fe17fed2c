/*
 * A consent dialog whose agreement text contains two clickable phrases. One opens the service
 * terms and the other opens the privacy page in WebActivity. The dialog cannot be cancelled. The
 * agree button calls OnConsentListener, or dismisses when no listener is set. The refuse button
 * finishes the host activity.
 */
package so.ttq.ui.dlgs;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.ui.atys.WebActivity;
import so.ttq.v3.activites.useragreement.UserAgreementActivity;
import so.ttq.v4.base.AppDlgFgmt;

public class AppConsentDlg extends AppDlgFgmt {

    private TextView mContentTv;
    private TextView mBtn;

    private OnConsentListener mOnConsentListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside taps cannot close the dialog, so the user has to pick agree or
        // refuse.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_consent_app, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContentTv = view.findViewById(R.id.app_tv);
        mBtn = view.findViewById(R.id.app_btn);

        // 设置一段文字内容的不同样式
        String contentStr = this.getString(R.string.app_content_consent);
        // 设置成可点击的 SpannableStringBuilder
        SpannableStringBuilder ssb = new SpannableStringBuilder(contentStr);

        String consent1 = getString(R.string.app_consent1);
        // The content string must contain consent1; otherwise indexOf gives -1 and setSpan throws
        // on the negative start.
        int start = contentStr.indexOf(consent1);
        int end = start + consent1.length();

        ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WebActivity.into(getActivity(), WebContract.TTQ_SERVICE);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Only the colour is set, and super is not called, so the link keeps
                            // the normal text style with no underline.
                            ds.setColor(getResources().getColor(R.color.button_blue_status_false));
                        }
                    }
                , start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String consent2 = getString(R.string.app_consent2);
        // start and end are reused for the second phrase, found the same way within the same
        // content string.
        start = contentStr.indexOf(consent2);
        end = start + consent2.length();
        ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WebActivity.into(getActivity(), WebContract.TTQ_PRIVACY);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.button_blue_status_false));
                        }
                    }
                , start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mContentTv.setText(ssb, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        mContentTv.setMovementMethod(LinkMovementMethod.getInstance());

        mBtn.setOnClickListener(view1 -> internalClickBtn());

        // 不同意
        view.findViewById(R.id.app_btn_refuse).setOnClickListener(v -> {
            // Refusing closes the whole host activity, not just the dialog.
            requireActivity().finish();
        });
    }

    private void internalEnterAgreement() {
        UserAgreementActivity.into(getActivity());
    }

    /**
     * When a listener is set, dismissing is left to it; the dialog closes on its own only when no
     * listener is set.
     */
    private void internalClickBtn() {
        if (mOnConsentListener != null) {
            mOnConsentListener.onConsent();
        } else {
            dismiss();
        }
    }

    public void setOnConsentListener(OnConsentListener listener) {
        this.mOnConsentListener = listener;
    }

    public interface OnConsentListener {
        void onConsent();
    }
}
