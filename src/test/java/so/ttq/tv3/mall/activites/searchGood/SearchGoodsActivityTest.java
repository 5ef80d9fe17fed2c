package so.ttq.tv3.mall.activites.searchGood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.ui.fgmts.WebShoppingFgmtTest.assertPageFits;
import static so.ttq.ui.fgmts.WebShoppingFgmtTest.bridge;
import static so.ttq.ui.fgmts.WebShoppingFgmtTest.js;
import static so.ttq.ui.fgmts.WebShoppingFgmtTest.pageCall;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.constants.WebStoreConstant;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivityTest;
import so.ttq.ui.atys.webstore.WebStoreSearchResultAty;

/**
 * Goods search: an empty search is refused; the hot words come from the server and a tapped one is searched: the
 * results page lists the stand-in's goods of that name, and a tap opens the goods detail; a word searched again keeps
 * the longer word that starts with it in the history.
 */
@RunWith(AppTestRunner.class)
public class SearchGoodsActivityTest {

    @Test
    public void hotWordIsSearched() throws Exception {
        Activity main = signedInMain();
        SearchGoodsActivity.into(main);
        SearchGoodsActivity search = follow(SearchGoodsActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        idle();
        assertEquals("请输入您要搜索的商品！", latestToast());

        ViewGroup hot = search.findViewById(R.id.id_flow_01);
        assertEquals("血糖试纸 50片|无糖饼干|", texts(hot));
        ((ViewGroup) hot.getChildAt(1)).findViewById(R.id.id_textview_01).performClick();
        Intent result = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(WebStoreSearchResultAty.class.getName(), result.getComponent().getClassName());
        assertTrue(String.valueOf(result.getExtras()), String.valueOf(result.getExtras()).contains("无糖饼干"));

        // The results page, with the bridge its script calls: the goods found, a tap on one opens its detail.
        WebStoreSearchResultAty shown = Robolectric.buildActivity(WebStoreSearchResultAty.class, result).setup().get();
        WebView web = shown.findViewById(R.id.app_webview);
        assertEquals(WebStoreConstant.getSearchResultUrl("无糖饼干"), shadowOf(web).getLastLoadedUrl());
        Object mCall = bridge(web);
        assertPageFits("/ttqShop/shopSearch.html", mCall);
        JSONArray found = pageCall(mCall, "goodsSearch", "keyword", "无糖饼干", "page", "1", "pageSize", "10").getJSONArray("data");
        assertEquals(1, found.length());
        js(mCall, "clickGoods", found.getJSONObject(0).getLong("goods_id"));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!GoodsDetailsaActivity.class.getName().equals(detail.getComponent().getClassName())) {
            detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(102L, detail.getLongExtra("goods_id", -1));
        // A link to another site opens outside the app, away from mCall.
        String other = "https://other.example/news.html";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other));
        assertEquals(other, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aWordSearchedAgainKeepsTheLongerWordInTheHistory() throws Exception {
        Activity main = signedInMain();
        SearchGoodsActivity.into(main);
        SearchGoodsActivity search = follow(SearchGoodsActivity.class);
        searchFor(search, "无糖饼干");
        searchFor(search, "无糖饼干礼盒");
        assertEquals("无糖饼干礼盒|无糖饼干|", texts(search.findViewById(R.id.id_flow_02)));
        searchFor(search, "无糖饼干");
        assertEquals("无糖饼干|无糖饼干礼盒|", texts(search.findViewById(R.id.id_flow_02)));
    }

    /** Types the word, taps 搜索; the results page opens, and the user comes back to the search. */
    private static void searchFor(SearchGoodsActivity search, String word) throws Exception {
        ((EditText) search.findViewById(R.id.search_content)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        Intent result = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(WebStoreSearchResultAty.class.getName(), result.getComponent().getClassName());
        Jobs.returnTo(search);
    }
}
