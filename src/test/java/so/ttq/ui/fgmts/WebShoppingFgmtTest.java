package so.ttq.ui.fgmts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.constants.WebStoreConstant;
import so.ttq.tv3.mall.activites.shopingcar.protocol.GetShopCartProtocol;

/** The mall tab: the H5 shop opens in its web view and the cart's count from the server is kept for the shop pages. */
@RunWith(AppTestRunner.class)
public class WebShoppingFgmtTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    @Test
    public void mallTabOpensTheShopWithTheCartCount() throws Exception {
        Activity main = signedInMain();
        JSONArray lines = new JSONArray()
                .put(new JSONObject().put("goods_id", 101).put("goods_sku_id", 1011).put("quantity", 1))
                .put(new JSONObject().put("goods_id", 102).put("goods_sku_id", 1021).put("quantity", 3));
        assertTrue(new GetShopCartProtocol(main, 1L, "", lines).submit());

        assertTrue(main.findViewById(R.id.id_nav_mall).performClick());
        for (int i = 0; i < 3; i++) idle();
        WebView web = main.findViewById(R.id.app_webview);
        assertEquals(WebStoreConstant.getLauncherUrl(), shadowOf(web).getLastLoadedUrl());
        assertEquals(2, WebStoreConstant.sp(main).getInt(WebStoreConstant.KEY_SHOP_CART_COUNT, -1));
    }
}
