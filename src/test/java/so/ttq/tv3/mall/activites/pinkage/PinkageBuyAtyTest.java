/*
 * Buys a free-shipping card from the order screen's banner and checks that the next order drops
 * the delivery fee. The stub server makes the member a VIP and saves an address; the order screen
 * then opens the card screen, which opens the pay screen, where the currency channel pays.
 * Robolectric only records started activities, so the test builds each screen from the recorded
 * intent and passes each result back by hand, pay screen to card screen to order screen. That
 * order matters: the order screen reloads only once it gets the card screen's result.
 */
package so.ttq.tv3.mall.activites.pinkage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.address.protocol.EditAddressProtocol;
import so.ttq.tv3.mall.activites.createOrder.CreateOrderActivity;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivityTest;
import so.ttq.tv3.mall.activites.pay.PayActivity;
import so.ttq.tv3.mall.activites.pay.PayChannelAdapter;
import so.ttq.tv3.mall.activites.pay.PayChannelItem;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.tools.CommonTools;
import stubs.server.Mall;

/** A free-shipping card bought from the order screen's banner with the currency: the order then goes without the delivery fee. */
@RunWith(AppTestRunner.class)
public class PinkageBuyAtyTest {

    @Test
    public void cardBoughtWithTheCurrencyTakesTheDeliveryFeeOff() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();
        // The grant lives on the stub server; the app sees it only after reloading user info, then
        // the VIP config, with an idle after each so their posted work runs.
        Mall.grantVip(member);
        CommonTools.updateUserInfo();
        idle();
        VipConfig.getInstance().loadVipConfig();
        idle();
        AddressBean address = new AddressBean();
        address.addressee = "吴九";
        address.mobile = "13700137000";
        address.address = "科技园1号";
        address.province_id = 44;
        address.city_id = 4403;
        address.region_id = 440305;
        // The order screen needs a saved address, so the test stops here unless the save reports
        // success.
        assertTrue(((AppDataParcel) new EditAddressProtocol(address).submit()).isSucceed());

        // Buying now: with no card the order screen offers one.
        CreateOrderActivity.intoFromGoods(main, "101", "1011", "1", "");
        CreateOrderActivity order = follow(CreateOrderActivity.class);
        // Up to five idles, until the order screen's answer has inflated the banner.
        for (int i = 0; i < 5 && order.findViewById(R.id.tv_free_shipping_buy) == null; i++) idle();
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_free_shipping_root).getVisibility());
        order.findViewById(R.id.tv_free_shipping_buy).performClick();
        // The intent the banner started for a result; the order screen later takes the card
        // screen's result on this same intent.
        Intent buyIntent = shadowOf(order).getNextStartedActivityForResult().intent;
        PinkageBuyAty buy = org.robolectric.Robolectric.buildActivity(PinkageBuyAty.class, buyIntent).setup().get();
        RecyclerView cards = buy.findViewById(R.id.app_recyclerview);
        for (int i = 0; i < 5 && cards.getAdapter().getItemCount() == 0; i++) idle();
        assertEquals(2, cards.getAdapter().getItemCount());
        assertTrue(buy.findViewById(R.id.app_buy_btn).performClick());

        // After a top-up of 20 the first card (9.90) is paid with the currency.
        Mall.credit(member, "20");
        Intent payIntent = shadowOf(buy).getNextStartedActivityForResult().intent;
        PayActivity pay = org.robolectric.Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        RecyclerView list = pay.findViewById(R.id.app_recyclerview);
        // Waits until at least three channel rows have loaded.
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() < 3; i++) idle();
        PayChannelAdapter adapter = (PayChannelAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((PayChannelItem) adapter.getItem(i)).payChannel.getChannelId() != 3) continue;
            list.scrollToPosition(i);
            // Scrolling alone lays nothing out; without this layout
            // findViewHolderForAdapterPosition returns null and the click below would fail.
            GoodsDetailsaActivityTest.layout(list);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
        }
        pay.findViewById(R.id.app_pay_btn).performClick();
        for (int i = 0; i < 3; i++) idle();
        // The first card costs 9.90, so the balance of 20 becomes 20.00 - 9.90 = 10.10.
        assertEquals("10.10", Mall.balance(member));
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        // The card goes back to the order screen, which reloads without the offer; the order is free of delivery.
        shadowOf(buy).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        assertTrue(buy.isFinishing());
        // Relays the card screen's result to the order screen; this triggers its reload.
        shadowOf(order).receiveResult(buyIntent, shadowOf(buy).getResultCode(), shadowOf(buy).getResultIntent());
        for (int i = 0; i < 5 && order.findViewById(R.id.rl_free_shipping_root) == null; i++) idle();
        idle();
        assertEquals(View.GONE, order.findViewById(R.id.rl_free_shipping_root).getVisibility());
        // One box at the member price, with no 8.00 delivery fee added.
        assertEquals("¥52.0", ((TextView) order.findViewById(R.id.id_textview_total)).getText().toString());
        order.findViewById(R.id.id_linearlayout_01).performClick();
        follow(PayActivity.class);
        // The only order is the new one, at status 0, unpaid.
        assertEquals(Collections.singletonList("52.00:0"), Mall.orders(member));
    }
}
