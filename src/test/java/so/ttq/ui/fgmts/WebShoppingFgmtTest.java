package so.ttq.ui.fgmts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.page;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import so.ttq.Jobs;
import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.constants.WebStoreConstant;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.network.SimpleDataSource;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.dlgs.pay.PayPasswordDlgFgmt;
import so.ttq.v4.ui.widgets.PayEditText;
import stubs.server.Call;
import stubs.server.Mall;
import stubs.server.Server;

/**
 * The mall tab and the stand-in's shop pages. The tab opens the shop page with the app's bridge (mCall) and hands its
 * ttq:// links to the router; the page lists goods that open the goods detail, fills the cart on the stand-in and
 * opens the cart, whose order is paid through the app with the pay password asked each time; the personal centre
 * opens the orders and coupons pages; a shop page in the web screen shows its buttons, whose menu opens the review
 * centre. Robolectric's WebView runs no script: the tests call the stand-in and the bridge as each page's script does,
 * and check that the script calls only what its container's bridge offers.
 */
@RunWith(AppTestRunner.class)
public class WebShoppingFgmtTest {

    /** The object the container added to its WebView under the name the pages call it by. */
    public static Object bridge(WebView web) {
        Object bridge = shadowOf(web).getJavascriptInterface("mCall");
        assertNotNull("mCall added to the WebView", bridge);
        return bridge;
    }

