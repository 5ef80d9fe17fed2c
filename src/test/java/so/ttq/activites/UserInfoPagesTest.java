package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.page;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.ui.fgmts.WebShoppingFgmtTest;
import so.ttq.v3.activites.accountmssage.AccountMessageActivity;
import so.ttq.v4.ui.doctor.DoctorFragment;
import so.ttq.v4.ui.home.HomeFragment;
import stubs.server.Call;

/**
 * The member page /html/userInfo/ by its sections: the personal centre's 积分 opens #/myPoints, its level badge (and the
 * doctor tab's) #/memberCenter, 账号信息's basic info #/accountBase; the page, signed by its script with the key the container's
 * bridge gives, holds each section's own content for the member, and the hash picks the section.
 */
@RunWith(AppTestRunner.class)
public class UserInfoPagesTest {

    /** The section of the page that the container loaded, as its script fetches it signed for the bridge's member. */
    private static String section(WebActivityTest web, String name) throws Exception {
        WebView view = web.findViewById(R.id.web_view);
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/html/userInfo/#/" + name));
        Object mCall = WebShoppingFgmtTest.bridge(view);
        String key = (String) mCall.getClass().getMethod("callPrivateKey").invoke(mCall);
        long member = (Long) mCall.getClass().getMethod("callMemberId").invoke(mCall);
        String signed = url.replace("#/" + name, "?member=" + member + "&sign=" + Call.md5(key + member + "userInfo"));
        String html = page(signed);
        int start = html.indexOf("<section id=\"" + name + "\"");
        assertTrue(html, start >= 0);
        return html.substring(start, html.indexOf("</section>", start));
    }

    @Test
    public void centresPointsShowTheMembersPointsAndTheirHistory() throws Exception {
        Activity main = signedInMain();
        Jobs.bindMusicService();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty mine = follow(DetailUserInfoAty.class);
        assertTrue(mine.findViewById(R.id.m_user_lable_point).performClick());
        String points = section(follow(WebActivityTest.class), "myPoints");
        // The main screen's sign popup signed the member in: its 5 points and their line.
        assertTrue(points, points.contains("当前积分：5") && points.matches("(?s).*<li>[0-9: -]+ 每日签到 \\+5</li>.*"));
        assertFalse(points, points.contains("会员ID"));
    }

    @Test
    public void levelBadgeShowsTheMembersLevelPointsAndVipState() throws Exception {
        Activity main = signedInMain();
        Jobs.bindMusicService();
        // The home and the doctor tab show the level's picture, which is served; the doctor tab's opens the member centre too.
        FragmentManager tabs = ((FragmentActivity) main).getSupportFragmentManager();
        assertEquals(View.VISIBLE, tabs.findFragmentByTag(HomeFragment.class.getName()).requireView().findViewById(R.id.iv_user_level).getVisibility());
        assertTrue(page(Config.User.createMemberHelper().get("shopVipImg", "")).startsWith("GIF"));
        assertTrue(main.findViewById(R.id.id_nav_service).performClick());
        Jobs.idle();
        View badge = tabs.findFragmentByTag(DoctorFragment.class.getName()).requireView().findViewById(R.id.iv_user_level);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertTrue(badge.performClick());
        String expected = "<li>等级：Lv.1</li><li>经验：5/100</li><li>积分：5</li><li>会员：未开通</li>";
        String center = section(follow(WebActivityTest.class), "memberCenter");
        assertTrue(center, center.contains(expected));

        assertTrue(main.findViewById(R.id.id_nav_home).performClick());
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty mine = follow(DetailUserInfoAty.class);
        assertTrue(mine.findViewById(R.id.ic_level).performClick());
        center = section(follow(WebActivityTest.class), "memberCenter");
        assertTrue(center, center.contains(expected));
    }

    @Test
    public void accountInfosBasicInfoShowsTheAccountsBasics() throws Exception {
        Activity main = signedInMain();
        Jobs.bindMusicService();
        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty mine = follow(DetailUserInfoAty.class);
        assertTrue(mine.findViewById(R.id.m_user_edit_btn).performClick());
        AccountMessageActivity info = follow(AccountMessageActivity.class);
        assertTrue(info.findViewById(R.id.id_account_message_base_info_item).performClick());
        String account = section(follow(WebActivityTest.class), "accountBase");
        String mobile = Config.User.createMemberHelper().get("mobile", "");
        assertEquals(11, mobile.length());
        assertTrue(account, account.contains("<li>会员ID：" + Config.User.memberID() + "</li>") && account.contains("<li>手机号：" + mobile + "</li>"));
        assertFalse(account, account.contains("当前积分"));
    }
}
