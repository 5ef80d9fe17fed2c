package so.ttq.v3.activites.voicelessons;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

/**
 * Marks a member's nickname in a lesson text: the span shows in the app's blue and a tap opens the
 * member's page. The TextView needs a LinkMovementMethod for the tap.
 */
public final class MemberHelper {

    private MemberHelper() {
    }

    public static void showMember(final Context context, SpannableStringBuilder sb, int start, int end, final long memberId) {
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserInfoEnterLogic.enterUserInfoLauncher(widget.getContext(), memberId);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#00B9CD"));
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * For a member id given as text, e.g. replyed_member_id; an id that is no number marks
     * nothing.
     */
    public static void showMember(Context context, SpannableStringBuilder sb, int start, int end, String memberId) {
        try {
            showMember(context, sb, start, end, Long.parseLong(memberId));
        } catch (NumberFormatException ignored) {
        }
    }
}
