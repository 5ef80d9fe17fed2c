package so.ttq.tv3.mall.activites.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.tv3.mall.activites.address.protocol.EditAddressProtocol;
import so.ttq.tv3.mall.activites.createOrder.OrderRequestBean;
import so.ttq.tv3.mall.activites.createOrder.protocol.CreateOrderProtocol;
import so.ttq.tv3.mall.activites.createOrder.protocol.PostJustBuyProtocol;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivityTest;
import so.ttq.tv3.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.tv3.mall.dialog.AddressDialog;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * The rules an address, the cart and an order rest on: the editor's own check of empty fields, a
 * pasted text with no known region, regions that don't belong together and a bad mobile are
 * refused; the cart takes no more than the stock; an order needs an address of the member's own.
 */
@RunWith(AppTestRunner.class)
public class EditAddressActivityTest {

    private static AddressBean address(long province, long city, long region, String mobile) {
        AddressBean bean = new AddressBean();
        bean.addressee = "赵六";
        bean.mobile = mobile;
        bean.address = "人民路3号";
        bean.province_id = province;
        bean.city_id = city;
        bean.region_id = region;
        return bean;
    }

    @Test
    public void addressesCartAndOrdersRefuseWhatDoesNotFit() throws Exception {
        Activity main = signedInMain();
        EditAddressActivity.into(main);
        EditAddressActivity edit = follow(EditAddressActivity.class);
        // Saving with nothing filled in: the editor's own check, nothing is sent.
        edit.findViewById(R.id.id_button_01).performClick();
        idle();
        assertEquals(edit.getString(R.string.mall_address_address_hint5), latestToast());
        assertFalse(edit.isFinishing());
        // A pasted text that names no known region.
        ((EditText) edit.findViewById(R.id.et_address_info)).setText("张三 13800138000 火星大道9号");
        edit.findViewById(R.id.tv_address_info_discern).performClick();
        idle();
        assertEquals("未能识别地址", latestToast());

        // The server: a district of another city, and a bad mobile, are refused; a fitting address is kept.
        AppDataParcel mixed = (AppDataParcel) new EditAddressProtocol(address(44, 4401, 440305, "13600136000")).submit();
        assertFalse(mixed.isSucceed());
        assertEquals("请选择所在地区", mixed.message());
        assertFalse(((AppDataParcel) new EditAddressProtocol(address(44, 4401, 440104, "1360013")).submit()).isSucceed());
        assertTrue(((AppDataParcel) new EditAddressProtocol(address(44, 4401, 440104, "13600136000")).submit()).isSucceed());

        // The cart: two boxes more than a sku has left in stock (10, less what other orders of the run hold) are
        // refused, what is left is taken.
        PostJustBuyProtocol stock = new PostJustBuyProtocol(main, "101", "1012", "1", 0, -1, "");
        assertTrue(stock.submit());
        int left = stock.getData().goodslist.get(0).goodsInventory;
        JSONArray tooMany = new JSONArray().put(new JSONObject().put("goods_id", 101).put("goods_sku_id", 1012).put("quantity", left + 2));
        GetShopCartProtocol refused = new GetShopCartProtocol(main, 1L, "", tooMany);
        assertFalse(refused.submit());
        JSONArray all = new JSONArray().put(new JSONObject().put("goods_id", 101).put("goods_sku_id", 1012).put("quantity", left));
        assertTrue(new GetShopCartProtocol(main, 1L, "", all).submit());

        // An order with an address that isn't the member's is refused; with the member's own it is made.
        PostJustBuyProtocol buy = new PostJustBuyProtocol(main, "102", "1021", "1", 0, -1, "");
        assertTrue(buy.submit());
        OrderRequestBean request = new OrderRequestBean();
        request.cartIds = String.valueOf(buy.getData().goodslist.get(0).getId());
        request.expressType = 1;
        request.addressId = buy.getData().address.id + 100;
        assertFalse(new CreateOrderProtocol(main, request).submit());
        request.addressId = buy.getData().address.id;
        assertTrue(new CreateOrderProtocol(main, request).submit());
    }

    /** Whether a region picker shows. */
    private static boolean pickerShows() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof AddressDialog && shown.isShowing()) return true;
        return false;
    }

    @Test
    public void theRegionPickerOpensOnlyWhenAsked() throws Exception {
        Activity main = signedInMain();
        ActivityController<EditAddressActivity> editCtl = Robolectric.buildActivity(EditAddressActivity.class, new Intent(main, EditAddressActivity.class)).setup();
        idle();
        // The region row opens the picker; closed unused, and the screen turned: it stays closed.
        editCtl.get().findViewById(R.id.id_textview_01).performClick();
        for (int i = 0; i < 3 && !pickerShows(); i++) idle();
        assertTrue(pickerShows());
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof AddressDialog) shown.dismiss();
        editCtl.recreate();
        idle();
        assertFalse("the region picker opened unasked", pickerShows());
    }
}
