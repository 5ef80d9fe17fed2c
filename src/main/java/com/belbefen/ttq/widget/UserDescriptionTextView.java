/*
 * Builds a one-line user tag summary as spanned text. Ordinary users get gender, age, patient year
 * and cure plan, followed by their identity labels. Users carrying one of six staff-type flags get
 * only their identity labels, worded differently when authIdentity is false. The placeholder words
 * "male", "female" and "official" are written into the text first, and fullSpan then covers them
 * with image spans, so the label builders and fullSpan must use the same words.
 */
package com.belbefen.ttq.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belbefen.ttq.constants.CurePlan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import so.ttq.R;
import so.ttq.utils.BitUtil;
import so.ttq.v3.utils.MathUtil;

/**
 * 用户标签
 */
public class UserDescriptionTextView extends AppCompatTextView {


    /**
     * Placeholder words that are never shown as text; fullSpan finds them by searching the built
     * string, so they must not collide with other text in the line.
     */
    private static final String LABEL_MALE = "male";
    private static final String LABEL_FEMALE = "female";
    private static final String LABEL_OFFICIAL = "official";

    public UserDescriptionTextView(Context context) {
        super(context);
    }

    public UserDescriptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDescriptionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales pBirthday by 1000 before passing it to MathUtil.mathAge, then delegates to the
     * age-based overload.
     */
    public void setUserValue(int pGender, long pBirthday, String pPatientYear, int pCurePlan, int labels,boolean authIdentity) {
        setUserValue(pGender, MathUtil.mathAge(pBirthday * 1000l), pPatientYear, pCurePlan, labels,authIdentity);
    }

