package so.ttq.tv3.mall.activites.searchGood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivityTest;
import so.ttq.ui.atys.webstore.WebStoreSearchResultAty;

/** Goods search: an empty search is refused; the hot words come from the server and a tapped one is searched. */
@RunWith(AppTestRunner.class)
public class SearchGoodsActivityTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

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
    }
}
