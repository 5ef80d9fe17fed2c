/*
 * Builds a consent dialog whose tip text carries clickable links and whose two buttons both close
 * it while recording the choice. onCreate inflates the binding, sets it as content, turns each
 * consent label found inside the tip string into a link via addLink, and then wires the buttons.
 * isAgree reads the recorded choice once the dialog is gone.
 */
package so.ttq.dialog.imp;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.databinding.DialogAuthServiceAndPolicyBinding;
import so.ttq.dialog.BaseDialog;
import so.ttq.ui.atys.WebActivity;

/**
 * Asks for consent to the terms of service and the privacy policy before a login or registration
 * goes on. Both links open in WebActivity. After dismissal, isAgree() tells whether "agree" closed it.
 */
public class AuthServiceAndPolicyDialog extends BaseDialog {

    /**
     * Starts false, and only the two buttons change it. A dismissal by back press or outside
     * touch, which this dialog does not block, leaves the last value in place.
     */
    private boolean agree;

    public AuthServiceAndPolicyDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogAuthServiceAndPolicyBinding binding = DialogAuthServiceAndPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String text = getContext().getString(R.string.accredit_tips);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        addLink(builder, text, getContext().getString(R.string.app_consent1), WebContract.TTQ_SERVICE);
        addLink(builder, text, getContext().getString(R.string.app_consent2), WebContract.TTQ_PRIVACY);
        binding.tvTips.setText(builder);
        // LinkMovementMethod routes taps on the text to each ClickableSpan's onClick. Without it,
        // the spans are drawn but do not respond.
        binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvAgree.setOnClickListener(v -> {
            agree = true;
            dismiss();
        });
        binding.tvPonder.setOnClickListener(v -> {
            agree = false;
            dismiss();
        });
    }

    private void addLink(SpannableStringBuilder builder, String text, String label, final String url) {
        // Only the first occurrence of label in text is linked, and a label absent from the tip
        // string adds no link. For example, with text "Read Terms" and label "Terms", start is 5
        // and the span covers 5 to 10.
        int start = text.indexOf(label);
        if (start < 0) {
            return;
        }
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.into(getContext(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the default link color and underline are not applied,
                // and only this color is set.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_02C7DB));
            }
        }, start, start + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public boolean isAgree() {
        return agree;
    }
}
