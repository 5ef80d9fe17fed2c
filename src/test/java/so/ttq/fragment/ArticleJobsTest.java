package so.ttq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.layOutLists;
import static so.ttq.Jobs.newMember;
import static so.ttq.Jobs.newMobile;
import static so.ttq.Jobs.page;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import so.ttq.Jobs;
import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.v3.activites.articles.ArticleMutuallyListActivity;
import com.belbefen.ttq.modules.collect.ui.atys.CollectStorageAty;
import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;
import com.google.android.material.tabs.TabLayout;
import so.ttq.activites.Login;
import so.ttq.activites.LoginIng;
import so.ttq.activites.UrlJumpActivity;
import so.ttq.activites.WebActivityTest;
import so.ttq.protocol.iprivate.get.GetMyCollectProtocol;
import so.ttq.protocol.ipublic.post.LoginProtocol;
import so.ttq.ui.dlgs.AppUpdateDialogTest;
import so.ttq.tv3.foodlib.activity.FoodLibDetailsActivity;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.settings.SettingsActivity;
import so.ttq.protocol.iprivate.post.CommentArticleProtocol;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.v3.base.webinterface.TTQWebJavascriptInterfaceBase;
import stubs.server.Server;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

/**
 * The Learning tab's articles: a tag's list opens an article in the web container, a tag with one article shows it in
 * the banner; a reply written in the container goes through the page's script and is kept and listed on the page; the
 * container's 收藏 collects an opened article into the member's collections and takes it back (answered as the collect
 * is), and refuses an article that isn't there; a collected article and food still show collected after logging in again;
 * each opening of an article's page raises its row's 阅读数.
 */
@RunWith(AppTestRunner.class)
// The main screen's placeholder app bar leaves no room for the tabs' content on the default small screen.
@Config(qualifiers = "w411dp-h2400dp")
public class ArticleJobsTest {

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the first shown view with the text, through its nearest clickable parent, as the user does. */
    private static void tap(View root, String text) throws Exception {
        View shown = find(root, text);
        assertNotNull(text + " shown in " + texts(root), shown);
        View target = shown;
        while (!target.isClickable()) target = (View) target.getParent();
        assertTrue(target.performClick());
        idle();
    }

