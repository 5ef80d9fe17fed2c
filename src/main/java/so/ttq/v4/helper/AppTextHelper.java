/*
 * Turns inline markup in post text into styled, clickable spans, and builds that markup from user
 * lists. converts and clearLink run the same fixed sequence of passes over one
 * SpannableStringBuilder: mentions, emoji, the issue tag, titled app links, commodity links and
 * bare URLs. converts adds colour, icons and click handlers, while clearLink only swaps the markup
 * for plain titles. Each pass gets its matches from internalFindMasks in reverse order and skips
 * any match already covered by a VerticalImageSpan, so earlier passes shield their ranges from
 * later, broader patterns. The static contentAttch methods prepend the mention and issue markup
 * that these passes later parse.
 */
package so.ttq.v4.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.belbefen.core.kits.SpanKit;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import so.ttq.R;
import so.ttq.constants.WebStoreConstant;
import so.ttq.route.SampleEnter;
import so.ttq.utils.EmojiMapManage;
import so.ttq.utils.ToastUtils;
import so.ttq.utils.VerticalImageSpan;
import so.ttq.v4.domain.bis.community.AtUser;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttq.v4.ui.widgets.text.AppLinkMovementMethod;
import so.ttqv2.repository.entity.AtListEntity;

public class AppTextHelper {

    /**
     * Literal marker that contentAttchProblemTag puts at the start of text and that
     * convertInTextProblem draws as the issue icon.
     */
    static final String TAG_ISSUE = "<tag:issue>";
    /**
     * Three characters that carry an icon's image span, so the icon is drawn in their place ahead
     * of a link title; the characters stay in the underlying text.
     */
    static final String PLACEHOLDER_IMAGE = "img";



    private final Pattern at = Pattern.compile("\\[\\@.{1,8},\\d+\\]");

    /**
     * Any bracketed run without an inner ']', so it also matches mention and link markup; only
     * runs present as keys in the emoji map get an icon.
     */
    private final Pattern emojiPatten = Pattern.compile("\\[[^\\]]+\\]");

    /**
     * Both brackets are part of the match, so the whole bracketed run is replaced.
     */
    private final Pattern commodityPatten = Pattern.compile("\\[.+?\\]");

    private final Pattern appUrlPattern = Pattern.compile("\\[[^\\]]+\\##+((?:https\\:\\/\\/)|(?:http\\:\\/\\/)|(?:www\\.))?([a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,3}(?:\\??)[a-zA-Z0-9\\-\\._\\?\\,\\'\\/\\\\\\+&%\\$#\\=~]+)+\\]");
    private final Pattern urlPattern =  Pattern.compile("((?:https\\:\\/\\/)|(?:http\\:\\/\\/)|(?:www\\.))+[a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{1,3}(?:\\??)[a-zA-Z0-9\\-\\._\\?\\,\\'\\/\\\\\\+&%\\$#\\=~]+");
    /**
     * TAG_ISSUE holds no regex metacharacters, so this matches exactly that literal text.
     */
    private final Pattern problemPatten =  Pattern.compile(TAG_ISSUE);

    /**
     * Source of colours, drawables and bitmaps, and the context used by click handlers to open
     * user pages, posts and links.
     */
    private final Context context;
    /**
     * When set, icons are sized to its text size and converts gives it AppLinkMovementMethod; when
     * null, icons are 55x55 px.
     */
    private TextView textView;

