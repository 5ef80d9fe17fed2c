package so.ttq.tv3.mall.activites.myOrder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import so.ttq.Jobs;
import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.constants.WebStoreConstant;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.mall.activites.editEvaluation.EditEvaluationActivity;
import so.ttq.tv3.mall.activites.editEvaluation.EditEvaluationSuccessActivity;
import so.ttq.tv3.mall.activites.editEvaluation.EvaluationCenterActivity;
import so.ttq.tv3.mall.activites.express.ExpressInfoActivity;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivityTest;
import so.ttq.tv3.mall.activites.pay.PayActivity;
import so.ttq.tv3.mall.activites.pay.PayChannelAdapter;
import so.ttq.tv3.mall.activites.pay.PayChannelItem;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.address.protocol.EditAddressProtocol;
import so.ttq.tv3.mall.activites.createOrder.OrderRequestBean;
import so.ttq.tv3.mall.activites.createOrder.protocol.CreateOrderProtocol;
import so.ttq.tv3.mall.activites.createOrder.protocol.PostJustBuyProtocol;
import so.ttq.tv3.mall.activites.myOrder.protocol.OperateOrderProtocol;
import so.ttq.tv3.mall.activites.myOrder.protocol.PostAfterSaleProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import stubs.server.Mall;
import stubs.server.Server;

/**
 * An order's detail: unpaid, cancelled after the confirm, the order closes and a second cancel is
 * refused; cancelled from the order list after the phone was turned, its tab is left empty with its
 * no-data picture; paid and shipped, it lists under its tab, shows its express, is received, reviewed
 * (a too short review held back; two album photos; a reward coupon; the goods' detail shows it with its photos; its reviewed row opens
 * them) and taken to after-sales; a words-only review's row offers no pictures; the shop's pages of an order, the goods to review and a goods.
 */