    public void setUserValue(int pGender, int pAge, String pPatientYear, int pCurePlan, int labels,boolean authIdentity) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The flags tested here (4, 128, 64, 1024, 256, 512) are six of the eight that get the
        // official prefix. Flags 16 and 8 are not among them, so a user with only those still gets
        // the full personal line followed by their official labels.
        if (!BitUtil.isContains(labels, 4)
                && !BitUtil.isContains(labels, 128)
                && !BitUtil.isContains(labels, 64)
                && !BitUtil.isContains(labels, 1024)
                && !BitUtil.isContains(labels, 256)
                && !BitUtil.isContains(labels, 512)
                ) {
            // Any gender value other than 1, including 0, writes the female placeholder.
            if (1 == pGender) {
                sb.append(LABEL_MALE);
            } else {
                sb.append(LABEL_FEMALE);
            }
            sb.append(" ").append(getResources().getString(R.string.app_units_age_fromat1, pAge));
            if (!TextUtils.isEmpty(pPatientYear)) {
                sb.append(" ").append(pPatientYear);
            }
            sb.append(" | ").append(CurePlan.toString(getContext(), pCurePlan));
            // labelViewCall true keeps the leading " | " on the first label, so the labels
            // continue after the cure plan with a separator.
            internalAppendLabels(getContext(), sb, labels,true);
        } else {
            // Here the labels start the text, so false strips the first separator; authIdentity
            // chooses between the two wording sets.
            if(authIdentity){
                internalAppendLabels(getContext(), sb, labels,false);
            }else{
                internalAppendLabelsNoAuth(getContext(),sb,labels,false);
            }
        }
        // Spans are set only after all text is appended, because fullSpan locates the placeholders
        // by their positions in the final string.
        fullSpan(getContext(), sb);
        setText(sb, BufferType.SPANNABLE);
    }

    private static void fullSpan(final Context context, final SpannableStringBuilder spannableStringBuilder) {
        String text = spannableStringBuilder.toString();
        // "female" is checked first because it contains "male"; testing male first would put the
        // male icon over the tail of "female". Only the first occurrence receives an icon.
        if (text.contains(LABEL_FEMALE)) {
            int startIndex = text.indexOf(LABEL_FEMALE);
            DefaultImageSpan imageSpan = new DefaultImageSpan(context, R.drawable.img_female, ImageSpan.ALIGN_BOTTOM);
            spannableStringBuilder.setSpan(imageSpan, startIndex, startIndex + LABEL_FEMALE.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (text.contains(LABEL_MALE)) {
            int startIndex = text.indexOf(LABEL_MALE);
            DefaultImageSpan imageSpan = new DefaultImageSpan(context, R.drawable.img_male, ImageSpan.ALIGN_BOTTOM);
            spannableStringBuilder.setSpan(imageSpan, startIndex, startIndex + LABEL_MALE.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Every "official", in any letter case, gets the auth icon, one per staff label. setSpan
        // does not change the text, so the matcher's positions stay valid while the loop adds
        // spans.
        Pattern pattern = Pattern.compile(LABEL_OFFICIAL, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(spannableStringBuilder);
        while (matcher.find()) {
            DefaultImageSpan imageSpan = new DefaultImageSpan(context, R.drawable.app_ic_auth, 10);
            spannableStringBuilder.setSpan(imageSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Appends one " | "-prefixed segment per set flag, in the fixed order 2, 32, 16, 8, 256, 1024,
     * 4, 512, 128, 64, with staff roles led by the official placeholder. With labelViewCall false,
     * flags 4 and 64 give "official" + identity_doctor + " | official" + identity_official.
     */
    private static void internalAppendLabels(final Context context, final SpannableStringBuilder sBuilder, final int labels,boolean labelViewCall) {
        final StringBuilder builder = new StringBuilder();
        int count = 0;
        if (BitUtil.isContains(labels, 2)) {
            builder.append(" | ").append(context.getString(R.string.identity_guardian));
            count++;
        }
        if (BitUtil.isContains(labels, 32)) {
            builder.append(" | ").append(context.getString(R.string.identity_pregnant));
            count++;
        }
        if (BitUtil.isContains(labels, 16)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_group_leader));
            count++;
        }
        if (BitUtil.isContains(labels, 8)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_medic));
            count++;
        }
        if (BitUtil.isContains(labels, 256)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_dietician));
            count++;
        }
        if (BitUtil.isContains(labels, 1024)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_nurse));
            count++;
        }
        if (BitUtil.isContains(labels, 4)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_doctor));
            count++;
        }
        if (BitUtil.isContains(labels, 512)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_psychologist));
            count++;
        }
        if (BitUtil.isContains(labels, 128)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_service));
            count++;
        }
        if (BitUtil.isContains(labels, 64)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_official));
            count++;
        }
        // Removing the first separator makes the text begin directly with the first label when
        // nothing precedes it.
        if (count > 0 && !labelViewCall) {
            builder.delete(0, " | ".length());
        }
        sBuilder.append(builder);
    }

    /**
     * Labels for users whose identity is not authenticated.
     */
    private void internalAppendLabelsNoAuth(final Context context, final SpannableStringBuilder sBuilder, final int labels,boolean labelViewCall) {
        // Uses the same flag order and separator handling as internalAppendLabels, but each role
        // reads its "...ing" string resource instead. Only the guardian and group-leader strings
        // are shared with the authenticated set.
        final StringBuilder builder = new StringBuilder();
        int count = 0;
        if (BitUtil.isContains(labels, 2)) {
            builder.append(" | ").append(context.getString(R.string.identity_guardian));
            count++;
        }
        if (BitUtil.isContains(labels, 32)) {
            builder.append(" | ").append(context.getString(R.string.identity_pregnanting));
            count++;
        }
        if (BitUtil.isContains(labels, 16)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_group_leader));
            count++;
        }
        if (BitUtil.isContains(labels, 8)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_medicing));
            count++;
        }
        if (BitUtil.isContains(labels, 256)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_dieticianing));
            count++;
        }
        if (BitUtil.isContains(labels, 1024)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_nurseing));
            count++;
        }
        if (BitUtil.isContains(labels, 4)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_doctoring));
            count++;
        }
        if (BitUtil.isContains(labels, 512)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_psychologisting));
            count++;
        }
        if (BitUtil.isContains(labels, 128)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_serviceing));
            count++;
        }
        if (BitUtil.isContains(labels, 64)) {
            builder.append(" | ").append(LABEL_OFFICIAL).append(context.getString(R.string.identity_officialing));
            count++;
        }
        if (count > 0 && !labelViewCall) {
            builder.delete(0, " | ".length());
        }
        sBuilder.append(builder);
    }
}