    public AppTextHelper(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    /**
     * Leaves textView null, so icons use the fixed 55x55 size and converts never installs the
     * movement method.
     */
    public AppTextHelper(Context context) {
        this.context = context;
    }

    public void converts(SpannableStringBuilder text) {
        boolean isAt = convertAtInText(text);
        convertInTextEmoji(text);
        convertInTextProblem(text);
        isAt = convertInTextAppUrl(text) ? true : isAt;
        isAt = convertInTextCommodity(text) ? true : isAt;
        isAt  = convertInTextUrl(text) ? true : isAt;
        // Click spans in a TextView only react once a link movement method is set, and here it is
        // set only when link markup was found.
        if (isAt && textView!=null) {
            textView.setMovementMethod(AppLinkMovementMethod.getInstance());
        }
    }

    /**
     * Runs the same passes in the same order as converts, but mentions, app links, commodities and
     * URLs become plain titles with no colour, icon or click. Emoji and the issue tag are still
     * drawn as icons, and the TextView's movement method is left untouched.
     */
    public void clearLink(SpannableStringBuilder text) {
        clearAtInText(text);
        convertInTextEmoji(text);
        convertInTextProblem(text);
        clearInTextAppUrl(text);
        clearInTextCommodity(text);
        clearInTextUrl(text);
    }

    private boolean convertAtInText(SpannableStringBuilder text) {
        List<TextMask> textMasks = internalFindMasks(text, at);
        for (final TextMask textMask : textMasks) {
            // A match that overlaps an image span from an earlier pass, such as an emoji, is left
            // as it is.
            VerticalImageSpan[] spans = text.getSpans(textMask.start, textMask.end, VerticalImageSpan.class);
            if (spans != null && spans.length > 0) {
                continue;
            }
            String[] maskParts = textMask.content.split(",");
            String newTitle = maskParts[0].substring(1) + " ";
            String uidStr = maskParts[1].substring(0, maskParts[1].length() - 1);
            // A nickname containing a comma shifts the id into a later part, and an id too long
            // for a long fails to parse; in both cases the markup stays unchanged.
            try {
                long userId = Long.parseLong(uidStr);
                SpannableStringBuilder span = new SpannableStringBuilder(newTitle);
                SpanKit.addSpan(span, newTitle, newTitle,
                        new ForegroundColorSpan(context.getResources().getColor(R.color.app_dominant_hue)),
                        new SpanKit.ClickSpan(view -> {
                            UserInfoEnterLogic.enterUserInfoLauncher(context, userId);
                        })
                );
                // Replacing from the last match backwards keeps the stored offsets of earlier
                // matches valid, even though the replacement is shorter.
                text.replace(textMask.start, textMask.end, span);
            } catch (NumberFormatException e) {
            }
        }
        // Counts matches found, not replacements made.
        return textMasks.size() > 0;
    }

    private boolean clearAtInText(SpannableStringBuilder text) {
        List<TextMask> textMasks = internalFindMasks(text, at);
        for (final TextMask textMask : textMasks) {
            VerticalImageSpan[] spans = text.getSpans(textMask.start, textMask.end, VerticalImageSpan.class);
            if (spans != null && spans.length > 0) {
                continue;
            }
            String[] maskParts = textMask.content.split(",");
            String newTitle = maskParts[0].substring(1) + " ";
            String uidStr = maskParts[1].substring(0, maskParts[1].length() - 1);
            try {
                Long.parseLong(uidStr);
                SpannableStringBuilder span = new SpannableStringBuilder(newTitle);
                text.replace(textMask.start, textMask.end, span);
            } catch (NumberFormatException e) {
            }
        }
        return textMasks.size() > 0;
    }

    /**
     * Replaces each bare URL with "img网页链接": the "img" part shows the link icon, and the label is
     * coloured and opens the original matched URL through SampleEnter when tapped.
     */
    private boolean convertInTextUrl(SpannableStringBuilder text) {
        List<TextMask> textMasks = internalFindMasks(text, urlPattern);
        for (final TextMask textMask : textMasks) {
            VerticalImageSpan[] spans = text.getSpans(textMask.start, textMask.end, VerticalImageSpan.class);
            if (spans != null && spans.length > 0) {
                continue;
            }
            String newTitle = PLACEHOLDER_IMAGE + "网页链接";
            SpannableStringBuilder span = new SpannableStringBuilder(newTitle);
            Drawable d = context.getResources().getDrawable(R.drawable.se_img_link_n);
            d.setTint(context.getResources().getColor(R.color.app_dominant_hue));
            if (textView != null) {
                // The icon is a square as tall as the TextView's text size, with 55x55 px as the
                // fallback.
                d.setBounds(0, 0, (int) (textView.getTextSize() * 1), (int) (textView.getTextSize() * 1));
            } else {
                d.setBounds(0, 0, 55, 55);
            }
            SpanKit.addSpan(span, newTitle, PLACEHOLDER_IMAGE, new VerticalImageSpan(d));
            SpanKit.addSpan(span, newTitle, "网页链接",
                    new ForegroundColorSpan(context.getResources().getColor(R.color.app_dominant_hue)),
                    new SpanKit.ClickSpan(view -> {
                        SampleEnter.enterFormApp(context, textMask.content);
                    })
            );
            // A failed replace is logged with the offsets, the matched text and the whole text,
            // and the loop goes on to the next match.
            try {
                text.replace(textMask.start, textMask.end, span);
            } catch (IndexOutOfBoundsException e) {
                Log.d("AppTextHelper", textMask.start + "," + textMask.end + "-" + textMask.content + "=" + text.toString());
            }
        }
        return textMasks.size() > 0;
    }

    /**
     * Swaps each bare URL for the plain "img网页链接" text, with no icon and no click target.
     */
    private boolean clearInTextUrl(SpannableStringBuilder text) {
        List<TextMask> textMasks = internalFindMasks(text, urlPattern);
        for (final TextMask textMask : textMasks) {
            VerticalImageSpan[] spans = text.getSpans(textMask.start, textMask.end, VerticalImageSpan.class);
            if (spans != null && spans.length > 0) {
                continue;
            }
            String newTitle = PLACEHOLDER_IMAGE + "网页链接";
            SpannableStringBuilder span = new SpannableStringBuilder(newTitle);
            try {
                text.replace(textMask.start, textMask.end, span);
            } catch (IndexOutOfBoundsException e) {
                Log.d("AppTextHelper", textMask.start + "," + textMask.end + "-" + textMask.content + "=" + text.toString());
            }
        }
        return textMasks.size() > 0;
    }

    /**
     * Handles only bracketed runs that contain "##"; others, such as emoji codes missing from the
     * map, are left alone. The result is "img" shown as a link icon plus the coloured title;
     * tapping it builds a commodity detail URL from the id and opens it.
     */
    private boolean convertInTextCommodity(SpannableStringBuilder text) {
        List<TextMask> textMasks = internalFindMasks(text, commodityPatten);
        for (final TextMask textMask : textMasks) {
            VerticalImageSpan[] spans = text.getSpans(textMask.start, textMask.end, VerticalImageSpan.class);
            if (spans != null && spans.length > 0) {
                continue;
            }
            if(textMask.content.contains("##")) {

                String[] maskParts = textMask.content.split("##");
                // Drops the leading '[' of the part before "##" and adds a space.
                String newTitle = maskParts[0].substring(1) + " ";
                long userId = 0;
                String goodId = "";
                // For "[Shoes##123]" the parts are "[Shoes" and "123]". The trailing ']' makes
                // parsing fail, so the catch strips it and the id becomes "123". Parsing only
                // succeeds when a further "##" follows, as in "[a##5##x]", which gives "5".
                try {
                    userId = Long.parseLong(maskParts[1]);
                    goodId = userId + "";
                } catch (Exception e) {
                    goodId = maskParts[1].substring(0, maskParts[1].length() - 1);
                }

                String newTitle2 = PLACEHOLDER_IMAGE + newTitle;

                SpannableStringBuilder span = new SpannableStringBuilder(newTitle2);
                Drawable d = context.getResources().getDrawable(R.drawable.search_share_link_n);
                d.setTint(context.getResources().getColor(R.color.app_dominant_hue));
                if (textView != null) {
                    d.setBounds(0, 0, (int) (textView.getTextSize() * 1), (int) (textView.getTextSize() * 1));
                } else {
                    d.setBounds(0, 0, 55, 55);
                }
                SpanKit.addSpan(span, newTitle2, PLACEHOLDER_IMAGE, new VerticalImageSpan(d));
                String finalGoodId = goodId;
                SpanKit.addSpan(span, newTitle2, newTitle,
                        new ForegroundColorSpan(context.getResources().getColor(R.color.app_dominant_hue)),
                        new SpanKit.ClickSpan(view -> {
                            // The id is parsed again at tap time; an empty or non-numeric id, such
                            // as the empty one from "[a##]", shows a toast instead of opening
                            // anything.
                            try{
                                String commdityUrl = WebStoreConstant.getCommodityDetailById(Long.parseLong(finalGoodId));
                                 SampleEnter.enterFormApp(context,commdityUrl);
                            }catch (NumberFormatException ex){
                                ToastUtils.show("链接异常");
                                ex.printStackTrace();
                            }
                        })
                );
                try {
                    text.replace(textMask.start, textMask.end, span);
                } catch (IndexOutOfBoundsException e) {
                    Log.d("AppTextHelper", textMask.start + "," + textMask.end + "-" + textMask.content + "=" + text.toString());

                }
            }
        }
        return textMasks.size() > 0;
    }

    /**
     * Replaces each run containing "##" with the plain "img" plus title text, with no icon or
     * click.
     */
    private boolean clearInTextCommodity(SpannableStringBuilder text) {
        List<TextMask> textMasks = internalFindMasks(text, commodityPatten);
        for (final TextMask textMask : textMasks) {
            VerticalImageSpan[] spans = text.getSpans(textMask.start, textMask.end, VerticalImageSpan.class);
            if (spans != null && spans.length > 0) {
                continue;
            }
            if(textMask.content.contains("##")) {

                String[] maskParts = textMask.content.split("##");
                String newTitle = maskParts[0].substring(1) + " ";
                long userId = 0;
                String goodId = "";
                try {
                    userId = Long.parseLong(maskParts[1]);
                    goodId = userId + "";
                } catch (Exception e) {
                    goodId = maskParts[1].substring(0, maskParts[1].length() - 1);
                }

                String newTitle2 = PLACEHOLDER_IMAGE + newTitle;

                SpannableStringBuilder span = new SpannableStringBuilder(newTitle2);

                try {
                    text.replace(textMask.start, textMask.end, span);
                } catch (IndexOutOfBoundsException e) {
                    Log.d("AppTextHelper", textMask.start + "," + textMask.end + "-" + textMask.content + "=" + text.toString());

                }
            }
        }
        return textMasks.size() > 0;
    }


    private boolean convertInTextAppUrl(SpannableStringBuilder text) {
        List<TextMask> textMasks = internalFindMasks(text, appUrlPattern);
        for (final TextMask textMask : textMasks) {
            VerticalImageSpan[] spans = text.getSpans(textMask.start, textMask.end, VerticalImageSpan.class);
            if (spans != null && spans.length > 0) {
                continue;
            }
            final String[] maskParts = textMask.content.split("##");
            final String newTitle = maskParts[0] + " ";
            final String commdityUrl = maskParts[1].substring(0, maskParts[1].length() - 1);
            SpannableStringBuilder span = new SpannableStringBuilder(newTitle);
            Drawable d = context.getResources().getDrawable(R.drawable.se_img_link_n);
            d.setTint(context.getResources().getColor(R.color.app_dominant_hue));
            if (textView != null) {
                d.setBounds(0, 0, (int) (textView.getTextSize() * 1), (int) (textView.getTextSize() * 1));
            } else {
                d.setBounds(0, 0, 55, 55);
            }
            // The icon span covers only index 0, which is the kept '[', so the bracket itself is
            // drawn as the icon.
            span.setSpan(new VerticalImageSpan(d), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpanKit.addSpan(span, newTitle, newTitle.substring(1),
                    new ForegroundColorSpan(context.getResources().getColor(R.color.app_dominant_hue)),
                    new SpanKit.ClickSpan(view -> {
                        // A URL with this marker and a title containing "分享链接" opens the post
                        // detail screen. The id is the text between the last marker and the last
                        // ".html". Otherwise, or with a missing or non-numeric id, the URL is opened.
                        if(commdityUrl.contains("C14UTSL-") && newTitle.contains("分享链接")) {
                            // For ".../C14UTSL-987.html", from points just past the marker and to
                            // points at ".html", giving "987". With no ".html", to is -1, and the
                            // check yields an empty id instead of a substring exception.
                            int from = commdityUrl.lastIndexOf("C14UTSL-")+"C14UTSL-".length();
                            int to = commdityUrl.lastIndexOf(".html");
                            String postedId = to >= from ? commdityUrl.substring(from, to) : "";
                            if (!TextUtils.isEmpty(postedId)) {
                                try {
                                    Intent intent = PostedDetailAty.createIntent(context, Long.parseLong(postedId));
                                    context.startActivity(intent);
                                    return;
                                } catch (NumberFormatException ignored) {
                                }
                            }
                        }
                        SampleEnter.enterFormApp(context, commdityUrl);
                    })
            );
            try {
                text.replace(textMask.start, textMask.end, span);
            } catch (IndexOutOfBoundsException e) {
                Log.d("AppTextHelper", textMask.start + "," + textMask.end + "-" + textMask.content + "=" + text.toString());
            }
        }
        return textMasks.size() > 0;
    }

    /**
     * Leaves "[title " as plain text in place of the markup, bracket included.
     */
    private boolean clearInTextAppUrl(SpannableStringBuilder text) {
        List<TextMask> textMasks = internalFindMasks(text, appUrlPattern);
        for (final TextMask textMask : textMasks) {
            VerticalImageSpan[] spans = text.getSpans(textMask.start, textMask.end, VerticalImageSpan.class);
            if (spans != null && spans.length > 0) {
                continue;
            }
            final String[] maskParts = textMask.content.split("##");
            final String newTitle = maskParts[0] + " ";
            final String commdityUrl = maskParts[1].substring(0, maskParts[1].length() - 1);
            SpannableStringBuilder span = new SpannableStringBuilder(newTitle);
            try {
                text.replace(textMask.start, textMask.end, span);
            } catch (IndexOutOfBoundsException e) {
                Log.d("AppTextHelper", textMask.start + "," + textMask.end + "-" + textMask.content + "=" + text.toString());
            }
        }
        return textMasks.size() > 0;
    }

    /**
     * Looks up the whole bracketed text, brackets included, in the emoji map and lays a bitmap
     * span over it without changing the characters. The text therefore still holds the code, and
     * later passes skip that range.
     */
    private boolean convertInTextEmoji(SpannableStringBuilder text) {
        List<TextMask> textMasks = internalFindMasks(text, emojiPatten);
        for (final TextMask textMask : textMasks) {
            VerticalImageSpan[] spans = text.getSpans(textMask.start, textMask.end, VerticalImageSpan.class);
            if (spans != null && spans.length > 0) {
                continue;
            }
            // The map's value is cast to Bitmap; a code missing from the map stays as text.
            Bitmap bitmap = (Bitmap) EmojiMapManage.getInstance().getPageDatamap().get(textMask.content);
            if (bitmap == null) {
                continue;
            }
            BitmapDrawable d = new BitmapDrawable(bitmap);
            if (textView != null) {
                d.setBounds(0, 0, (int) (textView.getTextSize() * 1), (int) (textView.getTextSize() * 1));
            } else {
                d.setBounds(0, 0, 55, 55);
            }
            VerticalImageSpan span = new VerticalImageSpan(d);
            if (textMask.start >= 0 && textMask.end >= 0) {
                text.setSpan(span, textMask.start, textMask.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return textMasks.size() > 0;
    }

    /**
     * Draws the issue icon over every TAG_ISSUE occurrence and leaves the characters in place; the
     * bitmap is decoded again for each match.
     */
    private boolean convertInTextProblem(SpannableStringBuilder text) {
        List<TextMask> textMasks = internalFindMasks(text, problemPatten);
        for (final TextMask textMask : textMasks) {
            VerticalImageSpan[] spans = text.getSpans(textMask.start, textMask.end, VerticalImageSpan.class);
            if (spans != null && spans.length > 0) {
                continue;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_ic_issue);
            BitmapDrawable d = new BitmapDrawable(bitmap);
            if (textView != null) {
                d.setBounds(0, 0, (int) (textView.getTextSize() * 1), (int) (textView.getTextSize() * 1));
            } else {
                d.setBounds(0, 0, 55, 55);
            }
            VerticalImageSpan span = new VerticalImageSpan(d);
            if (textMask.start >= 0 && textMask.end >= 0) {
                text.setSpan(span, textMask.start, textMask.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return textMasks.size() > 0;
    }

    /* 内部查找 */
    private List<TextMask> internalFindMasks(SpannableStringBuilder text, Pattern pattern) {
        // Collects every non-overlapping match from left to right, then reverses the list so
        // callers edit from the end of the text. A replacement of a different length then never
        // shifts offsets that are still to be used: in "[@A,1] x [@B,2]" the second mention is
        // replaced first.
        Matcher matcher = pattern.matcher(text);
        List<TextMask> masks = new ArrayList<>();
        while (matcher.find()) {
            TextMask tm = new TextMask();
            tm.content = matcher.group();
            tm.start = matcher.start();
            tm.end = matcher.end();
            masks.add(tm);
        }
        Collections.reverse(masks);
        return masks;
    }

    /**
     * One match: start inclusive, end exclusive and content the matched text, all measured on the
     * text as it was when searched.
     */
    private static class TextMask {
        int start;
        int end;
        String content;
    }


    public static String contentAttchAtUsers(List<? extends AtUser> atUsers, String input) {
        if (atUsers != null && atUsers.size() != 0) {
            if (Strings.isNullOrEmpty(input)) {
                return input;
            }
            List<AtUser> tmp = Lists.newArrayList(atUsers);
            Collections.reverse(tmp);
            for (final AtUser item : tmp) {
                input = "[@" + item.getNickname() + "," + item.getId() + "]" + input;
            }
        }
        return input;
    }

    public static String contentAttchAtUsers(List<? extends AtUser> atUsers, String input,long shareId) {
        if (atUsers != null && atUsers.size() != 0) {
            if (Strings.isNullOrEmpty(input)) {
                return input;
            }
            List<AtUser> tmp = Lists.newArrayList(atUsers);
            if(shareId > 0l) {
                if (tmp.size() > 1) {
                    AtUser author = tmp.get(tmp.size() - 1);
                    input = "\n[@" + author.getNickname() + "," + author.getId() + "]" + input;
                    tmp.remove(tmp.size() - 1);
                }
                Collections.reverse(tmp);
                for (final AtUser item : tmp) {
                    input = "[@" + item.getNickname() + "," + item.getId() + "]" + input;
                }
            }else{
                Collections.reverse(tmp);
                for (final AtUser item : tmp) {
                    input = "[@" + item.getNickname() + "," + item.getId() + "]" + input;
                }
            }
        }
        return input;
    }

    /**
     * Prepends mentions the same way as contentAttchAtUsers, taking the nickname and id from the
     * AtListEntity getters.
     */
    public static String contentAttchAtListEntity(List<AtListEntity> atUsers, String input) {
        if (atUsers != null && atUsers.size() != 0) {
            if (Strings.isNullOrEmpty(input)) {
                return input;
            }
            List<AtListEntity> tmp = Lists.newArrayList(atUsers);
            Collections.reverse(tmp);
            for (final AtListEntity item : tmp) {
                input = "[@" + item.getAt_member_nickname() + "," + item.getAt_member_id() + "]" + input;
            }
        }
        return input;
    }

    /**
     * Puts TAG_ISSUE and a space in front of input, so "hi" becomes "<tag:issue> hi", which
     * convertInTextProblem later draws as the icon.
     */
    public static String contentAttchProblemTag(String input) {
        SpannableStringBuilder content = new SpannableStringBuilder(input);
        content.insert(0, TAG_ISSUE + " ");
        return content.toString();
    }

}
