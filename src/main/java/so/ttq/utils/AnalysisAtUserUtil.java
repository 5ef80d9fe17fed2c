/*
 * Builds clickable mention text for TextViews. atUser turns a list of NiceEntry records into one
 * string of "@nickname" tokens placed end to end. Each token gets a colored span that opens that
 * member's profile. The two setAtClickableSpan methods instead take a prepared span and range,
 * append the text to a view and remove underlines from the appended part. Every path installs
 * CustomLinkMovementMethod on the view, which is what lets the spans receive taps.
 */
package so.ttq.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import java.util.List;

import so.ttq.domain.entry.NiceEntry;
import so.ttq.ui.NoUnderlineSpan;
import so.ttq.ui.SpannableClickable;

public class AnalysisAtUserUtil {
    public static SpannableStringBuilder atUser(final Context mContext, List<NiceEntry> ats, TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = 0;
        for (NiceEntry at : ats) {
            final String nickName = at.nickName;
            final long id = at.memberId;
            builder.append("@" + nickName);
            // The +1 counts the leading "@", so the span covers the whole token.
            int end = start + nickName.length() + 1;
            builder.setSpan(new SpannableClickable(Color.parseColor("#3a7dbc")) {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof TextView) {
                        UserInfoEnterLogic.enterUserInfoLauncher(mContext, id);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This runs once per entry, so with no entries the view's movement method is left as
            // it was.
            tv.setMovementMethod(CustomLinkMovementMethod.getInstance());
            tv.setFocusable(false);
            start = end;
        }
        return builder;
    }

    /**
     * 列表解析@
     */
    public static SpannableStringBuilder setAtClickableSpanForTextView(TextView tv, ClickableSpan clickableSpan, SpannableStringBuilder text, int start, int end) {
        text.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(text);
        tv.setLinkTextColor(Color.parseColor("#3a7dbc"));
        tv.setMovementMethod(CustomLinkMovementMethod.getInstance());
        tv.setFocusable(false);
        NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();//去掉下划线
        if (tv.getText() instanceof Spannable) {
            // The text was just appended, so it fills the last text.length() characters of the
            // view. Example: a view holding 5 characters plus 4 appended gives the range 5..9.
            int tvStart = tv.getText().length() - text.length();
            int tvEnd = tv.getText().length();
            ((Spannable) tv.getText()).setSpan(noUnderlineSpan, tvStart, tvEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * 编辑框解析@
     */
    public static SpannableStringBuilder setAtClickableSpanForEditView(TextView edit, ClickableSpan clickableSpan, SpannableStringBuilder text, int start, int end) {
        text.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit.append(text);
        edit.setLinkTextColor(Color.parseColor("#00b9cd"));
        edit.setMovementMethod(CustomLinkMovementMethod.getInstance());
        NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();//去掉下划线
        if (edit.getText() instanceof Spannable) {
            int tvStart = edit.getText().length() - text.length();
            int tvEnd = edit.getText().length();
            ((Spannable) edit.getText()).setSpan(noUnderlineSpan, tvStart, tvEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

}
