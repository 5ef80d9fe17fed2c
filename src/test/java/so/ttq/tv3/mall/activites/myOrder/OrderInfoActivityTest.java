package so.ttq.tv3.mall.activites.myOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.address.protocol.EditAddressProtocol;
import so.ttq.tv3.mall.activites.createOrder.OrderRequestBean;
import so.ttq.tv3.mall.activites.createOrder.protocol.CreateOrderProtocol;
import so.ttq.tv3.mall.activites.createOrder.protocol.PostJustBuyProtocol;
import so.ttq.tv3.mall.activites.myOrder.protocol.OperateOrderProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import stubs.server.Mall;

/** An unpaid order's detail: cancelled after the confirm, the order closes; a second cancel is refused. */
@RunWith(AppTestRunner.class)
public class OrderInfoActivityTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    @Test
    public void unpaidOrderIsCancelledOnce() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();
        AddressBean address = new AddressBean();
        address.addressee = "孙七";
        address.mobile = "13500135000";
        address.address = "建国路8号";
        address.province_id = 11;
        address.city_id = 1101;
        address.region_id = 110105;
        assertTrue(((AppDataParcel) new EditAddressProtocol(address).submit()).isSucceed());
        PostJustBuyProtocol buy = new PostJustBuyProtocol(main, "101", "1012", "1", 0, -1, "");
        assertTrue(buy.submit());
        OrderRequestBean request = new OrderRequestBean();
        request.cartIds = String.valueOf(buy.getData().goodslist.get(0).getId());
        request.addressId = buy.getData().address.id;
        request.expressType = 2;
        CreateOrderProtocol create = new CreateOrderProtocol(main, request);
        assertTrue(create.submit());
        assertEquals(Collections.singletonList("123.00:0"), Mall.orders(member));

        // As the pay screen's back opens it.
        OrderInfoActivity.into(main, create.getData());
        OrderInfoActivity info = follow(OrderInfoActivity.class);
        for (int i = 0; i < 5 && info.findViewById(R.id.id_textview_02) == null; i++) idle();
        assertEquals(info.getString(R.string.mall_my_order_status_1), ((TextView) info.findViewById(R.id.id_textview_02)).getText().toString());
        info.findViewById(R.id.id_button_01).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.app_dlg_enter_btn).performClick();
        for (int i = 0; i < 2; i++) idle();
        assertTrue(info.isFinishing());
        assertEquals(Collections.singletonList("123.00:5"), Mall.orders(member));
        assertFalse(new OperateOrderProtocol(main, create.getData(), 1).submit());
    }
}
