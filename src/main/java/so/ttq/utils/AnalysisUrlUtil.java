/*
 * Turns markup in post text into tappable spans. getUrl first rewrites "[label##url]" links to "
 * label", then calls irregularUrl to rewrite bare http, https or www addresses to "  网页链接", then
 * calls getGood to rewrite "[label##digits]" product references. All three change the same
 * SpannableStringBuilder, because SpannableStringBuilder.replace returns the builder itself. In
 * each rewritten piece the two leading spaces carry an icon ImageSpan and the whole piece carries
 * a click span; the setClickableSpan helpers add both and also put the text into the TextView.
 * setImageInTextView separately appends one "查看图片" link per image.
 */
package so.ttq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.constants.WebStoreConstant;
import so.ttq.route.SampleEnter;
import so.ttq.route.SampleEnterIntentFactory;
import so.ttq.ui.SpannableClickable;
import so.ttq.v4.tools.helper.PictureSelectorHelper;
import so.ttq.v4.ui.community.detail.PostedDetailAty;

public class AnalysisUrlUtil {

    public static SpannableStringBuilder getUrl(final Context mContext, TextView content, SpannableStringBuilder string) {
        return getUrl(mContext, content, string, "");
    }

    public static SpannableStringBuilder getUrl(final Context mContext, TextView content, SpannableStringBuilder string, String rc_code) {
        List<Integer> listStart = new ArrayList();
        List<Integer> listEnd = new ArrayList();
        List<String> listText = new ArrayList<>();
        List<String> listUrl = new ArrayList<>();
        SpannableStringBuilder str = string;
            /*用来获得链接地址*/
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\##+((?:https\\:\\/\\/)|(?:http\\:\\/\\/)|(?:www\\.))?([a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,3}(?:\\??)[a-zA-Z0-9\\-\\._\\?\\,\\'\\/\\\\\\+&%\\$#\\=~]+)+\\]");
        Matcher matcher = pattern.matcher(string);
        // All matches are collected before any replacement, so their offsets refer to the
        // unchanged text.
        while (matcher.find()) {
            String url = matcher.group().split("##")[1];
            String urlNew = url.replace("]", "");
            listUrl.add(urlNew);
            int idx = matcher.start();
            int end = matcher.end();
            String text = matcher.group().replace("[", "").replace("]", "").replace("##"+urlNew, "");
            listStart.add(idx);
            listEnd.add(end);
            listText.add(text);
        }
        // Replacing from last to first means each replacement only shifts text after it, so the
        // stored start offsets of earlier matches stay valid.
        for (int i = listStart.size() - 1; i >= 0; i--) {
            str = str.replace(listStart.get(i), listEnd.get(i), "  " + listText.get(i));

            final String name = listText.get(i);
            final String URL = listUrl.get(i);
            // The end passed is start + label length + 1, and the helper adds 1 more, so the click
            // span covers the whole "  label" replacement. Example: label "Docs" at 10 gives
            // 10..16.
            str = setClickableSpanForTextView(mContext, content, new SpannableClickable(Color.parseColor("#3a7dbc")) {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof TextView) {
                        // Share links with this marker and label open the post detail instead. The
                        // id is the text between the last marker and ".html". A missing or
                        // non-numeric id falls back to the web page.
                        if (URL.contains("C14UTSL-") && name.contains("分享链接")) {
                            int from = URL.lastIndexOf("C14UTSL-") + 8;
                            int to = URL.lastIndexOf(".html");
                            String sub = to >= from ? URL.substring(from, to) : "";
                            if (!TextUtils.isEmpty(sub)) {
                                try {
                                    Intent intent = PostedDetailAty.createIntent(mContext, Long.parseLong(sub));
                                    mContext.startActivity(intent);
                                    return;
                                } catch (NumberFormatException ignored) {
                                }
                            }
                        }
                        // Reached for all other links and for share links whose id could not be
                        // used.
                        WebActivityTest.into(mContext, URL, name);
                    }
                }
            }, str, listStart.get(i), listStart.get(i) + listText.get(i).length() + 1);
        }

        // Runs on the already rewritten text, so the offsets it finds refer to the new content.
        // Both calls change str in place, which is why the value getGood returns is not needed
        // here.
        irregularUrl(mContext, content, str);
        getGood(mContext, content, str, rc_code);
        return str;
    }

    public static void irregularUrl(final Context mContext, TextView content, SpannableStringBuilder string) {
        List<String> listUrl = new ArrayList<>();
        List<Integer> listStart = new ArrayList();
        List<Integer> listEnd = new ArrayList();
            /*用来获得链接地址*/
        Pattern pattern = Pattern.compile("((?:https\\:\\/\\/)|(?:http\\:\\/\\/)|(?:www\\.))+[a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{1,3}(?:\\??)[a-zA-Z0-9\\-\\._\\?\\,\\'\\/\\\\\\+&%\\$#\\=~]+");
        Matcher matcher = pattern.matcher(string);
        while (matcher.find()) {
            listUrl.add(matcher.group());

            int idx = matcher.start();
            int end = matcher.end();
            listStart.add(idx);
            listEnd.add(end);
        }

        // Replaced from last to first, as in getUrl. The placeholder is 6 characters long: two
        // spaces and four label characters.
        for (int i = listStart.size() - 1; i >= 0; i--) {
            string = string.replace(listStart.get(i), listEnd.get(i), "  网页链接");
        }
        List<Integer> placeholderStart = new ArrayList<>();
        // Moves each original start to its position after all earlier replacements by subtracting
        // how much the earlier URLs shrank. Example: URLs at 0..20 and 25..40 shrink by 14 and 9,
        // so the placeholders land at 0 and 25-14 = 11.
        int shift = 0;
        for (int i = 0; i < listStart.size(); i++) {
            placeholderStart.add(listStart.get(i) - shift);
            shift += listEnd.get(i) - listStart.get(i) - "  网页链接".length();
        }
        listStart.clear();
        Pattern pattern1 = Pattern.compile("  网页链接");
        Matcher matcher1 = pattern1.matcher(string);
        // Only placeholders at the computed positions are kept. A "  网页链接" already present
        // elsewhere in the text is therefore not linked, and the i-th kept placeholder lines up
        // with the i-th URL.
        while (matcher1.find()) {
            int idx = matcher1.start();
            if (placeholderStart.contains(idx)) {
                listStart.add(idx);
            }
        }
            /*最后将匹配到的Url变为可点击链接*/
        for (int i = 0; i < listStart.size(); i++) {
            final int index = i;
            // Passing start + 5 makes the helper's span end at start + 6, exactly the end of the
            // placeholder.
            string = setClickableSpanForTextView(mContext, content, new SpannableClickable(Color.parseColor("#3a7dbc")) {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof TextView) {
                        // The size check guards the lookup. Audio-play pages open with a fixed
                        // title; other URLs open with an empty title.
                        if (listUrl.size() > index) {
                            if (listUrl.get(index).indexOf("/mall/Audio/play") != -1) {
                                WebActivityTest.into(mContext, listUrl.get(index), "甜蜜讲堂");
                            } else {
                                WebActivityTest.into(mContext, listUrl.get(index), "");
                            }
                        }
                    }
                }
            }, string, listStart.get(i), listStart.get(i) + 5);
        }
    }

    public static SpannableStringBuilder getGood(final Context mContext, TextView content,
                                                  SpannableStringBuilder string, final String rc_code) {
        List<Integer> listStart = new ArrayList();
        List<Integer> listEnd = new ArrayList();
        ArrayList<String> listText = new ArrayList<>();
        List<Long> listGoodId = new ArrayList<>();
            /*用来获得商品id*/
        Pattern pattern = Pattern.compile("\\[([^\\[\\]]*?)##+([0-9]\\d*|0$)+]");
        Matcher matcher = pattern.matcher(string);
        while (matcher.find()) {
            String url = matcher.group().split("##")[1];
            String urlNew = url.replace("]", "");
            long goodid = Long.parseLong(urlNew);
            listGoodId.add(goodid);
            int idx = matcher.start();
            int end = matcher.end();
            String text = matcher.group().replace("[", "").replace("]", "").replace("##"+urlNew, "");
            listStart.add(idx);
            listEnd.add(end);
            listText.add(text);
        }
        // Reverse order again keeps earlier offsets valid. The span range mirrors getUrl and
        // covers the "  label" replacement.
        for (int i = listStart.size() - 1; i >= 0; i--) {
            string = string.replace(listStart.get(i), listEnd.get(i), "  " + listText.get(i));
            final Long goodid = listGoodId.get(i);
            string = setClickableSpanForGoodTextView(mContext, content, new SpannableClickable(Color.parseColor("#3a7dbc")) {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof TextView) {
                        Intent i = WebActivityTest.createIntoIntent(mContext, WebStoreConstant.getCommodityDetailById(goodid));
                        // NEW_TASK lets the activity start even when mContext is not an Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(i);
                    }
                }

            }, string, listStart.get(i), listStart.get(i) + listText.get(i).length() + 1);
        }
        return string;
    }

    /**
     * 一键购
     */
    public static SpannableStringBuilder setClickableSpanForGoodTextView(Context mContext, TextView tv, ClickableSpan clickableSpan, SpannableStringBuilder text, int start, int end) {
        // The click span runs to end + 1. The ImageSpan covers only start..start+2, the two spaces
        // that callers put before each label, so the icon is drawn in their place.
        text.setSpan(clickableSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置drawble
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.search_share_link_n);
        //例（dp有需要可以添加） ,处理上下间距
        drawable.setBounds(0, 0, DeminUtils.dip2px(mContext, 14), DeminUtils.dip2px(mContext, 14));
        ImageSpan imageSpan = new VerticalImageSpan(drawable);
        text.setSpan(imageSpan, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The view's text is reset on every call, so after a loop it shows the builder with all
        // spans applied so far.
        tv.setText(text);
        tv.setMovementMethod(CustomLinkMovementMethod.getInstance());
        tv.setFocusable(false);
        return text;
    }

    /*设置textview样式*/
    public static SpannableStringBuilder setClickableSpanForTextView(Context mContext, TextView tv, ClickableSpan clickableSpan, SpannableStringBuilder text, int start, int end) {
        // Same as setClickableSpanForGoodTextView apart from the link icon drawn over the two
        // leading spaces.
        text.setSpan(clickableSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置drawble
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.se_img_link_n);
        //例（dp有需要可以添加） ,处理上下间距
        drawable.setBounds(0, 0, DeminUtils.dip2px(mContext, 14), DeminUtils.dip2px(mContext, 14));
        ImageSpan imageSpan = new VerticalImageSpan(drawable);
        text.setSpan(imageSpan, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(text);
        tv.setMovementMethod(CustomLinkMovementMethod.getInstance());
        tv.setFocusable(false);
        return text;
    }

    /**
     * Each image appends "    查看图片", eight characters. Offsets length-7..length-5 are the second
     * and third spaces, which take the icon, and the last four characters form the link. Example:
     * text of length 10 becomes 18, with the icon at 11..13 and the link at 14..18. A tap opens
     * the preview at that image's index. Null or empty images leave the text unchanged.
     */
    public static SpannableStringBuilder setImageInTextView(final Activity mContext, SpannableStringBuilder text, final List<String> images) {
        if (images != null && images.size() > 0) {
            for (int index = 0; index < images.size(); index++) {
                text.append("    查看图片");
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.share_img_link);
                //例（dp有需要可以添加） ,处理上下间距
                drawable.setBounds(0, 0, DeminUtils.dip2px(mContext, 14), DeminUtils.dip2px(mContext, 11.5f));
                ImageSpan imageSpan = new VerticalImageSpan(drawable);
                text.setSpan(imageSpan, text.length() - 7, text.length() - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                final int finalIndex = index;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#00B9CD"));
                    }

                    @Override
                    public void onClick(View widget) {
                        PictureSelectorHelper.intoPreviewPicture(mContext, images, finalIndex);
                    }
                }, text.length() - 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /**
     * 跳转html 活动 文档。。。
     */
    @Deprecated
    public static void disPatchUrl(Context context, String url) {
       SampleEnter.enterFormApp(context,url);
    }
    /**
     * 跳转html 活动 文档。。。
     */
    @Deprecated
    public static Intent createIntent(Context context, String url) {
        return SampleEnterIntentFactory.chooseIntent(context,url);
    }

}
