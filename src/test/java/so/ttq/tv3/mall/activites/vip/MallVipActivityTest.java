package so.ttq.tv3.mall.activites.vip;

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
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belbefen.ttq.modules.user.constants.VIP;
import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.Jobs;
import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v4.ui.dlgs.common.CommonDlgFgmt;
import stubs.server.Mall;

/**
 * The mall member level: a new member stands at the first level, 500 growth from the next, with the levels listed.
 * Membership is bought on the member page: WeChat leaves it unbought, the currency buys it; the personal centre lists
 * the membership orders.
 */
@RunWith(AppTestRunner.class)
public class MallVipActivityTest {

    @Test
    public void newMemberSeesTheWayToTheNextLevel() throws Exception {
        Activity main = signedInMain();
        MallVipActivity.into(main);
        MallVipActivity vip = follow(MallVipActivity.class);
        assertEquals("再获取500成长值升级为白银会员", ((TextView) vip.findViewById(R.id.id_textview_up)).getText().toString());
        String levels = texts(vip.findViewById(R.id.id_linearlayout_items));
        assertTrue(levels, levels.contains("黄金会员|成长值|2000|折扣|95%|"));
    }

    @Test
    public void memberPageSellsMembershipForTheCurrency() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();
        Mall.credit(member, "100");
        Jobs.bindMusicService();
        UserInfoEnterLogic.enterUserInfoLauncher(main, member);
        Activity centre = follow(DetailUserInfoAty.class);
        assertTrue(centre.findViewById(R.id.m_user_renew_btn).performClick());
        WebActivityTest page = follow(WebActivityTest.class);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(VIP.memberRenewUrl(), shadowOf(web).getLastLoadedUrl());
        Object mCall = bridge(web);
        assertPageFits("/html/userInfo/index.html", mCall);

        // The page orders the stand-in's plan and hands it to the app's pay: WeChat is not installed, nothing is bought.
        JSONObject plan = pageCall(mCall, "vipPlans").getJSONArray("data").getJSONObject(0);
        JSONObject order = pageCall(mCall, "vipOrder", "planId", plan.getString("id"));
        String json = new JSONObject().put("orderType", 2).put("orderSn", order.getString("order_sn"))
                .put("total_fee", order.getString("total_fee")).put("name", order.getString("name")).toString();
        js(mCall, "wechatPay", json);
        idle();
        assertEquals("手机未安装微信，支付失败！", latestToast());
        assertEquals("100.00", Mall.balance(member));

        // The currency: with no pay password the member chooses to pay without one; the balance pays, the member is a VIP.
        js(mCall, "sugarPay", json);
        idle();
        CommonDlgFgmt tips = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDlgFgmt) tips = (CommonDlgFgmt) f;
        }
        assertTrue(tips.getView().findViewById(R.id.app_dlg_cancel_tv).performClick());
        for (int i = 0; i < 10 && !"javascript:successPay()".equals(shadowOf(web).getLastLoadedUrl()); i++) idle();
        assertEquals("javascript:successPay()", shadowOf(web).getLastLoadedUrl());
        assertEquals("2.00", Mall.balance(member));
        idle();
        assertEquals(1, Config.User.createMemberHelper().get("vip_status", 0));
        assertEquals(1, Config.User.createMemberHelper().get("pass_sugar_coin_pwd", 0));
        // The membership's row comes with the balance, which the pay screen's currency row reads; the centre opens as a VIP's.
        assertEquals("2.00", Config.User.createMemberHelper().get("sugar_coin", ""));
        UserInfoEnterLogic.enterUserInfoLauncher(main, member);
        Activity vipCentre = follow(DetailUserInfoAty.class);
        assertTrue(texts(vipCentre.getWindow().getDecorView()).contains("糖豆总数2.00"));

        // The personal centre's membership orders: the page lists the order, paid.
        assertTrue(centre.findViewById(R.id.m_user_lable_hydd).performClick());
        WebActivityTest ordersPage = follow(WebActivityTest.class);
        WebView ordersWeb = ordersPage.findViewById(R.id.web_view);
        assertEquals(VIP.getMemberOrderUrl(), shadowOf(ordersWeb).getLastLoadedUrl());
        assertPageFits("/ttqShop/shopOrderMember.html", bridge(ordersWeb));
        JSONObject listed = pageCall(bridge(ordersWeb), "vipOrders").getJSONArray("data").getJSONObject(0);
        assertEquals(order.getString("order_sn"), listed.getString("order_sn"));
        assertEquals(1, listed.getInt("status"));
    }
}
