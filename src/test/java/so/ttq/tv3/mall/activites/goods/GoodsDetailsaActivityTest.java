package so.ttq.tv3.mall.activites.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.inBackground;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.saveAddress;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Collections;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.SendShare;
import so.ttq.dialog.imp.ShareFriendDialog;
import so.ttq.tv3.mall.activites.createOrder.protocol.GetGoodsShareLinkProtocol;
import so.ttq.tv3.mall.activites.address.AddressActivity;
import so.ttq.tv3.mall.activites.address.EditAddressActivity;
import so.ttq.tv3.mall.activites.createOrder.CreateOrderActivity;
import so.ttq.tv3.mall.activites.pay.PayActivity;
import so.ttq.tv3.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.tv3.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.tv3.mall.weiget.RedHintBadgeActionProvider;
import stubs.server.Mall;

/**
 * The mall's buying flow: goods detail, its size dialog puts the goods in the cart, the cart's badge
 * opens the cart, checkout opens the order, which without an address is refused; an address is
 * added from a pasted text and chosen; the order is made and the pay screen shows its amount.
 */
@RunWith(AppTestRunner.class)
public class GoodsDetailsaActivityTest {

    /** The next started screen of the class, built as the system would; its controller. */
    static <T extends Activity> ActivityController<T> start(Class<T> cls) throws Exception {
        for (int round = 0; round < 30; round++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && cls.getName().equals(next.getComponent().getClassName())) {
                ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
                idle();
                return controller;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    /** Lays the list out tall enough for all its rows to exist. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The goods 101's detail, as its links start it, once its content shows. */
    private static GoodsDetailsaActivity openGoods(Activity main) throws Exception {
        main.startActivity(GoodsDetailsaActivity.createIntent(main, 101, ""));
        GoodsDetailsaActivity detail = start(GoodsDetailsaActivity.class).get();
        for (int i = 0; i < 5 && detail.findViewById(R.id.id_textview_01) == null; i++) idle();
        return detail;
    }

    @Test
    public void aLinkInTheDescriptionToAnotherSiteOpensOutsideTheApp() throws Exception {
        GoodsDetailsaActivity detail = openGoods(signedInMain());
        ViewGroup scroll = detail.findViewById(R.id.id_pull_scroll);
        WebView description = (WebView) scroll.getChildAt(0);
        String other = "https://other.example/news.html";
        assertTrue(shadowOf(description).getWebViewClient().shouldOverrideUrlLoading(description, other));
        // No WebView with the app's mCall loads it; the system opens it.
        assertEquals(description, scroll.getChildAt(0));
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (out != null && !Intent.ACTION_VIEW.equals(out.getAction())) out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("opened outside the app", out);
        assertEquals(other, out.getDataString());
    }

    /**
     * A goods with an open group: its groups' list scrolls on every two seconds while the page shows, not while the
     * page is paused, once a turn (not twice) after it resumes, and neither the scrolling nor the group's countdown
     * goes on after the page is closed.
     */
    @Test
    public void theOpenGroupsListScrollsOnlyWhileThePageShowsAndStopsWithItsCountdownWhenThePageCloses() throws Exception {
        Activity main = signedInMain();
        long group = Mall.openGroup(Config.User.memberID(), 1011, "49.00");
        try {
            main.startActivity(GoodsDetailsaActivity.createIntent(main, 101, ""));
            ActivityController<GoodsDetailsaActivity> page = start(GoodsDetailsaActivity.class);
            // the group's row shows once the groups are loaded, and its countdown a second after
            TextView countdown = null;
            for (int i = 0; i < 10 && (countdown == null || !countdown.getText().toString().startsWith("剩余")); i++) {
                idle();
                countdown = page.get().findViewById(R.id.id_tv_spell_time);
            }
            Object detail = ReflectionHelpers.getField(page.get(), "fragment");
            assertTrue(countdown.getText().toString().startsWith("剩余"));
            int turn = ReflectionHelpers.getField(detail, "position");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(turn + 1, (int) ReflectionHelpers.getField(detail, "position"));

            page.pause();
            idle();
            turn = ReflectionHelpers.getField(detail, "position");
            idle();
            assertEquals(turn, (int) ReflectionHelpers.getField(detail, "position"));
            // the page loads its groups again on resuming, into a new adapter
            RecyclerView groups = ReflectionHelpers.getField(detail, "recyclerview_group");
            Object before = groups.getAdapter();
            page.resume();
            for (int i = 0; i < 10 && groups.getAdapter() == before; i++) idle();
            idle();
            turn = ReflectionHelpers.getField(detail, "position");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(turn + 1, (int) ReflectionHelpers.getField(detail, "position"));

            countdown = page.get().findViewById(R.id.id_tv_spell_time);
            page.pause().stop().destroy();
            turn = ReflectionHelpers.getField(detail, "position");
            String left = countdown.getText().toString();
            idle();
            assertEquals(turn, (int) ReflectionHelpers.getField(detail, "position"));
            assertEquals(left, countdown.getText().toString());
        } finally {
            Mall.endGroup(group);
        }
    }

    @Test
    public void goodsGoToCartThenAnOrderWithAnAddressToPay() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();

        GoodsDetailsaActivity detail = openGoods(main);
        assertEquals("血糖试纸 50片", ((TextView) detail.findViewById(R.id.id_textview_01)).getText().toString());
        assertEquals("¥58.00", ((TextView) detail.findViewById(R.id.id_textview_02)).getText().toString());

        // "Add to cart": the size dialog with the first size chosen; its button adds one.
        detail.findViewById(R.id.id_linearLayout_03).performClick();
        Dialog size = ShadowDialog.getLatestDialog();
        assertTrue(size.isShowing());
        size.findViewById(R.id.textView5).performClick();
        size.findViewById(R.id.id_textview_05).performClick();
        for (int i = 0; i < 3; i++) idle();
        assertEquals(detail.getString(R.string.mall_good_add_car), latestToast());

        // The cart badge opens the cart, which lists the two boxes.
        Menu menu = shadowOf(detail).getOptionsMenu();
        RedHintBadgeActionProvider badge = (RedHintBadgeActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.id_menu_2));
        badge.onCreateActionView().performClick();
        ShopingCarActivity cart = start(ShopingCarActivity.class).get();
        idle();
        assertTrue(texts(cart.findViewById(R.id.id_listview_01)), texts(cart.findViewById(R.id.id_listview_01)).contains("血糖试纸 50片"));
        // Its check-out bar: select all, the total, check out.
        tap(cart.getWindow().getDecorView(), "全选");
        idle();
        assertTrue(((CheckBox) cart.findViewById(R.id.id_chec_all)).isChecked());
        assertEquals("¥116.00", ((TextView) cart.findViewById(R.id.id_textview_total)).getText().toString());
        tap(cart.getWindow().getDecorView(), "结算");

        // The order: no address yet, so submitting is refused and nothing is stored.
        ActivityController<CreateOrderActivity> orderCtl = start(CreateOrderActivity.class);
        CreateOrderActivity order = orderCtl.get();
        for (int i = 0; i < 5 && order.findViewById(R.id.id_linearlayout_01) == null; i++) idle();
        assertEquals(View.VISIBLE, order.findViewById(R.id.id_textview_14).getVisibility());
        order.findViewById(R.id.id_linearlayout_01).performClick();
        idle();
        assertEquals(order.getString(R.string.mall_order_adree), latestToast());
        assertEquals(Collections.emptyList(), Mall.orders(member));

        // The address row opens the address list, whose menu adds one from a pasted text.
        order.findViewById(R.id.id_linearLayout_02).performClick();
        Intent chooseIntent = shadowOf(order).getNextStartedActivityForResult().intent;
        ActivityController<AddressActivity> addressesCtl = Robolectric.buildActivity(AddressActivity.class, chooseIntent).setup();
        AddressActivity addresses = addressesCtl.get();
        idle();
        shadowOf(addresses).clickMenuItem(R.id.id_add_adress);
        ActivityController<EditAddressActivity> editCtl = start(EditAddressActivity.class);
        EditAddressActivity edit = editCtl.get();
        ((EditText) edit.findViewById(R.id.et_address_info)).setText("张三 13800138000 广东省广州市天河区体育西路1号");
        edit.findViewById(R.id.tv_address_info_discern).performClick();
        idle();
        assertEquals("张三", ((EditText) edit.findViewById(R.id.id_edittext_01)).getText().toString());
        assertEquals("体育西路1号", ((EditText) edit.findViewById(R.id.id_edittext_03)).getText().toString());
        edit.findViewById(R.id.id_button_01).performClick();
        idle();
        assertTrue(edit.isFinishing());

        // Back on the list, the new address is picked for the order.
        addressesCtl.pause().resume();
        idle();
        RecyclerView list = addresses.findViewById(R.id.app_recyclerview);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(order).receiveResult(chooseIntent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        idle();
        assertEquals("张三", ((TextView) order.findViewById(R.id.id_textview_01)).getText().toString());

        // Submitted: the order is stored unpaid (two boxes and the first delivery) and the pay screen shows its amount.
        order.findViewById(R.id.id_linearlayout_01).performClick();
        PayActivity pay = start(PayActivity.class).get();
        assertEquals(Collections.singletonList("124.00:0"), Mall.orders(member));
        assertNotNull(pay.findViewById(R.id.app_money_tv));
        assertTrue(((TextView) pay.findViewById(R.id.app_money_tv)).getText().toString().contains("124.00"));
    }

    @Test
    public void aGoodsIsSharedAsTheServersLinkNamesIt() throws Exception {
        Activity main = signedInMain();
        GoodsDetailsaActivity detail = openGoods(main);
        shadowOf(detail).clickMenuItem(R.id.id_menu_1);
        Dialog share = null;
        for (int round = 0; round < 20 && share == null; round++) {
            idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof ShareFriendDialog) share = shown;
        }
        assertNotNull(share);
        // Shared to the community: the post starts with the goods' picture and its name from the link.
        tap(share.getWindow().getDecorView(), "分享到糖友圈");
        SendShare post = follow(SendShare.class);
        assertTrue(texts(post.getWindow().getDecorView()), texts(post.getWindow().getDecorView()).contains("血糖试纸 50片##101"));
        // A goods the shop doesn't hold has no link.
        GetGoodsShareLinkProtocol unknown = new GetGoodsShareLinkProtocol(main, 999);
        assertFalse(inBackground(unknown::submit));
        assertEquals("商品不存在", unknown.getDataPackage().message);
    }