    /**
     * What the article page's submitComment script does with the text the container hands it (Robolectric's WebView
     * runs no script): posts articleReply, signed with the key and member id that the container's mCall gives.
     */
    private static String pagePostsReply(TTQWebJavascriptInterfaceBase mCall, String articleId, String text) throws Exception {
        String key = mCall.callPrivateKey();
        long member = mCall.callMemberId(), time = System.currentTimeMillis() / 1000;
        String form = "method=articleReply&articleID=" + articleId + "&content=" + URLEncoder.encode(text, "UTF-8")
                + "&parentID=0&receiveMemberID=0&appKey=" + key + "&timestamp=" + time
                + "&sign=" + DigestUtil.mathMd5(key + member + time, 0);
        HttpURLConnection c = (HttpURLConnection) new URL(Server.url() + "/rest").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The signed-in main screen on the 学习 tab's 文章. */
    private static Activity articleTab() throws Exception {
        return articleTab(signedInMain());
    }

    /** The main screen on the 学习 tab's 文章. */
    private static Activity articleTab(Activity main) throws Exception {
        assertTrue(main.findViewById(R.id.id_nav_study).performClick());
        idle();
        assertTrue(main.findViewById(R.id.id_appbar_tab_article).performClick());
        idle();
        idle();
        return main;
    }

    @Test
    public void articleOfATagOpensAndItsRepliesAreKept() throws Exception {
        Activity main = articleTab();
        View root = main.getWindow().getDecorView();
        // The first page's first three articles are the banner; the fourth is the first row.
        tap(root, "足部护理");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivityTest.class.getName(), opened.getComponent().getClassName());
        assertEquals("204", opened.getStringExtra("articleID"));
        assertTrue(opened.getStringExtra("url").endsWith("/html/article/204.html"));

        // A tag with one article shows it in the banner alone; a tap on the banner opens it.
        tap(root, "运动");
        idle();
        View title = find(root, "快走的好处");
        assertNotNull(texts(root), title);
        View banner = title;
        while (!(banner instanceof ViewPager)) banner = (View) banner.getParent();
        Jobs.bindMusicService();
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        WebActivityTest article = follow(WebActivityTest.class);
        String url = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/html/article/301.html"));

        // The stand-in's page shows the stored article; its script asks the container for the comment button.
        String page = page(url);
        assertTrue(page, page.contains("<h3>快走的好处</h3>") && page.contains("mCall.callShow("));
        TTQWebJavascriptInterfaceBase mCall = (TTQWebJavascriptInterfaceBase) shadowOf((WebView) article.findViewById(R.id.web_view))
                .getJavascriptInterface(TTQWebJavascriptInterfaceBase.OBJECT_MAKER);
        callShow(mCall, "{\"isShowCollect\":1,\"isShowShare\":0,\"isShowComment\":1}");

        // The user writes a reply; the container hands it to the page, whose script posts it; the page lists it.
        assertTrue(article.findViewById(R.id.tv_comment).performClick());
        ((EditText) article.findViewById(R.id.id_include_edittext_01)).setText("先记下了");
        assertTrue(article.findViewById(R.id.id_include_textview_01).performClick());
        idle();
        assertEquals("javascript:submitComment(\"先记下了\")", shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(pagePostsReply(mCall, "301", "先记下了").contains("\"retCode\":1"));
        assertTrue(page(url).contains("：先记下了"));

        // An empty reply and one to an article that isn't there are refused.
        assertFalse(new CommentArticleProtocol(main, "301", "0", "0", "  ").submit());
        assertFalse(new CommentArticleProtocol(main, "999", "0", "0", "没有这篇").submit());
    }

    /** The 阅读数 of the article's row on the shown list. */
    private static String reads(View root, String title) {
        View row = find(root, title);
        assertNotNull(title + " shown in " + texts(root), row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return ((TextView) row.findViewById(R.id.tvw_read_count)).getText().toString();
    }

    @Test
    public void anArticlesRowCountsEachOpeningOfItsPage() throws Exception {
        Activity main = articleTab();
        Jobs.bindMusicService();
        String before = reads(main.getWindow().getDecorView(), "足部护理");
        assertTrue(before, before.endsWith("阅读数"));
        // Opened twice from its row: the web screen loads the article's page each time.
        for (int time = 0; time < 2; time++) {
            tap(main.getWindow().getDecorView(), "足部护理");
            WebActivityTest article = follow(WebActivityTest.class);
            page(shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl());
            article.finish();
        }
        // The tab shown anew lists the article with its two reads more.
        Activity again = articleTab(Robolectric.buildActivity(BottomNavigationMainActivity.class, main.getIntent()).setup().get());
        int count = Integer.parseInt(before.replace("阅读数", ""));
        assertEquals((count + 2) + "阅读数", reads(again.getWindow().getDecorView(), "足部护理"));
    }

    /** Hands the page's own mCall.callShow (which buttons the container shows) to the container, as the page's script does. */
    private static void callShow(Object mCall, String json) throws Exception {
        Method callShow = mCall.getClass().getMethod("callShow", String.class);
        callShow.setAccessible(true);
        callShow.invoke(mCall, json);
        idle();
    }

    /** Taps the web screen's 收藏 and waits for its collect thread to end (its progress dialog dismissed). */
    private static void tapCollect(WebActivityTest article) throws Exception {
        View collect = article.findViewById(R.id.app_collect_btn);
        assertTrue("收藏 shown", collect.isShown());
        assertTrue(collect.performClick());
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int round = 0; round < 10 && progress.isShowing(); round++) idle();
        assertFalse(progress.isShowing());
    }

    /** The page's script asks the container for its buttons as the page writes them (the host's WebView runs no script); answers the page's url. */
    private static String showButtons(WebActivityTest article) throws Exception {
        String url = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl();
        Matcher show = Pattern.compile("mCall\\.callShow\\(JSON\\.stringify\\((\\{.*?\\})\\)\\)").matcher(page(url));
        assertTrue(show.find());
        Object mCall = shadowOf((WebView) article.findViewById(R.id.web_view)).getJavascriptInterface(TTQWebJavascriptInterfaceBase.OBJECT_MAKER);
        callShow(mCall, show.group(1).replaceAll("(\\w+):", "\"$1\":"));
        return url;
    }

    /** The personal centre's 收藏 count. */
    private static String collectedCount(Activity centre) {
        return ((TextView) centre.findViewById(R.id.m_user_lable_collect).findViewById(R.id.m_user_include_title_tv)).getText().toString();
    }

    @Test
    public void anArticleIsCollectedFromItsPageListedInTheCollectionsAndTakenBack() throws Exception {
        Activity main = articleTab();
        Jobs.bindMusicService();
        tap(main.getWindow().getDecorView(), "足部护理");
        WebActivityTest article = follow(WebActivityTest.class);
        String url = showButtons(article);
        assertEquals("文章详情", ((TextView) article.findViewById(R.id.app_title_tv)).getText().toString());
        tapCollect(article);
        assertEquals("已收藏！", Jobs.latestToast());

        // The personal centre counts it; its 收藏 lists it under 文章, and the row opens its page, where 收藏 takes it back.
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty centre = follow(DetailUserInfoAty.class);
        assertEquals("1", collectedCount(centre));
        assertTrue(centre.findViewById(R.id.m_user_lable_collect).performClick());
        CollectStorageAty collections = follow(CollectStorageAty.class);
        View root = collections.getWindow().getDecorView();
        layOutLists(root);
        ((TabLayout) collections.findViewById(R.id.m_collect_slidingtablayout)).getTabAt(1).select();
        waitForText(root, "足部护理");
        tap(root, "足部护理");
        WebActivityTest again = follow(WebActivityTest.class);
        assertEquals(url, shadowOf((WebView) again.findViewById(R.id.web_view)).getLastLoadedUrl());
        tapCollect(again);
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        assertEquals("0", collectedCount(follow(DetailUserInfoAty.class)));
    }

    @Test
    public void takingBackIsAnsweredAsCollectingAndAMissingArticleIsRefused() throws Exception {
        Activity main = signedInMain();
        // An article or food taken back is answered with its row, as its collect is.
        for (long[] kind : new long[][]{{204, 1}, {109, 2}}) {
            SetCollectProtocol collect = SetCollectProtocol.newCollectProtocol(main, kind[0], kind[1]);
            assertTrue(collect.submit());
            SetCollectProtocol back = SetCollectProtocol.newCancleCollectProtocol(main, kind[0], kind[1]);
            assertTrue(back.submit());
            assertEquals(collect.getSummary(), back.getSummary());
        }
        // A pushed link to an article that isn't there opens its 404 page, whose 收藏 is refused.
        Jobs.bindMusicService();
        Robolectric.buildActivity(UrlJumpActivity.class, UrlJumpActivity.createIntoIntent(main, Server.articleUrl() + "/html/article/999.html")).setup();
        tapCollect(follow(WebActivityTest.class));
        assertEquals("文章不存在", Jobs.latestToast());
    }

    /** The food details' 收藏 button, in its menu. */
    private static View foodCollect(FoodLibDetailsActivity food) {
        return shadowOf(food).getOptionsMenu().findItem(R.id.id_menu_collect_share).getActionView();
    }

    /** The image resource that the icon shows. */
    private static int shown(View icon) {
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aCollectedArticleAndFoodShowCollectedAfterLoggingInAgain() throws Exception {
        Activity main = articleTab();
        Jobs.bindMusicService();
        tap(main.getWindow().getDecorView(), "足部护理");
        WebActivityTest article = follow(WebActivityTest.class);
        showButtons(article);
        tapCollect(article);
        FoodLibDetailsActivity.into(main, 109, "苹果");
        FoodLibDetailsActivity food = follow(FoodLibDetailsActivity.class);
        View icon = foodCollect(food).findViewById(R.id.id_imageview_01);
        food.onWindowFocusChanged(true);
        assertEquals(R.mipmap.ic_fm_collect_1, shown(icon));
        assertTrue(foodCollect(food).performClick());
        for (int round = 0; round < 10 && shown(icon) != R.mipmap.ic_fm_collect_2; round++) idle();
        assertEquals(R.mipmap.ic_fm_collect_2, shown(icon));

        // The member logs out in the settings and logs in again; the login's loading refills the phone's collections.
        String mobile = so.ttq.Config.User.getAccount();
        SettingsActivity.into(main);
        assertTrue(follow(SettingsActivity.class).findViewById(R.id.v3_settings_item_exit).performClick());
        main = follow(BottomNavigationMainActivity.class);
        LoginProtocol login = Login.performLogin(main, "+86", mobile, "secret123");
        LoginIng.into(main, login.getData().dataMask);
        LoginIng loading = follow(LoginIng.class);
        for (int round = 0; round < 40 && !loading.isFinishing(); round++) idle();
        assertEquals(Activity.RESULT_OK, shadowOf(loading).getResultCode());

        FoodLibDetailsActivity.into(main, 109, "苹果");
        food = follow(FoodLibDetailsActivity.class);
        icon = foodCollect(food).findViewById(R.id.id_imageview_01);
        // The shown window, with its menu, takes the focus: the screen reads the phone's collections.
        food.onWindowFocusChanged(true);
        assertEquals(R.mipmap.ic_fm_collect_2, shown(icon));
        WebActivityTest again = Robolectric.buildActivity(WebActivityTest.class, article.getIntent()).setup().get();
        assertEquals(R.mipmap.ic_fm_collect_2, shown(again.findViewById(R.id.app_collect_imv)));
        // 收藏 on the article's page takes it back: the member's collections keep the food alone.
        showButtons(again);
        tapCollect(again);
        assertEquals(R.mipmap.ic_fm_collect_1, shown(again.findViewById(R.id.app_collect_imv)));
        GetMyCollectProtocol collected = new GetMyCollectProtocol(main, 0L, 6);
        assertTrue(collected.submit());
        assertEquals(1, collected.getData().size());
        assertEquals(109, collected.getData().get(0).src_id);
    }

    @Test
    public void anotherMembersReplyToMyCommentIsListedInTheArticleNotifications() throws Exception {
        Activity main = signedInMain();
        LoginResultBean self = new LoginResultBean();
        self.appkey = so.ttq.Config.User.appkey();
        self.memberId = so.ttq.Config.User.memberID();
        self.setPassword = 1;
        // The member comments on an article, as its page's script posts it; another member answers that comment with
        // the page's reply button, which names the comment and its author.
        assertTrue(new CommentArticleProtocol(main, "301", "0", "0", "快走多久合适").submit());
        String page = page(Server.url() + "/html/article/301.html");
        Matcher comment = Pattern.compile("：快走多久合适 <a href=\"#\" data-id=\"(\\d+)\" data-member=\"(\\d+)\"").matcher(page);
        assertTrue(page, comment.find());
        newMember(newMobile(), "控糖小王");
        assertTrue(new CommentArticleProtocol(main, "301", comment.group(2), comment.group(1), "每天半小时").submit());
        so.ttq.Config.User.saveBean(self);

        // The home's avatar opens the personal centre, whose article notifications list the reply.
        Jobs.bindMusicService();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty centre = follow(DetailUserInfoAty.class);
        assertTrue(centre.findViewById(R.id.m_user_item_article_notification).performClick());
        ArticleMutuallyListActivity replies = follow(ArticleMutuallyListActivity.class);
        View root = replies.getWindow().getDecorView();
        waitForText(root, "每天半小时");
        waitForText(root, "控糖小王");
        waitForText(root, "原文章：快走的好处");
    }

    @Test
    public void aPullOnTheArticleNotificationsWhileTheServerIsDownStopsItsSpinner() throws Exception {
        // The stand-in keeps its state in a file, so it comes back with its members after the pull.
        File data = AppUpdateDialogTest.publish(500000, "\"tables\": {}");
        Activity main = signedInMain();
        Jobs.bindMusicService();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        assertTrue(follow(DetailUserInfoAty.class).findViewById(R.id.m_user_item_article_notification).performClick());
        SwipeRefreshLayout pull = follow(ArticleMutuallyListActivity.class).findViewById(R.id.articlemutuallylist_refresh);
        int port = Server.port();
        Server.stop();
        try {
            // The user's pull: the layout shows its spinner and tells its listener.
            pull.setRefreshing(true);
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
            for (int round = 0; round < 10 && pull.isRefreshing(); round++) idle();
        } finally {
            Server.start(port, data);
        }
        assertFalse(pull.isRefreshing());
    }
}