@RunWith(AppTestRunner.class)
public class OrderInfoActivityTest {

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
        Jobs.tap(info.getWindow().getDecorView(), "取消订单");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        Jobs.tap(confirm.getWindow().getDecorView(), "确定");
        for (int i = 0; i < 2; i++) idle();
        assertTrue(info.isFinishing());
        assertEquals(Collections.singletonList("123.00:5"), Mall.orders(member));
        assertFalse(new OperateOrderProtocol(main, create.getData(), 1).submit());
    }

    @Test
    public void unpaidOrderCancelledFromTheTurnedListLeavesItsTabEmpty() throws Exception {
        Activity main = signedInMain();
        Jobs.saveAddress("孙七");
        PostJustBuyProtocol buy = new PostJustBuyProtocol(main, "101", "1012", "1", 0, -1, "");
        assertTrue(buy.submit());
        OrderRequestBean request = new OrderRequestBean();
        request.cartIds = String.valueOf(buy.getData().goodslist.get(0).getId());
        request.addressId = buy.getData().address.id;
        request.expressType = 2;
        CreateOrderProtocol create = new CreateOrderProtocol(main, request);
        assertTrue(create.submit());
        String sn = create.getData();

        // The order list; the phone is turned, and the list is built again as the system does.
        MyOrderActivity.into(main);
        MyOrderActivity orders = follow(MyOrderActivity.class);
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(orders), "controller");
        Configuration turned = new Configuration(orders.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.configurationChange(turned).visible();
        orders = (MyOrderActivity) screen.get();
        for (int i = 0; i < 2; i++) idle();

        // Its 待付款 tab: the order's row opens its detail, where it is cancelled.
        ((TabLayout) orders.findViewById(R.id.id_PagerSlidingTabStrip)).getTabAt(1).select();
        View toPay = orderPage(orders, 0);
        waitForText(toPay, sn);
        Jobs.tap(toPay, sn);
        OrderInfoActivity info = follow(OrderInfoActivity.class);
        for (int i = 0; i < 5 && info.findViewById(R.id.id_textview_02) == null; i++) idle();
        Jobs.tap(info.getWindow().getDecorView(), "取消订单");
        Jobs.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        for (int i = 0; i < 2; i++) idle();
        assertTrue(info.isFinishing());
        shadowOf(orders).receiveResult(shadowOf(orders).getNextStartedActivityForResult().intent,
                shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        idle();

        // The tab is empty and shows its no-data picture; 全部 lists the order as cancelled.
        ListView list = toPay.findViewById(R.id.id_listview_01);
        assertEquals(0, list.getAdapter().getCount() - 1);
        assertEquals("no-data picture shown", View.VISIBLE, toPay.findViewById(R.id.id_imageview_nodata).getVisibility());
        View row = (View) waitForText(orderPage(orders, -1), sn).getParent();
        assertTrue(texts(row), texts(row).contains("|" + orders.getString(R.string.mall_my_order_status_7) + "|"));
    }

    /** The order list's page of the tab with that position (-1 for 全部). */
    private static View orderPage(MyOrderActivity orders, int position) {
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("position") == position) return page.getView();
        }
        throw new AssertionError("no page " + position);
    }

    /** A member's order of one pack of test strips (52.00 at its member price + 8.00 delivery), paid with the currency on the pay screen. */
    private static String paidOrder(Activity main, long member) throws Exception {
        Mall.grantVip(member);
        CommonTools.updateUserInfo();
        idle();
        VipConfig.getInstance().loadVipConfig();
        idle();
        AddressBean address = new AddressBean();
        address.addressee = "周八";
        address.mobile = "13600136000";
        address.address = "体育西路1号";
        address.province_id = 44;
        address.city_id = 4401;
        address.region_id = 440106;
        assertTrue(((AppDataParcel) new EditAddressProtocol(address).submit()).isSucceed());
        PostJustBuyProtocol buy = new PostJustBuyProtocol(main, "101", "1011", "1", 0, -1, "");
        assertTrue(buy.submit());
        OrderRequestBean request = new OrderRequestBean();
        request.cartIds = String.valueOf(buy.getData().goodslist.get(0).getId());
        request.addressId = buy.getData().address.id;
        request.expressType = 1;
        CreateOrderProtocol create = new CreateOrderProtocol(main, request);
        assertTrue(create.submit());
        Mall.credit(member, "100");
        PayActivity.into(main, create.getData(), create.getTotal_fee(), true);
        PayActivity pay = follow(PayActivity.class);
        RecyclerView list = pay.findViewById(R.id.app_recyclerview);
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() < 3; i++) idle();
        PayChannelAdapter adapter = (PayChannelAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((PayChannelItem) adapter.getItem(i)).payChannel.getChannelId() != 3) continue;
            list.scrollToPosition(i);
            GoodsDetailsaActivityTest.layout(list);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            idle();
        }
        pay.findViewById(R.id.app_pay_btn).performClick();
        for (int i = 0; i < 3; i++) idle();
        assertEquals(Collections.singletonList("60.00:1"), Mall.orders(member));
        return create.getData();
    }

    private static String status(OrderInfoActivity info) {
        return ((TextView) info.findViewById(R.id.id_textview_02)).getText().toString();
    }

    @Test
    public void shippedOrderListsShowsItsExpressIsReceivedReviewedAndTakenToAfterSales() throws Exception {
        Activity main = signedInMain();
        long member = Config.User.memberID();
        String sn = paidOrder(main, member);
        // The shop ships it (the test's own call on the stand-in); the detail shows it shipped.
        Mall.ship(sn, "SF1234567890");
        // The order list (the "me" tab's link): all and "to receive" list it, "to pay" and "to ship" don't.
        MyOrderActivity.into(main);
        MyOrderActivity orders = follow(MyOrderActivity.class);
        for (int i = 0; i < 2; i++) idle();
        java.util.Map<Integer, Integer> counts = new java.util.TreeMap<>();
        for (androidx.fragment.app.Fragment page : orders.getSupportFragmentManager().getFragments()) {
            ListView list = page.getView().findViewById(R.id.id_listview_01);
            // Less the list's "load more" footer.
            counts.put(page.getArguments().getInt("position"), list.getAdapter().getCount() - 1);
        }
        assertEquals("{-1=1, 0=0, 1=0, 2=1, 3=0}", counts.toString());
        OrderInfoActivity.into(main, sn);
        OrderInfoActivity info = follow(OrderInfoActivity.class);
        for (int i = 0; i < 5 && info.findViewById(R.id.id_textview_02) == null; i++) idle();
        assertEquals("待收货", status(info));

        // Its express: the company, the number and the pick-up trace.
        Jobs.tap(info.getWindow().getDecorView(), "查看物流");
        ExpressInfoActivity express = follow(ExpressInfoActivity.class);
        for (int i = 0; i < 5 && express.findViewById(R.id.id_listview_01) == null; i++) idle();
        String shown = texts(express.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|普通快递|") && shown.contains("|SF1234567890|") && shown.contains("【普通快递】已揽收"));

        // Confirming receipt, after the confirm.
        Jobs.tap(info.getWindow().getDecorView(), "确认收货");
        Jobs.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        for (int i = 0; i < 2; i++) idle();
        assertEquals("已完成", status(info));
        assertEquals(Collections.singletonList("60.00:3"), Mall.orders(member));

        // The review centre (the check-in task's link) lists the received goods; a too short review is held back.
        EvaluationCenterActivity.into(main);
        EvaluationCenterActivity center = follow(EvaluationCenterActivity.class);
        assertTrue(texts(center.getWindow().getDecorView()).contains("|未评价(1)|"));
        EditEvaluationActivity edit = reviewFirst(center);
        ((RatingBar) edit.findViewById(R.id.id_ratingbar)).setRating(4);
        ((EditText) edit.findViewById(R.id.id_edittext_01)).setText("很好");
        edit.findViewById(R.id.id_tv_commit).performClick();
        idle();
        assertEquals("评论不能少于6个字！", latestToast());
        assertFalse(edit.isFinishing());
        // Two photos from the album (添加, the album option, the picker's answer).
        edit.findViewById(R.id.id_imageview_05).performClick();
        idle();
        File[] photos = Jobs.chooseFromAlbum(edit, "strips-1.png", "strips-2.png");
        ((EditText) edit.findViewById(R.id.id_edittext_01)).setText("试纸准确，发货很快");
        edit.findViewById(R.id.id_tv_commit).performClick();
        EditEvaluationSuccessActivity success = follow(EditEvaluationSuccessActivity.class);
        assertTrue(edit.isFinishing());
        // The review's reward: one coupon, shown.
        success.findViewById(R.id.id_tv_linqu).performClick();
        for (int i = 0; i < 2; i++) idle();
        assertEquals("评价有礼3元", ((TextView) success.findViewById(R.id.id_tv_name)).getText().toString());
        // The goods' detail shows the review.
        main.startActivity(GoodsDetailsaActivity.createIntent(main, 101, ""));
        GoodsDetailsaActivity goods = follow(GoodsDetailsaActivity.class);
        View row = (View) waitForText(goods.getWindow().getDecorView(), "试纸准确，发货很快").getParent();
        // Its row shows the two photos, in the order sent, as the stand-in serves them.
        int[] pictures = {R.id.id_imageview_02, R.id.id_imageview_03};
        for (int i = 0; i < photos.length; i++) {
            ImageView picture = row.findViewById(pictures[i]);
            assertEquals(View.VISIBLE, picture.getVisibility());
            String url = (String) picture.getTag(pictures[i]);
            assertTrue(url, url.startsWith(Server.url() + "/files/"));
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(Files.readAllBytes(photos[i].toPath()), in.readAllBytes());
            }
        }
        assertEquals(View.GONE, row.findViewById(R.id.id_imageview_04).getVisibility());
        // Both tabs, opened again, reload their counts.
        center.findViewById(R.id.id_textview_01).performClick();
        center.findViewById(R.id.id_textview_02).performClick();
        for (int i = 0; i < 2; i++) idle();
        shown = texts(center.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|未评价(0)|") && shown.contains("|已评价(1)|"));
        // Its 已评价 row's 查看图片 opens the photos.
        Jobs.tap((View) waitForText(center.getWindow().getDecorView(), "试纸准确，发货很快").getParent(), "查看图片");
        follow(PhotoPreviewActivity.class);

        // After-sales from the received order: no description is held back, then the request closes it.
        Jobs.tap(info.getWindow().getDecorView(), "申请售后");
        ApplyForAfterSalesActivity apply = follow(ApplyForAfterSalesActivity.class);
        apply.findViewById(R.id.id_button_01).performClick();
        assertEquals("请描述问题！", latestToast());
        ((EditText) apply.findViewById(R.id.id_edittext_01)).setText("试纸包装破损");
        apply.findViewById(R.id.id_button_01).performClick();
        for (int i = 0; i < 2; i++) idle();
        assertTrue(apply.isFinishing());
        assertEquals(Collections.singletonList("60.00:4"), Mall.orders(member));
    }

    @Test
    public void aWordsOnlyReviewsRowOffersNoPictures() throws Exception {
        Activity main = signedInMain();
        String sn = paidOrder(main, Config.User.memberID());
        Mall.ship(sn, "SF1234567890");
        assertTrue(new OperateOrderProtocol(main, sn, 2).submit());
        EvaluationCenterActivity.into(main);
        EvaluationCenterActivity center = follow(EvaluationCenterActivity.class);
        EditEvaluationActivity edit = reviewFirst(center);
        ((RatingBar) edit.findViewById(R.id.id_ratingbar)).setRating(5);
        ((EditText) edit.findViewById(R.id.id_edittext_01)).setText("只写了字的评价");
        edit.findViewById(R.id.id_tv_commit).performClick();
        follow(EditEvaluationSuccessActivity.class);
        center.findViewById(R.id.id_textview_02).performClick();
        View row = (View) waitForText(center.getWindow().getDecorView(), "只写了字的评价").getParent();
        assertNull(texts(row), Jobs.shownPart(row, "查看图片"));
    }

    @Test
    public void anAfterSalesRequestTheShopRefusesClosesItsProgressAndSaysWhy() throws Exception {
        Activity main = signedInMain();
        String sn = paidOrder(main, Config.User.memberID());
        Mall.ship(sn, "SF1234567890");
        assertTrue(new OperateOrderProtocol(main, sn, 2).submit());
        OrderInfoActivity.into(main, sn);
        OrderInfoActivity info = follow(OrderInfoActivity.class);
        for (int i = 0; i < 5 && info.findViewById(R.id.id_textview_02) == null; i++) idle();
        Jobs.tap(info.getWindow().getDecorView(), "申请售后");
        ApplyForAfterSalesActivity apply = follow(ApplyForAfterSalesActivity.class);
        // Meanwhile the order was taken to after-sales once already, so the shop refuses this one.
        assertTrue(new PostAfterSaleProtocol(main, sn, 1, "已申请过", null).submit());
        ((EditText) apply.findViewById(R.id.id_edittext_01)).setText("试纸包装破损");
        apply.findViewById(R.id.id_button_01).performClick();
        for (int i = 0; i < 2; i++) idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该订单不能申请售后", latestToast());
        assertFalse(apply.isFinishing());
    }

    /** The review centre's first goods to review: its 去评价 opens the review form. */
    private static EditEvaluationActivity reviewFirst(EvaluationCenterActivity center) throws Exception {
        ListView toReview = center.findViewById(R.id.id_listview_01);
        toReview.getAdapter().getView(0, null, toReview).findViewById(R.id.id_textview_03).performClick();
        return follow(EditEvaluationActivity.class);
    }

    @Test
    public void theShopsPagesShowAnOrderItsGoodsToReviewAndTheGoods() throws Exception {
        Activity main = signedInMain();
        // The goods' page (ttq://shop/getGoodsDetail): its sizes with their price and stock, less the order's one.
        SampleEnter.enterFormApp(main, "ttq://shop/getGoodsDetail?goodsId=101");
        Matcher stock = Pattern.compile("50片/盒 ¥58.00 库存(\\d+)").matcher(Jobs.page(Jobs.openedPage()));
        assertTrue(stock.find());
        String sn = paidOrder(main, Config.User.memberID());
        // An order link (the router's) opens the order's page, which its script opens again signed as the member.
        SampleEnter.enterFormApp(main, "ttq://shop/orderDetail?orderId=" + sn);
        String url = Jobs.openedPage();
        String order = Jobs.page(Jobs.signed(url));
        assertTrue(order, order.contains("<p>待发货</p>") && order.contains("血糖试纸 50片 50片/盒 ×1") && order.contains("合计 ¥60.00"));
        assertTrue(Jobs.page(url).contains("请登录后查看"));
        // Shipped and received, its goods wait in the review centre (the mall menu's page).
        Mall.ship(sn, "SF1234567890");
        assertTrue(new OperateOrderProtocol(main, sn, 2).submit());
        String reviews = Jobs.page(Jobs.signed(WebStoreConstant.getReviewUrl()));
        assertTrue(reviews, reviews.contains("血糖试纸 50片 50片/盒 <button onclick=\"review('" + sn + "',101)\">评价</button>"));
        SampleEnter.enterFormApp(main, "ttq://shop/getGoodsDetail?goodsId=101");
        String goods = Jobs.page(Jobs.openedPage());
        assertTrue(goods, goods.contains("<h3>血糖试纸 50片</h3>") && goods.contains("50片/盒 ¥58.00 库存" + (Integer.parseInt(stock.group(1)) - 1)) && goods.contains("评价（"));
    }
}