    @Test
    public void anAddressChosenAfterTheDeliveryPutsTheFirstDeliverysFeeInTheTotal() throws Exception {
        Activity main = signedInMain();
        saveAddress("李四");
        JSONArray one = new JSONArray("[{\"goods_id\":101,\"goods_sku_id\":1011,\"quantity\":1}]");
        assertTrue(inBackground(new GetShopCartProtocol(main, 1L, "", one)::submit));
        ShopingCarActivity.into(main);
        ShopingCarActivity cart = start(ShopingCarActivity.class).get();
        tap(cart.getWindow().getDecorView(), "全选");
        idle();
        tap(cart.getWindow().getDecorView(), "结算");
        CreateOrderActivity order = start(CreateOrderActivity.class).get();
        for (int i = 0; i < 5 && order.findViewById(R.id.id_radiogroup_01) == null; i++) idle();

        // 顺丰速运 (15.00) chosen among the delivery ways: 58.00 + 15.00.
        ((CheckBox) order.findViewById(R.id.id_checkbox_01)).setChecked(true);
        order.findViewById(R.id.id_radiogroup_01).findViewById(1).performClick();
        assertEquals("¥73.0", ((TextView) order.findViewById(R.id.id_textview_total)).getText().toString());

        // The address chosen again reloads the delivery ways: the first (普通快递, 8.00) is the one shown and paid.
        order.findViewById(R.id.id_linearLayout_02).performClick();
        Intent chooseIntent = shadowOf(order).getNextStartedActivityForResult().intent;
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, chooseIntent).setup().get();
        idle();
        RecyclerView list = addresses.findViewById(R.id.app_recyclerview);
        layout(list);
        list.getChildAt(0).performClick();
        shadowOf(order).receiveResult(chooseIntent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        for (int i = 0; i < 3; i++) idle();
        assertEquals("普通快递", ((TextView) order.findViewById(R.id.id_textview_04)).getText().toString());
        assertEquals("¥66.0", ((TextView) order.findViewById(R.id.id_textview_total)).getText().toString());
    }

