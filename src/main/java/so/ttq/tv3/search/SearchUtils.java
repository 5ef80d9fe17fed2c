/*
 * Turns search responses held in an AppDataParcel into a TtqSearchBean and colors keyword matches
 * in display text. Both parsers first read the "words" array from the parcel's dataSource JSON,
 * then read the result lists from its getDataString payload. Any exception is printed, and the
 * bean comes back with only the fields set before the failure. The highlight helpers add
 * TextColorSpan spans in one color. One colors literal keywords; the other colors <em>-tagged
 * segments and then removes the tags.
 */
package so.ttq.tv3.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.analysis.array.NewSharesParser;
import so.ttq.domain.bean.ArticleBean;
import so.ttq.domain.bean.MemberBean;
import so.ttq.domain.bean.SearchFoodBean;
import so.ttq.tv3.search.bean.TtqSearchBean;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.text.span.TextColorSpan;

public class SearchUtils {
    /**
     * The reluctant .*? pairs each <em> with the nearest following </em>. Because . does not match
     * line breaks, a tagged segment that spans lines is not found.
     */
    static Pattern EM_PATTERN = Pattern.compile("<em>.*?</em>");

    /**
     * Reads the keyword list, then parses the whole getDataString payload as a JSON array of
     * goods; if "words" is missing, the exception skips the goods as well.
     */
    public static TtqSearchBean searchGoodsParse(Context mContext, AppDataParcel appDataParcel) {
        TtqSearchBean searchBean = new TtqSearchBean();
        try {
            JSONObject jsonObject = new JSONObject(appDataParcel.dataSource());
            JSONArray jsonArray = jsonObject.getJSONArray("words");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString turns each element into text, so non-string entries are kept in their
                // string form.
                String key = jsonArray.optString(i);
                list.add(key);
            }
            searchBean.words = list;
            searchBean.goodsLists = (List<TtqSearchBean.GoodsList>) GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new TypeToken<List<TtqSearchBean.GoodsList>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchBean;
    }

    /**
     * Uses the same keyword step, then reads the payload as an object whose named arrays fill
     * separate fields in order; an exception on one leaves every later field unset.
     */
    public static TtqSearchBean searchParse(Context mContext, AppDataParcel appDataParcel) {
        TtqSearchBean searchBean = new TtqSearchBean();
        try {
            JSONObject jsonObject = new JSONObject(appDataParcel.dataSource());
            JSONArray jsonArray = jsonObject.getJSONArray("words");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String key = jsonArray.optString(i);
                list.add(key);
            }
            searchBean.words = list;
            jsonObject = new JSONObject(appDataParcel.getDataString());

            // shareList goes through NewSharesParser with the context, and only when it is a
            // non-empty array; otherwise the field keeps the bean's default.
            if (jsonObject.has("shareList") && jsonObject.optJSONArray("shareList") != null &&
                    jsonObject.optJSONArray("shareList").length() > 0) {
                searchBean.shareList = new NewSharesParser(mContext).parse(jsonObject.optString("shareList"));
            }

            // For a missing key, optString yields an empty string, and that is what GsonSupport
            // receives.
            searchBean.articleList = (List<ArticleBean>) GsonSupport.IMPL.parseJson(jsonObject.optString("articleList"), new TypeToken<List<ArticleBean>>() {
            }.getType());

            searchBean.foodList = (List<SearchFoodBean>) GsonSupport.IMPL.parseJson(jsonObject.optString("foodList"), new TypeToken<List<SearchFoodBean>>() {
            }.getType());

            searchBean.memberList = (List<MemberBean>) GsonSupport.IMPL.parseJson(jsonObject.optString("memberList"), new TypeToken<List<MemberBean>>() {
            }.getType());

            searchBean.articleFMList = (List<TtqSearchBean.ArticleFMList>) GsonSupport.IMPL.parseJson(jsonObject.optString("articleFMList"), new TypeToken<List<TtqSearchBean.ArticleFMList>>() {
            }.getType());
            // Lectures use the same ArticleFMList element type as articleFMList.
            searchBean.lectureList = (List<TtqSearchBean.ArticleFMList>) GsonSupport.IMPL.parseJson(jsonObject.optString("lectureList"), new TypeToken<List<TtqSearchBean.ArticleFMList>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchBean;
    }

    /**
     * When builder is null it is built from s; otherwise s is ignored and spans go onto the given
     * builder. Every keyword is scanned over the whole text, so overlapping keywords give
     * overlapping spans.
     */
    public static SpannableStringBuilder showKeyHighlight(List<String> keywords, String s, SpannableStringBuilder builder) {
        if (builder == null) builder = new SpannableStringBuilder(s);
        for (int i = 0; i < keywords.size(); i++) {
            // keywords are matched literally
            Pattern pattern = Pattern.compile(Pattern.quote(keywords.get(i)));
            Matcher matcher = pattern.matcher(builder);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                builder.setSpan(new TextColorSpan(Color.parseColor("#03c3d8")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Example: "a<em>b</em>c" matches 1..11 and gets a span there. Removing 6..11 and then 1..5
     * leaves "abc". Deletions inside a span shrink it, so the span ends up on "b" alone.
     */
    public static SpannableStringBuilder showKeyHighlightForRe(SpannableStringBuilder builder) {
        List<Integer> start_list = new ArrayList<>();
        List<Integer> end_list = new ArrayList<>();
        Matcher matcher = EM_PATTERN.matcher(builder);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            start_list.add(start);
            end_list.add(end);
            builder.setSpan(new TextColorSpan(Color.parseColor("#03c3d8")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // strip the "</em>" and "<em>" tags from the back so earlier offsets stay valid
        for (int i = start_list.size() - 1; i >= 0; i--) {
            // Within one match the closing tag is removed first, so the stored start offset of the
            // opening tag is still correct; 5 and 4 are the lengths of "</em>" and "<em>".
            builder.replace(end_list.get(i) - 5, end_list.get(i), "");
            builder.replace(start_list.get(i), start_list.get(i) + 4, "");
        }
        return builder;
    }
}
