/*
 * Rewrites a SpannableStringBuilder in place so that tagged text shows as icons and coloured
 * labels sized to an EditText's font. converts runs four passes in a fixed order. Emoji tags get
 * an image span over their own text, and bracketed "[title##url]" links and "[name##digits]"
 * commodity tags become an icon placeholder plus a coloured title. Bare web URLs become an icon
 * plus a fixed link label. Each pass uses internalFindMasks, which hands each regex match to a
 * callback that may change the builder's length and moves its search position to keep pace.
 */
package so.ttq.v4.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.belbefen.core.kits.SpanKit;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import so.ttq.R;
import so.ttq.utils.EmojiMapManage;
import so.ttq.utils.VerticalImageSpan;

public class AppEditHelper {

    //占位符
    public static final String PLACEHOLDER_IMAGE = "img";

    private final Context context;
    private final EditText editText;
    private final Pattern emojiPatten=Pattern.compile("\\[[^\\]]+\\]");
    private final Pattern commodityPatten=Pattern.compile("\\[([^\\[\\]]*?)##+([0-9]\\d*|0$)+]");
    private final Pattern appUrlPattern=Pattern.compile("\\[[^\\]]+\\##+((?:https\\:\\/\\/)|(?:http\\:\\/\\/)|(?:www\\.))?([a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,3}(?:\\??)[a-zA-Z0-9\\-\\._\\?\\,\\'\\/\\\\\\+&%\\$#\\=~]+)+\\]");
    private final Pattern urlPattern=Pattern.compile("((?:https\\:\\/\\/)|(?:http\\:\\/\\/)|(?:www\\.))+[a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{1,3}(?:\\??)[a-zA-Z0-9\\-\\._\\?\\,\\'\\/\\\\\\+&%\\$#\\=~]+");

