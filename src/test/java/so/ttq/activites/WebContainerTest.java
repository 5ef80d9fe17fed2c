/*
 * Tests the app's web container screens under Robolectric. A signed-in user opens pages on the
 * test server through SampleEnter or UrlJumpActivity. Each test then calls the bridge object that
 * the screen added to its WebView, and checks the activities started, their extras, views, toasts
 * and saved settings. nextStarted polls the application's started-activity queue between idles;
 * drainStarted empties that queue first, so later polls see only intents caused by the step under
 * test. js() calls an annotated bridge method by reflection when it is not called directly.
 * Further tests cover WebActivity's title bar, the terms link on Login, and UrlJumpActivity's
 * links.
 */
package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.latestToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.RunApp;
import so.ttq.constants.WebStoreConstant;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.course.activity.CourseIntroductionActivity;
import so.ttq.tv3.mall.activites.pay.PayDlgFgmt;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.v3.base.webinterface.TTQWebJavascriptInterfaceBase;
import stubs.server.Server;

/**
 * Web container jobs: a link opens WebActivityTest on a page of HOST, whose page calls back into
 * the app through the JavaScript object the screen adds to its WebView ("mCall"): login, jump links, cart, course,
 * share, pay (unpaid), upload of settings; the terms page in WebActivity; UrlJumpActivity's push links.
 * Robolectric's WebView runs no script, so each test calls the object's methods as the page would.
 */
@RunWith(AppTestRunner.class)
public class WebContainerTest {

    /**
     * Turns a path into a full URL on the test server, whose base comes from Server.url().
     */
    private static String page(String path) {
        return Server.url() + path;
    }

    /** A signed-in user follows a link of the app to a page on HOST; returns the opened container. */
    private static WebActivityTest openPage(String url) throws Exception {
        // The order matters here: sign in, bind the audio service the container uses, clear older
        // starts, and then enter. That way follow() picks up the container started by this link.
        Activity main = Jobs.signedInMain();
        Jobs.bindMusicService();
        drainStarted();
        SampleEnter.enterFromApp(main, url);
        return Jobs.follow(WebActivityTest.class);
    }

    private static WebView webView(Activity web) {
        return web.findViewById(R.id.web_view);
    }

    /** The object the screen added to its WebView under the name the page calls it by. */
    private static TTQWebJavascriptInterfaceBase mCall(Activity web) {
        // Looks up the bridge under OBJECT_MAKER, the name the page's script uses. The cast fails
        // if an object of another type was added under that name.
        Object bridge = shadowOf(webView(web)).getJavascriptInterface(TTQWebJavascriptInterfaceBase.OBJECT_MAKER);
        assertNotNull("mCall added to the WebView", bridge);
        return (TTQWebJavascriptInterfaceBase) bridge;
    }

