/*
 * Replaces bracketed emoji codes in spannable text with inline images, and can prefix text with an
 * issue icon. The three public entry points share one regex that matches "[...]" with no "]"
 * inside. They pass the builder to dealExpression, which looks each code up in EmojiMapManage's
 * page map and sets a VerticalImageSpan over it. The builder is changed in place and returned. Any
 * exception during matching is logged, and the partly processed builder is still returned.
 */
package so.ttq.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import so.ttq.R;

public class AnalysisEmojiUtil {

    public static SpannableStringBuilder getExpressionString(Context context, SpannableStringBuilder spannableString
    ) {
        String zhengze = "\\[[^\\]]+\\]";
        Pattern sinaPatten = Pattern.compile(zhengze);
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }


    /**
     * Wraps the plain string in a new builder, so the result carries the spans while the input
     * string stays as it was.
     */
    public static SpannableStringBuilder getExpressionString(Context context, String str) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);

        String zhengze = "\\[[^\\]]+\\]";
        Pattern sinaPatten = Pattern.compile(zhengze);
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }


    public static SpannableStringBuilder getExpressionStringB(Context context, SpannableStringBuilder spannableString
    ) {
        String zhengze = "\\[[^\\]]+\\]";
        Pattern sinaPatten = Pattern.compile(zhengze);
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }

        return spannableString;
    }

    private static void dealExpression(Context context,
                                       SpannableStringBuilder spannableString, Pattern patten, int start)
            throws Exception {

        Matcher matcher = patten.matcher(spannableString);
        String key;
        HashMap<String, Bitmap> pageDatamap = EmojiMapManage.getInstance().getPageDatamap();
        // A code with no bitmap in the map stays as plain text. Matched characters are never
        // removed, only covered by the image span.
        while (matcher.find()) {
            key = matcher.group();
            Bitmap bitmaptmp = pageDatamap.get(key);
            if (bitmaptmp != null) {

                BitmapDrawable bd = new BitmapDrawable(bitmaptmp);
                // Both sides come from the fout_emoji dimension, so every emoji draws at the same
                // square size whatever the bitmap's own size.
                bd.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.fout_emoji), context.getResources().getDimensionPixelOffset(R.dimen.fout_emoji));
                ImageSpan imageSpan = new VerticalImageSpan(bd);
                int end = matcher.start() + key.length();
                if (matcher.start() < 0 || end < 0) {// 如果下标有负数，则不进行图片处理
                    continue;
                }
                spannableString.setSpan(imageSpan, matcher.start(), end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    static final String TAG_ISSUE = "<tag:issue>";
    static final Pattern PATTEN_ISSUE = Pattern.compile(TAG_ISSUE);

    public static void outIssue(Context context, SpannableStringBuilder spannableString) {
        // The tag is inserted at index 0, so the first match is at 0..11, the tag's length. The
        // tag text stays in the builder and is drawn as the icon. Each call inserts one more tag.
        spannableString.insert(0, TAG_ISSUE);
        Matcher matcher = PATTEN_ISSUE.matcher(spannableString);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Resources resources = context.getResources();
            // The icon is decoded from resources on every call and sized like the emoji.
            Bitmap bitmaptmp = BitmapFactory.decodeResource(resources, R.drawable.app_ic_issue);
            BitmapDrawable bd = new BitmapDrawable(bitmaptmp);
            bd.setBounds(0, 0, resources.getDimensionPixelOffset(R.dimen.fout_emoji), resources.getDimensionPixelOffset(R.dimen.fout_emoji));
            ImageSpan imageSpan = new VerticalImageSpan(bd);

            spannableString.setSpan(imageSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