    public AppEditHelper(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }
    //转换
    public void converts(SpannableStringBuilder text){
        convertInTextEmoji(text);
        convertInTextAppUrl(text);
        convertInTextCommodity(text);
        convertInTextUrl(text);
    }
    //转换网页链接以UI形式显示
    private boolean convertInTextUrl(SpannableStringBuilder text){
        // Returns true when at least one URL matched, even if every match was skipped.
        return internalFindMasks(text, urlPattern, textMask->{
            // A match overlapping a SpanKit.ClickSpan is left untouched, so text that already
            // carries a click target is not rewritten.
            SpanKit.ClickSpan[] spans = text.getSpans(textMask.start, textMask.end, SpanKit.ClickSpan.class);
            if (spans != null && spans.length>0){
                return;//忽略已经转换
            }
            SpannableStringBuilder ulrSpannableStringBuilder=new SpannableStringBuilder(PLACEHOLDER_IMAGE + "网页链接 ");
            Drawable drawable = context.getResources().getDrawable(R.drawable.se_img_link_n);
            drawable.setTint(context.getResources().getColor(R.color.app_dominant_hue));
            // The icon is a square 1.5 times the text size, truncated to int: a 14.5px font gives
            // 21×21.
            drawable.setBounds(0, 0, (int)(editText.getTextSize()*1.5f),(int)(editText.getTextSize()*1.5f));
            // The image span goes on the "img" part and the colour span on the label part of the
            // replacement before it is spliced in over the match.
            SpanKit.addSpan(ulrSpannableStringBuilder,PLACEHOLDER_IMAGE + "网页链接 ",PLACEHOLDER_IMAGE,new CharacterStyle[]{new VerticalImageSpan(drawable)});
            SpanKit.addSpan(ulrSpannableStringBuilder,PLACEHOLDER_IMAGE + "网页链接 ","网页链接 ",new CharacterStyle[]{new ForegroundColorSpan(context.getResources().getColor(R.color.app_dominant_hue))});
            text.replace(textMask.start, textMask.end, ulrSpannableStringBuilder);
        }).size()>0;
    }
    //转换商品以UI形式显示
    private boolean convertInTextCommodity(SpannableStringBuilder text){
        return internalFindMasks(text, commodityPatten, textMask->{
            SpanKit.ClickSpan[] spans = text.getSpans(textMask.start, textMask.end, SpanKit.ClickSpan.class);
            if (spans != null && spans.length>0){
                return;//忽略已经转换
            }
            // For "[Tea##123]" the split gives "[Tea" and "123]", and removing the brackets leaves
            // "Tea" as the shown label.
            String[] split = textMask.content.split("##");
            String commodityName = split[0].replace("[", "").replace("]", "");
            split[1].replace("[", "").replace("]", "");
            String s = PLACEHOLDER_IMAGE + commodityName + " ";
            SpannableStringBuilder sb=new SpannableStringBuilder(s);
            Drawable drawable = context.getResources().getDrawable(R.drawable.search_share_link_n);
            drawable.setTint(context.getResources().getColor(R.color.app_dominant_hue));
            drawable.setBounds(0, 0, (int)(editText.getTextSize()*1.5f),(int)(editText.getTextSize()*1.5f));
            VerticalImageSpan verticalImageSpan=new VerticalImageSpan(drawable);
            SpanKit.addSpan(sb,s, PLACEHOLDER_IMAGE, new CharacterStyle[]{verticalImageSpan});
            SpanKit.addSpan(sb,s, commodityName + " ", new CharacterStyle[]{new ForegroundColorSpan(context.getResources().getColor(R.color.app_dominant_hue))});
            text.replace(textMask.start, textMask.end,sb);
        }).size()>0;
    }
    //转换app指定URL
    private boolean convertInTextAppUrl(SpannableStringBuilder text){
        return internalFindMasks(text, appUrlPattern, textMask->{
            SpanKit.ClickSpan[] spans = text.getSpans(textMask.start, textMask.end, SpanKit.ClickSpan.class);
            if (spans != null && spans.length>0){
                return;//忽略已经转换
            }
            String[] split = textMask.content.split("##");
            String login_text = split[0].substring(1);
            String login_url = split[1];
            login_url.substring(0, login_url.length() - 1);
            String titleString=PLACEHOLDER_IMAGE + login_text + " ";
            SpannableStringBuilder sb=new SpannableStringBuilder(titleString);
            Drawable drawable = context.getResources().getDrawable(R.drawable.se_img_link_n);
            drawable.setTint(context.getResources().getColor(R.color.app_dominant_hue));
            drawable.setBounds(0, 0, (int)(editText.getTextSize()*1.5f),(int)(editText.getTextSize()*1.5f));
            VerticalImageSpan verticalImageSpan=new VerticalImageSpan(drawable);
            SpanKit.addSpan(sb,titleString,PLACEHOLDER_IMAGE,new CharacterStyle[]{verticalImageSpan});
            SpanKit.addSpan(sb,titleString,login_text + " ", new CharacterStyle[]{new ForegroundColorSpan(context.getResources().getColor(R.color.app_dominant_hue))});
            text.replace(textMask.start, textMask.end,sb);
        }).size()>0;
    }
    //转换emoji
    private boolean convertInTextEmoji(SpannableStringBuilder text){
        return internalFindMasks(text,emojiPatten,mask->{
            //是否有处理标识
            VerticalImageSpan[] spans = text.getSpans(mask.start, mask.end, VerticalImageSpan.class);
            if (spans != null && spans.length>0){
                return;//忽略已经转换
            }
            // The whole match, brackets included, is the lookup key, e.g. "[smile]"; a name with
            // no bitmap leaves the text as plain characters.
            Bitmap bitmap = (Bitmap)EmojiMapManage.getInstance().getPageDatamap().get(mask.content);
            if (bitmap==null){
                return;
            }
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, (int)(editText.getTextSize()*1.5f),(int)(editText.getTextSize()*1.5f));
            VerticalImageSpan verticalImageSpan=new VerticalImageSpan(drawable);
            if (mask.start>=0&&mask.end>=0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge out of the image
                // span; the text is not replaced, so later positions stay valid.
                text.setSpan(verticalImageSpan, mask.start, mask.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }).size()>0;
    }


    /**
     * Returns every match found, with positions as they were before its callback ran, so entries
     * after a replacing callback no longer point into the current text.
     */
    private List<TextMask> internalFindMasks(SpannableStringBuilder sb, Pattern pattern, FindedRunnable runnable){
        Matcher matcher = pattern.matcher(sb);
        List<TextMask> textMasks=new ArrayList<>();
        int from=0;
        // find(from) resets the matcher before each search, so it scans the builder as the
        // previous callback left it; the length check matters because find throws
        // IndexOutOfBoundsException when from exceeds the length.
        while (from<=sb.length()&&matcher.find(from)){//查找匹配的字符串
            TextMask textMask=new TextMask();
            textMask.content =matcher.group();
            textMask.start=matcher.start();
            textMask.end=matcher.end();
            textMasks.add(textMask);
            int lengthBefore=sb.length();
            if (runnable!=null){
                runnable.onFinded(textMask);
            }
            // Skips past the inserted text by adding the length change: a match at 5..20 replaced
            // by 8 characters shrinks the builder by 7, so the search resumes at 13, which is 5 +
            // 8.
            from=textMask.end+sb.length()-lengthBefore;
        }
        return textMasks;
    }


    private interface FindedRunnable{
        void onFinded(TextMask textMask);
    }

    private static class TextMask{
        String content;
        int start;
        int end;
    }

}
