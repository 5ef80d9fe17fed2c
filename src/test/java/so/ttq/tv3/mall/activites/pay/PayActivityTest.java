package so.ttq.tv3.mall.activites.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.tap;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.Jobs;
import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.v4.tools.CommonTools;
import so.ttq.tv3.mall.activites.createOrder.OrderRequestBean;
import so.ttq.tv3.mall.activites.createOrder.CreateOrderActivity;
import so.ttq.tv3.mall.activites.createOrder.OrderViewBean;
import so.ttq.tv3.mall.activites.createOrder.protocol.CreateOrderProtocol;
import so.ttq.tv3.mall.activites.createOrder.protocol.PostJustBuyProtocol;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivityTest;
import so.ttq.tv3.mall.activites.myOrder.OrderInfoActivity;
import so.ttq.tv3.mall.activites.myintegral.MyIntegralActivity;
import so.ttq.tv3.mall.pay.PayBox;
import so.ttq.tv3.mall.pay.PayInfo;
import stubs.server.Mall;

/**
 * Paying an order on the pay screen of a member: WeChat (whose stand-in is not installed) leaves it unpaid; the
 * in-app currency pays only what the balance the server keeps covers: refused at 0, the order's
 * detail shows it unpaid; after a top-up its pay button pays it, the balance is charged and the
 * goods fee comes back as points; refunded before shipping, the order closes and the currency
 * comes back. Points earned by a paid order pay part of the next, on the order screen. A VIP's order charges the
 * member prices; a non-VIP member's, the discount of the level that its paid orders reach.
 */
@RunWith(AppTestRunner.class)
public class PayActivityTest {