    /** Calls the bridge's method of that name with one argument, as a page's script does. */
    public static void js(Object bridge, String method, Object arg) throws Exception {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == 1 && m.isAnnotationPresent(JavascriptInterface.class)) {
                m.setAccessible(true);
                m.invoke(bridge, arg);
                return;
            }
        }
        throw new AssertionError("no mCall." + method);
    }

    /** Each mCall method that the stand-in's page (path) calls is one that the container's bridge offers. */
    public static void assertPageFits(String path, Object bridge) throws Exception {
        Set<String> offered = new HashSet<>();
        for (Method m : bridge.getClass().getMethods()) {
            if (m.isAnnotationPresent(JavascriptInterface.class)) offered.add(m.getName());
        }
        Matcher called = Pattern.compile("mCall\\.(\\w+)\\(").matcher(page(Server.url() + path));
        while (called.find()) assertTrue(path + " calls mCall." + called.group(1), offered.contains(called.group(1)));
    }

    /**
     * Calls the stand-in's method as the pages' script does (shop.js api()): a form POST signed with the app key and
     * member id that the bridge gives; the answer, which must succeed.
     */
    public static JSONObject pageCall(Object bridge, String method, String... namesAndValues) throws Exception {
        String key = (String) bridge.getClass().getMethod("callPrivateKey").invoke(bridge);
        long member = (Long) bridge.getClass().getMethod("callMemberId").invoke(bridge);
        String time = String.valueOf(System.currentTimeMillis());
        StringBuilder form = new StringBuilder("method=" + method + "&timestamp=" + time + "&appKey=" + key
                + "&sign=" + Call.md5(key + member + time));
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.append('&').append(namesAndValues[i]).append('=').append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Server.url() + "/rest").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(answer.toString(), 1, answer.getInt("retCode"));
        return answer;
    }

    private static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            idle();
        }
        throw new AssertionError("nothing started");
    }

    /** The signed-in member's mall tab, clicked; its web view. */
    private static WebView mallTab(Activity main) throws Exception {
        assertTrue(main.findViewById(R.id.id_nav_mall).performClick());
        for (int i = 0; i < 3; i++) idle();
        WebView web = main.findViewById(R.id.app_webview);
        assertEquals(WebStoreConstant.getLauncherUrl(), shadowOf(web).getLastLoadedUrl());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return web;
    }

    /** The index page's "add to cart" of one of the first size, then its count told to the app. */
    private static void addToCart(Object bridge, long goodsId, long skuId) throws Exception {
        pageCall(bridge, "getShopCartUrl", "type", "2", "data",
                new JSONArray().put(new JSONObject().put("goods_id", goodsId).put("goods_sku_id", skuId).put("quantity", 1)).toString());
        js(bridge, "shopCart", String.valueOf(pageCall(bridge, "getShopCartCount").getJSONObject("data").getInt("count")));
    }

    @Test
    public void mallTabOpensTheShopWhosePageOpensGoodsCartAndLinks() throws Exception {
        Activity main = signedInMain();
        JSONArray lines = new JSONArray()
                .put(new JSONObject().put("goods_id", 101).put("goods_sku_id", 1011).put("quantity", 1))
                .put(new JSONObject().put("goods_id", 102).put("goods_sku_id", 1021).put("quantity", 3));
        assertTrue(new GetShopCartProtocol(main, 1L, "", lines).submit());

        // The tab keeps the cart's count for the shop pages and gives its page the bridge.
        WebView web = mallTab(main);
        assertEquals(2, WebStoreConstant.sp(main).getInt(WebStoreConstant.KEY_SHOP_CART_COUNT, -1));
        Object mCall = bridge(web);
        assertPageFits("/ttqShop/shopIndex.html", mCall);

        // The page lists the stand-in's goods; a tap opens the goods detail; "add to cart" counts on the stand-in.
        String goods = pageCall(mCall, "goodsSearch", "keyword", "", "page", "1", "pageSize", "20").getJSONArray("data").toString();
        assertTrue(goods, goods.contains("血糖试纸 50片") && goods.contains("无糖饼干"));
        js(mCall, "clickGoods", 102L);
        Intent detail = nextStarted();
        assertEquals(GoodsDetailsaActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102L, detail.getLongExtra("goods_id", -1));
        addToCart(mCall, 101, 1012);
        assertEquals(3, WebStoreConstant.sp(main).getInt(WebStoreConstant.KEY_SHOP_CART_COUNT, -1));

        // Its cart opens in the app's web screen; its ttq:// link to the orders goes to the app's router.
        js(mCall, "callJumpHref", WebStoreConstant.getShopCartUrl());
        assertEquals(WebStoreConstant.getShopCartUrl(), nextStarted().getStringExtra("url"));
        String orders = "ttq://shop/showOrder";
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, m, args) -> "getUrl".equals(m.getName()) ? Uri.parse(orders) : null);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent opened = nextStarted();
        assertEquals(WebActivityTest.class.getName(), opened.getComponent().getClassName());
        assertEquals(WebStoreConstant.getMyOrderUrl(), opened.getStringExtra("url"));
        // A link to another site opens outside the app, away from the shop's bridge.
        String other = "https://other.example/news.html";
        WebResourceRequest away = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, m, args) -> "getUrl".equals(m.getName()) ? Uri.parse(other) : null);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, away));
        Intent out = nextStarted();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(other, out.getDataString());
    }

    /** The cart page's checkout: the page makes the order of the cart on the stand-in and hands it to the app's currency pay. */
    private static void checkout(WebActivityTest cart, Object mCall, long member, String password) throws Exception {
        JSONArray cartLines = pageCall(mCall, "getShopCartUrl", "type", "1").getJSONArray("data");
        long address = pageCall(mCall, "getAddress").getJSONArray("data").getJSONObject(0).getLong("id");
        JSONObject order = pageCall(mCall, "createOrder", "addressId", String.valueOf(address),
                "cartIds", String.valueOf(cartLines.getJSONObject(0).getLong("cart_id")), "expressType", "1");
        js(mCall, "sugarPay", new JSONObject().put("orderType", 1).put("payType", 1).put("orderSn", order.getString("order_sn"))
                .put("total_fee", order.getString("total_fee")).put("name", "血糖试纸 50片").toString());
        idle();
        // The pay password is asked; typed, the order is paid and the page told so.
        PayPasswordDlgFgmt asked = null;
        for (androidx.fragment.app.Fragment f : cart.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayPasswordDlgFgmt && ((PayPasswordDlgFgmt) f).getDialog().isShowing()) asked = (PayPasswordDlgFgmt) f;
        }
        assertNotNull("pay password asked", asked);
        ((PayEditText) asked.getView().findViewById(R.id.app_dlg_pet_password)).setText(password);
        List<String> stored = Mall.orders(member);
        for (int i = 0; i < 10 && !stored.get(stored.size() - 1).endsWith(":1"); i++, stored = Mall.orders(member)) idle();
        assertEquals("66.00:1", stored.get(stored.size() - 1));
        idle();
        assertEquals("javascript:successPay()", shadowOf(webView(cart)).getLastLoadedUrl());
    }

    private static WebView webView(Activity web) {
        return web.findViewById(R.id.web_view);
    }

    @Test
    public void cartPageOrdersWhatTheCartHoldsAndThePayPasswordIsAskedEachTime() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();
        Jobs.bindMusicService();
        // A pay password set, a balance topped up (the test's own call) and an address, as the app refreshes its user info.
        assertTrue(inBackground(() -> SimpleDataSource.setTDPayPassword("246810", 1, "secret123")) instanceof DataResult.Success);
        Mall.credit(member, "200");
        Jobs.saveAddress("吴九");
        CommonTools.updateUserInfo();
        idle();

        // From the shop page: a box into the cart, then the cart in the app's web screen.
        Object shop = bridge(mallTab(main));
        addToCart(shop, 101, 1011);
        js(shop, "callJumpHref", WebStoreConstant.getShopCartUrl());
        WebActivityTest cart = follow(WebActivityTest.class);
        Object mCall = bridge(webView(cart));
        assertPageFits("/ttqShop/shopCart.html", mCall);
        assertPageFits("/ttqShop/shop.js", mCall);

        checkout(cart, mCall, member, "246810");
        // Paying refreshed the user info; the next order asks the password again.
        addToCart(mCall, 101, 1011);
        checkout(cart, mCall, member, "246810");
        assertEquals("68.00", Mall.balance(member));
    }

    @Test
    public void aShopPageShowsTheWebScreensButtonsWhoseMenuOpensTheReviewCentre() throws Exception {
        Activity main = signedInMain();
        Jobs.bindMusicService();
        js(bridge(mallTab(main)), "callJumpHref", WebStoreConstant.getShopCartUrl());
        WebActivityTest cart = follow(WebActivityTest.class);
        assertEquals(View.GONE, cart.findViewById(R.id.app_menus_btn).getVisibility());
        // The page's script (shop.js) asks for its buttons as it loads.
        Matcher asked = Pattern.compile("mCall\\.showNav\\((\\d+)\\)").matcher(page(Server.url() + "/ttqShop/shop.js"));
        assertTrue(asked.find());
        js(bridge(webView(cart)), "showNav", Integer.parseInt(asked.group(1)));
        idle();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.app_search_btn).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.app_shopcart_btn).getVisibility());
        assertTrue(cart.findViewById(R.id.app_menus_btn).performClick());
        idle();
        Jobs.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "评价中心");
        assertEquals(WebStoreConstant.getReviewUrl(), nextStarted().getStringExtra("url"));
    }

    @Test
    public void personalCentreOpensTheOrdersAndCouponsPages() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();
        Jobs.bindMusicService();
        Jobs.saveAddress("郑十");
        UserInfoEnterLogic.enterUserInfoLauncher(main, member);
        Activity centre = follow(DetailUserInfoAty.class);

        // "Shop orders": the page lists the member's orders on the stand-in; an unpaid one stays unpaid with WeChat and is cancelled.
        assertTrue(centre.findViewById(R.id.m_user_lable_scdd).performClick());
        WebActivityTest ordersPage = follow(WebActivityTest.class);
        assertEquals(WebStoreConstant.getMyOrderUrl(), shadowOf(webView(ordersPage)).getLastLoadedUrl());
        Object mCall = bridge(webView(ordersPage));
        assertPageFits("/ttqShop/shopOrder.html", mCall);
        addToCart(mCall, 102, 1021);
        String cartId = String.valueOf(pageCall(mCall, "getShopCartUrl", "type", "1").getJSONArray("data").getJSONObject(0).getLong("cart_id"));
        String addressId = String.valueOf(pageCall(mCall, "getAddress").getJSONArray("data").getJSONObject(0).getLong("id"));
        pageCall(mCall, "createOrder", "addressId", addressId, "cartIds", cartId, "expressType", "1");
        JSONObject listed = pageCall(mCall, "showOrder", "type", "0", "page", "1").getJSONArray("data").getJSONObject(0);
        assertEquals("20.50", listed.getString("total_fee"));
        js(mCall, "wechatPay", new JSONObject().put("orderType", 1).put("orderSn", listed.getString("order_sn"))
                .put("total_fee", "20.50").put("name", "无糖饼干").toString());
        idle();
        assertEquals("手机未安装微信，支付失败！", latestToast());
        pageCall(mCall, "operateOrder", "orderNumber", listed.getString("order_sn"), "operateType", "1");
        assertEquals(Collections.singletonList("20.50:5"), Mall.orders(member));

        // "Coupons": the page receives a free coupon and lists it among the member's.
        centre.findViewById(R.id.m_user_lable_coupon).performClick();
        WebActivityTest couponsPage = follow(WebActivityTest.class);
        assertEquals(WebStoreConstant.getCouponUrl(1), shadowOf(webView(couponsPage)).getLastLoadedUrl());
        mCall = bridge(webView(couponsPage));
        assertPageFits("/ttqShop/shopCoupon.html", mCall);
        JSONObject free = pageCall(mCall, "getCouponList", "type", "0").getJSONArray("data").getJSONObject(0);
        pageCall(mCall, "receiveCoupon", "couponId", free.getString("id"));
        String mine = pageCall(mCall, "getCouponList", "type", "1").getJSONArray("data").getJSONObject(0).getJSONArray("none_use").toString();
        assertTrue(mine, mine.contains(free.getString("name")));
    }
}
