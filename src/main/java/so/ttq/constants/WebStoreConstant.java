/*
 * Builds the shop page URLs under WebContract.HOST and holds related keys and flags. While
 * WebContract.SHOP_RELEASE_TEST is true, shop pages come from /ttqShopTest; otherwise they come
 * from /ttqShop. The four getAwait helpers each pass an ORDER_TYPE constant to getMyOrderUrlBy,
 * which adds an active parameter to getMyOrderUrl. The file also holds a preferences key and
 * accessor, and bit flags for navigation items.
 */
package so.ttq.constants;

import android.content.Context;
import android.content.SharedPreferences;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import so.ttq.WebContract;

public final class WebStoreConstant {
	private WebStoreConstant() {}

	/**
	 * 获取webview的启动地址
	 */
	public static String getLauncherUrl() {
		// The same flag is read again on every call, so switching it changes all later URLs
		// without any other setup.
		if(WebContract.SHOP_RELEASE_TEST) {
			return WebContract.HOST + "/ttqShopTest/shopIndex.html";
		} else {
			return WebContract.HOST +  "/ttqShop/shopIndex.html";
		}
	}

	/**
	 * 获取购物车地址
	 */
	public static String getShopCartUrl() {
		if(WebContract.SHOP_RELEASE_TEST) {
			return WebContract.HOST + "/ttqShopTest/shopCart.html";
		} else {
			return WebContract.HOST +  "/ttqShop/shopCart.html";
		}
	}

	/**
	 * 获取优惠券页面地址
	 */
	public static String getCouponUrl(int source) {
		// Only a source of exactly 1 maps to 1001; every other value, including 0 and negatives,
		// maps to 1002.
		String link =  "?sourceLink=" + (source == 1 ? "1001" : "1002");

		if(WebContract.SHOP_RELEASE_TEST) {
			return WebContract.HOST + "/ttqShopTest/shopCoupon.html" + link;
		} else {
			return WebContract.HOST +  "/ttqShop/shopCoupon.html" + link;
		}
	}

	/**
	 * 获取评价页面地址
	 */
	public static String getReviewUrl() {
		if(WebContract.SHOP_RELEASE_TEST) {
			return WebContract.HOST + "/ttqShopTest/shopAppraisals.html";
		} else {
			return WebContract.HOST +  "/ttqShop/shopAppraisals.html";
		}
	}

	/**
	 * 获取我的订单页面地址
	 */
	public static String getMyOrderUrl() {
		if(WebContract.SHOP_RELEASE_TEST) {
			return WebContract.HOST + "/ttqShopTest/shopOrder.html?source=1";
		} else {
			return WebContract.HOST +  "/ttqShop/shopOrder.html?source=1";
		}
	}

	/**
	 * 获取会员中心的订单页面
	 */
	public static String getMemberOrderUrl(long memberId) {
		// For memberId 42 in production this gives HOST +
		// "/ttqShop/shopOrder.html?source=1&memberId=42".
		if(WebContract.SHOP_RELEASE_TEST) {
			return WebContract.HOST + "/ttqShopTest/shopOrder.html?source=1&memberId=" + memberId;
		} else {
			return WebContract.HOST +  "/ttqShop/shopOrder.html?source=1&memberId=" + memberId;
		}
	}

	/**
	 * 指定订单状态访问订单页面
	 */
	public static String getMyOrderUrlBy(int type) {
		// getMyOrderUrl() already carries a query string
		return getMyOrderUrl() + "&active=" + type;
	}

	public static String getAwaitPayUrl() {
		// Gives getMyOrderUrl() plus "&active=1", so with the test flag off this is HOST +
		// "/ttqShop/shopOrder.html?source=1&active=1".
		return getMyOrderUrlBy(ORDER_TYPE_AWAIT_PAY);
	}

	public static String getAwaitShipmentsUrl() {
		return getMyOrderUrlBy(ORDER_TYPE_SHIPMENTS);
	}

	public static String getAwaitReceivingUrl() {
		return getMyOrderUrlBy(ORDER_TYPE_RECEIVING);
	}

	public static String getAwaitCommentUrl() {
		return getMyOrderUrlBy(ORDER_TYPE_COMMENT);
	}

	/**
	 * 根据商品ID获取商品详情
	 */
	public static String getCommodityDetailById(long commodityId) {
		if(WebContract.SHOP_RELEASE_TEST) {
			return WebContract.HOST + "/ttqShopTest/shopDesc.html?id=" + commodityId;
		} else {
			return WebContract.HOST +  "/ttqShop/shopDesc.html?id=" + commodityId;
		}
	}

	/**
	 * 根据关键词获取搜索结果页
	 */
	public static String getSearchResultUrl(String keyword) {
		if(WebContract.SHOP_RELEASE_TEST) {
			// The keyword is concatenated as given, so any characters in it reach the query string
			// unchanged.
			return WebContract.HOST + "/ttqShopTest/shopSearch.html?shopSearch=" + keyword;
		} else {
			return WebContract.HOST +  "/ttqShop/shopSearch.html?shopSearch=" + keyword;
		}
	}

	/**
	 * 通过订单号获取订单详情
	 */
	public static String getOrderDetailBySn(String orderSn) {
		if(WebContract.SHOP_RELEASE_TEST) {
			// orderSn is appended as given; a null value becomes the literal text "null".
			return WebContract.HOST + "/ttqShopTest/shopOrderStatus.html?orderSn=" + orderSn;
		} else {
			return WebContract.HOST +  "/ttqShop/shopOrderStatus.html?orderSn=" + orderSn;
		}
	}

	public static String getMyIntegralUrl() {
		// Unlike the shop pages, this address ignores SHOP_RELEASE_TEST and points at a hash route
		// under /html/userInfo.
		return WebContract.HOST + "/html/userInfo/#/myPoints";
	}

	public static final String KEY_SHOP_CART_COUNT = "WebStoreConstant.Key.ShopCartCount";

	public static SharedPreferences sp(Context context) {
		// Returns the store that SharedPreferencesUtil resolves for this class;
		// KEY_SHOP_CART_COUNT is the key defined next to it for that store.
		return SharedPreferencesUtil.getSharedPreferences(context, WebStoreConstant.class);
	}


	/**
	 * Each flag is a distinct power of two, so several can be combined with | and tested with &;
	 * for example 1 | 2 = 3 sets both search and shop cart.
	 */
	public static final int FLAG_NAV_SEARCH = 1;
	public static final int FLAG_NAV_SHOP_CART = 2;
	public static final int FLAG_NAV_DETAILS = 4;
	public static final int FLAG_NAV_SHARED = 8;
	public static final int FLAG_NAV_BACK = 16;

	/**
	 * These values go straight into the active parameter through getMyOrderUrlBy.
	 */
	public static final int ORDER_TYPE_AWAIT_PAY = 1;
	public static final int ORDER_TYPE_SHIPMENTS = 2;
	public static final int ORDER_TYPE_RECEIVING = 3;
	public static final int ORDER_TYPE_COMMENT = 4;

}
