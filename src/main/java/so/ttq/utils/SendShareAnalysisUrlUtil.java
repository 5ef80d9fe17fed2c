/*
 * Turns inline markup in a SpannableStringBuilder into tappable links: "[name##url]" becomes a web
 * link and "[name##digits]" becomes a goods link. getUrl handles the web markup first and then
 * passes the same builder to getGood. The URL pattern needs a dot plus a 2–3 letter ending, so
 * digit-only goods markup is left for the second pass. Each match is replaced by two spaces plus
 * its name, and the setClickableSpan helpers lay a colour span, an icon over the two spaces and a
 * click span over the new text. The TextView overloads also push the text into the view after
 * every link, while the others only return the builder. The four static lists collect raw matches
 * and names across calls until reset() clears them.
 */
package so.ttq.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import keyboard.common.filter.EmojiSpan;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.ui.SpannableClickable;

public class SendShareAnalysisUrlUtil {
    /**
     * Created lazily by the parsing methods and appended to on every match. Nothing here removes
     * entries except reset(), so they grow across all callers.
     */
    public static ArrayList<String> replaceStrs;
    public static ArrayList<String> replaceStrsUrl;
    public static ArrayList<String> replaceGoodNames;
    public static ArrayList<String> replaceGoods;

    public static SpannableStringBuilder getUrl(final Context mContext, TextView tv,
                                                SpannableStringBuilder sinnerB) {
        ArrayList<Integer> startList = new ArrayList<>();
        ArrayList<Integer> endList = new ArrayList<>();
        if (replaceStrs == null) {
            replaceStrs = new ArrayList<>();
        }
        if (replaceStrsUrl == null) {
            replaceStrsUrl = new ArrayList<>();
        }
        ArrayList<String> names = new ArrayList<>();
        final ArrayList<String> urls = new ArrayList<>();
        String urlTEXT = "\\[[^\\]]+" +
                "\\##+" +
                "((?:https\\:\\/\\/)|(?:http\\:\\/\\/)|(?:www\\.))?" +
                "([a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,3}(?:\\??)" +
                "[a-zA-Z0-9\\-\\._\\?\\,\\'\\/\\\\\\+&%\\$#\\=~]+)+" +
                "\\]";
        Pattern pattern = Pattern.compile(urlTEXT);
        Matcher matcher = pattern.matcher(sinnerB);
        while (matcher.find()) {
            replaceStrsUrl.add(matcher.group());
            String group = matcher.group();
            String[] split = group.split("##");
            String url = split[1].replace("]", "");
            urls.add(url);
            int start = matcher.start();
            int end = matcher.end();
            String gotoweb = matcher.group().replace("[", "").replace("]", "");
            String item = gotoweb.replace("##" + url, "");
            // These offsets point into the unmodified builder, which is why the loop below works
            // from the last match backwards.
            startList.add(start);
            endList.add(end);
            replaceStrs.add(item);
            names.add(item);
        }
        for (int i = startList.size() - 1; i >= 0; i--) {
            sinnerB = sinnerB.replace(startList.get(i), endList.get(i), "  " + names.get(i));
            // Copied into finals so that each click handler captures its own link.
            final String name = names.get(i);
            final String url = urls.get(i);
            sinnerB = setClickableSpanForTextView(mContext, tv, new SpannableClickable(Color.parseColor("#3a7dbc")) {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof TextView) {
                        WebActivityTest.into(mContext, url, name);
                    }
                }
            }, sinnerB, startList.get(i), startList.get(i) + names.get(i).length() + 1);
        }
        // The returned builder is not reassigned. SpannableStringBuilder.replace and setSpan
        // change and return this same object, so the goods links still end up in sinnerB.
        getGood(mContext, tv, sinnerB);
        return sinnerB;
    }


    public static SpannableStringBuilder getGood(final Context mContext, TextView tv,
                                                 SpannableStringBuilder sinnerB) {

        final ArrayList<Integer> startList1 = new ArrayList<>();
        final ArrayList<Integer> endList1 = new ArrayList<>();
        if (replaceGoodNames == null) {
            replaceGoodNames = new ArrayList<>();
        }
        if (replaceGoods == null) {
            replaceGoods = new ArrayList<>();
        }
        final ArrayList<Long> good_l = new ArrayList<>();
        final ArrayList<String> names1 = new ArrayList<>();
        // Matches "[", a name with no brackets, two or more "#", a run of digits and "]".
        // Long.parseLong throws on a digit run too long to fit in a long, which stops the whole
        // pass.
        String photoText = "\\[([^\\[\\]]*?)##+([0-9]\\d*|0$)+]";
        Pattern pattern1 = Pattern.compile(photoText);
        Matcher matcher1 = pattern1.matcher(sinnerB);
        while (matcher1.find()) {
            replaceGoods.add(matcher1.group());
            String group = matcher1.group();
            String[] split = group.split("##");
            String id = split[1].replace("]", "");
            good_l.add(Long.parseLong(id));
            int start = matcher1.start();
            int end = matcher1.end();
            String gotoweb = matcher1.group().replace("[", "").replace("]", "");
            String goodName = gotoweb.replace("##" + id, "");
            startList1.add(start);
            endList1.add(end);
            replaceGoodNames.add(goodName);
            names1.add(goodName);
        }
        // Uses the same backwards order and offset arithmetic as getUrl, with the id held in a
        // final Long for the click handler.
        for (int i = startList1.size() - 1; i >= 0; i--) {
            sinnerB = sinnerB.replace(startList1.get(i), endList1.get(i), "  " + names1.get(i));
            final Long goodid = good_l.get(i);
            sinnerB = setClickableSpanForGoodTextView(mContext, tv, new SpannableClickable(Color.parseColor("#3a7dbc")) {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof TextView) {
                        GoodsDetailsaActivity.into(mContext, goodid);
                    }
                }
            }, sinnerB, startList1.get(i), startList1.get(i) + names1.get(i).length() + 1);
        }
        return sinnerB;
    }

    public static SpannableStringBuilder setClickableSpanForGoodTextView(Context mContext, TextView tv, ClickableSpan clickableSpan,
                                                                         SpannableStringBuilder string, int start, int end) {
        // The colour and click spans run from start to end+1 (exclusive), so callers pass one less
        // than the end of the replacement text.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#3a7dbc")), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable d = mContext.getResources().getDrawable(
                R.drawable.search_share_link_n);
        d.setBounds(0, 0, DeminUtils.dip2px(mContext, 14), DeminUtils.dip2px(mContext, 14));
        EmojiSpan emojiSpan1 = new EmojiSpan(d);
        // The icon covers start..start+2, the two spaces the callers inserted in front of the
        // name, sized 14 through DeminUtils.dip2px on both sides.
        string.setSpan(emojiSpan1, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(clickableSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The view is set once per link, so the last call shows the builder after every
        // replacement. When there are no matches, the view is not touched.
        tv.setText(string);
        tv.setMovementMethod(CustomLinkMovementMethod.getInstance());
        return string;
    }

    public static SpannableStringBuilder setClickableSpanForTextView(Context mContext, TextView tv, ClickableSpan clickableSpan,
                                                                     SpannableStringBuilder string, int start, int end) {
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#3a7dbc")), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable d = mContext.getResources().getDrawable(
                R.drawable.se_img_link_n);
        d.setBounds(0, 0, DeminUtils.dip2px(mContext, 14), DeminUtils.dip2px(mContext, 14));
        EmojiSpan emojiSpan1 = new EmojiSpan(d);
        string.setSpan(emojiSpan1, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(clickableSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(string);
        // Creates a new CustomLinkMovementMethod for each link, whereas the goods overload reuses
        // getInstance().
        tv.setMovementMethod(new CustomLinkMovementMethod());
        return string;
    }

    /**
     * Parses the same way as the TextView overload but only marks up the builder. The caller must
     * display it with a movement method for the click spans to respond.
     */
    public static SpannableStringBuilder getUrl(final Context mContext, SpannableStringBuilder sinnerB) {
        ArrayList<Integer> startList = new ArrayList<>();
        ArrayList<Integer> endList = new ArrayList<>();
        if (replaceStrs == null) {
            replaceStrs = new ArrayList<>();
        }
        if (replaceStrsUrl == null) {
            replaceStrsUrl = new ArrayList<>();
        }
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> fullTexts = new ArrayList<>();
        final ArrayList<String> urls = new ArrayList<>();
        String urlTEXT = "\\[[^\\]]+" +
                "\\##+" +
                "((?:https\\:\\/\\/)|(?:http\\:\\/\\/)|(?:www\\.))?" +
                "([a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,3}(?:\\??)" +
                "[a-zA-Z0-9\\-\\._\\?\\,\\'\\/\\\\\\+&%\\$#\\=~]+)+" +
                "\\]";
        Pattern p = Pattern.compile(urlTEXT);
        Matcher m = p.matcher(sinnerB);
        while (m.find()) {
            replaceStrsUrl.add(m.group());
            fullTexts.add(m.group());
            String group = m.group();
            String[] split = group.split("##");
            String url = split[1].replace("]", "");
            urls.add(url);
            int start = m.start();
            int end = m.end();
            String gotoweb = m.group().replace("[", "").replace("]", "");
            String item = gotoweb.replace("##" + url, "");
            startList.add(start);
            endList.add(end);
            replaceStrs.add(item);
            names.add(item);
        }
        for (int i = startList.size() - 1; i >= 0; i--) {
            sinnerB = sinnerB.replace(startList.get(i), endList.get(i), "  " + names.get(i));
            final String name = names.get(i);
            final String url = urls.get(i);
            sinnerB = setClickableSpanForTextView(mContext, new SpannableClickable(Color.parseColor("#3a7dbc")) {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof TextView) {
                        WebActivityTest.into(mContext, url, name);
                    }
                }
            }, sinnerB, startList.get(i), startList.get(i) + names.get(i).length() + 1);
        }

        // The goods pass works on the builder already holding the web links, so their inserted
        // names are not re-scanned as markup.
        sinnerB = getGood(mContext, sinnerB);

        return sinnerB;
    }

    /**
     * Span-only twin of the TextView helper, with the same colour, link icon and ranges but no
     * view update.
     */
    public static SpannableStringBuilder setClickableSpanForTextView(Context mContext, ClickableSpan clickableSpan,
                                                                     SpannableStringBuilder string, int start, int end) {
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#3a7dbc")), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable d = mContext.getResources().getDrawable(
                R.drawable.se_img_link_n);
        d.setBounds(0, 0, DeminUtils.dip2px(mContext, 14), DeminUtils.dip2px(mContext, 14));
        EmojiSpan emojiSpan1 = new EmojiSpan(d);
        string.setSpan(emojiSpan1, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(clickableSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return string;
    }


    public static SpannableStringBuilder getGood(final Context mContext, SpannableStringBuilder sinnerB) {
        final ArrayList<Integer> startList1 = new ArrayList<>();
        final ArrayList<Integer> endList1 = new ArrayList<>();
        final ArrayList<String> names1 = new ArrayList<>();
        if (replaceGoodNames == null) {
            replaceGoodNames = new ArrayList<>();
        }
        if (replaceGoods == null) {
            replaceGoods = new ArrayList<>();
        }
        final ArrayList<Long> good_l = new ArrayList<>();
        String photoText = "\\[([^\\[\\]]*?)##+([0-9]\\d*|0$)+]";
        Pattern pattern1 = Pattern.compile(photoText);
        Matcher matcher1 = pattern1.matcher(sinnerB);
        while (matcher1.find()) {
            replaceGoods.add(matcher1.group());
            String group = matcher1.group();
            String[] split = group.split("##");
            String id = split[1].replace("]", "");
            good_l.add(Long.parseLong(id));
            int start = matcher1.start();
            int end = matcher1.end();
            String gotoweb = matcher1.group().replace("[", "").replace("]", "");
            String goodName = gotoweb.replace("##" + id, "");
            startList1.add(start);
            endList1.add(end);
            names1.add(goodName);
            replaceGoodNames.add(goodName);
        }
        // 从后往前替换，避免前面的替换改变后面匹配项的位置
        for (int i = names1.size() - 1; i >= 0; i--) {
            int start = startList1.get(i);
            int end = endList1.get(i);
            String name1 = names1.get(i);
            // A primitive copy of the id, captured by the click handler for this match only.
            final long goodid = good_l.get(i);
            sinnerB = sinnerB.replace(start, end, "  " + name1);
            sinnerB = setClickableSpanForGoodTextView(mContext, new SpannableClickable(Color.parseColor("#3a7dbc")) {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof TextView) {
                        GoodsDetailsaActivity.into(mContext, goodid);
                    }
                }
            }, sinnerB, start, start + name1.length() + 1);
        }

        return sinnerB;
    }


    /**
     * Same ranges as setClickableSpanForTextView, but draws the goods icon instead of the web-link
     * icon.
     */
    public static SpannableStringBuilder setClickableSpanForGoodTextView(Context mContext, ClickableSpan clickableSpan,
                                                                         SpannableStringBuilder string, int start, int end) {

        string.setSpan(new ForegroundColorSpan(Color.parseColor("#3a7dbc")), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable d = mContext.getResources().getDrawable(
                R.drawable.search_share_link_n);
        d.setBounds(0, 0, DeminUtils.dip2px(mContext, 14), DeminUtils.dip2px(mContext, 14));
        EmojiSpan emojiSpan1 = new EmojiSpan(d);
        string.setSpan(emojiSpan1, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(clickableSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return string;
    }

    /**
     * Empties the four shared lists but keeps them allocated. Without this call, entries from
     * earlier texts stay alongside new ones.
     */
    public static void reset() {
        if (replaceStrs != null) {
            replaceStrs.clear();
        }
        if (replaceStrsUrl != null) {
            replaceStrsUrl.clear();
        }
        if (replaceGoodNames != null) {
            replaceGoodNames.clear();
        }
        if (replaceGoods != null) {
            replaceGoods.clear();
        }
    }
}
