package so.ttq.tv3.mall.activites.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.address.protocol.EditAddressProtocol;
import so.ttq.tv3.mall.activites.createOrder.OrderRequestBean;
import so.ttq.tv3.mall.activites.createOrder.OrderViewBean;
import so.ttq.tv3.mall.activites.createOrder.protocol.CreateOrderProtocol;
import so.ttq.tv3.mall.activites.createOrder.protocol.PostJustBuyProtocol;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivityTest;
import so.ttq.v3.protocol.AppDataParcel;
import stubs.server.Mall;

/**
 * My coupons: a redeem code gives its coupon, listed on the screen; an unknown code and a code used
 * twice are refused with the server's word; the title bar's 领取, here and on the history screen,
 * opens the coupons to get; the coupon then takes its value off an order it fits, once.
 */
@RunWith(AppTestRunner.class)
public class CouPonActivityTest {

    private static void redeem(CouPonActivity coupons, String code) throws Exception {
        ((EditText) coupons.findViewById(R.id.id_edit_content)).setText(code);
        coupons.findViewById(R.id.id_button_redeem).performClick();
        for (int i = 0; i < 2; i++) idle();
    }

    /** A "buy now" preview of one box of test strips (58.00) for the member with an address. */
    private static OrderViewBean buyStrips(Activity main) throws Exception {
        PostJustBuyProtocol buy = new PostJustBuyProtocol(main, "101", "1011", "1", 0, -1, "");
        assertTrue(buy.submit());
        return buy.getData();
    }

    @Test
    public void redeemCodeGivesACouponThatAnOrderUsesOnce() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();
        // As the "my coupons" row of the me page opens it.
        CouPonActivity.into(main);
        CouPonActivity coupons = follow(CouPonActivity.class);
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.id_imageview_nodata).getVisibility());

        redeem(coupons, "NOSUCHCODE");
        assertEquals("兑换码无效", latestToast());
        redeem(coupons, "SUGAR10");
        assertEquals(View.GONE, coupons.findViewById(R.id.id_imageview_nodata).getVisibility());
        assertTrue(texts(coupons.findViewById(R.id.id_listview_01)), texts(coupons.findViewById(R.id.id_listview_01)).contains("满50减10"));
        redeem(coupons, "SUGAR10");
        assertEquals("已领取过该优惠券", latestToast());
        // The title bar's 领取 opens the coupons there are to get.
        tap(coupons.getWindow().getDecorView(), "领取");
        follow(CouponGetActivity.class);
        // So does the one on the history screen.
        coupons.findViewById(R.id.id_button_history).performClick();
        tap(follow(CouPonHistoryActivity.class).getWindow().getDecorView(), "领取");
        follow(CouponGetActivity.class);

        // The coupon comes with an order over 50 and takes 10 off (58.00 + 8.00 - 10); afterwards it is used up.
        AddressBean address = new AddressBean();
        address.addressee = "王五";
        address.mobile = "13700137000";
        address.address = "科技园路2号";
        address.province_id = 44;
        address.city_id = 4403;
        address.region_id = 440305;
        assertTrue(((AppDataParcel) new EditAddressProtocol(address).submit()).isSucceed());
        OrderViewBean view = buyStrips(main);
        assertEquals(1, view.coupon_list.size());
        OrderRequestBean request = new OrderRequestBean();
        request.cartIds = String.valueOf(view.goodslist.get(0).getId());
        request.addressId = view.address.id;
        request.expressType = view.express_lsit.get(0).id;
        request.couponId = view.coupon_list.get(0).id;
        CreateOrderProtocol create = new CreateOrderProtocol(main, request);
        assertTrue(create.submit());
        assertEquals(Collections.singletonList("56.00:0"), Mall.orders(member));
        assertEquals(null, buyStrips(main).coupon_list);
        request.cartIds = String.valueOf(buyStrips(main).goodslist.get(0).getId());
        assertTrue(!new CreateOrderProtocol(main, request).submit());
        assertEquals(Collections.singletonList("56.00:0"), Mall.orders(member));
    }
}