    /** Picks the channel row of the pay screen and presses pay. */
    private static void payWith(PayActivity pay, int channelId) throws Exception {
        RecyclerView list = pay.findViewById(R.id.app_recyclerview);
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() < 3; i++) idle();
        PayChannelAdapter adapter = (PayChannelAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((PayChannelItem) adapter.getItem(i)).channelId() != channelId) continue;
            list.scrollToPosition(i);
            GoodsDetailsaActivityTest.layout(list);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
        }
        assertEquals(channelId, ((PayChannelItem) adapter.getItem(adapter.getCrrentPosition())).channelId());
        tap(pay.getWindow().getDecorView(), "确认支付");
        for (int i = 0; i < 3; i++) idle();
    }

    /**
     * The currency channel is for members: a membership bought outside (the test's own call), as the app reloads it;
     * then the member's order.
     */
    private static CreateOrderProtocol memberOrder(Activity main, String goodsId, String skuId, String quantity) throws Exception {
        Mall.grantVip(Config.User.memberID());
        CommonTools.updateUserInfo();
        idle();
        VipConfig.getInstance().loadVipConfig();
        idle();
        return order(main, goodsId, skuId, quantity);
    }

    /** An address and a "buy now" order of the member's, through the app's protocols. */
    public static CreateOrderProtocol order(Activity main, String goodsId, String skuId, String quantity) throws Exception {
        Jobs.saveAddress("李四");
        PostJustBuyProtocol buy = new PostJustBuyProtocol(main, goodsId, skuId, quantity, 0, -1, "");
        assertTrue(buy.submit());
        OrderViewBean view = buy.getData();
        OrderRequestBean request = new OrderRequestBean();
        request.cartIds = String.valueOf(view.goodslist.get(0).getId());
        request.addressId = view.address.id;
        request.expressType = view.express_lsit.get(0).id;
        CreateOrderProtocol create = new CreateOrderProtocol(main, request);
        assertTrue(create.submit());
        return create;
    }

    @Test
    public void wechatLeavesUnpaidCurrencyPaysWhatTheBalanceCovers() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();
        // Two packs of biscuits at their member price (23.00 + 8.00 delivery).
        CreateOrderProtocol create = memberOrder(main, "102", "1021", "2");
        assertTrue(VipConfig.getInstance().isVip());
        assertEquals("31.00", create.getTotal_fee());

        // As the order screen opens it.
        PayActivity.into(main, create.getData(), create.getTotal_fee(), true);
        PayActivity pay = follow(PayActivity.class);
        // The channels again with the currency first, as a pay_type 3 answer orders them: its tips leave the row it left.
        RecyclerView list = pay.findViewById(R.id.app_recyclerview);
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() < 3; i++) idle();
        GoodsDetailsaActivityTest.layout(list);
        PayChannelAdapter channels = (PayChannelAdapter) list.getAdapter();
        channels.reset(PayChannelInfo.createItems(pay, 3));
        idle();
        GoodsDetailsaActivityTest.layout(list);
        assertEquals(1, ((PayChannelItem) channels.getItem(2)).channelId());
        View wechat = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, wechat.findViewById(R.id.app_item_title_tips1_tv).getVisibility());
        assertEquals(View.GONE, wechat.findViewById(R.id.app_item_title_tips2_tv).getVisibility());
        payWith(pay, 1);
        assertEquals("手机未安装微信，支付失败！", latestToast());
        assertEquals(Collections.singletonList("31.00:0"), Mall.orders(member));

        // No currency yet: refused; the screen goes on to the order's detail, unpaid.
        payWith(pay, 3);
        assertEquals(Collections.singletonList("31.00:0"), Mall.orders(member));
        OrderInfoActivity info = follow(OrderInfoActivity.class);
        for (int i = 0; i < 5 && info.findViewById(R.id.id_textview_02) == null; i++) idle();
        assertEquals(info.getString(R.string.mall_my_order_status_1), ((TextView) info.findViewById(R.id.id_textview_02)).getText().toString());

        // A top-up of 50: the detail's pay button opens the pay screen again and the currency pays.
        Mall.credit(member, "50");
        tap(info.getWindow().getDecorView(), "去支付");
        PayActivity again = follow(PayActivity.class);
        payWith(again, 3);
        assertEquals(Collections.singletonList("31.00:1"), Mall.orders(member));
        assertEquals("19.00", Mall.balance(member));
        OrderInfoActivity paid = follow(OrderInfoActivity.class);
        for (int i = 0; i < 5 && paid.findViewById(R.id.id_textview_02) == null; i++) idle();
        assertNotNull(paid.findViewById(R.id.id_textview_02));
        assertEquals("待发货", ((TextView) paid.findViewById(R.id.id_textview_02)).getText().toString());

        // The paid order's goods fee comes back as points, which "my points" shows with the 5 of today's sign.
        MyIntegralActivity.into(paid);
        MyIntegralActivity points = follow(MyIntegralActivity.class);
        idle();
        String shown = texts(points.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|30|") && shown.contains("购物奖励"));

        // Not shipped yet: a refund with its reason closes the order and gives the currency back.
        tap(paid.getWindow().getDecorView(), "申请退款");
        Dialog refund = ShadowDialog.getLatestDialog();
        assertTrue(refund.isShowing());
        ((RadioButton) refund.findViewById(R.id.radio_button_1)).setChecked(true);
        refund.findViewById(R.id.btn_ok).performClick();
        for (int i = 0; i < 2; i++) idle();
        assertEquals(Collections.singletonList("31.00:4"), Mall.orders(member));
        assertEquals("50.00", Mall.balance(member));
        assertEquals("售后中", ((TextView) paid.findViewById(R.id.id_textview_02)).getText().toString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pointsOfAPaidOrderPayPartOfTheNext() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();
        Mall.credit(member, "200");
        // Two boxes of strips (104.00 at the member price + 8.00 delivery) paid with the currency: 116 points, with the 5
        // of today's sign.
        CreateOrderProtocol create = memberOrder(main, "101", "1011", "2");
        PayActivity.into(main, create.getData(), create.getTotal_fee(), true);
        payWith(follow(PayActivity.class), 3);
        assertEquals(Collections.singletonList("112.00:1"), Mall.orders(member));

        // "Buy now" on the biscuits' detail: the order screen takes the member price's 1.00 and all the points off (121 for 1.21).
        CreateOrderActivity order = buyBiscuitsNow(main);
        assertEquals("糖护会员92折", text(order, R.id.id_textview_16));
        assertEquals("-¥1.00", text(order, R.id.id_textview_15));
        assertEquals("使用121积分", text(order, R.id.id_textview_12));
        assertEquals("-¥1.21", text(order, R.id.id_textview_11));

        // The points dialog: down to none, then up to 100, each priced by the server; confirmed.
        order.findViewById(R.id.id_linearLayout_06).performClick();
        Dialog points = ShadowDialog.getLatestDialog();
        points.findViewById(R.id.textView4).performClick();
        idle();
        assertEquals("-¥0.0", ((TextView) points.findViewById(R.id.id_textview_01)).getText().toString());
        points.findViewById(R.id.textView5).performClick();
        idle();
        assertEquals("-¥1.0", ((TextView) points.findViewById(R.id.id_textview_01)).getText().toString());
        points.findViewById(R.id.id_textview_02).performClick();
        assertEquals("使用100积分", text(order, R.id.id_textview_12));

        // Submitted: 12.50 + 8.00 less 1.00 of the member price and 1.00 for the points, which are spent.
        order.findViewById(R.id.id_linearlayout_01).performClick();
        PayActivity pay = follow(PayActivity.class);
        assertEquals(java.util.Arrays.asList("112.00:1", "18.50:0"), Mall.orders(member));
        assertTrue(text(pay, R.id.app_money_tv), text(pay, R.id.app_money_tv).contains("18.50"));
        // Back from the pay screen, the order's detail names the member's saving, the points it spent and those its goods earn.
        pay.onBackPressed();
        OrderInfoActivity info = follow(OrderInfoActivity.class);
        for (int i = 0; i < 5 && info.findViewById(R.id.id_textview_21) == null; i++) idle();
        assertEquals("使用100积分", text(info, R.id.id_textview_21));
        assertEquals("-¥1.0", text(info, R.id.id_textview_22));
        assertEquals("12", text(info, R.id.id_textview_18));
        assertEquals("-¥1.0", text(info, R.id.id_textview_23));
        MyIntegralActivity.into(pay);
        String shown = texts(follow(MyIntegralActivity.class).getWindow().getDecorView());
        assertTrue(shown, shown.contains("|-100|") && shown.contains("订单抵扣"));
    }

    /** "Buy now" on the biscuits' detail; the order screen it opens. */
    private static CreateOrderActivity buyBiscuitsNow(Activity main) throws Exception {
        main.startActivity(GoodsDetailsaActivity.createIntent(main, 102, ""));
        GoodsDetailsaActivity detail = follow(GoodsDetailsaActivity.class);
        for (int i = 0; i < 5 && detail.findViewById(R.id.id_linearLayout_04) == null; i++) idle();
        detail.findViewById(R.id.id_linearLayout_04).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_textview_05).performClick();
        CreateOrderActivity order = follow(CreateOrderActivity.class);
        for (int i = 0; i < 5 && order.findViewById(R.id.id_textview_12) == null; i++) idle();
        return order;
    }

    /** The order paid by the app's currency channel, as the shop's cart page pays it; waits for the order to read paid. */
    public static void payByCurrency(Activity main, String goods, CreateOrderProtocol order) throws Exception {
        PayBox.getPayChannel(3, main, new Handler(Looper.getMainLooper())).pay(main, new PayInfo(2, goods, order.getData(), order.getTotal_fee()));
        String paid = order.getTotal_fee() + ":1";
        for (int i = 0; i < 10 && !Mall.orders(Config.User.memberID()).contains(paid); i++) idle();
    }

    @Test
    public void aSilverMembersOrderTakesItsLevelsDiscount() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();
        // Not a VIP: five big boxes of strips (540.00 + 8.00) paid by the app's currency channel, as the shop's cart
        // page pays it, after a top-up (the test's own call): 548 growth makes the member 白银会员 (98).
        Mall.credit(member, "600");
        payByCurrency(main, "血糖试纸 50片", order(main, "101", "1012", "5"));
        assertEquals(Collections.singletonList("548.00:1"), Mall.orders(member));

        // The biscuits bought now: the level's 98% takes 0.25 off, shown, charged (with 5.45 for the 545 points) and kept.
        CreateOrderActivity order = buyBiscuitsNow(main);
        assertEquals("白银会员98折", text(order, R.id.id_textview_16));
        assertEquals("-¥0.25", text(order, R.id.id_textview_15));
        order.findViewById(R.id.id_linearlayout_01).performClick();
        PayActivity pay = follow(PayActivity.class);
        assertEquals(java.util.Arrays.asList("548.00:1", "14.80:0"), Mall.orders(member));
        pay.onBackPressed();
        OrderInfoActivity info = follow(OrderInfoActivity.class);
        for (int i = 0; i < 5 && info.findViewById(R.id.id_textview_23) == null; i++) idle();
        assertEquals("-¥0.25", text(info, R.id.id_textview_23));
    }
}