    private static Intent nextStarted() throws InterruptedException {
        // Activity starts can be posted, so this polls up to 20 times with an idle between polls.
        // It returns null when nothing starts, and assertStarted then reports which class was
        // expected.
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Jobs.idle();
        }
        return null;
    }

    private static void assertStarted(Class<?> cls, Intent intent) {
        assertNotNull(cls.getSimpleName() + " started", intent);
        // Compares only the target class name of the intent's component.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** Calls the bridge's method of that name with one argument, as the page's script does. */
    private static void js(Object bridge, String method, Object arg) throws Exception {
        // getMethods() also lists inherited public methods. Only one-argument methods marked
        // @JavascriptInterface are taken, since script can reach only those. The argument's
        // runtime type must fit the parameter, or invoke throws IllegalArgumentException.
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == 1
                    && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                m.setAccessible(true);
                m.invoke(bridge, arg);
                return;
            }
        }
        throw new AssertionError("no mCall." + method);
    }

    private static void drainStarted() {
        // Pops started intents until the queue is empty; the loop body is empty on purpose,
        // because the condition itself does the popping.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void linkOpensThePageWhoseBridgeKnowsTheMemberAndOpensLoginAndLinks() throws Exception {
        String url = page("/html/activity/index.html");
        WebActivityTest web = openPage(url);
        // The container loads exactly the URL it was given.
        assertEquals(url, shadowOf(webView(web)).getLastLoadedUrl());
        TTQWebJavascriptInterfaceBase mCall = mCall(web);
        // The bridge reports the signed-in member's id to the page.
        assertEquals(Config.User.memberID(), mCall.callMemberId());

        mCall.AppLogin();
        assertStarted(Login.class, nextStarted());

        String next = page("/html/activity/rules.html");
        // A jump link from the page opens another container, with the link in its "url" extra.
        mCall.callJumpHref(next);
        Intent jump = nextStarted();
        assertStarted(WebActivityTest.class, jump);
        assertEquals(next, jump.getStringExtra("url"));

        // A link in the app's own scheme is routed to a native screen rather than to a page.
        mCall.callWebHrefApp("ttq://bg/graphs");
        assertStarted(HistoryRecord2.class, nextStarted());
    }

    /** A page closed while the audio service goes on running: the service no longer holds or calls the closed page. */
    @Test
    public void aClosedPageIsNoLongerHeldByTheAudioService() throws Exception {
        Activity main = Jobs.signedInMain();
        Jobs.bindMusicService();
        drainStarted();
        SampleEnter.enterFromApp(main, page("/html/activity/index.html"));
        ActivityController<WebActivityTest> web = Robolectric.buildActivity(WebActivityTest.class, nextStarted()).setup();
        Jobs.idle();
        // Reads the container's private audio-service control by reflection. One state listener at
        // this point means the open page registered itself with the service.
        MusicService.Control control = ReflectionHelpers.getField(web.get(), "mMusicServiceControl");
        MusicService service = control.getService();
        assertEquals(1, ((java.util.List<?>) ReflectionHelpers.getField(service, "agentStateListener")).size());

        // The page is taken through its full teardown and the looper is then idled, so any posted
        // unregistering runs before both listener lists are checked.
        web.pause().stop().destroy();
        Jobs.idle();
        assertTrue(((java.util.List<?>) ReflectionHelpers.getField(service, "agentStateListener")).isEmpty());
        assertTrue(((java.util.List<?>) ReflectionHelpers.getField(service, "agentProgressListener")).isEmpty());
    }

    @Test
    public void memberInfoLinkLoadsTheStandInsPageWhoseBridgeCallReachesTheApp() throws Exception {
        Activity main = Jobs.signedInMain();
        Jobs.bindMusicService();
        drainStarted();
        // This scheme link is expected to map to the user-info page opened at its accountBase
        // hash.
        SampleEnter.enterFromApp(main, "ttq://member/info");
        WebActivityTest web = Jobs.follow(WebActivityTest.class);
        String url = shadowOf(webView(web)).getLastLoadedUrl();
        assertEquals(Server.url() + "/html/userInfo/#/accountBase", url);
        String html = Jobs.page(url);
        // The served page's script calls callMemberId, so the bridge answer checked next is what
        // that page shows.
        assertTrue(html, html.contains("mCall.callMemberId()"));
        // The page's script asks the bridge for the member it shows.
        assertEquals(Config.User.memberID(), mCall(web).callMemberId());
    }

    @Test
    public void pageFillsTheCartOpensItAndOpensACourse() throws Exception {
        WebActivityTest web = openPage(page("/html/shop/goods.html"));
        TTQWebJavascriptInterfaceBase mCall = mCall(web);
        View cartButton = web.findViewById(R.id.app_shopcart_btn);
        TextView cartCount = web.findViewById(R.id.app_shopcart_count_tv);

        // The count is set through shopCart. The showNav call with 2 is what the test expects to
        // reveal the cart button and count, and both are read after an idle.
        mCall.shopCart("3");
        js(mCall, "showNav", 2);
        Jobs.idle();
        assertEquals(View.VISIBLE, cartButton.getVisibility());
        assertEquals(View.VISIBLE, cartCount.getVisibility());
        assertEquals("3", cartCount.getText().toString());
        // Taps the view labelled "购物车", and the next started intent must be a container on the
        // shop cart URL.
        Jobs.tap(web.getWindow().getDecorView(), "购物车");
        Intent cart = nextStarted();
        assertStarted(WebActivityTest.class, cart);
        assertEquals(WebStoreConstant.getShopCartUrl(), cart.getStringExtra("url"));

        // The course id reaches the bridge as the string "7" and comes out as a long extra of 7.
        mCall.callCourse("7");
        Intent course = nextStarted();
        assertStarted(CourseIntroductionActivity.class, course);
        assertEquals(7L, course.getLongExtra("course_id", -1));
    }

    @Test
    public void pageSetsWhatToShareAndWhatToPushAndTheButtonsDoIt() throws Exception {
        WebActivityTest web = openPage(page("/html/activity/share.html"));
        TTQWebJavascriptInterfaceBase mCall = mCall(web);
        View share = web.findViewById(R.id.app_shared_btn);
        // Share content arrives as a JSON string with an empty self link and an empty image;
        // showNav with 8 is then expected to reveal the share button.
        js(mCall, "callShareContent",
                "{\"shareTitle\":\"控糖活动\",\"shareDesc\":\"一起来\",\"shareLink\":\"" + page("/html/activity/share.html")
                        + "\",\"shareLinkSelf\":\"\",\"shareImg\":\"\"}");
        js(mCall, "showNav", 8);
        Jobs.idle();
        assertEquals(View.VISIBLE, share.getVisibility());
        Jobs.tap(web.getWindow().getDecorView(), "分享");
        Jobs.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("share panel shown", dialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // A lecture's live page shows the push button and a tap tells the followers; a page without a lecture is refused.
        View push = web.findViewById(R.id.app_push_btn);
        // With lecture 5 the push button shows, and a tap is expected to end in the sent toast.
        // The test idles up to 10 times while waiting for it.
        js(mCall, "callShowLivePush", "{\"isShowPush\":1,\"lecture_id\":5}");
        Jobs.idle();
        assertEquals(View.VISIBLE, push.getVisibility());
        assertTrue(push.performClick());
        for (int i = 0; i < 10 && !"直播提醒已推送".equals(latestToast()); i++) Jobs.idle();
        assertEquals("直播提醒已推送", latestToast());
        // The same call with lecture 0 keeps the button, but a tap must now end in the "课程不存在"
        // toast instead.
        js(mCall, "callShowLivePush", "{\"isShowPush\":1,\"lecture_id\":0}");
        Thread.sleep(1100);   // past the button's guard against double taps
        Jobs.idle();
        assertTrue(push.performClick());
        for (int i = 0; i < 10 && !"课程不存在".equals(latestToast()); i++) Jobs.idle();
        assertEquals("课程不存在", latestToast());
    }

    @Test
    public void payIsRefusedWithoutTheWalletAndUploadedTargetsAreStoredOrRefused() throws Exception {
        WebActivityTest web = openPage(page("/html/shop/order.html"));
        TTQWebJavascriptInterfaceBase mCall = mCall(web);
        WebView view = webView(web);

        // With no wallet app on the device, the order is refused by toast rather than reported as
        // paid.
        js(mCall, "wechatPay",
                "{\"orderType\":1,\"orderSn\":\"SN100\",\"name\":\"试纸\",\"total_fee\":\"9.90\"}");
        Jobs.idle();
        assertEquals("手机未安装微信，支付失败！", latestToast());
        // String.valueOf turns a null URL into "null", so the check passes even when nothing was
        // loaded.
        assertFalse("no success told to the page", String.valueOf(shadowOf(view).getLastLoadedUrl()).contains("prompt(1)"));
        // The page's own pay call offers the app's pay sheet for its order.
        mCall.callWebPay("{\"orderSn\":\"SN101\",\"total_fee\":\"9.90\",\"name\":\"试纸\"}");
        Jobs.idle();
        // The pay sheet shows up as a PayDlgFgmt among the container's fragments.
        assertTrue(web.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PayDlgFgmt));

        // The target template varies only in its before-dawn start, so the two uploads below
        // differ only in that value.
        String target = "{\"identify\":3,\"target_fasting_start\":4.4,\"target_fasting_end\":7.0,"
                + "\"target_postprandial_start\":4.4,\"target_postprandial_end\":10.0,\"target_bedtime_start\":5.0,"
                + "\"target_bedtime_end\":8.0,\"target_before_dawn_start\":%s,\"target_before_dawn_end\":7.0}";
        mCall.callWebUpData(String.format(target, "4.0"));
        // The app answers by loading a javascript: URL on the page, so the test polls until that
        // URL appears.
        for (int i = 0; i < 10 && !String.valueOf(shadowOf(view).getLastLoadedUrl()).contains("upDataPrompt"); i++) Jobs.idle();
        assertEquals("javascript:upDataPrompt('1')", shadowOf(view).getLastLoadedUrl());
        // An accepted upload is also saved locally, so the stored before-dawn minimum becomes 4.0.
        assertEquals(4.0, Config.User.loadSugarTarget().dawnBeforeMin, 0.001);

        // A range whose start is above its end: the server refuses, the page is told 0, the saved target stays.
        mCall.callWebUpData(String.format(target, "9.0"));
        for (int i = 0; i < 10 && !String.valueOf(shadowOf(view).getLastLoadedUrl()).contains("'0'"); i++) Jobs.idle();
        // A start of 9.0 above the end of 7.0 gets '0', and the earlier saved minimum of 4.0 is
        // left unchanged.
        assertEquals("javascript:upDataPrompt('0')", shadowOf(view).getLastLoadedUrl());
        assertEquals(4.0, Config.User.loadSugarTarget().dawnBeforeMin, 0.001);
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideTheAppAndOnlyTheAppsPagesGetTheKey() throws Exception {
        WebActivityTest web = openPage(page("/html/activity/index.html"));
        WebView view = webView(web);
        WebViewClient client = shadowOf(view).getWebViewClient();
        TTQWebJavascriptInterfaceBase mCall = mCall(web);
        // On the app's own page the bridge hands out the signed-in user's app key.
        assertEquals(Config.User.appkey(), mCall.callPrivateKey());
        // A link to another page of the app's site stays in the screen; one to another site opens outside the app.
        assertFalse(client.shouldOverrideUrlLoading(view, page("/html/activity/rules.html")));
        String other = "https://other.example/news.html";
        // Returning true means the container handled the link itself, by starting an ACTION_VIEW
        // intent for the external URL.
        assertTrue(client.shouldOverrideUrlLoading(view, other));
        Intent out = nextStarted();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(other, out.getDataString());
        // A page of another site that the WebView still comes to (a form sent there) gets no key.
        client.onPageStarted(view, other, null);
        assertNull(mCall.callPrivateKey());
    }

    @Test
    public void aTouchOnWebActivitysTitleBarIsNotHandedToItsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", page("/html/site/termsService.html"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView shown = web.findViewById(R.id.web_view);
        int[] touches = {0};
        // The counter view replaces the shown WebView at the same index with the same layout
        // params. The activity's private webView field is also pointed at it, so both the layout
        // and the activity's own touch code reach the counter.
        WebView counting = new WebView(web) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                touches[0]++;
                return true;
            }
        };
        ViewGroup parent = (ViewGroup) shown.getParent();
        int at = parent.indexOfChild(shown);
        parent.removeViewAt(at);
        parent.addView(counting, at, shown.getLayoutParams());
        java.lang.reflect.Field field = WebActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        field.set(web, counting);
        Jobs.idle();
        int[] where = new int[2];
        web.findViewById(R.id.id_toolbar_title_textview_01).getLocationInWindow(where);
        // Sends a DOWN event one pixel inside the title's top-left corner, in window coordinates,
        // through the activity's dispatch. The page must receive no touches.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, where[0] + 1, where[1] + 1, 0));
        assertEquals(0, touches[0]);
    }

    @Test
    public void termsLinkOnLoginOpensTheTermsPage() throws Exception {
        // Without a sign-in, checkAndInto returns true and starts Login.
        Activity main = RunApp.startApp();
        assertTrue(Login.checkAndInto(main));
        Intent intent = nextStarted();
        assertStarted(Login.class, intent);
        Login login = Robolectric.buildActivity(Login.class, intent).setup().get();
        TextView policy = login.findViewById(R.id.tv_policy);
        Spanned text = (Spanned) policy.getText();
        // The first clickable span in the policy text is expected to open the terms page in
        // so.ttq.ui.atys.WebActivity, which is a different class from this package's WebActivity.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(policy);
        so.ttq.ui.atys.WebActivity terms = Jobs.follow(so.ttq.ui.atys.WebActivity.class);
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.id_webview_01)).getLastLoadedUrl().endsWith("/html/site/termsService.html"));
    }

    @Test
    public void pushLinksGoThroughUrlJump() throws Exception {
        Jobs.signedInMain();
        drainStarted();
        String article = page("/html/article/detail.html?id=12");
        Robolectric.buildActivity(UrlJumpActivity.class,
                UrlJumpActivity.createIntoIntent(RuntimeEnvironment.getApplication(), article)).setup();
        Intent web = nextStarted();
        assertStarted(WebActivityTest.class, web);
        assertEquals(article, web.getStringExtra("url"));
        // An article link is expected to reach the container with typeID "1".
        assertEquals("1", web.getStringExtra("typeID"));
        // A push of a removed article: its page answers 404 页面不存在.
        String removed = page("/html/article/999.html");
        Robolectric.buildActivity(UrlJumpActivity.class,
                UrlJumpActivity.createIntoIntent(RuntimeEnvironment.getApplication(), removed)).setup();
        assertEquals(removed, nextStarted().getStringExtra("url"));
        // The HTTP request runs through Jobs.inBackground. For a 404 the body is read from
        // getErrorStream, and the status and body are returned as two strings.
        String[] answer = Jobs.inBackground(() -> {
            java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(removed).openConnection();
            return new String[]{String.valueOf(get.getResponseCode()), new String(get.getErrorStream().readAllBytes(), "UTF-8")};
        });
        assertTrue(answer[1], answer[0].equals("404") && answer[1].contains("页面不存在"));

        Robolectric.buildActivity(UrlJumpActivity.class,
                UrlJumpActivity.createIntoIntent(RuntimeEnvironment.getApplication(), "ttq://bg/graphs")).setup();
        assertStarted(HistoryRecord2.class, nextStarted());

        // A live-room link without a numeric id: the jump is dropped and the trampoline just closes.
        UrlJumpActivity jump = Robolectric.buildActivity(UrlJumpActivity.class,
                UrlJumpActivity.createIntoIntent(RuntimeEnvironment.getApplication(), "ttq://audio/live_room?id=abc")).setup().get();
        // A live-room id that is not a number makes the screen finish without starting anything;
        // after an idle the started queue is still empty.
        assertTrue(jump.isFinishing());
        Jobs.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
