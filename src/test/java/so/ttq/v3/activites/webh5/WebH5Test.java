package so.ttq.v3.activites.webh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.page;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.activites.BloodAnalyzeActivity;
import so.ttq.activites.BloodSugarTarget;
import so.ttq.activites.HistoryRecord2;
import so.ttq.activites.Login;
import so.ttq.activites.LoginIng;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.settings.SettingsActivity;
import so.ttq.v3.activites.webh5.imp.WebH5Fragment;
import so.ttq.v3.activites.webh5.protocol.GetEnterUrlListProtocol;
import stubs.server.Call;

/**
 * The H5 pages by id: the targets screen's help opens its page, its address looked up on the stand-in by
 * getEnterUrlList (kept for the process, naming no member) and signed for the signed-in member as it opens, also after
 * a logout and another member's login; the member's own pages (relatives, points goods, CGM readings) are filled
 * in for that member; every address handed out is a page of the stand-in's.
 */
@RunWith(AppTestRunner.class)
public class WebH5Test {

    /** The address of the page (its id) that the opened screen loads: the one fetched, signed for the signed-in member. */
    private static String shownUrl(WebH5Activity page, int id) throws Exception {
        for (int i = 0; i < 5 && page.getSupportFragmentManager().findFragmentById(R.id.id_webh5_frame) == null; i++) {
            Thread.sleep(200);
            idle();
        }
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.id_webh5_frame);
        assertNotNull(shown);
        assertEquals(id, shown.getArguments().getInt(WebH5Activity.DATA_ID));
        return loadedUrl(shown, id);
    }

    /** The address the page's fragment loaded: its fetched address (naming no member) with the member's signed query. */
    private static String loadedUrl(Fragment shown, int id) {
        String fetched = shown.getArguments().getString(WebH5Activity.DATA_URL);
        assertTrue(fetched, fetched.endsWith("/html/enter/" + id + ".html"));
        String url = shadowOf(webIn(shown.getView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(fetched + "?member=" + Config.User.memberID() + "&sign="));
        return url;
    }

    private static WebView webIn(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView found = webIn(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void helpOpensItsH5PageByIdFromTheStandIn() throws Exception {
        Activity main = signedInMain();
        BloodSugarTarget.into(main);
        BloodSugarTarget target = follow(BloodSugarTarget.class);
        // The help button of its menu.
        target.onOptionsItemSelected(new RoboMenuItem(R.id.id_menu_1));
        String html = page(shownUrl(follow(WebH5Activity.class), 4018));
        assertTrue(html, html.contains("<li>空腹/餐前 "));
    }

    @Test
    public void afterLogoutAndAnotherLoginByClicksTheH5PageIsTheNewMembersOwn() throws Exception {
        Activity main = signedInMain();
        String first = shownUrl(pointShopFromHome(main), 1001);
        // Settings' exit, from the personal centre.
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        assertTrue(follow(DetailUserInfoAty.class).findViewById(R.id.m_user_item_settings).performClick());
        assertTrue(follow(SettingsActivity.class).findViewById(R.id.v3_settings_item_exit).performClick());
        Activity guest = follow(BottomNavigationMainActivity.class);
        // Another member, registered meanwhile (as on another phone).
        String mobile = Jobs.newMobile();
        inBackground(() -> Jobs.newMember(mobile, "糖友乙"));
        Config.User.clear();
        // Login from the home's personal button, as the other member.
        assertTrue(guest.findViewById(R.id.fl_user).performClick());
        Login login = follow(Login.class);
        login.findViewById(R.id.iv_policy).performClick();
        ((CustomEdit) login.findViewById(R.id.id_edittext_01)).getEditText().setText(mobile);
        ((CustomEdit) login.findViewById(R.id.id_edittext_02)).getEditText().setText("secret123");
        assertTrue(login.findViewById(R.id.id_button_01).performClick());
        LoginIng loading = follow(LoginIng.class);
        for (int round = 0; round < 40 && !loading.isFinishing(); round++) idle();
        shadowOf(login).receiveResult(loading.getIntent(), shadowOf(loading).getResultCode(), shadowOf(loading).getResultIntent());
        Activity second = follow(BottomNavigationMainActivity.class);
        assertEquals(mobile, Config.User.getAccount());

        String url = shownUrl(pointShopFromHome(second), 1001);
        assertNotEquals(first, url);
        assertTrue(url, url.contains("member=" + Config.User.memberID() + "&"));
        String html = page(url);
        assertTrue(html, html.contains("<li>我的积分：") && !html.contains("链接已失效"));
    }

    /** The points shop's card on the home tab, clicked. */
    private static WebH5Activity pointShopFromHome(Activity main) throws Exception {
        View card = Jobs.waitForText(main.findViewById(R.id.hfl_func), "积分商城");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        assertTrue(card.performClick());
        return follow(WebH5Activity.class);
    }

    @Test
    public void kinsfolkLinkOfThePersonalCentreShowsTheMembersOwnRelatives() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty mine = follow(DetailUserInfoAty.class);
        assertTrue(mine.findViewById(R.id.m_user_lable_kinsfolk_link).performClick());
        String url = shownUrl(follow(WebH5Activity.class), 4077);
        String html = page(url);
        assertTrue(html, html.contains("<h3>亲友关联</h3>") && html.contains("<li>暂无关联的亲友</li>"));
        // Without the member's sign the page shows no member's data.
        String unsigned = page(url.replaceAll("sign=[^&]*", "sign=0"));
        assertTrue(unsigned, unsigned.contains("链接已失效") && !unsigned.contains("暂无关联的亲友"));
    }

    @Test
    public void homesPointShopCardListsTheGoodsAgainstTheMembersPoints() throws Exception {
        String html = page(shownUrl(pointShopFromHome(signedInMain()), 1001));
        // A new member holds the 5 points of today's sign: 12.50 yuan of biscuits takes 1250.
        assertTrue(html, html.contains("<li>我的积分：5</li>") && html.contains("<li>无糖饼干 200克 1250积分 积分不足</li>"));
    }

    @Test
    public void bloodAnalysisDynamicTabShowsTheMembersCgmReadings() throws Exception {
        Activity main = signedInMain();
        HistoryRecord2.into(main, HistoryRecord2.type_other);
        HistoryRecord2 history = follow(HistoryRecord2.class);
        assertTrue(history.findViewById(R.id.ivw_bg_table).performClick());
        BloodAnalyzeActivity analyze = follow(BloodAnalyzeActivity.class);
        ViewPager pager = analyze.findViewById(R.id.app_viewpager);
        for (int i = 0; i < 20 && pager.getAdapter() == null; i++) idle();
        ((TabLayout) analyze.findViewById(R.id.app_tablayout2)).getTabAt(1).select();
        idle();
        assertEquals(1, pager.getCurrentItem());
        WebH5Fragment tab = null;
        for (Fragment f : analyze.getSupportFragmentManager().getFragments()) if (f instanceof WebH5Fragment) tab = (WebH5Fragment) f;
        assertNotNull(tab);
        String html = page(loadedUrl(tab, 4082));
        assertTrue(html, html.contains("<h3>动态血糖</h3>") && html.contains("<li>暂无动态血糖记录</li>"));
    }

    @Test
    public void everyPageThatGetEnterUrlListHandsOutIsServed() throws Exception {
        Activity main = signedInMain();
        String[] answer = new String[1];
        GetEnterUrlListProtocol list = new GetEnterUrlListProtocol(main) {
            @Override
            protected WebH5Contarct.Moled parseData() {
                answer[0] = mResponse.content();
                return super.parseData();
            }
        };
        assertTrue(inBackground(list::submit));
        JSONObject pages = new JSONObject(answer[0]).getJSONArray("data").getJSONObject(0);
        assertEquals(16, pages.length());
        for (java.util.Iterator<String> ids = pages.keys(); ids.hasNext(); ) {
            String id = ids.next();
            // The list, kept for the process, names no member: the app signs a member's page as it opens it.
            assertTrue(pages.getString(id), pages.getString(id).endsWith("/html/enter/" + id + ".html"));
            String html = page(pages.getString(id) + "?member=" + Config.User.memberID() + "&sign=" + Call.md5(Config.User.appkey() + Config.User.memberID() + id));
            assertTrue(id + ": " + html, html.contains("<title>") && !html.contains("未知的方法") && !html.contains("链接已失效"));
            assertFalse(id + ": " + html, html.contains("{{"));
        }
    }
}
