/*
 * Builds the web page addresses for the membership, coin exchange and coin log screens by
 * appending a hash route to WebContract.HOST, and holds the member status codes 1 and 0.
 */
package com.belbefen.ttq.modules.user.constants;

import so.ttq.WebContract;

public abstract class VIP {
    /**
     * 会员
     */
    public static final int MEMBER = 1;
    /**
     * 不会员
     */
    public static final int UN_MEMBER = 0;


    /**
     * A private constructor on an abstract class means the type is never instantiated; only its
     * static members are used.
     */
    private VIP() {}

    public static String memberBecomeUrl() {
        return WebContract.HOST + "/html/userInfo/#/";
    }

    public static String memberRenewUrl() {
        return WebContract.HOST + "/html/userInfo/#/userCenter";
    }

    public static String memberCenterUrl() {
        return WebContract.HOST + "/html/userInfo/#/userDesc";
    }


    public static String virtualCoinExchangeUrl() {
        return WebContract.HOST + "/html/userInfo/#/sugarChange";
    }



    public static String virtualCoinRechargeLog() {
        return WebContract.HOST + "/html/userInfo/#/sugarRecoder";
    }


    public static String getTTQMemberUrl() {
        return WebContract.HOST + "/html/userInfo/#/userCenter";
    }

    public static String getShopMemberUrl(){
        return WebContract.HOST + "/html/userInfo/#/shopMember";
    }
    /**
     * This is the only address whose path depends on WebContract.SHOP_RELEASE_TEST: the test shop
     * path when it is true, the release path otherwise.
     */
    public static String getMemberOrderUrl(){
        return WebContract.SHOP_RELEASE_TEST
                ? (WebContract.HOST+"/ttqShopTest/"+"shopOrderMember.html")
                : (WebContract.HOST+"/ttqShop/shopOrderMember.html");
    }

}
