/*
 * Builds the styled text for a community post: each mentioned member becomes a coloured @name
 * span, clickable when a member listener is given, followed by the post content. It also formats a
 * seconds string as minutes and seconds.
 */
package so.ttq.v3.activites.community;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

import so.ttq.v3.activites.community.spans.CommunityAitClickSpan;
import so.ttq.v3.activites.community.spans.OnCommunityMemberClickListener;
import so.ttq.v3.activites.community.spans.OnCommunityUrlClickListener;

abstract class CommunityKits {

    static final int AIT_MEMBER_COLOR = Color.parseColor("#3a7dbc");

    public static CharSequence structurePostsContent(NetCommunityPosts posts,OnCommunityMemberClickListener memberListener,OnCommunityUrlClickListener urlClickListener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Mentions are appended before the content, so the text reads as the @names and then the
        // post body.
        outAitMember(builder,posts.atMeList,memberListener);
        outContent(builder,posts.content,urlClickListener);
        return builder;
    }

    static void outContent(SpannableStringBuilder builder, String content, OnCommunityUrlClickListener urlClickListener) {
        builder.append(content);
    }

    static void outAitMember(SpannableStringBuilder builder, List<NetCommunityAiT> atMeList,OnCommunityMemberClickListener clickListener) {
        // atMeList must be non-null, since size() is called on it; an empty list adds nothing.
        for (int i = 0; i < atMeList.size(); i++) {
            NetCommunityAiT ait = atMeList.get(i);
            String name = "@" + ait.nickname;
            int start = builder.length();
            // The spans cover the trailing space: for nickname Ann in an empty builder, start is
            // 0, the text is "@Ann " and end is 5.
            builder.append(name).append(" ");
            int end = builder.length();
            ForegroundColorSpan coloredSpan = new ForegroundColorSpan(AIT_MEMBER_COLOR);
            builder.setSpan(coloredSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (clickListener != null) {
                builder.setSpan(new CommunityAitClickSpan(ait.member_id,clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    static String formatSecond1(String second) {
        // The value is parsed as a double and truncated toward zero, and minutes are not capped:
        // "125.7" gives 125 seconds, so "02:05", and 3600 gives "60:00". Non-numeric input throws
        // NumberFormatException.
        double second1 = Double.parseDouble(second);
        long secondNumber = (long) second1;
        long minute = secondNumber / 60;
        long second2 = secondNumber % 60;
        String minuteStr = String.format("%02d", minute);
        String second2Str = String.format("%02d", second2);
        return minuteStr + ":" + second2Str;
    }
}