    @Test
    public void aCartLinesPlusAndMinusSetItsQuantityAndTheTotal() throws Exception {
        Activity main = signedInMain();
        JSONArray two = new JSONArray("[{\"goods_id\":101,\"goods_sku_id\":1011,\"quantity\":2}]");
        assertTrue(inBackground(new GetShopCartProtocol(main, 1L, "", two)::submit));
        ShopingCarActivity.into(main);
        ShopingCarActivity cart = start(ShopingCarActivity.class).get();
        View root = cart.getWindow().getDecorView();
        tap(root, "全选");
        idle();
        assertEquals("¥116.00", ((TextView) cart.findViewById(R.id.id_textview_total)).getText().toString());

        tap(root, "＋");
        idle();
        assertEquals("3", ((TextView) cart.findViewById(R.id.id_good_num)).getText().toString());
        assertEquals("¥174.00", ((TextView) cart.findViewById(R.id.id_textview_total)).getText().toString());
        GetShopCartProtocol listed = new GetShopCartProtocol(main);
        assertTrue(inBackground(listed::submit));
        assertEquals(3, listed.getData().get(0).goodsNum);
        tap(root, "－");
        idle();
        assertEquals("2", ((TextView) cart.findViewById(R.id.id_good_num)).getText().toString());
        assertEquals("¥116.00", ((TextView) cart.findViewById(R.id.id_textview_total)).getText().toString());

        // More than the stock (20) is refused and the line keeps its quantity.
        JSONArray tooMany = new JSONArray("[{\"id\":" + listed.getData().get(0).getId() + ",\"quantity\":21}]");
        GetShopCartProtocol refused = new GetShopCartProtocol(main, 2, "", tooMany);
        assertFalse(inBackground(refused::submit));
        assertEquals("库存不足", refused.getDataPackage().message);
        GetShopCartProtocol after = new GetShopCartProtocol(main);
        assertTrue(inBackground(after::submit));
        assertEquals(2, after.getData().get(0).goodsNum);
    }

    @Test
    public void aCancelledDeleteLeavesTheCartTotalAsSelected() throws Exception {
        Activity main = signedInMain();
        JSONArray two = new JSONArray("[{\"goods_id\":101,\"goods_sku_id\":1011,\"quantity\":2}]");
        assertTrue(inBackground(new GetShopCartProtocol(main, 1L, "", two)::submit));
        ShopingCarActivity.into(main);
        ShopingCarActivity cart = start(ShopingCarActivity.class).get();
        View root = cart.getWindow().getDecorView();
        tap(root, "全选");
        idle();

        // Edit mode, delete, the confirmation cancelled, then back to check-out: the line stays
        // selected and so does its total.
        shadowOf(cart).clickMenuItem(R.id.id_menu_1);
        tap(root, "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.app_dlg_cancel_btn).performClick();
        shadowOf(cart).clickMenuItem(R.id.id_menu_1);
        idle();
        assertTrue(((CheckBox) cart.findViewById(R.id.id_chec_all)).isChecked());
        assertEquals("¥116.00", ((TextView) cart.findViewById(R.id.id_textview_total)).getText().toString());
    }
}
